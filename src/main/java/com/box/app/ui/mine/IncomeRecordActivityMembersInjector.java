/*
 * Sets the userManager field on an IncomeRecordActivity after the object is built, meeting
 * Dagger's MembersInjector interface. create stores the provider in a new injector. injectMembers
 * fetches a UserManager from it and hands it to the static injectUserManager, which does the
 * assignment.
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
public final class IncomeRecordActivityMembersInjector implements MembersInjector<IncomeRecordActivity> {
  public final Provider<UserManager> userManagerProvider;

  public IncomeRecordActivityMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<IncomeRecordActivity> create(
      Provider<UserManager> userManagerProvider) {
    return new IncomeRecordActivityMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(IncomeRecordActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.mine.IncomeRecordActivity.userManager")
  public static void injectUserManager(IncomeRecordActivity instance, UserManager userManager) {
    // This is a plain assignment with no check, so whatever the provider returns, null included,
    // ends up in the field. Being public and static, it can also be called without a provider.
    instance.userManager = userManager;
  }
}
