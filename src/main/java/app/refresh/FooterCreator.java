package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 定义Footer快速创建接口
 */
public interface FooterCreator {

    /**
     * 创建Footer
     *
     * @param context 上下文
     * @param layout  RefreshContainer
     * @return Footer实例
     */
    @NonNull
    RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
