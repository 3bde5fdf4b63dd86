/*
 * Dagger factory for CryptoInterceptor, which has no dependencies, so one shared factory object is
 * enough. create returns the holder's INSTANCE, while get and newInstance each call the
 * no-argument constructor.
 */
package com.box.app.data.remote.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CryptoInterceptor_Factory implements Factory<CryptoInterceptor> {
  @Override
  public CryptoInterceptor get() {
    return newInstance();
  }

  public static CryptoInterceptor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CryptoInterceptor newInstance() {
    return new CryptoInterceptor();
  }

  // The nested holder class delays creating INSTANCE until first access, relying on the JVM's lazy
  // class initialization.
  public static final class InstanceHolder {
    public static final CryptoInterceptor_Factory INSTANCE = new CryptoInterceptor_Factory();

    public static CryptoInterceptor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
