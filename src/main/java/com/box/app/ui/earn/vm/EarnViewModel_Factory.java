/*
 * Supplies EarnViewModel instances to Dagger. The constructor takes only the task page repository,
 * and the two CommonViewModel fields are injected afterwards, before the instance is returned. The
 * static create and newInstance methods let callers build the factory, or a bare view model,
 * without calling get().
 */
package com.box.app.ui.earn.vm;

import app.repository.MineApi;
import app.repository.TaskPageRepository;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds EarnViewModel with its TaskPageRepository, then CommonViewModel_MembersInjector sets
 * userManager and homeRepository. Every get() call returns a new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarnViewModel_Factory implements Factory<EarnViewModel> {
  private final Provider<TaskPageRepository> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The field named homeRepository is filled from this MineApi provider.
   */
  private final Provider<MineApi> homeRepositoryProvider;

  public EarnViewModel_Factory(Provider<TaskPageRepository> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public EarnViewModel get() {
    EarnViewModel instance = newInstance(repositoryProvider.get());
    // Member injection happens after construction, so these two fields are still unset while
    // EarnViewModel's constructor runs.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static EarnViewModel_Factory create(Provider<TaskPageRepository> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new EarnViewModel_Factory(repositoryProvider, userManagerProvider, homeRepositoryProvider);
  }

  public static EarnViewModel newInstance(TaskPageRepository repository) {
    // Skips member injection, so an instance made here has userManager and homeRepository unset
    // until the injector methods are called on it.
    return new EarnViewModel(repository);
  }
}
