package com.zj.adb.ad.bean;

/** Stand-in for the ZJFL ad SDK (no registry serves it): a filled ad. */
public class ZJFLAdInfo {
}
