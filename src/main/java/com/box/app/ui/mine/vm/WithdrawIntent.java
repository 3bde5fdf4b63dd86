/*
 * Defines the closed set of intents a withdraw view model can receive: load, withdraw and refresh.
 * Each is a field-less singleton exposed as INSTANCE. Every action equals any instance of its own
 * class, and its hashCode is a fixed constant, so intents match by type whether they are compared
 * by identity or with equals. toString returns a short name.
 */
package com.box.app.ui.mine.vm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WithdrawIntent {
  /**
   * Carries no data; use INSTANCE rather than creating new objects.
   */
  public static final class LoadAction implements WithdrawIntent {
    @NotNull
    public static final LoadAction INSTANCE = new LoadAction();

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      // Any other LoadAction is equal, because the class has no fields to compare.
      if (!(object instanceof LoadAction)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A constant hash keeps hashCode consistent with equals for every instance.
      int result = 129168117;
      return result;
    }

    @Override
    @NotNull
    public String toString() {
      return "Load";
    }
  }

  public static final class WithdrawAction implements WithdrawIntent {
    @NotNull
    public static final WithdrawAction INSTANCE = new WithdrawAction();

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof WithdrawAction)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Each action uses a different constant, so the three intents differ in hash as well as in
      // type.
      int result = -1736336999;
      return result;
    }

    @Override
    @NotNull
    public String toString() {
      return "Withdraw";
    }
  }

  public static final class RefreshAction implements WithdrawIntent {
    @NotNull
    public static final RefreshAction INSTANCE = new RefreshAction();

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof RefreshAction)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 505575020;
      return result;
    }

    @Override
    @NotNull
    public String toString() {
      return "Refresh";
    }
  }
}
