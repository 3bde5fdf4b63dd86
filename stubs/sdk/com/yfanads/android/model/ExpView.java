// Stand-in for the YFAds SDK's ExpView (not served by any registry): a rendered express ad view holder.
package com.yfanads.android.model;

import android.view.View;

public class ExpView {
    private final View view;

    public ExpView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
