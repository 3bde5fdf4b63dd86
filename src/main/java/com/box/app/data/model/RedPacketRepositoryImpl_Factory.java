/*
 * Dagger factory for RedPacketRepositoryImpl, which needs both the remote ApiService and the local
 * RedPacketDao. The constructor stores one Provider per dependency, and get pulls a value from
 * each and delegates to newInstance, so network and database access reach the repository together.
 */
package com.box.app.data.model;

import com.box.app.data.local.db.dao.RedPacketDao;
import com.box.app.data.remote.api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RedPacketRepositoryImpl_Factory implements Factory<RedPacketRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RedPacketDao> redPacketDaoProvider;

  public RedPacketRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<RedPacketDao> redPacketDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.redPacketDaoProvider = redPacketDaoProvider;
  }

  @Override
  public RedPacketRepositoryImpl get() {
    // Both providers are asked anew on each call and no scope is declared, so repeated get calls
    // return separate repositories.
    return newInstance(apiServiceProvider.get(), redPacketDaoProvider.get());
  }

  public static RedPacketRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<RedPacketDao> redPacketDaoProvider) {
    return new RedPacketRepositoryImpl_Factory(apiServiceProvider, redPacketDaoProvider);
  }

  public static RedPacketRepositoryImpl newInstance(ApiService apiService,
      RedPacketDao redPacketDao) {
    return new RedPacketRepositoryImpl(apiService, redPacketDao);
  }
}
