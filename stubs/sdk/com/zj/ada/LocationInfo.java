package com.zj.ada;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): a location handed to ad sources. */
public class LocationInfo {
    public double latitude;
    public double longitude;
    public long time;
}
