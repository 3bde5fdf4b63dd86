/*
 * Stand-in for the FC "TJ CPL" game-task SDK (com.fc.tjcpl.sdk.TJSDK), which no registry serves:
 * hosts a plain fragment for the task's detail page over the activity's content (back closes it).
 * It shows no game. Only the member the app calls.
 */
package com.fc.tjcpl.sdk;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class TJSDK {

    private TJSDK() {
    }

    public static void showDetail(Activity activity, String taskId, String oaid) {
        if (!(activity instanceof FragmentActivity)) return;
        Fragment detail = new Fragment();
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("oaid", oaid);
        detail.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, detail)
                .addToBackStack(taskId)
                .commit();
    }
}
