/*
 * Writes a UserManager into a WithdrawActivity's userManager field on Dagger's request. The
 * injector holds only the provider given to create. injectMembers reads one value from that
 * provider and delegates the field write to the static injectUserManager.
 */
package com.box.app.ui.mine;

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
public final class WithdrawActivityMembersInjector implements MembersInjector<WithdrawActivity> {
  public final Provider<UserManager> userManagerProvider;

  public WithdrawActivityMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<WithdrawActivity> create(
      Provider<UserManager> userManagerProvider) {
    return new WithdrawActivityMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.mine.WithdrawActivity.userManager")
  public static void injectUserManager(WithdrawActivity instance, UserManager userManager) {
    // The field is written directly, so it must be visible from this package, and any earlier
    // value is overwritten on each injection.
    instance.userManager = userManager;
  }
}
