/*
 * Produces the BoxAppDatabase from a Context. get() pulls the context from its provider and passes
 * it to provideBoxAppDatabase, which delegates to AppModule.INSTANCE and rejects a null result.
 * AppModule_ProvideRedPacketDaoFactory takes this database type as its input.
 */
package com.box.app.di;

import android.content.Context;

import com.box.app.data.local.db.BoxAppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideBoxAppDatabaseFactory implements Factory<BoxAppDatabase> {
  /**
   * Per the ApplicationContext qualifier recorded above, this provider supplies the Context bound
   * under that qualifier.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideBoxAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxAppDatabase get() {
    return provideBoxAppDatabase(contextProvider.get());
  }

  public static AppModule_ProvideBoxAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideBoxAppDatabaseFactory(contextProvider);
  }

  public static BoxAppDatabase provideBoxAppDatabase(Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBoxAppDatabase(context));
  }
}
