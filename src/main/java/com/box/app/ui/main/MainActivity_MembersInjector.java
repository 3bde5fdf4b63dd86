/*
 * Fills the sessionStore field of an existing MainActivity with a TabMenuStore. The provider is
 * kept from construction. Each injectMembers call asks it for a value and passes the result to the
 * static injectSessionStore, which does the plain assignment.
 */
package com.box.app.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.tabs.TabMenuStore;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider<TabMenuStore> sessionStoreProvider;

  public MainActivity_MembersInjector(Provider<TabMenuStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<TabMenuStore> sessionStoreProvider) {
    return new MainActivity_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.main.MainActivity.sessionStore")
  public static void injectSessionStore(MainActivity instance, TabMenuStore sessionStore) {
    // Writes the field directly, so sessionStore must stay non-private and reachable from this
    // package.
    instance.sessionStore = sessionStore;
  }
}
