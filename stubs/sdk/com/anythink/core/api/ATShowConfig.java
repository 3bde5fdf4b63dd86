// Stand-in for the Taku (AnyThink) SDK's ATShowConfig: extra data attached to one show.
package com.anythink.core.api;

public class ATShowConfig {
    private final String customExt;

    private ATShowConfig(String customExt) { this.customExt = customExt; }

    public String getShowCustomExt() { return customExt; }

    public static class Builder {
        private String customExt;

        public Builder showCustomExt(String customExt) {
            this.customExt = customExt;
            return this;
        }

        public ATShowConfig build() { return new ATShowConfig(customExt); }
    }
}
