/*
 * Dagger-generated members injector for MineViewModel that sets only the fields inherited from the
 * common view-model base. On each injectMembers call it gets a UserManager and a MineApi from its
 * providers. It then passes them to CommonViewModel_MembersInjector, so a change to the base
 * fields changes this class and the feedback injector in the same way.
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
public final class MineViewModel_MembersInjector implements MembersInjector<MineViewModel> {
  public final Provider<UserManager> userManagerProvider;

  /**
   * Supplies MineApi to the base field that the shared injector calls homeRepository.
   */
  public final Provider<MineApi> homeRepositoryProvider;

  public MineViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<MineViewModel> create(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new MineViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(MineViewModel instance) {
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // Injected after the user manager because calls run in source order; neither call reads what
    // the other sets.
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }
}
