/*
 * Declares the one member-injection method for HomeSearchActivity. Because the interface is
 * installed in ActivityComponent, bindings from the activity component and its parent components
 * can satisfy the activity's fields.
 */
package com.box.app.ui.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The activity component implements this interface; Hilt_HomeSearchActivity.inject() casts the component
 * to it to populate HomeSearchActivity's fields.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeSearchActivity.class
)
public interface HomeSearchActivity_GeneratedInjector {
  void injectHomeSearchActivity(HomeSearchActivity mainActivity);
}
