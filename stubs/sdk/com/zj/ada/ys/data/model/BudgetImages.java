package com.zj.ada.ys.data.model;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): a cached image of an ad's material. */
public class BudgetImages {
    public String url;
}
