/*
 * Defines three stateless actions, Load, Logout and UpdateUserInfo, as final classes implementing
 * UserAction, each with one shared INSTANCE. Equality is by type: equals returns true for any
 * object of the same class, so a second instance, if one were built, would still compare equal.
 * hashCode returns a fixed constant per class to keep the equals and hashCode contract, and
 * toString returns the class's simple name.
 */
package com.box.app.ui.main.vm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserAction {
    final class Load implements UserAction {
        @NotNull
        public static final Load INSTANCE = new Load();

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate
            // check.
            return obj instanceof Load;
        }

        @Override
        public int hashCode() {
            // Constant for every Load, which is consistent with equals treating all Load objects
            // as equal.
            return -1485610002;
        }

        @NotNull
        @Override
        public String toString() {
            return "Load";
        }
    }

    final class Logout implements UserAction {
        @NotNull
        public static final Logout INSTANCE = new Logout();

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Logout;
        }

        @Override
        public int hashCode() {
            return -1741876590;
        }

        @NotNull
        @Override
        public String toString() {
            return "Logout";
        }
    }

    final class UpdateUserInfo implements UserAction {
        @NotNull
        public static final UpdateUserInfo INSTANCE = new UpdateUserInfo();

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UpdateUserInfo;
        }

        @Override
        public int hashCode() {
            return 1835147274;
        }

        @NotNull
        @Override
        public String toString() {
            return "UpdateUserInfo";
        }
    }
}
