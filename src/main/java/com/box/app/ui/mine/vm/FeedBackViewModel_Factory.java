/*
 * Builds FeedBackViewModel objects for Dagger in two stages. First the constructor receives a
 * MineApi. Then two fields declared on CommonViewModel, userManager and homeRepository, are filled
 * through that class's members injector. Each dependency has its own provider, so the constructor
 * repository and homeRepository are fetched separately even though both are typed MineApi.
 */
package com.box.app.ui.mine.vm;

import app.repository.MineApi;
import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedBackViewModel_Factory implements Factory<FeedBackViewModel> {
  // Supplies the constructor argument.
  private final Provider<MineApi> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  // Feeds CommonViewModel's homeRepository field. Whether it yields the same MineApi object as
  // repositoryProvider depends on the providers' scope.
  private final Provider<MineApi> homeRepositoryProvider;

  public FeedBackViewModel_Factory(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public FeedBackViewModel get() {
    FeedBackViewModel instance = newInstance(repositoryProvider.get());
    // Field injection only starts after the constructor returns, so FeedBackViewModel's
    // constructor cannot yet use userManager or homeRepository.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static FeedBackViewModel_Factory create(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new FeedBackViewModel_Factory(repositoryProvider, userManagerProvider, homeRepositoryProvider);
  }

  // This path runs the constructor alone. Anyone calling newInstance directly must set the
  // CommonViewModel fields themselves, since only get() injects them.
  public static FeedBackViewModel newInstance(MineApi repository) {
    return new FeedBackViewModel(repository);
  }
}
