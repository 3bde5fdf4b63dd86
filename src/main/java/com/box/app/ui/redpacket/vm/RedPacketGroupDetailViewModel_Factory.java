/*
 * Creates RedPacketGroupDetailViewModel instances in two stages. The constructor receives only the
 * ChatRepository; get() then sets the user manager and home repository members through
 * CommonViewModel_MembersInjector. Every get() call draws fresh values from all three providers,
 * and no instance is cached here.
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
public final class RedPacketGroupDetailViewModel_Factory implements Factory<RedPacketGroupDetailViewModel> {
  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Despite its name, this supplies a MineApi, which is injected as the homeRepository member.
   */
  private final Provider<MineApi> homeRepositoryProvider;

  public RedPacketGroupDetailViewModel_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public RedPacketGroupDetailViewModel get() {
    // Members are set only after construction, so the view model's constructor and field
    // initializers run while userManager and homeRepository are still unset.
    RedPacketGroupDetailViewModel instance = newInstance(repositoryProvider.get());
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static RedPacketGroupDetailViewModel_Factory create(
      Provider<ChatRepository> repositoryProvider, Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new RedPacketGroupDetailViewModel_Factory(repositoryProvider, userManagerProvider, homeRepositoryProvider);
  }

  /**
   * Lets callers holding a repository build the view model without providers. It performs no
   * member injection, so both common members stay unset.
   */
  public static RedPacketGroupDetailViewModel newInstance(ChatRepository repository) {
    return new RedPacketGroupDetailViewModel(repository);
  }
}
