/*
 * Entry point installed in ActivityComponent. Hilt_RedPacketGroupDetailActivity.inject() casts its
 * component to this type and calls the single method to fill the activity's injected members.
 */
package com.box.app.ui.redpacket.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RedPacketGroupDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RedPacketGroupDetailActivity_GeneratedInjector {
  void injectRedPacketGroupDetailActivity(RedPacketGroupDetailActivity redPacketGroupDetailActivity);
}
