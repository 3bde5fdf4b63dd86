package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import refreshapi.FooterComponent;
import refreshapi.RefreshContainer;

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
    FooterComponent createFooter(@NonNull Context context, @NonNull RefreshContainer layout);
}
