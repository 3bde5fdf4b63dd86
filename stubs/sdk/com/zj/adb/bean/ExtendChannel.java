package com.zj.adb.bean;

/** Stand-in for the ZJFL ad SDK (no registry serves it): an extra ad channel. */
public class ExtendChannel {
    public final String name;

    public ExtendChannel(String name) {
        this.name = name;
    }
}
