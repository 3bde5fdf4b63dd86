/*
 * Sets the two inherited CommonViewModel fields, userManager and homeRepository, on an already
 * constructed LoginViewModel. It does the same field steps that LoginViewModel_Factory.get does
 * after construction, but constructs nothing itself. Each injectMembers call draws a fresh value
 * from both providers and delegates the assignments to CommonViewModel_MembersInjector.
 */
package com.box.app.ui.main.vm;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import app.repository.MineApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  public final Provider<UserManager> userManagerProvider;

  public final Provider<MineApi> homeRepositoryProvider;

  public LoginViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new LoginViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // userManager is set before homeRepository; if the first provider throws, homeRepository stays
    // unset.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }
}
