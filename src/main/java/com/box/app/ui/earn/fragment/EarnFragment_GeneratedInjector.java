/*
 * Declares the injection method that the fragment component implements. Hilt_EarnFragment.inject()
 * casts its component to this interface to fill EarnFragment's fields.
 */
package com.box.app.ui.earn.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EarnFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EarnFragment_GeneratedInjector {
  void injectEarnFragment(EarnFragment earnFragment);
}
