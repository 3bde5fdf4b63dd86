/*
 * Fills the userManager field of a GoldEggsFragment. create wraps a UserManager provider, and
 * injectMembers takes one value from that provider on each call and passes it to the static
 * setter.
 */
package com.box.app.ui.home.fragment;

import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class GoldEggsFragmentMembersInjector implements MembersInjector<GoldEggsFragment> {
  public final Provider<UserManager> userManagerProvider;

  public GoldEggsFragmentMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<GoldEggsFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new GoldEggsFragmentMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(GoldEggsFragment instance) {
    // A new get() runs on every call, so whether fragments share one UserManager depends on the
    // scope of the provider's binding.
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.home.fragment.GoldEggsFragment.userManager")
  public static void injectUserManager(GoldEggsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
