package com.zj.ada;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): a waiting dialog with a message line. */
public class LoadingDialog extends Dialog {
    public String message;
    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        messageView = new TextView(context);
        setContentView(messageView);
        setCancelable(false);
    }
}
