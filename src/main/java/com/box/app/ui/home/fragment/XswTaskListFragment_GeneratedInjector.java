/*
 * Hilt entry point in the fragment component; calling the component's injectXswTaskListFragment
 * with a fragment fills that fragment's injected fields.
 */
package com.box.app.ui.home.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = XswTaskListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface XswTaskListFragment_GeneratedInjector {
  void injectXswTaskListFragment(XswTaskListFragment xswTaskListFragment);
}
