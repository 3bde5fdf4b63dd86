/*
 * Callbacks for the stages of an ad request: its start with the parameter string, slot information
 * success with nullable RTB info, scheme and ids or failure with code and message, material
 * success with the full list and a nullable chosen ad, the empty and failure outcomes, and a
 * non-null RTB info result.
 */
package com.zj.ada.ys.biz.request;

import androidx.annotation.Keep;

import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.data.model.RtbInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface AdRequestListener {

    //获取广告位信息开始
    void onAdRequestStart(@NotNull String param);

    //获取广告位信息成功
    void onAdInfoRequestSuccess(@Nullable RtbInfo info, @Nullable String scheme, @Nullable String advIds);

    //获取广告位信息失败
    void onAdInfoRequestFail( int code, @NotNull String msg);

    //获取广告位信息 广告物料参数
    void onAdRequestSuccess( @NotNull List<AdvertisementInfo> allAdList, @Nullable AdvertisementInfo advertisement);

    //自有投放的广告都没有实际的广告填充(物料)
    void onAdRequestEmpty(@Nullable AdvertisementInfo advertisement);

    //自有投放 和 所有adn都没有广告数据
    void onAdRequestFail( int code, @NotNull String msg,@Nullable AdvertisementInfo advertisement);

    //RTB获取RTBInfo
    void onRtbInfoRequestSuccess(@NotNull RtbInfo rtbInfo);


}
