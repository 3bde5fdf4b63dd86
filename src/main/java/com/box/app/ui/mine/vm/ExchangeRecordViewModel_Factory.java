/*
 * Builds ExchangeRecordViewModel objects for Dagger. get() takes a MineApi from the stored
 * provider and hands it to the static newInstance, which calls the constructor. The static create
 * is the usual way to obtain the factory itself.
 */
package com.box.app.ui.mine.vm;

import app.repository.MineApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The two metadata annotations are empty, so the binding has neither a scope nor a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExchangeRecordViewModel_Factory implements Factory<ExchangeRecordViewModel> {
  private final Provider<MineApi> repositoryProvider;

  public ExchangeRecordViewModel_Factory(Provider<MineApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExchangeRecordViewModel get() {
    // Every call yields a new view model, and the repository is fetched again each time, so any
    // sharing comes from the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ExchangeRecordViewModel_Factory create(Provider<MineApi> repositoryProvider) {
    return new ExchangeRecordViewModel_Factory(repositoryProvider);
  }

  public static ExchangeRecordViewModel newInstance(MineApi repository) {
    return new ExchangeRecordViewModel(repository);
  }
}
