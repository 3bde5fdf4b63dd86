package app.refresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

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
    RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshLayout layout);

}
