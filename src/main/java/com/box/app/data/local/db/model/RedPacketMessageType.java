/*
 * Holds the string values that tell a packet message from a text message; the private constructor
 * leaves INSTANCE as the only object.
 */
package com.box.app.data.local.db.model;

import org.jetbrains.annotations.NotNull;

/**
 * 消息类型常量
 */
public final class RedPacketMessageType {
   @NotNull
   public static final String PACKET = "packet";
   @NotNull
   public static final String TEXT = "text";
   @NotNull
   public static final RedPacketMessageType INSTANCE = new RedPacketMessageType();

   private RedPacketMessageType() {
   }
}
