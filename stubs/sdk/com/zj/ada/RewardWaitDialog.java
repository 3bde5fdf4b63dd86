package com.zj.ada;

import android.content.Context;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): shown while a rewarded video loads. */
public class RewardWaitDialog extends LoadingDialog {
    public RewardWaitDialog(Context context) {
        super(context);
    }
}
