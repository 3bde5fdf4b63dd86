/*
 * Retrofit interface for authentication, written as Kotlin suspend functions: each method takes a
 * trailing Continuation and returns Object, with the result wrapped in ApiResponse. All four calls
 * are POST requests to paths relative to the base URL.
 */
package com.box.app.data.remote.api;

import com.box.app.data.remote.model.ApiResponse;
import com.box.app.data.remote.model.DeviceInitVO;
import com.box.app.data.remote.model.LoginData;
import com.box.app.data.remote.model.LoginRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 认证相关 API 接口
 */
public abstract interface AuthApiService {
   /**
    * The only method here that sends a request body, serialized from the LoginRequest.
    */
   @POST("api/wechat/login")
   public abstract Object wechatLogin(@Body @NotNull LoginRequest request, @NotNull Continuation<? super ApiResponse<LoginData>> continuation);

   @POST("api/box/device/init")
   public abstract Object initDeviceUser(@NotNull Continuation<? super ApiResponse<DeviceInitVO>> continuation);

   @POST("api/boxUser/login/loginValid")
   public abstract Object checkTokenValid(@NotNull Continuation<? super ApiResponse<Boolean>> continuation);

   @POST("api/box/mine/logout")
   public abstract Object logout(@NotNull Continuation<? super ApiResponse<String>> continuation);
}
