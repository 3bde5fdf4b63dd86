/*
 * Dagger-generated members injector that fills the inherited fields of a FeedBackViewModel after
 * it has been constructed. injectMembers asks each stored provider for a value and passes it to
 * the static helpers of CommonViewModel_MembersInjector, which set the base-class fields. Nothing
 * is resolved when the injector is built, only when injectMembers runs.
 */
package com.box.app.ui.mine.vm;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.repository.MineApi;

@QualifierMetadata
@DaggerGenerated
public final class FeedBackViewModel_MembersInjector implements MembersInjector<FeedBackViewModel> {
  public final Provider<UserManager> userManagerProvider;

  /**
   * Named after the base-class homeRepository field it fills, although the type it supplies is
   * MineApi.
   */
  public final Provider<MineApi> homeRepositoryProvider;

  public FeedBackViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  /**
   * Same as calling the constructor; the providers are stored unresolved.
   */
  public static MembersInjector<FeedBackViewModel> create(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new FeedBackViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedBackViewModel instance) {
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }
}
