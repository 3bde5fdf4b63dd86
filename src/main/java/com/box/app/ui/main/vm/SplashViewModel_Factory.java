/*
 * Builds SplashViewModel instances by passing one MineApi, drawn from the held provider on each
 * get() call, to the constructor. Unlike the login and main factories, it sets no fields after
 * construction, so every dependency arrives through the constructor.
 */
package com.box.app.ui.main.vm;

import app.repository.MineApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<MineApi> repositoryProvider;

  public SplashViewModel_Factory(Provider<MineApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call builds a new view model and asks the provider again.
    return newInstance(repositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<MineApi> repositoryProvider) {
    return new SplashViewModel_Factory(repositoryProvider);
  }

  public static SplashViewModel newInstance(MineApi repository) {
    return new SplashViewModel(repository);
  }
}
