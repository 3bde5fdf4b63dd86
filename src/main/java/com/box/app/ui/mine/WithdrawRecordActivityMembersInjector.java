/*
 * Dagger members injector that sets the userManager field of WithdrawRecordActivity. injectMembers
 * takes one UserManager from the provider on each call and passes it to the static setter.
 */
package com.box.app.ui.mine;

import com.box.app.manager.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WithdrawRecordActivityMembersInjector implements MembersInjector<WithdrawRecordActivity> {
  public final Provider<UserManager> userManagerProvider;

  public WithdrawRecordActivityMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<WithdrawRecordActivity> create(
      Provider<UserManager> userManagerProvider) {
    return new WithdrawRecordActivityMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(WithdrawRecordActivity instance) {
    // get() runs on every call, so whether activities share one UserManager depends on how the
    // provider is scoped.
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.mine.WithdrawRecordActivity.userManager")
  public static void injectUserManager(WithdrawRecordActivity instance, UserManager userManager) {
    // Static, so a caller that already holds a UserManager can set the field without a provider.
    // The direct field write means the field must stay non-private.
    instance.userManager = userManager;
  }
}
