/*
 * Builds HomeSearchViewModel by passing one MineApi from the stored provider to its constructor.
 * Unlike the other view-model factories in this package, it injects no fields after construction.
 */
package com.box.app.ui.home.vm;

import app.repository.MineApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeSearchViewModel_Factory implements Factory<HomeSearchViewModel> {
  private final Provider<MineApi> repositoryProvider;

  public HomeSearchViewModel_Factory(Provider<MineApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeSearchViewModel get() {
    // Each call asks the provider again and returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static HomeSearchViewModel_Factory create(Provider<MineApi> repositoryProvider) {
    return new HomeSearchViewModel_Factory(repositoryProvider);
  }

  public static HomeSearchViewModel newInstance(MineApi repository) {
    return new HomeSearchViewModel(repository);
  }
}
