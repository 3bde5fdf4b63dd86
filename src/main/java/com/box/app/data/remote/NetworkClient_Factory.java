/*
 * Dagger factory for the app.network NetworkClient, built from a HeaderInterceptor and a
 * CryptoInterceptor. get resolves both interceptor providers and passes them to newInstance in
 * that order. The Singleton scope metadata marks the binding as a singleton, so caching is left to
 * the Dagger component, while get itself builds a new client on every call.
 */
package com.box.app.data.remote;

import com.box.app.data.remote.interceptor.CryptoInterceptor;
import com.box.app.data.remote.interceptor.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.network.NetworkClient;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkClient_Factory implements Factory<NetworkClient> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<CryptoInterceptor> cryptoInterceptorProvider;

  public NetworkClient_Factory(Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<CryptoInterceptor> cryptoInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.cryptoInterceptorProvider = cryptoInterceptorProvider;
  }

  @Override
  public NetworkClient get() {
    return newInstance(headerInterceptorProvider.get(), cryptoInterceptorProvider.get());
  }

  public static NetworkClient_Factory create(Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<CryptoInterceptor> cryptoInterceptorProvider) {
    return new NetworkClient_Factory(headerInterceptorProvider, cryptoInterceptorProvider);
  }

  // Static, so callers that already hold both interceptors can build a client without any
  // providers.
  public static NetworkClient newInstance(HeaderInterceptor headerInterceptor,
      CryptoInterceptor cryptoInterceptor) {
    return new NetworkClient(headerInterceptor, cryptoInterceptor);
  }
}
