package com.zj.ada;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): a resource load target and the resource loaded into it. */
public class DetailState<T, R> {
    public final T target;
    public R resource;

    public DetailState(T target) {
        this.target = target;
    }
}
