/*
 * Retrofit interface whose two GET calls take the complete request URL through @Url, which
 * replaces the base URL. Both are suspend functions that return the parsed body directly, without
 * an ApiResponse wrapper.
 */
package com.box.app.data.remote.api;

import com.box.app.data.remote.model.TaojinAdListVO;
import com.box.app.data.remote.model.TaojinTokenVO;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 淘金相关的远程接口。
 */
public abstract interface TaojinApiService {
   @GET
   public abstract Object getToken(@Url @NotNull String url, @NotNull Continuation<? super TaojinTokenVO> continuation);

   @GET
   public abstract Object getAdList(@Url @NotNull String url, @NotNull Continuation<? super TaojinAdListVO> continuation);
}
