package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Setup hook that receives a non-null Context and RefreshContainer and returns nothing.
 */
public interface LayoutInitializer {
    /**
     * 初始化
     *
     * @param context 上下文
     * @param layout  RefreshContainer
     */
    void initLayout(@NonNull Context context, @NonNull RefreshLayout layout);
}
