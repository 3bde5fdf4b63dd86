/*
 * A plain holder with getters only: SdkInitManager.init reads the upstream codes, and
 * AdManagerBase looks up a slot by the app's ad unit id. The slot then gives the strategy, the
 * binding lists and the openRender flag that steer a load.
 */
package com.mirerex.ad.bean;

import java.util.HashMap;
import java.util.List;

/**
 * The mediation config handed to SdkInitManager: each upstream network's app code, and each ad
 * slot's strategy and bindings, keyed by the ad unit id the app loads with.
 */
public class AdConfigResult {
    /**
     * Maps a network name to its app code; SdkInitManager.init takes the keys as the set-up
     * networks, and ParameterUtils.getUpstreamCode reads the values.
     */
    private HashMap<String, String> upstreamCode;
    /**
     * May be absent, in which case getSlot returns null for every id.
     */
    private HashMap<String, SlotObj> slots;

    public HashMap<String, String> getUpstreamCode() {
        return upstreamCode;
    }

    public SlotObj getSlot(String adUnitId) {
        return slots == null ? null : slots.get(adUnitId);
    }

    public static class SlotObj {
        /** Platform.strategyTypeBidding runs the auction; any other value loads the bindings in order. */
        private String strategy;
        /** "1" keeps the winner's price in ecpm. */
        private String mfg;
        /** "1" lets the self-render bindings bid too. */
        private String openRender;
        private String upLimit;
        private String downLimit;
        /**
         * In-order slots try these in list order, while bidding loads all of them at once.
         * AdManagerBase refuses a slot whose list is null or empty.
         */
        private List<Binding> binding;
        /**
         * Read only when openRender is "1"; a null list then adds no bidders.
         */
        private List<Binding> selfRenderBidObj;
        private HashMap<String, WeightedItem> weighted;
        private WeightedItem downweight;

        public String getStrategy() {
            return strategy;
        }

        public String getMfg() {
            return mfg;
        }

        public String getOpenRender() {
            return openRender;
        }

        public String getUpLimit() {
            return upLimit;
        }

        public String getDownLimit() {
            return downLimit;
        }

        public List<Binding> getBinding() {
            return binding;
        }

        public List<Binding> getSelfRenderBidObj() {
            return selfRenderBidObj;
        }

        public HashMap<String, WeightedItem> getWeighted() {
            return weighted;
        }

        public WeightedItem getDownweight() {
            return downweight;
        }
    }

    /** One network's ad unit in a slot: type is a Platform name, key the network's unit id. */
    public static class Binding {
        /**
         * Compared with Platform.AdGain, MaiMai, VISTA and Yf; any other value counts as a failed
         * source.
         */
        private String type;
        private String key;

        public String getType() {
            return type;
        }

        public String getKey() {
            return key;
        }
    }

    /** Encoded percent bounds (see StringToDecimalConverter.processInt). */
    public static class WeightedItem {
        private String fval;
        private String sval;

        public String getFval() {
            return fval;
        }

        public String getSval() {
            return sval;
        }
    }
}
