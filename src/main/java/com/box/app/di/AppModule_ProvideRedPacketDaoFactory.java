/*
 * Obtains the RedPacketDao from a BoxAppDatabase. get() resolves the database and passes it to
 * AppModule.INSTANCE.provideRedPacketDao, then null-checks the result.
 * AppModule_ProvideRedPacketRepositoryFactory consumes this DAO type.
 */
package com.box.app.di;

import com.box.app.data.local.db.BoxAppDatabase;
import com.box.app.data.local.db.dao.RedPacketDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideRedPacketDaoFactory implements Factory<RedPacketDao> {
  /**
   * Resolved on every get(), so the database binding must be available whenever the DAO is
   * requested.
   */
  private final Provider<BoxAppDatabase> databaseProvider;

  public AppModule_ProvideRedPacketDaoFactory(Provider<BoxAppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RedPacketDao get() {
    return provideRedPacketDao(databaseProvider.get());
  }

  public static AppModule_ProvideRedPacketDaoFactory create(
      Provider<BoxAppDatabase> databaseProvider) {
    return new AppModule_ProvideRedPacketDaoFactory(databaseProvider);
  }

  public static RedPacketDao provideRedPacketDao(BoxAppDatabase database) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRedPacketDao(database));
  }
}
