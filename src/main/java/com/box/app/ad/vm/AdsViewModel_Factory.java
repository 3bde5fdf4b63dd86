/*
 * Builds AdsViewModel instances for Dagger. Each get() asks the held provider for an AdsViewModel
 * repository and hands it to the constructor, so every call returns a new view model. The static
 * newInstance lets callers supply the repository themselves, and create simply wraps the
 * constructor.
 */
package com.box.app.ad.vm;

import com.box.app.ad.data.AdsRepositoryImp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsViewModel_Factory implements Factory<AdsViewModel> {
  private final Provider<AdsRepositoryImp> adsRepositoryProvider;

  public AdsViewModel_Factory(Provider<AdsRepositoryImp> adsRepositoryProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public AdsViewModel get() {
    return newInstance(adsRepositoryProvider.get());
  }

  public static AdsViewModel_Factory create(Provider<AdsRepositoryImp> adsRepositoryProvider) {
    return new AdsViewModel_Factory(adsRepositoryProvider);
  }

  public static AdsViewModel newInstance(AdsRepositoryImp adsRepository) {
    return new AdsViewModel(adsRepository);
  }
}
