/*
 * Shares source bookkeeping across every manager instance: the answer lists are static, and each
 * strategyExecution call replaces the previous load's state. After strategyExecution resets that
 * state, it starts either the bidding branch or Normal. From then on, judgeBind counts the types
 * in the answer lists, and Normal resumes at normalIndex, whenever a source reports back. The
 * bidding timer runs on a main-looper Handler, and bidSettled lets the auction close once,
 * whichever comes first, the timer or the last answer.
 */
package com.mirerex.ad.adManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.Platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs a slot's strategy for the full-screen, half-screen and feed managers. Bidding loads every
 * binding at once (and the self-render ones when openRender is "1"), and once each has answered,
 * or the bidding time has run out, the subclass's judgeBindResult() picks the winner. Any other
 * strategy loads the bindings one after another until one fills.
 */
public abstract class AdManagerBase {
    /** How long an auction waits for slow sources. */
    public static final long BID_TIMEOUT_MS = 5000;

    // Which sources answered this load; the self-render ones are kept apart.
    public static List<String> bindhaveLoadSucess = new ArrayList<>();
    public static List<String> bindhaveLoadError = new ArrayList<>();
    public static List<String> openRenderLoadSucess = new ArrayList<>();
    public static List<String> openRenderhaveLoadError = new ArrayList<>();
    /** Sources whose loss has been reported. */
    public static List<String> bindFaileList = new ArrayList<>();

    /** The winner, "0" until one is chosen. */
    public String PlatformBindResult = "0";
    /** The winner of the slot's own auction, kept when an outside price takes over. */
    public String PlatformBindResultLocal = "0";
    public AdAllConfig configLocal;
    /**
     * Null until the first strategyExecution that finds a slot; judgeBind does nothing while it is
     * null.
     */
    public AdConfigResult.SlotObj slotObj;
    /**
     * Never null once a load starts: a slot without a strategy stores "", which takes the in-order
     * path.
     */
    public String strategyIndex = "";
    public String ecpm;
    public boolean isGrmolCSJ = false;
    public double localPrice;
    public double localSoucePrice;
    public String winType;

    /**
     * strategyExecution never clears these maps, so their entries carry over between loads.
     */
    public HashMap hashMapLog = new HashMap();
    public HashMap showMapLog = new HashMap();
    public HashMap mapAdgain = new HashMap();
    public HashMap adGainmapRender = new HashMap();
    public HashMap mapMaiMai = new HashMap();
    public HashMap mapMaiMaiRender = new HashMap();
    public HashMap mapSigmobRender = new HashMap();
    public HashMap mapVista = new HashMap();
    public HashMap mapVistaRender = new HashMap();
    public HashMap mapYf = new HashMap();
    public HashMap mapYfRender = new HashMap();

    private AdErrorCallback errorCallback;
    /**
     * Index of the next binding Normal will try; it is reset to 0 for each load.
     */
    private int normalIndex;
    private boolean bidSettled;
    /**
     * Bound to the main looper, so the bidding timeout always runs judgeBind on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending timeout, kept so that a new load or the close of the auction can cancel it.
     */
    private Runnable bidTimeout;

    /**
     * The only overload this class calls, and only after an auction closes with at least one fill.
     */
    public abstract void judgeBindResult();

    public abstract void judgeBindResult(double localPrice);

    public abstract void judgeBindResult(double localPrice, String winType);

    public abstract void judgeBindResultAdGin(List<String> bindTypes, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> result);

    public abstract void judgeBindResultAdGinRender(List<String> bindTypes, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> result);

    public abstract void judgeBindResultMaiMai(List<String> bindTypes, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> result);

    public abstract void judgeBindResultMaiMaiRender(List<String> bindTypes, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> result);

    public abstract void loadAdGain(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config);

    public abstract void loadAdGainOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config);

    public abstract void loadMaiMai(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config);

    public abstract void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config);

    public abstract void loadVista(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config);

    public abstract void loadVistaOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config);

    public abstract void loadYf(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config);

    public abstract void loadYfOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config);

    /**
     * Starts one load of the slot named by config's ad unit id, under the slot's strategy.
     */
    public void strategyExecution(Context context, AdAllConfig config, AdErrorCallback callback) {
        AdConfigResult result = SdkInitManager.adConfig;
        // A missing config, or an id that is not in it, gives a null slot.
        AdConfigResult.SlotObj slot = result == null ? null : result.getSlot(config.getAdUnitId());
        // Returns before touching any state, so the previous load's fields and lists stay as they
        // were.
        if (slot == null || slot.getBinding() == null || slot.getBinding().isEmpty()) {
            callback.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            return;
        }
        errorCallback = callback;
        configLocal = config;
        slotObj = slot;
        strategyIndex = slot.getStrategy() == null ? "" : slot.getStrategy();
        PlatformBindResult = "0";
        PlatformBindResultLocal = "0";
        ecpm = null;
        // These lists are static, so this reset applies to every manager instance at once.
        bindhaveLoadSucess.clear();
        bindhaveLoadError.clear();
        openRenderLoadSucess.clear();
        openRenderhaveLoadError.clear();
        bindFaileList.clear();
        normalIndex = 0;
        bidSettled = false;
        // Cancels a timer left from an earlier bidding load so that it cannot close this auction.
        if (bidTimeout != null) {
            handler.removeCallbacks(bidTimeout);
        }
        if (strategyIndex.equals(Platform.strategyTypeBidding)) {
            // The timer passes type 1, which closes the auction even when some sources have not
            // answered.
            bidTimeout = () -> judgeBind(1, config, context);
            handler.postDelayed(bidTimeout, BID_TIMEOUT_MS);
            for (AdConfigResult.Binding binding : slot.getBinding()) {
                // A type that load does not know counts as answered at once, as a failure.
                if (!load(binding, result, context, config)) {
                    bindhaveLoadError.add(binding.getType());
                }
            }
            if (TextUtils.equals(slot.getOpenRender(), "1") && slot.getSelfRenderBidObj() != null) {
                for (AdConfigResult.Binding binding : slot.getSelfRenderBidObj()) {
                    if (!loadRender(binding, result, context, config)) {
                        openRenderhaveLoadError.add(binding.getType());
                    }
                }
            }
            // Covers sources that never started. For example, two bindings of unknown types are
            // both already errors, so count 2 equals expected 2 and the load fails now instead of
            // after the timeout.
            judgeBind(0, config, context);
        } else {
            Normal(slot, result, context, config);
        }
    }

    /**
     * Non-bidding order: loads the next binding of the slot. A source that fails calls this
     * again; when no binding is left the load fails.
     */
    public void Normal(AdConfigResult.SlotObj slot, AdConfigResult result, Context context, AdAllConfig config) {
        List<AdConfigResult.Binding> bindings = slot.getBinding();
        while (normalIndex < bindings.size()) {
            // normalIndex moves before the load, so when this source fails and calls Normal again,
            // the loop starts at the next binding. For example, with bindings [unknown, adgain,
            // yf], Normal skips index 0 and loads adgain; an adgain failure then loads yf, and a
            // yf failure reports adNotloaded.
            if (load(bindings.get(normalIndex++), result, context, config)) {
                return;
            }
        }
        if (errorCallback != null) {
            errorCallback.onError(Platform.adNotloaded, Platform.adNotloadedTip);
        }
    }

    /**
     * Called by each source as it answers (type 0) and by the bidding timer (type 1). The auction
     * is closed once: when every source has answered or the time is up. With no fill at all the
     * load fails.
     */
    public void judgeBind(int type, AdAllConfig config, Context context) {
        // Ignores answers that arrive after the auction closed, calls made before any load, and
        // calls made during an in-order load.
        if (bidSettled || slotObj == null || !strategyIndex.equals(Platform.strategyTypeBidding)) {
            return;
        }
        int expected = slotObj.getBinding().size();
        // Types go into sets, so a source that answers twice, or reports both success and error,
        // counts once.
        Set<String> answered = new HashSet<>(bindhaveLoadSucess);
        answered.addAll(bindhaveLoadError);
        int count = answered.size();
        // Self-render sources count only when the slot lets them bid, matching the loads that
        // strategyExecution started.
        if (TextUtils.equals(slotObj.getOpenRender(), "1") && slotObj.getSelfRenderBidObj() != null) {
            expected += slotObj.getSelfRenderBidObj().size();
            Set<String> renderAnswered = new HashSet<>(openRenderLoadSucess);
            renderAnswered.addAll(openRenderhaveLoadError);
            count += renderAnswered.size();
        }
        // For example, 3 bindings plus 2 self-render ones give expected 5; with 4 answers a type 0
        // call waits, while the timer's type 1 call closes the auction anyway.
        if (type == 0 && count < expected) {
            return;
        }
        bidSettled = true;
        handler.removeCallbacks(bidTimeout);
        // One self-render fill alone is enough to reach judgeBindResult.
        if (bindhaveLoadSucess.isEmpty() && openRenderLoadSucess.isEmpty()) {
            if (errorCallback != null) {
                errorCallback.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
            return;
        }
        judgeBindResult();
    }

    /**
     * Records the load's outcome: stage 1 when the winner is chosen, stage 2 when it is shown.
     * The show, click and close reports are built from the map kept here.
     */
    public void recoderLoad(String platform, int stage, HashMap<String, Integer> prices) {
        // A copy rather than the same map, so later changes to hashMapLog do not reach the show,
        // click and close reports.
        showMapLog = new HashMap(hashMapLog);
        // A second copy, so the added winType, stage and ecpmMap keys stay out of hashMapLog and
        // showMapLog.
        HashMap<Object, Object> record = new HashMap<>(hashMapLog);
        record.put("winType", platform);
        record.put("stage", stage);
        record.put("ecpmMap", prices);
        Log.i("AdManagerBase", new Gson().toJson(record));
    }

    /**
     * Maps a binding type to its network's load; false means the type is none of the four and
     * nothing was started.
     */
    private boolean load(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        String type = binding.getType();
        if (Platform.AdGain.equals(type)) {
            loadAdGain(binding, result, context, config);
        } else if (Platform.MaiMai.equals(type)) {
            loadMaiMai(binding, result, context, config);
        } else if (Platform.VISTA.equals(type)) {
            loadVista(binding, result, context, config);
        } else if (Platform.Yf.equals(type)) {
            loadYf(binding, result, context, config);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The same dispatch, for the self-render loads of the bidding branch.
     */
    private boolean loadRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig config) {
        String type = binding.getType();
        if (Platform.AdGain.equals(type)) {
            loadAdGainOpenRender(binding, result, context, config);
        } else if (Platform.MaiMai.equals(type)) {
            loadMaiMaiOpenRender(binding, result, context, config);
        } else if (Platform.VISTA.equals(type)) {
            loadVistaOpenRender(binding, result, context, config);
        } else if (Platform.Yf.equals(type)) {
            loadYfOpenRender(binding, result, context, config);
        } else {
            return false;
        }
        return true;
    }
}
