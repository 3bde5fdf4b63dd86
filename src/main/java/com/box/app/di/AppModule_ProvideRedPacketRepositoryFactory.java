/*
 * Supplies a ChatRepository that pairs a remote ApiService with the local RedPacketDao. get()
 * resolves both providers and passes them to provideRedPacketRepository. That method forwards them
 * to AppModule.INSTANCE and rejects a null result.
 */
package com.box.app.di;

import com.box.app.data.local.db.dao.RedPacketDao;
import com.box.app.data.remote.api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.repository.ChatRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideRedPacketRepositoryFactory implements Factory<ChatRepository> {
  /**
   * The ApiService input is the type built from the NetworkClient by
   * AppModule_ProvideUserApiServiceFactory.
   */
  private final Provider<ApiService> apiServiceProvider;

  /**
   * The RedPacketDao input is the type that AppModule_ProvideRedPacketDaoFactory derives from
   * BoxAppDatabase.
   */
  private final Provider<RedPacketDao> redPacketDaoProvider;

  public AppModule_ProvideRedPacketRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<RedPacketDao> redPacketDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.redPacketDaoProvider = redPacketDaoProvider;
  }

  @Override
  public ChatRepository get() {
    // The ApiService is resolved before the DAO because Java evaluates arguments left to right.
    return provideRedPacketRepository(apiServiceProvider.get(), redPacketDaoProvider.get());
  }

  public static AppModule_ProvideRedPacketRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<RedPacketDao> redPacketDaoProvider) {
    return new AppModule_ProvideRedPacketRepositoryFactory(apiServiceProvider, redPacketDaoProvider);
  }

  public static ChatRepository provideRedPacketRepository(ApiService apiService,
      RedPacketDao redPacketDao) {
    // A null repository from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRedPacketRepository(apiService, redPacketDao));
  }
}
