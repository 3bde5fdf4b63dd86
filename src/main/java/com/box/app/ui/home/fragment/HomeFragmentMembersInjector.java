/*
 * Sets the appDataStore and userManager fields of a HomeFragment from two providers fixed at
 * construction. injectMembers takes one value from each provider per call and hands it to the
 * matching static setter, which other generated code can also call directly without an injector
 * instance.
 */
package com.box.app.ui.home.fragment;

import com.box.app.data.local.AppDataStore;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  public final Provider<AppDataStore> appDataStoreProvider;

  public final Provider<UserManager> userManagerProvider;

  public HomeFragmentMembersInjector(Provider<AppDataStore> appDataStoreProvider,
      Provider<UserManager> userManagerProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<AppDataStore> appDataStoreProvider,
      Provider<UserManager> userManagerProvider) {
    return new HomeFragmentMembersInjector(appDataStoreProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // AppDataStore is fetched and set before UserManager, and each provider is asked exactly once
    // per injectMembers call.
    injectAppDataStore(instance, appDataStoreProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.home.fragment.HomeFragment.appDataStore")
  public static void injectAppDataStore(HomeFragment instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }

  @InjectedFieldSignature("com.box.app.ui.home.fragment.HomeFragment.userManager")
  public static void injectUserManager(HomeFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
