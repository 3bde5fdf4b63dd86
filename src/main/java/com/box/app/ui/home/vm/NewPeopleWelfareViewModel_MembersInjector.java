package com.box.app.ui.home.vm;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import injection.InstanceInjector;

import javax.inject.Provider;

import repository.HomeRepository;

/**
 * Sets the userManager and homeRepository members on a NewPeopleWelfareViewModel that already
 * exists.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewPeopleWelfareViewModel_MembersInjector implements InstanceInjector<NewPeopleWelfareViewModel> {
  public final Provider<UserManager> userManagerProvider;

  public final Provider<HomeRepository> homeRepositoryProvider;

  public NewPeopleWelfareViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static InstanceInjector<NewPeopleWelfareViewModel> create(
      Provider<UserManager> userManagerProvider, Provider<HomeRepository> homeRepositoryProvider) {
    return new NewPeopleWelfareViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(NewPeopleWelfareViewModel instance) {
    // The common base injector sets these members. Whether repeated calls get the same objects
    // depends on the providers' scoping.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }
}
