/*
 * Builds the AppDataStore from a Context. get() reads the context provider and passes the result
 * to provideAppDataStore, which calls AppModule.INSTANCE.provideAppDataStore and null-checks what
 * comes back.
 */
package com.box.app.di;

import android.content.Context;

import com.box.app.data.local.AppDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideAppDataStoreFactory implements Factory<AppDataStore> {
  /**
   * The QualifierMetadata above records the ApplicationContext qualifier, so this provider
   * supplies the Context bound under that qualifier.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataStore get() {
    return provideAppDataStore(contextProvider.get());
  }

  public static AppModule_ProvideAppDataStoreFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDataStoreFactory(contextProvider);
  }

  public static AppDataStore provideAppDataStore(Context context) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDataStore(context));
  }
}
