/*
 * Retrofit interface for fetching a token and a task list. Each GET call receives its full address
 * through @Url and, as a suspend function, completes with the parsed VO through the Continuation.
 */
package com.box.app.data.remote.api;

import com.box.app.data.remote.model.XswTaskListVO;
import com.box.app.data.remote.model.XswTokenVO;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Xsw 任务相关的远程接口。
 */
public abstract interface XswApiService {
   @GET
   public abstract Object getToken(@Url @NotNull String url, @NotNull Continuation<? super XswTokenVO> continuation);

   @GET
   public abstract Object getTaskList(@Url @NotNull String url, @NotNull Continuation<? super XswTaskListVO> continuation);
}
