/*
 * Entry point installed in the activity component; Hilt_IncomeRecordActivity casts that component
 * to this interface to inject an IncomeRecordActivity's dependencies.
 */
package com.box.app.ui.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IncomeRecordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IncomeRecordActivity_GeneratedInjector {
  void injectIncomeRecordActivity(IncomeRecordActivity incomeRecordActivity);
}
