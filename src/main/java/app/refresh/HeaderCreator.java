package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import refreshapi.HeaderComponent;
import refreshapi.RefreshContainer;

/**
 * 定义Header快速创建接口
 */
public interface HeaderCreator {

    /**
     * 创建Header
     *
     * @param context 上下文
     * @param layout  RefreshContainer
     * @return Header实例
     */
    @NonNull
    HeaderComponent createHeader(@NonNull Context context, @NonNull RefreshContainer layout);

}
