/*
 * Entry point in the activity component; Hilt_SplashAdsActivity casts the component to this type
 * and calls injectSplashAdsActivity to fill SplashAdsActivity's injected members.
 */
package com.box.app.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SplashAdsActivity.class
)
public interface SplashAdsActivity_GeneratedInjector {
  void injectSplashAdsActivity(SplashAdsActivity splashAdsActivity);
}
