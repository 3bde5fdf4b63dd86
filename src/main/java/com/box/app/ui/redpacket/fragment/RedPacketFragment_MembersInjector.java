/*
 * Injects the userManager field of a RedPacketFragment. injectMembers draws a value from the
 * stored provider and writes it through the static injectUserManager, which other injection code
 * can also call directly with a ready instance.
 */
package com.box.app.ui.redpacket.fragment;

import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class RedPacketFragment_MembersInjector implements MembersInjector<RedPacketFragment> {
  /**
   * Queried once per injectMembers call, so each fragment receives whatever instance the
   * provider's binding yields.
   */
  public final Provider<UserManager> userManagerProvider;

  public RedPacketFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<RedPacketFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new RedPacketFragment_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(RedPacketFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.redpacket.fragment.RedPacketFragment.userManager")
  public static void injectUserManager(RedPacketFragment instance, UserManager userManager) {
    // Assigns the field directly, so userManager must remain non-private and reachable from this
    // package.
    instance.userManager = userManager;
  }
}
