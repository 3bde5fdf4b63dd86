/*
 * Dagger factory that supplies a HeaderInterceptor with the TokenManager it depends on. The
 * provider given to the constructor or to create is resolved only inside get, so the TokenManager
 * is looked up only when an interceptor is built.
 */
package com.box.app.data.remote.interceptor;

import com.box.app.data.local.TokenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  public HeaderInterceptor_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // A new interceptor is built on each call; the Singleton scope metadata leaves caching to the
    // Dagger component.
    return newInstance(tokenManagerProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new HeaderInterceptor_Factory(tokenManagerProvider);
  }

  public static HeaderInterceptor newInstance(TokenManager tokenManager) {
    return new HeaderInterceptor(tokenManager);
  }
}
