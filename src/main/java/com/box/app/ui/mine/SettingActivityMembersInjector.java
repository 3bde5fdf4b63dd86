/*
 * Injects a UserManager into the userManager field of a SettingActivity. The static create builds
 * the injector around a provider. Each injectMembers call reads that provider once and routes the
 * value through the static injectUserManager, which Dagger can also call directly.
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
public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  public final Provider<UserManager> userManagerProvider;

  public SettingActivityMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<UserManager> userManagerProvider) {
    return new SettingActivityMembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The provider is read per injection rather than cached here, so its own scope decides whether
    // this is a shared or a fresh UserManager.
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.mine.SettingActivity.userManager")
  public static void injectUserManager(SettingActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
