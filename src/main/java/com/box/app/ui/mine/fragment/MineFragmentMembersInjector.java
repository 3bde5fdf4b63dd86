/*
 * Delivers a UserManager into the userManager field of a MineFragment instance. create stores the
 * provider. injectMembers pulls one value per call and forwards it to the static
 * injectUserManager, which assigns the field.
 */
package com.box.app.ui.mine.fragment;

import com.box.app.manager.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  public final Provider<UserManager> userManagerProvider;

  public MineFragmentMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<UserManager> userManagerProvider) {
    return new MineFragmentMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A fragment that is injected again gets a fresh provider lookup, and the earlier reference is
    // replaced.
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.mine.fragment.MineFragment.userManager")
  public static void injectUserManager(MineFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
