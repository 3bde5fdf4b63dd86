/*
 * Stand-in for the Lingku "XuanShang" task-wall SDK entry (com.lingku.xuanshang.XSSDK), which no
 * registry serves: gives the earn tab a plain task-wall fragment and hosts a task-detail page over
 * the activity's content (back closes it). It shows no tasks. Only the members the app calls.
 */
package com.lingku.xuanshang;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lingku.xuanshang.core.ui.XSFragment;

public final class XSSDK {

    private XSSDK() {
    }

    public static Fragment getTJFragment(String oaid, String path) {
        return XSFragment.newInstance(oaid, path);
    }

    public static void show(Activity activity, String oaid, String path) {
        if (!(activity instanceof FragmentActivity)) return;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, XSFragment.newInstance(oaid, path))
                .addToBackStack(path)
                .commit();
    }
}
