/*
 * Callback interface handed the non-null RefreshLayout once it has been initialized.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface InitListener {
    void onInitialized(@NonNull RefreshLayout layout);
}
