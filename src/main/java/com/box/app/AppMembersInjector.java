/*
 * Fills six fields of an App instance from Dagger providers. injectMembers asks each provider for
 * a value in a fixed order and writes it through a static setter that assigns the field directly,
 * and the setters can also be called alone to set one field. Because get runs on every
 * injectMembers call, each provider's scope decides whether App receives a new or shared object.
 */
package com.box.app;

import com.box.app.ad.data.AdsRepositoryImp;
import com.box.app.data.local.AppDataStore;
import com.box.app.manager.UserManager;

import app.repository.ChatRepository;
import app.repository.MineApi;
import app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Empty: none of the injected fields uses a qualifier.
 */
@QualifierMetadata({
    
})
@DaggerGenerated
public final class AppMembersInjector implements MembersInjector<App> {
  // The providers are held unresolved; nothing is obtained until injectMembers.
  public final Provider<MineApi> homeRepositoryProvider;

  public final Provider<UserRepository> authRepositoryProvider;

  public final Provider<AdsRepositoryImp> adsRepositoryImpProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<ChatRepository> redPacketRepositoryProvider;

  public final Provider<AppDataStore> appDataStoreProvider;

  // Only stores the providers, so building the injector never triggers any dependency creation.
  public AppMembersInjector(Provider<MineApi> homeRepositoryProvider,
      Provider<UserRepository> authRepositoryProvider,
      Provider<AdsRepositoryImp> adsRepositoryImpProvider, Provider<UserManager> userManagerProvider,
      Provider<ChatRepository> redPacketRepositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.adsRepositoryImpProvider = adsRepositoryImpProvider;
    this.userManagerProvider = userManagerProvider;
    this.redPacketRepositoryProvider = redPacketRepositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // A provider that throws stops injection here, leaving its field and all later fields unset.
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAdsRepositoryImp(instance, adsRepositoryImpProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectRedPacketRepository(instance, redPacketRepositoryProvider.get());
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  // The annotation names the App field each setter writes; that field must be non-private for the
  // direct assignment to compile.
  @InjectedFieldSignature("com.box.app.App.homeRepository")
  public static void injectHomeRepository(App instance, MineApi homeRepository) {
    instance.homeRepository = homeRepository;
  }

  @InjectedFieldSignature("com.box.app.App.authRepository")
  public static void injectAuthRepository(App instance, UserRepository authRepository) {
    instance.authRepository = authRepository;
  }

  @InjectedFieldSignature("com.box.app.App.adsRepositoryImp")
  public static void injectAdsRepositoryImp(App instance, AdsRepositoryImp adsRepositoryImp) {
    instance.adsRepositoryImp = adsRepositoryImp;
  }

  @InjectedFieldSignature("com.box.app.App.userManager")
  public static void injectUserManager(App instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.box.app.App.redPacketRepository")
  public static void injectRedPacketRepository(App instance, ChatRepository redPacketRepository) {
    instance.redPacketRepository = redPacketRepository;
  }

  @InjectedFieldSignature("com.box.app.App.appDataStore")
  public static void injectAppDataStore(App instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
