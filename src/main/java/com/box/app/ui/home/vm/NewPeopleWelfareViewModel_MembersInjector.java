/*
 * Sets the CommonViewModel members of a NewPeopleWelfareViewModel after construction. The two
 * providers are kept as given, and injectMembers reads one value from each and passes it to
 * CommonViewModel_MembersInjector's static setters, the user manager first and then the MineApi
 * repository.
 */
package com.box.app.ui.home.vm;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repository.MineApi;

@QualifierMetadata
@DaggerGenerated
public final class NewPeopleWelfareViewModel_MembersInjector implements MembersInjector<NewPeopleWelfareViewModel> {
  public final Provider<UserManager> userManagerProvider;

  public final Provider<MineApi> homeRepositoryProvider;

  public NewPeopleWelfareViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  /**
   * Builds an injector from the two providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<NewPeopleWelfareViewModel> create(
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new NewPeopleWelfareViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(NewPeopleWelfareViewModel instance) {
    // Each call resolves both providers anew, so what is injected depends on how each provider
    // scopes its value.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }
}
