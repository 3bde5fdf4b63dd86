/*
 * Fills the userManager field of an existing LoginActivity from a Provider. injectMembers asks the
 * provider for a UserManager on every call and passes it to the static injectUserManager, which
 * assigns the field directly. Callers that already hold a UserManager can call injectUserManager
 * themselves and skip the provider.
 */
package com.box.app.ui.main;

import com.box.app.manager.UserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<UserManager> userManagerProvider;

  public LoginActivity_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserManager> userManagerProvider) {
    return new LoginActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is queried when injection runs, not when this injector is built, so an error
    // from the provider surfaces here.
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.main.LoginActivity.userManager")
  public static void injectUserManager(LoginActivity instance, UserManager userManager) {
    // Direct field write, so the field must stay non-private and visible from this package.
    instance.userManager = userManager;
  }
}
