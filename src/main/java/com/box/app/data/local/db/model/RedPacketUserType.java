/*
 * Holds the string values that mark a sender as a user or a bot; the private constructor leaves
 * INSTANCE as the only object.
 */
package com.box.app.data.local.db.model;

import org.jetbrains.annotations.NotNull;

/**
 * 用户类型常量
 */
public final class RedPacketUserType {
   @NotNull
   public static final String USER = "user";
   @NotNull
   public static final String BOT = "bot";
   @NotNull
   public static final RedPacketUserType INSTANCE = new RedPacketUserType();

   private RedPacketUserType() {
   }
}
