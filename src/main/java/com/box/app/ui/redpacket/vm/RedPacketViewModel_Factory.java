/*
 * Creates RedPacketViewModel instances. get() constructs the view model with a ChatRepository,
 * then sets its user manager and home repository members through CommonViewModel_MembersInjector.
 * Each call pulls new values from the three providers, and this factory caches nothing.
 */
package com.box.app.ui.redpacket.vm;

import app.repository.ChatRepository;
import app.repository.MineApi;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RedPacketViewModel_Factory implements Factory<RedPacketViewModel> {
  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies a MineApi, injected as the homeRepository member despite the field name.
   */
  private final Provider<MineApi> homeRepositoryProvider;

  public RedPacketViewModel_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public RedPacketViewModel get() {
    // Construction comes before member injection, so nothing in the constructor may rely on
    // userManager or homeRepository being set.
    RedPacketViewModel instance = newInstance(repositoryProvider.get());
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static RedPacketViewModel_Factory create(Provider<ChatRepository> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new RedPacketViewModel_Factory(repositoryProvider, userManagerProvider, homeRepositoryProvider);
  }

  /**
   * Builds the view model from a repository alone. Callers using this directly get no member
   * injection, so both common members remain unset.
   */
  public static RedPacketViewModel newInstance(ChatRepository repository) {
    return new RedPacketViewModel(repository);
  }
}
