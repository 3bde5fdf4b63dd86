/*
 * Callback interface handed the non-null RefreshLayout once it is attached.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface AttachListener {
    void onLayoutAttached(@NonNull RefreshLayout layout);
}
