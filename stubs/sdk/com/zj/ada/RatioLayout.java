package com.zj.ada;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): a view whose size RatioLayoutDelegate keeps to a ratio. */
public interface RatioLayout {
    void setDelegateMeasuredDimension(int width, int height);
}
