/*
 * Builds MineViewModel objects for Dagger. newInstance calls the no-argument constructor, and
 * get() then fills the userManager and homeRepository fields declared on CommonViewModel through
 * that class's members injector. Both providers are read on every get(), so each view model
 * receives whatever instances the providers return at that moment.
 */
package com.box.app.ui.mine.vm;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<UserManager> userManagerProvider;

  // Though named for a home repository, the provider is typed MineApi and feeds CommonViewModel's
  // homeRepository field.
  private final Provider<MineApi> homeRepositoryProvider;

  public MineViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public MineViewModel get() {
    MineViewModel instance = newInstance();
    // Injection follows construction, so any code in MineViewModel's constructor runs before
    // either field is set.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static MineViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new MineViewModel_Factory(userManagerProvider, homeRepositoryProvider);
  }

  // Returns a bare instance without the CommonViewModel fields. Only get() sets them, so direct
  // callers must inject them themselves.
  public static MineViewModel newInstance() {
    return new MineViewModel();
  }
}
