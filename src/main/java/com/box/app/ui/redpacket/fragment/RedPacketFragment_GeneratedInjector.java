/*
 * Entry point installed in FragmentComponent. Casting a fragment component to this type and
 * calling injectRedPacketFragment fills a RedPacketFragment's injected members.
 */
package com.box.app.ui.redpacket.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RedPacketFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RedPacketFragment_GeneratedInjector {
  void injectRedPacketFragment(RedPacketFragment redPacketFragment);
}
