/*
 * Creates IncomeRecordViewModel objects for Dagger from a MineApi provider. get() reads the
 * provider and passes the value to newInstance, which runs the constructor. The static create
 * wraps a provider in a new factory.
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
public final class IncomeRecordViewModel_Factory implements Factory<IncomeRecordViewModel> {
  private final Provider<MineApi> repositoryProvider;

  public IncomeRecordViewModel_Factory(Provider<MineApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IncomeRecordViewModel get() {
    // The result is never cached here, so each call builds a separate view model with a freshly
    // fetched repository.
    return newInstance(repositoryProvider.get());
  }

  public static IncomeRecordViewModel_Factory create(Provider<MineApi> repositoryProvider) {
    return new IncomeRecordViewModel_Factory(repositoryProvider);
  }

  public static IncomeRecordViewModel newInstance(MineApi repository) {
    return new IncomeRecordViewModel(repository);
  }
}
