/*
 * Fills the userManager field of an ExchangeRecordActivity that already exists, as Dagger's
 * MembersInjector contract requires. create wraps the given provider in a new injector.
 * injectMembers then takes one UserManager from that provider and passes it to the static
 * injectUserManager, which writes the field.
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
public final class ExchangeRecordActivityMembersInjector implements MembersInjector<ExchangeRecordActivity> {
  public final Provider<UserManager> userManagerProvider;

  public ExchangeRecordActivityMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ExchangeRecordActivity> create(
      Provider<UserManager> userManagerProvider) {
    return new ExchangeRecordActivityMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(ExchangeRecordActivity instance) {
    // The provider is asked again on every call, so whether two activities share one UserManager
    // depends on how that provider is scoped.
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.mine.ExchangeRecordActivity.userManager")
  public static void injectUserManager(ExchangeRecordActivity instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }
}
