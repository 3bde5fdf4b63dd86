package com.zj.ada;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): subscriptions released together. */
public class DisposableGroup {
    public final List<Disposable> disposables = new ArrayList<>();
    public boolean disposed;
}
