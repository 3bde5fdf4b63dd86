/*
 * Builds the NetworkClient from a HeaderInterceptor and a CryptoInterceptor. get() resolves both
 * and hands them to AppModule.INSTANCE.provideNetworkClient, and the result is null-checked. The
 * Ads, Auth, User, Taojin and Xsw API service factories in this package all take a
 * Provider<NetworkClient>, so a failure here affects each of them.
 */
package com.box.app.di;

import com.box.app.data.remote.interceptor.HeaderInterceptor;
import com.box.app.data.remote.interceptor.CryptoInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.network.NetworkClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideNetworkClientFactory implements Factory<NetworkClient> {
  /**
   * Despite its generic name, this provider supplies the HeaderInterceptor.
   */
  private final Provider<HeaderInterceptor> interceptorProvider;

  private final Provider<CryptoInterceptor> cryptoInterceptorProvider;

  public AppModule_ProvideNetworkClientFactory(Provider<HeaderInterceptor> interceptorProvider,
      Provider<CryptoInterceptor> cryptoInterceptorProvider) {
    this.interceptorProvider = interceptorProvider;
    this.cryptoInterceptorProvider = cryptoInterceptorProvider;
  }

  @Override
  public NetworkClient get() {
    // The header interceptor is resolved before the crypto interceptor. Which of them acts first
    // on a request is decided inside AppModule, not here.
    return provideNetworkClient(interceptorProvider.get(), cryptoInterceptorProvider.get());
  }

  public static AppModule_ProvideNetworkClientFactory create(
      Provider<HeaderInterceptor> interceptorProvider,
      Provider<CryptoInterceptor> cryptoInterceptorProvider) {
    return new AppModule_ProvideNetworkClientFactory(interceptorProvider, cryptoInterceptorProvider);
  }

  public static NetworkClient provideNetworkClient(HeaderInterceptor interceptor,
      CryptoInterceptor cryptoInterceptor) {
    // A null client from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkClient(interceptor, cryptoInterceptor));
  }
}
