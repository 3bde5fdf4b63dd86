/*
 * Declares the single method that injects NewPeopleWelfareActivity. It is installed in
 * ActivityComponent, so bindings from the activity component and its parent components can satisfy
 * that activity's fields.
 */
package com.box.app.ui.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The activity component implements this interface; Hilt_NewPeopleWelfareActivity.inject() casts the component
 * to it to populate NewPeopleWelfareActivity's fields.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NewPeopleWelfareActivity.class
)
public interface NewPeopleWelfareActivity_GeneratedInjector {
  void injectNewPeopleWelfareActivity(NewPeopleWelfareActivity mainActivity);
}
