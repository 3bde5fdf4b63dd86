/*
 * Produces WithdrawRecordViewModel objects for Dagger. get() obtains a MineApi from the stored
 * provider and gives it to newInstance, which runs the constructor. create is the static entry
 * that builds the factory from a provider.
 */
package com.box.app.ui.mine.vm;

import app.repository.MineApi;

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
public final class WithdrawRecordViewModel_Factory implements Factory<WithdrawRecordViewModel> {
  private final Provider<MineApi> repositoryProvider;

  public WithdrawRecordViewModel_Factory(Provider<MineApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WithdrawRecordViewModel get() {
    // Nothing is cached: every call creates a new view model and fetches the repository again, so
    // sharing relies on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static WithdrawRecordViewModel_Factory create(Provider<MineApi> repositoryProvider) {
    return new WithdrawRecordViewModel_Factory(repositoryProvider);
  }

  public static WithdrawRecordViewModel newInstance(MineApi repository) {
    return new WithdrawRecordViewModel(repository);
  }
}
