/*
 * Entry point installed in the activity component; Hilt_WithdrawRecordActivity casts that
 * component to this interface to inject a WithdrawRecordActivity's dependencies.
 */
package com.box.app.ui.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawRecordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WithdrawRecordActivity_GeneratedInjector {
  void injectWithdrawRecordActivity(WithdrawRecordActivity withdrawRecordActivity);
}
