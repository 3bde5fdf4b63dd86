/*
 * Stand-in for the Lingku task-wall page (com.lingku.xuanshang.core.ui.XSFragment), which no
 * registry serves: a plain fragment holding the oaid and page path it was opened with. It has no
 * page history of its own, so a back press goes straight back to the host. Only the members the app
 * calls.
 */
package com.lingku.xuanshang.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class XSFragment extends Fragment {

    public static XSFragment newInstance(String oaid, String path) {
        XSFragment fragment = new XSFragment();
        Bundle args = new Bundle();
        args.putString("oaid", oaid);
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Hands the back press to the host, as the page has nothing of its own to close. */
    public void clickBack(Runnable onBack) {
        onBack.run();
    }
}
