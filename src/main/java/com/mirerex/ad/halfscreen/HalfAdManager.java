package com.mirerex.ad.halfscreen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adgain.sdk.api.AdError;
import com.mirerex.ad.adManager.AdErrorCallback;
import com.mirerex.ad.adManager.AdManagerBase;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.sdkmanager.SdkInitManager;
import com.mirerex.ad.utils.AdAllConfig;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.mirerex.ad.utils.ThreadUtils;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.wangmai.common.nativepot.NativeWMResponse;
import com.yfanads.android.model.ExpView;
import com.yfanads.android.model.YFAdError;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import maimai.MaiMaiAdManager;
import maimai.MaiMaiFeedListener;
import maimai.MaiMaiListener;

import report.AdEventReporter;

import vista.VistaAdManager;
import vista.VistaFeedListener;
import vista.VistaListener;

import yfads.YfAdListener;
import yfads.YfAdManager;
import yfads.YfFeedListener;

import adgain.AdGainAdManager;
import adgain.AdGainInterstitialListener;
import adgain.AdGainSplashListener;

/**
 * Extends AdManagerBase, which supplies the state shared between the load callbacks, the auction
 * and the handlers: slotObj, PlatformBindResult and PlatformBindResultLocal, the load success and
 * failure sets, bindFaileList, the outside price fields and the per-source report maps.
 */
public class HalfAdManager extends AdManagerBase {
    /**
     * Context kept from the first getInstance call. The auction and loss handlers pass it to
     * AdEventReporter; the load listeners use the context parameter of their loadX method instead,
     * which shadows this field inside them.
     */
    public Context context;
    /**
     * Single callback target for the caller. Forwards check it for null first, so events fired
     * while it is unset, before setOutHalfScreenListenter or after destroyAd, are dropped without
     * notice.
     */
    public OutHalfScreenListenter listener;
    public static HalfAdManager instance;
    /**
     * Synchronized, so concurrent first calls still create only one instance. The Context given to
     * that first call is kept, and the argument of every later call is ignored.
     */
    public static synchronized HalfAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new HalfAdManager(context);
        }
        return instance;
    }
    public static String logTag = "HalfAdManager";
    /**
     * Set by judgeBindResult() just before it replays a parked outside win, and cleared at the end
     * of the two-argument overload. While both this and pendingWin are true, the handlers tag
     * their loss report as BID_LOSS_DELAYED, and the two-argument overload skips its parking
     * check.
     */
    public boolean winNotified = false;
    /**
     * Set when an outside win arrives while an ad is on screen, and cleared only by initHalf.
     * While it is set, every judgeBindResult() run ends by replaying the stored localPrice and
     * winType.
     */
    public boolean pendingWin = false;
    /**
     * Load gate: 0 means idle and 1 means a load is in progress. initHalf sets it to 1, and the
     * auction, a first-wins success, the error paths and the not-loaded branch of ShowHalf set it
     * back to 0.
     */
    public int loadState = 0;
    /**
     * Once-per-show guards, cleared by initHalf. adShown makes the exposure report and onAdShown
     * fire once and makes outside wins wait. adClosed and playEnded do the same for the close and
     * completion callbacks that test them.
     */
    public boolean adShown = false;
    public boolean adClosed = false;
    public boolean playEnded = false;

    public double lastPrice = 0;
    /**
     * Prices of the sources that loaded in this round, keyed by Platform constant, with
     * Platform.Render appended for the self-render variant of a source. judgeBindResult() replaces
     * it with a new map on every run, and it stays null until the first run.
     */
    public HashMap<String, Integer> ecpmMap;
    /**
     * Copy of the last auction's prices. It outlives the outside-win overloads, which use their
     * own local map. The handlers read the local winner's price from it for plain BID_LOSS
     * reports, and recoderLoad receives it both at auction and at exposure.
     */
    public HashMap<String, Integer> bidPriceMap;

    /**
     * Runs the local auction. Only sources in the success sets whose SDK object is non-null are
     * priced. The key under MathUtils.firstvalue becomes the winner and is written to
     * PlatformBindResult, which outside wins may later rewrite, and to PlatformBindResultLocal,
     * which keeps the local winner for loss reports. The nine handlers then run in turn. At most
     * one of them, the one whose key equals the winner, signals the win; the others report losses.
     * A winner key with no handler signals nothing.
     */
    @Override
    public void judgeBindResult() {
        // Keys of the configured bidding bindings. Self-render keys are added only when open
        // render is on, and most handlers return at once for a key not in this list.
        List<String> bidObjList = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
        ecpmMap = new HashMap<>();
        bidPriceMap = new HashMap<>();
        // Prices are collected before getTopTwoKeys runs. A collector adds an entry only if its
        // source is in the success set and its SDK object is non-null, so a recorded source whose
        // ad object is gone takes no part.
        ecpmAdx();
        putMaiMaiEcpm();
        putYfEcpm();
        putVistaEcpm();
        // Self-render prices go into the same map as interstitial prices, so both kinds compete
        // directly. With open render off, their keys are neither priced nor listed.
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            List<String> SelfRender = slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList());
            bidObjList.addAll(SelfRender);
            putAdGainRenderEcpm();
            ecpmSelfMaiMai();
            putYfRenderEcpm();
            putVistaRenderEcpm();
        }
        // Copied before the handlers run, because they read the local winner's price from
        // bidPriceMap for plain BID_LOSS reports, and the outside-win overloads later pass a map
        // that lacks local prices.
        bidPriceMap.putAll(ecpmMap);
        // The entry under MathUtils.firstvalue is taken as the winning key. The entry under
        // MathUtils.secondvalue is used only by the AdGain handlers, as a key into ecpmMap for the
        // second price.
        HashMap<Object, Object> topTwo = MathUtils.getTopTwoKeys(ecpmMap);
        PlatformBindResultLocal = PlatformBindResult = (String) topTwo.get(MathUtils.firstvalue);
        Log.e(logTag, "PlatformBindResult = " + PlatformBindResult);
        loadState =0;
        // Records the winner with stage 1 and all auction prices; the exposure callbacks record it
        // again with stage 2.
        recoderLoad(PlatformBindResult, 1, bidPriceMap);
        // Every handler compares its own key with PlatformBindResult, which was set above, so this
        // assignment must stay ahead of the calls. The order of the calls affects only the order
        // of the reports.
        judgeBindResultAdGin(bidObjList,ecpmMap,topTwo);
        judgeBindResultMaiMai(bidObjList,ecpmMap,topTwo);
        handleYf(bidObjList,ecpmMap,topTwo);
        handleVista(bidObjList,ecpmMap,topTwo);
        judgeBindResultAdGinRender(bidObjList,ecpmMap,topTwo);
        judgeBindResultMaiMaiRender(bidObjList,ecpmMap,topTwo);
        handleYfRender(bidObjList,ecpmMap,topTwo);
        handleSigmobRender(bidObjList,ecpmMap,topTwo);
        handleVistaRender(bidObjList,ecpmMap,topTwo);
        if (pendingWin) {
            // a result that arrived while the ad was showing is applied now
            winNotified = true;
            judgeBindResult(localPrice, winType);
        }
    }
    /**
     * Prices the MaiMai interstitial by its getECPM value, but only when MaiMai is in
     * bindhaveLoadSucess and the SDK manager still holds the ad.
     */
    private void putMaiMaiEcpm() {
        if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
            if (MaiMaiAdManager.getInstance().getInterstitialAd() != null) {
                ecpmMap.put(Platform.MaiMai, MaiMaiAdManager.getInstance().getInterstitialAd().getECPM());
            }
        }
    }
    /**
     * Same rule for the Platform.Yf interstitial. The int cast narrows getEcpm so the value fits
     * the Integer map.
     */
    private void putYfEcpm() {
        if (bindhaveLoadSucess.contains(Platform.Yf)) {
            if (YfAdManager.getInstance().getInterstitialAd() != null) {
                ecpmMap.put(Platform.Yf, (int) YfAdManager.getInstance().getInterstitialAd().getEcpm());
            }
        }
    }
    /**
     * Uses the same two null checks as handleYfRender: the feed data and its native ad. The price
     * comes from ParameterUtils.getYfFeedEcpm.
     */
    private void putYfRenderEcpm() {
        if (openRenderLoadSucess.contains(Platform.Yf)) {
            if (YfAdManager.getInstance().getFeedAdData() != null && YfAdManager.getInstance().getFeedAdData().getYFNativeAd() != null) {
                ecpmMap.put(Platform.Yf + Platform.Render, ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAdData()));
            }
        }
    }
    /**
     * Settles the Platform.Yf self-render key after a local auction or an outside win. As winner,
     * it stores ecpm when slotObj's Mfg is "1" and posts onAdLoaded to the UI thread. As loser, it
     * reports only if the key is in openRenderLoadSucess and is priced in the map it was given.
     * The map from the outside-win overloads holds only the outside key, so in that path no loss
     * report is sent from here.
     */
    private void handleYfRender(List<String> bidObjList,  HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        if (!bidObjList.contains(Platform.Yf + Platform.Render)) {
            return;
        }
        // Without the feed data or its native ad, neither branch can act, so the handler stops
        // before the winner test.
        if (YfAdManager.getInstance().getFeedAdData() == null || YfAdManager.getInstance().getFeedAdData().getYFNativeAd() == null) {
            return;
        }
        if ((Platform.Yf + Platform.Render).equals(PlatformBindResult)) {
            if (this.slotObj != null && this.slotObj.getMfg() != null) {
                if (this.slotObj.getMfg().equals("1")) {
                    // String concatenation turns the int price into text, for example 350 becomes
                    // "350".
                    ecpm = "" + ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAdData());
                }
            }
            if (listener != null) {
                // Posted through ThreadUtils.runOnUiThread, so onAdLoaded reaches the caller on
                // the UI thread whichever thread ran the auction.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Platform.isDebug) Log.e(logTag, "Yf   竞价成功111111111111111");
                        listener.onAdLoaded();
                    }
                });
            }
        } else  {
            if (openRenderLoadSucess.contains(Platform.Yf)) {
                // Only a source that loaded and is priced in the map passed in can take the loss
                // path. In the local auction that map is the full price map.
                if (ecpmMap.containsKey(Platform.Yf + Platform.Render)) {
                    try {
                        // The early branch applies only when isGrmolCSJ is set, the key is not yet
                        // in bindFaileList, and this source was not the local winner. It sends a
                        // plain BID_LOSS at the local winner's price and returns without listing
                        // the key.
                        if (!bindFaileList.contains(Platform.Yf + Platform.Render)) {
                            if (isGrmolCSJ) {
                                if (!TextUtils.equals(PlatformBindResultLocal, Platform.Yf + Platform.Render)) {
                                    if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                        mapYfRender.put("comportment", AdEventReporter.BID_LOSS);
                                        HashMap hashMap = new HashMap();
                                        hashMap.putAll(mapYfRender);
                                        hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                        AdEventReporter.report(hashMap, context);
                                    }
                                    return;
                                }
                            }
                        }
                        // Reached in a plain local auction, for a key already listed, or by the
                        // local winner once isGrmolCSJ is set. The comportment becomes
                        // BID_LOSS_MEDIATION under isGrmolCSJ and BID_LOSS otherwise.
                        mapYfRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_LOSS_MEDIATION : AdEventReporter.BID_LOSS);
                        // During the replay of a parked outside win both flags are true, so the
                        // tag is changed to BID_LOSS_DELAYED.
                        if (winNotified && pendingWin) {
                            mapYfRender.put("comportment", AdEventReporter.BID_LOSS_DELAYED);
                        }
                        // The report goes out as a copy, so evalue and adnWinCode are not left in
                        // mapYfRender for later reports; only the comportment is written into the
                        // shared map.
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapYfRender);
                        if (isGrmolCSJ) {
                            // Under isGrmolCSJ, evalue is the outside price after an int cast, for
                            // example 812.6 becomes 812 before getStringEcpm, and adnWinCode is
                            // winType. Otherwise evalue is the winner's price from the map passed
                            // in, and it is left out if the winner has no entry there.
                            hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                            hashMap.put("adnWinCode", winType);
                        } else {
                            if (ecpmMap.containsKey(PlatformBindResult)) {
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                            }
                        }
                        if (Platform.isDebug) Log.e(logTag, "Yf   竞价失败");
                        AdEventReporter.report(hashMap, context);
                        // A listed key no longer takes the early BID_LOSS branch on later calls;
                        // it is reported through this block again.
                        bindFaileList.add(Platform.Yf + Platform.Render);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
    /**
     * Settles the Sigmob self-render key with the same loss rules as handleYfRender. It checks
     * neither bidObjList nor an SDK object, and it makes no SDK call: as winner it only posts
     * onAdLoaded to the UI thread, and as loser it only sends reports. All three judgeBindResult
     * variants call it.
     */
    private void handleSigmobRender(List<String> bidObjList,  HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        if ((Platform.SigmobString + Platform.Render).equals(PlatformBindResult)) {
            if (this.slotObj != null && this.slotObj.getMfg() != null) {
                this.slotObj.getMfg().equals("1");
            }
            if (listener != null) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Platform.isDebug) Log.e(logTag, "Ly   竞价成功111111111111111");
                        listener.onAdLoaded();
                    }
                });
            }
        } else  {
            // The loss path needs the key in openRenderLoadSucess and priced in the map passed in.
            // The outside-win overloads price only the outside code, so a call from them sends no
            // report.
            if (openRenderLoadSucess.contains(Platform.SigmobString)) {
                if (ecpmMap.containsKey(Platform.SigmobString + Platform.Render)) {
                    try {
                        if (!bindFaileList.contains(Platform.SigmobString + Platform.Render)) {
                            if (isGrmolCSJ) {
                                if (!TextUtils.equals(PlatformBindResultLocal, Platform.SigmobString + Platform.Render)) {
                                    if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                        mapSigmobRender.put("comportment", AdEventReporter.BID_LOSS);
                                        HashMap hashMap = new HashMap();
                                        hashMap.putAll(mapSigmobRender);
                                        hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                        AdEventReporter.report(hashMap, context);
                                    }
                                    return;
                                }
                            }
                        }
                        mapSigmobRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_LOSS_MEDIATION : AdEventReporter.BID_LOSS);
                        if (winNotified && pendingWin) {
                            mapSigmobRender.put("comportment", AdEventReporter.BID_LOSS_DELAYED);
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapSigmobRender);
                        // evalue follows the handleYfRender rule: the int-cast outside price plus
                        // winType under isGrmolCSJ, otherwise the winner's price from the map.
                        if (isGrmolCSJ) {
                            hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                            hashMap.put("adnWinCode", winType);
                        } else {
                            if (ecpmMap.containsKey(PlatformBindResult)) {
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                            }
                        }
                        AdEventReporter.report(hashMap, context);
                        bindFaileList.add(Platform.SigmobString + Platform.Render);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
    /**
     * Settles the Platform.Yf interstitial. Before its winner test it needs only the key in
     * bidObjList and a non-null interstitial, and its loss path needs only membership in
     * bindhaveLoadSucess. It therefore also reports when the outside-win overloads call it, even
     * though their map lacks a Yf price. As winner it calls onAdLoaded on the current thread, and
     * still calls it if reading the ecpm throws.
     */
    private void handleYf(List<String> bidObjList, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        // A missing interstitial ends the handler before the winner test, so no onAdLoaded comes
        // from here for a winner whose ad object is null.
        if (!bidObjList.contains(Platform.Yf) || YfAdManager.getInstance().getInterstitialAd() == null) {
            return;
        }
        if (Platform.Yf.equals(PlatformBindResult)) {
            try {
                if (this.slotObj != null && this.slotObj.getMfg() != null) {
                    if (this.slotObj.getMfg().equals("1")) {
                        ecpm = "" + YfAdManager.getInstance().getInterstitialAd().getEcpm();
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "mapYf   竞价失败");
                if (listener != null) {
                    listener.onAdLoaded();
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        } else {
            try {
                if (bindhaveLoadSucess.contains(Platform.Yf)) {
                    // The three tests of the render handlers are merged here: not listed,
                    // isGrmolCSJ set, and not the local winner together lead to a plain BID_LOSS
                    // at the local winner's price and a return, with the key left unlisted.
                    if (!bindFaileList.contains(Platform.Yf) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Yf)) {
                        if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                            mapYf.put("comportment", AdEventReporter.BID_LOSS);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapYf);
                            hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                            AdEventReporter.report(hashMap, context);
                        }
                        return;
                    }
                    // Reached by the local winner after an outside overload rewrote
                    // PlatformBindResult. For example, with a local winner of Yf and an outside
                    // win at 450.7, PlatformBindResultLocal is still Yf, so this block sends
                    // BID_LOSS_MEDIATION with evalue built from 450 and adnWinCode set to winType,
                    // and lists the key.
                    mapYf.put("comportment", isGrmolCSJ ? AdEventReporter.BID_LOSS_MEDIATION : AdEventReporter.BID_LOSS);
                    if (winNotified && pendingWin) {
                        mapYf.put("comportment", AdEventReporter.BID_LOSS_DELAYED);
                    }
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(mapYf);
                    if (isGrmolCSJ) {
                        hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                        hashMap.put("adnWinCode", winType);
                    } else {
                        if (ecpmMap.containsKey(PlatformBindResult)) {
                            hashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                        }
                    }
                    if (Platform.isDebug) Log.e(logTag, "mapYf   竞价失败");
                    AdEventReporter.report(hashMap, context);
                    bindFaileList.add(Platform.Yf);
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Follows handleYf for the Platform.VISTA template ad, with the early-loss branch written as
     * if/else instead of a return. As winner, the ecpm string is read through the template ad's
     * controller proxy.
     */
    private void handleVista(List<String> bidObjList, HashMap<String, Integer> ecpmMap,  HashMap<Object, Object> topTwo) {
        if (!bidObjList.contains(Platform.VISTA) || VistaAdManager.getInstance().getTemplateAd() == null) {
            return;
        }
        if (Platform.VISTA.equals(PlatformBindResult)) {
            try {
                if (this.slotObj != null && this.slotObj.getMfg() != null) {
                    if (this.slotObj.getMfg().equals("1")) {
                        ecpm = "" + VistaAdManager.getInstance().getTemplateAd().getAdControllerProxy().getECPM();
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "vista   竞价失败");
                if (listener != null) {
                    listener.onAdLoaded();
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        } else {
            try {
                if (bindhaveLoadSucess.contains(Platform.VISTA)) {
                    if (!bindFaileList.contains(Platform.VISTA) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.VISTA)) {
                        if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                            mapVista.put("comportment", AdEventReporter.BID_LOSS);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapVista);
                            hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                            AdEventReporter.report(hashMap, context);
                        }
                    } else {
                        // handleVista is private and is called only from judgeBindResult(). This
                        // listed report therefore comes from a local auction, or from an auction
                        // that runs after an outside win has set isGrmolCSJ.
                        mapVista.put("comportment", isGrmolCSJ ? AdEventReporter.BID_LOSS_MEDIATION : AdEventReporter.BID_LOSS);
                        if (winNotified && pendingWin) {
                            mapVista.put("comportment", AdEventReporter.BID_LOSS_DELAYED);
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapVista);
                        if (isGrmolCSJ) {
                            hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                            hashMap.put("adnWinCode", winType);
                        } else {
                            if (ecpmMap.containsKey(PlatformBindResult)) {
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                            }
                        }
                        AdEventReporter.report(hashMap, context);
                        bindFaileList.add(Platform.VISTA);
                    }
                    if (Platform.isDebug) Log.e(logTag,  "mapYf   竞价失败");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Follows handleYfRender for the Vista feed ad, but calls onAdLoaded on the current thread
     * instead of posting it. Being private and called only from judgeBindResult(), its loss
     * reports come from a local auction, including one run after isGrmolCSJ was set.
     */
    private void handleVistaRender(List<String> bidObjList, HashMap<String, Integer> ecpmMap,  HashMap<Object, Object> topTwo) {
        if (!bidObjList.contains(Platform.VISTA + Platform.Render) || VistaAdManager.getInstance().getFeedAd() == null) {
            return;
        }
        if ((Platform.VISTA + Platform.Render).equals(PlatformBindResult)) {
            if (this.slotObj != null && this.slotObj.getMfg() != null) {
                if (this.slotObj.getMfg().equals("1")) {
                    ecpm = "" + VistaAdManager.getInstance().getFeedAd().getECPM();
                }
            }
            // Unlike the Yf and Sigmob render handlers, the callback is not posted to the UI
            // thread here.
            if (listener != null) {
                if (Platform.isDebug) Log.e(logTag, "Ly   竞价成功111111111111111");
                listener.onAdLoaded();
            }
        } else {
            if (openRenderLoadSucess.contains(Platform.VISTA)) {
                if (ecpmMap.containsKey(Platform.VISTA + Platform.Render)) {
                    try {
                        if (!bindFaileList.contains(Platform.VISTA + Platform.Render)) {
                            if (isGrmolCSJ) {
                                if (!TextUtils.equals(PlatformBindResultLocal, Platform.VISTA + Platform.Render)) {
                                    if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                        mapVistaRender.put("comportment", AdEventReporter.BID_LOSS);
                                        HashMap hashMap = new HashMap();
                                        hashMap.putAll(mapVistaRender);
                                        hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                        AdEventReporter.report(hashMap, context);
                                    }
                                    return;
                                }
                            }
                        }
                        mapVistaRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_LOSS_MEDIATION : AdEventReporter.BID_LOSS);
                        if (winNotified && pendingWin) {
                            mapVistaRender.put("comportment", AdEventReporter.BID_LOSS_DELAYED);
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapVistaRender);
                        if (isGrmolCSJ) {
                            hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                            hashMap.put("adnWinCode", winType);
                        } else {
                            if (ecpmMap.containsKey(PlatformBindResult)) {
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                            }
                        }
                        AdEventReporter.report(hashMap, context);
                        bindFaileList.add(Platform.VISTA + Platform.Render);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Reads the price through the template ad's controller proxy, which is the same value
     * handleVista stores as ecpm for the winner.
     */
    private void putVistaEcpm() {
        if (bindhaveLoadSucess.contains(Platform.VISTA)) {
            if (VistaAdManager.getInstance().getTemplateAd() != null) {
                ecpmMap.put(Platform.VISTA, VistaAdManager.getInstance().getTemplateAd().getAdControllerProxy().getECPM());
            }
        }
    }
    /**
     * Keyed with Platform.Render, so the Vista feed ad has its own entry, separate from the
     * template ad.
     */
    private void putVistaRenderEcpm() {
        if (openRenderLoadSucess.contains(Platform.VISTA)) {
            if (VistaAdManager.getInstance().getFeedAd() != null) {
                ecpmMap.put(Platform.VISTA + Platform.Render, VistaAdManager.getInstance().getFeedAd().getECPM());
            }
        }
    }

    /**
     * Applies a win reported from outside the local auction, always under the code
     * Platform.CSJCodeString. If the current winner has a branch below, PlatformBindResult is
     * replaced by that code and the price goes into a fresh map. For the branches that call a
     * handler, that handler now no longer sees itself as winner and takes its loss path.
     */
    @Override
    public void judgeBindResult(double price) {
        // While an ad is on screen, only localPrice and winType are stored, and the shown ad's
        // winner and reports stay untouched. The next judgeBindResult() run replays them through
        // the two-argument overload.
        if (adShown) {
            pendingWin = true;
            localPrice = price;
            winType = Platform.CSJCodeString;
            return;
        }
        localPrice = price;
        // localSoucePrice is written only on the unparked path, and the handlers report it as the
        // outside price. A parked win therefore leaves it unchanged until the replay.
        localSoucePrice = price;
        winType = Platform.CSJCodeString;
        try {
            // While PlatformBindResult is "0", the outside price is stored but nothing else
            // happens, and isGrmolCSJ stays unset.
            if (PlatformBindResult == "0") {
                return;
            } else {
                // isGrmolCSJ switches the handlers' listed loss report from BID_LOSS to
                // BID_LOSS_MEDIATION carrying the outside price. It stays set until the next
                // initHalf, so later local auctions in this round also use it.
                isGrmolCSJ = true;
            }
            // The key list is rebuilt exactly as in judgeBindResult(), because the handlers return
            // early for keys not in it.
            List<String> bidObjList = this.slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
            if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                List<String> adGainRenderList = this.slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList());
                bidObjList.addAll(adGainRenderList);
            }
            // This map holds only the external price, keyed by the value PlatformBindResult is
            // rewritten to below. The handlers called here also get an empty topTwo,
            // so they see no local prices and no runner-up and take their loss path.
            HashMap<String, Integer> ecpmMap = new HashMap<>();
            // For example, with MaiMai as winner and an outside price of 620.9, the MaiMai branch
            // sets PlatformBindResult to Platform.CSJCodeString and stores 620 under that key.
            // judgeBindResultMaiMai then reports BID_LOSS_MEDIATION with evalue 620.9 and
            // adnWinCode set to the same code.
            if (PlatformBindResult == Platform.OctopusCodeStrng) {
                // After this rewrite, ShowHalf and isReady dispatch on the outside code instead of
                // the local winner.
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (PlatformBindResult == Platform.MeiShuString) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (PlatformBindResult == Platform.AdGain) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                judgeBindResultAdGin(bidObjList,ecpmMap,new HashMap<>());
            } else if (PlatformBindResult == Platform.MaiMai) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                judgeBindResultMaiMai(bidObjList,ecpmMap,new HashMap<>());
            } else if (PlatformBindResult == Platform.TencentString) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (PlatformBindResult == Platform.SigmobString) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (PlatformBindResult == Platform.KuaiShoString) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                judgeBindResultAdGinRender(bidObjList, ecpmMap, new HashMap<>());
            } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                judgeBindResultMaiMaiRender(bidObjList, ecpmMap, new HashMap<>());
            } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (PlatformBindResult == Platform.Menta) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
            }  else if (TextUtils.equals(PlatformBindResult, Platform.Yf)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                handleYf(bidObjList, ecpmMap, new HashMap<>());
            } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                handleYfRender(bidObjList, ecpmMap, new HashMap<>());
            } else if (TextUtils.equals(PlatformBindResult, Platform.Ly)) {
            } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {
                PlatformBindResult = Platform.CSJCodeString;
                ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                handleSigmobRender(bidObjList, ecpmMap, new HashMap<>());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as the single-price overload, but the winning code comes from typeString and
     * serves both as the new PlatformBindResult and as the map key. Its parking check also
     * requires winNotified to be false, so the replay started by judgeBindResult() gets through,
     * and at the end of a run it clears winNotified.
     */
    @Override
    public void judgeBindResult(double price, String typeString) {
        // A parked call stores the price and code only; localSoucePrice and the winner stay as
        // they are until the replay.
        if (adShown && !winNotified) {
            pendingWin = true;
            localPrice = price;
            winType = typeString;
            return;
        }
        localPrice = price;
        localSoucePrice = price;
        winType = typeString;
        try {
            if (PlatformBindResult == "0") {
                return;
            } else {
                isGrmolCSJ = true;
            }
            List<String> bidObjList = this.slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
            HashMap<String, Integer> ecpmMap = new HashMap<>();
            if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                List<String> adGainRenderList = this.slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList());
                bidObjList.addAll(adGainRenderList);
            }
            // For example, with winner Yf, typeString "X" and a price of 300.4, the map becomes
            // {X: 300}, PlatformBindResult becomes "X", and handleYf reports BID_LOSS_MEDIATION
            // for Yf with evalue from 300 and adnWinCode "X".
            if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            }
            else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            }
            else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
                judgeBindResultAdGin(bidObjList,ecpmMap,new HashMap<>());
            }
            else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
                judgeBindResultMaiMai(bidObjList,ecpmMap,new HashMap<>());
            }
            else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            }
            else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            }
            else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
                judgeBindResultAdGinRender(bidObjList, ecpmMap, new HashMap<>());
            } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
                judgeBindResultMaiMaiRender(bidObjList, ecpmMap, new HashMap<>());
            } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            } else if (PlatformBindResult == Platform.Menta) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
            }
            else if (TextUtils.equals(PlatformBindResult, Platform.Yf)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
                handleYf(bidObjList, ecpmMap, new HashMap<>());
            } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
                handleYfRender(bidObjList, ecpmMap, new HashMap<>());
            } else if (TextUtils.equals(PlatformBindResult, Platform.Ly)) {
            } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {
                PlatformBindResult = typeString;
                ecpmMap.put(typeString, (int) localPrice);
                handleSigmobRender(bidObjList, ecpmMap, new HashMap<>());
            }
            // Cleared only after the handlers ran, so their reports still saw the replay flag.
            winNotified =false;
        } catch (Exception e) {
        }
    }

    /**
     * Only stores the context; the flags are set by initHalf, and the price maps are built by the
     * first auction.
     */
    public HalfAdManager(Context mcontext) {
        context = mcontext;
    }
    /**
     * Prices the AdGain interstitial by getBidPrice under Platform.AdGain, only when AdGain is in
     * bindhaveLoadSucess and the interstitial is non-null.
     */
    private void ecpmAdx() {
        if (bindhaveLoadSucess.contains(Platform.AdGain)) {
            if (AdGainAdManager.getInstance().getInterstitialAd() != null) {
                ecpmMap.put(Platform.AdGain, AdGainAdManager.getInstance().getInterstitialAd().getBidPrice());
            }
        }
    }
    /**
     * Prices the AdGain feed ad by getPrice under the render key, only when AdGain is in
     * openRenderLoadSucess.
     */
    private void putAdGainRenderEcpm() {
        if (openRenderLoadSucess.contains(Platform.AdGain)) {
            if (AdGainAdManager.getInstance().getFeedAd() != null) {
                ecpmMap.put(Platform.AdGain + Platform.Render, AdGainAdManager.getInstance().getFeedAd().getPrice());
            }
        }
    }
    /**
     * Prices the MaiMai feed ad by getECPM under the render key, only when MaiMai is in
     * openRenderLoadSucess.
     */
    private void ecpmSelfMaiMai() {
        if (openRenderLoadSucess.contains(Platform.MaiMai)) {
            if (MaiMaiAdManager.getInstance().getFeedAd() != null) {
                if (MaiMaiAdManager.getInstance().getFeedAd() != null) {
                    ecpmMap.put(Platform.MaiMai + Platform.Render, MaiMaiAdManager.getInstance().getFeedAd().getECPM());
                }
            }
        }
    }
    /**
     * Shows the current winner through its SDK manager. When configLocal is present, its volume
     * flag overrides the caller's adAllConfig first. Interstitial winners call showInterstitial
     * and render keys call showFeed with the config. A winner that matches no branch reaches the
     * final error branch.
     */
    public void ShowHalf(Context context, AdAllConfig adAllConfig) {
        if (configLocal != null) adAllConfig.setVolume(configLocal.isVolume());
        if (PlatformBindResult == Platform.TencentString) {

        } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
        } else if (TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {//百度

        } else if (PlatformBindResult == Platform.KuaiShoString) {//快手

        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
        } else if (PlatformBindResult == Platform.SigmobString) { //Sig
        } else if (PlatformBindResult == Platform.OctopusCodeStrng) {


        } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
        } else if (PlatformBindResult == Platform.MeiShuString) {


        } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
        } else if (PlatformBindResult == Platform.AdGain) {//Adx
            // The show call only starts display; adShown, the EXPOSURE report and onAdShown come
            // later from the SDK exposure callbacks.
            AdGainAdManager.getInstance().showInterstitial(context, adAllConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {//Adx
            AdGainAdManager.getInstance().showFeed(context, adAllConfig);
        } else if (PlatformBindResult == Platform.MaiMai) {//迈迈
            MaiMaiAdManager.getInstance().showInterstitial(context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            MaiMaiAdManager.getInstance().showFeed(context, adAllConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
        } else if (PlatformBindResult == Platform.Menta) {//门他
        } else if (PlatformBindResult == Platform.Lite) {
        } else if (PlatformBindResult == Platform.Yf) {
            YfAdManager.getInstance().showInterstitial(context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
            YfAdManager.getInstance().showFeed(context, adAllConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Ly + Platform.Render)) {
        } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {

        } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA)) {//Vista
            VistaAdManager.getInstance().showInterstitial(context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA + Platform.Render)) {
            VistaAdManager.getInstance().showFeed(context, adAllConfig);
        } else {
            // Resetting loadState lets the caller start a new initHalf right after this error.
            loadState = 0;
            if (listener != null) {
                listener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    /**
     * Clears the listener, so callbacks from ads still alive are no longer forwarded until
     * setOutHalfScreenListenter is called again. It then releases the AdGain and MaiMai managers,
     * swallowing any exception.
     */
    public void destroyAd() {
        try {
            if (listener != null) listener = null;
            AdGainAdManager.getInstance().destroy();
            MaiMaiAdManager.getInstance().destroy();
        } catch (Exception e) {
        }
    }

    /**
     * Starts one load of the slot. The caller receives onAdLoaded later from a handler or a
     * first-wins callback, or onError from validation, the strategy layer or a source.
     */
    public void initHalf(Context mcontext, AdAllConfig adAllConfig) {
        // Calls made while a load is in progress (loadState 1) are dropped with no callback. Every
        // failure path sets loadState back to 0, as do the auction, a win outside bidding and the
        // not-loaded branch of ShowHalf.
        if (loadState != 0) {
            return;
        }
        loadState = 1;
        // The flags are cleared only after the call is accepted. Resetting pendingWin and
        // isGrmolCSJ starts the round with no parked replay and no outside win.
        adClosed = false;
        pendingWin = false;
        adShown = false;
        playEnded = false;
        isGrmolCSJ = false;
        // A null ad unit id and an empty SdkInitManager.initSDK are each reported through onError
        // with their own code. loadState is set back first, so the call can be retried.
        if (adAllConfig.getAdUnitId() == null) {
            loadState = 0;
            if (listener != null) {
                listener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        } else if (SdkInitManager.initSDK.size() == 0) {
            loadState = 0;
            if (listener != null) {
                listener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
            }
            return;
        }
        // hashMapLog must be filled before strategyExecution, because each loadX copies it into
        // its per-source report map when the load starts. The ad unit id, adType 5 and the remaker
        // value then appear in every report for this slot.
        hashMapLog.put("platformAdCode", adAllConfig.getAdUnitId());
        hashMapLog.put("adType", 5);
        hashMapLog.put("remaker", "半屏");
        // Errors from the strategy layer free loadState and are forwarded. Successes arrive later
        // through the loadX listeners.
        strategyExecution(mcontext, adAllConfig, new AdErrorCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                loadState = 0;
                if (listener != null) {
                    listener.onError(errorCode, msg);
                }
            }
        });
    }

    /**
     * True from the first exposure callback until the next initHalf.
     */
    public boolean isAdShow() {
        return adShown;
    }

    /**
     * Asks the winner's SDK object for isReady. Any other winner, a null SDK object or an ad that
     * is not ready returns false.
     */
    public boolean isReady() {
        if (PlatformBindResult == Platform.AdGain) {
            if (AdGainAdManager.getInstance().getInterstitialAd() != null) {
                if (AdGainAdManager.getInstance().getInterstitialAd().isReady()) return true;
            }
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
            if (AdGainAdManager.getInstance().getRenderAd() != null) {
                if (AdGainAdManager.getInstance().getRenderAd().isReady()) return true;
            }
        } else if (PlatformBindResult == Platform.MaiMai) {
            if (MaiMaiAdManager.getInstance().getInterstitialAd() != null) {
                if (MaiMaiAdManager.getInstance().getInterstitialAd().isReady()) return true;
            }
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            if (MaiMaiAdManager.getInstance().getFeedAd() != null) {
                if (MaiMaiAdManager.getInstance().getFeedAd().isReady()) return true;
            }
        } else if (PlatformBindResult == Platform.Yf) {
            if (YfAdManager.getInstance().getInterstitialAd() != null) {
                if (YfAdManager.getInstance().getInterstitialAd().isReady()) return true;
            }
        } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
            if (YfAdManager.getInstance().getFeedAd() != null) {
                if (YfAdManager.getInstance().getFeedAd().isReady()) return true;
            }
        } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA)) {
            if (VistaAdManager.getInstance().getTemplateAd() != null) {
                if (VistaAdManager.getInstance().getTemplateAd().x != null) {
                    if (VistaAdManager.getInstance().getTemplateAd().x.isReady()) return true;
                }
            }
        } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA + Platform.Render)) {
            if (VistaAdManager.getInstance().getFeedAd() != null) {
                if (VistaAdManager.getInstance().getFeedAd().isReady()) return true;
            }
        }
        return false;
    }
    /**
     * Settles the AdGain interstitial, the one handler here that also sends its SDK a loss notice.
     * As winner, it sends a win notice whose highestLossPrice comes from
     * StringToDecimalConverter.getSucuressPrice, then calls onAdLoaded. As loser, it sends the
     * loss notice when AdGain is priced in the map passed in, then reports like the other
     * handlers.
     */
    @Override
    public void judgeBindResultAdGin(List<String> bindtype,HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        if (!bindtype.contains(Platform.AdGain)) {
            return;
        }
        if (AdGainAdManager.getInstance().getInterstitialAd() == null) {
            return;
        }
        if (Platform.AdGain.equals(PlatformBindResult)) {
            if (AdGainAdManager.getInstance().getInterstitialAd() != null) {
                // "1".equals is used, so a null Mfg simply skips the ecpm update.
                if ("1".equals(slotObj.getMfg())) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainAdManager.getInstance().getInterstitialAd().getBidPrice());
                }
                int sucuressPrice;
                try {
                    // The second price is used only when topTwo has a non-null second key that is
                    // priced in ecpmMap; otherwise getSucuressPrice receives 0.
                    if (topTwo.containsKey(MathUtils.secondvalue)
                            && topTwo.get(MathUtils.secondvalue) != null
                            && ecpmMap.containsKey(topTwo.get(MathUtils.secondvalue))) {
                        sucuressPrice = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                ,ecpmMap.get(topTwo.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                    } else {
                        sucuressPrice = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult)
                                ,0, slotObj, Platform.AdGain);
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("highestLossPrice",sucuressPrice);
                    // A failure while computing or sending the win notice is swallowed, and
                    // onAdLoaded still follows.
                    AdGainAdManager.getInstance().getInterstitialAd().sendWinNotification(map);
                }catch (Exception e) {
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
                return;
            }
        } else {
            if (AdGainAdManager.getInstance().getInterstitialAd() != null) {
                if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                    // The outside-win overloads pass a map holding only the outside key, so the
                    // SDK loss notice is sent only from a local auction. Its winPrice comes from
                    // biddingFailurePrice, given the winner's price and AdGain's own price.
                    if (ecpmMap.containsKey(Platform.AdGain)) {
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("winPrice", StringToDecimalConverter.biddingFailurePrice(ecpmMap.get(PlatformBindResult),
                                    ecpmMap.get(Platform.AdGain), slotObj, Platform.AdGain,mapAdgain));
                            map.put("thirdMediation","其他");
                            AdGainAdManager.getInstance().getInterstitialAd().sendLossNotification(map);
                        } catch (Exception e) {
                        }
                    }
                    // This is the negation of the early-loss test in the other handlers: a listed
                    // key, no isGrmolCSJ, or AdGain being the local winner leads to the listed
                    // report. Otherwise a plain BID_LOSS at the local winner's price is sent and
                    // the key stays unlisted.
                    if (bindFaileList.contains(Platform.AdGain) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                        mapAdgain.put("comportment", isGrmolCSJ ? AdEventReporter.BID_LOSS_MEDIATION : AdEventReporter.BID_LOSS);
                        if (winNotified && pendingWin) {
                            mapAdgain.put("comportment", AdEventReporter.BID_LOSS_DELAYED);
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapAdgain);
                        if (isGrmolCSJ) {
                            // Here evalue is the outside price as the raw double localSoucePrice,
                            // not passed through getStringEcpm.
                            hashMap.put("evalue", localSoucePrice);
                            hashMap.put("adnWinCode", winType);
                        } else {
                            if (ecpmMap.containsKey(PlatformBindResult)) {
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                            }
                        }
                        AdEventReporter.report(hashMap, context);
                        bindFaileList.add(Platform.AdGain);
                    } else {
                        if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                            mapAdgain.put("comportment", AdEventReporter.BID_LOSS);
                            HashMap hashMap2 = new HashMap();
                            hashMap2.putAll(mapAdgain);
                            hashMap2.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                            AdEventReporter.report(hashMap2, context);
                        }
                    }
                }
            }
        }
    }
    /**
     * Settles the AdGain feed ad with the rules of judgeBindResultAdGin. As loser, the SDK loss
     * notice depends only on the key being priced in the map passed in, while the report depends
     * on openRenderLoadSucess, so an outside overload's call still reports but sends no notice.
     */
    @Override
    public void judgeBindResultAdGinRender(List<String> bindtype,HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        if (!bindtype.contains(Platform.AdGain + Platform.Render)){
            return;
        }
        if (AdGainAdManager.getInstance().getFeedAd() == null) {
            return;
        }
        if ((Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {
            if (slotObj != null) {
                if (slotObj.getMfg() != null) {
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainAdManager.getInstance().getFeedAd().getPrice());
                    }
                }
            }
            // Here onAdLoaded comes before the win notice, so a failure while computing the notice
            // cannot hold back the callback.
            if (listener != null) {
                listener.onAdLoaded();
            }
            try {
                int sucuressPrice;
                if (topTwo.containsKey(MathUtils.secondvalue)
                        && topTwo.get(MathUtils.secondvalue) != null
                        && ecpmMap.containsKey(topTwo.get(MathUtils.secondvalue))) {
                    sucuressPrice = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult)
                            , ecpmMap.get(topTwo.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                } else {
                    sucuressPrice = StringToDecimalConverter.getSucuressPrice(ecpmMap.get(PlatformBindResult)
                            , 0, slotObj,  Platform.AdGain);
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("highestLossPrice",sucuressPrice );
                AdGainAdManager.getInstance().getFeedAd().sendWinNotification(map);
            }catch (Exception e) { }

        } else {
            if (ecpmMap.containsKey(Platform.AdGain + Platform.Render)) {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("winPrice",StringToDecimalConverter.biddingFailurePrice(ecpmMap.get(PlatformBindResult),
                            ecpmMap.get(Platform.AdGain + Platform.Render), slotObj,  Platform.AdGain,adGainmapRender));
                    map.put("thirdMediation","其他");
                    AdGainAdManager.getInstance().getFeedAd().sendLossNotification(map);
                }catch (Exception e) {
                }
            }
            if (openRenderLoadSucess.contains(Platform.AdGain)) {
                try {
                    if (!bindFaileList.contains(Platform.AdGain + Platform.Render)) {
                        if (isGrmolCSJ) {
                            if (!TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {
                                if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                                    adGainmapRender.put("comportment", AdEventReporter.BID_LOSS);
                                    HashMap hashMap = new HashMap();
                                    hashMap.putAll(adGainmapRender);
                                    hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                                    AdEventReporter.report(hashMap, context);
                                }
                                return;
                            }
                        }
                    }
                    adGainmapRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_LOSS_MEDIATION : AdEventReporter.BID_LOSS);
                    if (winNotified && pendingWin) {
                        adGainmapRender.put("comportment", AdEventReporter.BID_LOSS_DELAYED);
                    }
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(adGainmapRender);
                    if (isGrmolCSJ) {
                        hashMap.put("evalue", localSoucePrice);
                        hashMap.put("adnWinCode", winType);
                    } else {
                        if (ecpmMap.containsKey(PlatformBindResult)) {
                            hashMap.put("evalue", ecpmMap.get(PlatformBindResult));

                        }
                    }
                    if (Platform.isDebug) Log.e(logTag, "AdGain   竞价失败");
                    AdEventReporter.report(hashMap, context);
                    bindFaileList.add(Platform.AdGain + Platform.Render);
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * Settles the MaiMai interstitial. As winner, it stores ecpm when Mfg is "1", sends the SDK a
     * win notice with an empty Bundle, and calls onAdLoaded on the current thread even if the
     * notice threw. As loser, it follows the handleVista reporting rules with the raw outside
     * price as evalue, and sends no loss notice to the SDK.
     */
    @Override
    public void judgeBindResultMaiMai(List<String> bindtype,HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        if (!bindtype.contains(Platform.MaiMai)){
            return;
        }

        if (MaiMaiAdManager.getInstance().getInterstitialAd() == null) {
            return;
        }
        if (Platform.MaiMai.equals(PlatformBindResult)) {
            if (MaiMaiAdManager.getInstance().getInterstitialAd() != null) {
                try {
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(MaiMaiAdManager.getInstance().getInterstitialAd().getECPM());
                    }
                    Bundle bundle = new Bundle();
                    MaiMaiAdManager.getInstance().getInterstitialAd().sendWinNotificationWithInfo(bundle);
                } catch (Exception e) {
                }
                if (Platform.isDebug) Log.e(logTag, "judgeBindResult     MaiMai 竞价成功");
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        } else {
            if (MaiMaiAdManager.getInstance().getInterstitialAd() != null) {
                if (Platform.isDebug) Log.e(logTag, "AdGain   竞价失败");
                if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
                    // Loss reports need only MaiMai in bindhaveLoadSucess, not a price in the map,
                    // so the call from the outside-win overloads also reports here.
                    if (!bindFaileList.contains(Platform.MaiMai) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai)) {
                        if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                            mapMaiMai.put("comportment", AdEventReporter.BID_LOSS);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapMaiMai);
                            hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                            AdEventReporter.report(hashMap, context);
                        }
                    } else {
                        mapMaiMai.put("comportment", isGrmolCSJ ? AdEventReporter.BID_LOSS_MEDIATION : AdEventReporter.BID_LOSS);
                        if (winNotified && pendingWin) {
                            mapMaiMai.put("comportment", AdEventReporter.BID_LOSS_DELAYED);
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapMaiMai);
                        if (isGrmolCSJ) {
                            hashMap.put("evalue", localSoucePrice);
                            hashMap.put("adnWinCode", winType);
                        } else {
                            if (ecpmMap.containsKey(PlatformBindResult)) {
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                            }
                        }
                        if (Platform.isDebug) Log.e(logTag, "judgeBindResult     MaiMai 竞价失败");

                        AdEventReporter.report(hashMap, context);
                        bindFaileList.add(Platform.MaiMai);
                    }
                }
            }
        }
    }
    /**
     * Settles the MaiMai feed ad. As winner with a listener set, it calls onAdLoaded and then
     * sends the feed ad a win notice with an empty Bundle. As loser, it uses the merged early-loss
     * test of handleYf, with evalue passed through getStringEcpm under isGrmolCSJ.
     */
    @Override
    public void judgeBindResultMaiMaiRender( List<String> bindtype,HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        if (!bindtype.contains(Platform.MaiMai + Platform.Render)) return;
        if (MaiMaiAdManager.getInstance().getFeedAd() == null) {
            return;
        }
        if ((Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {
            if (slotObj != null) {
                if (slotObj.getMfg() != null) {
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(MaiMaiAdManager.getInstance().getFeedAd().getECPM());
                    }
                }
            }
            if (listener != null) {
                listener.onAdLoaded();
                Bundle bundle = new Bundle();
                MaiMaiAdManager.getInstance().getFeedAd().sendWinNotificationWithInfo(bundle);
            }
        } else {
            try {
                if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                    // The gate is openRenderLoadSucess alone, so a call from an outside overload
                    // reports the render loss even though its map lacks this key.
                    if (!bindFaileList.contains(Platform.MaiMai + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai + Platform.Render)) {
                        if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                            mapMaiMaiRender.put("comportment", AdEventReporter.BID_LOSS);
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(mapMaiMaiRender);
                            hashMap.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                            AdEventReporter.report(hashMap, context);
                        }
                    } else {
                        mapMaiMaiRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_LOSS_MEDIATION : AdEventReporter.BID_LOSS);
                        if (winNotified && pendingWin) {
                            mapMaiMaiRender.put("comportment", AdEventReporter.BID_LOSS_DELAYED);
                        }
                        HashMap hashMap = new HashMap();
                        hashMap.putAll(mapMaiMaiRender);
                        if (isGrmolCSJ) {
                            hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                            hashMap.put("adnWinCode", winType);
                        } else {
                            if (ecpmMap.containsKey(PlatformBindResult)) {
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                            }
                        }
                        if (Platform.isDebug) Log.e(logTag, "maimai   竞价失败");

                        AdEventReporter.report(hashMap, context);
                        bindFaileList.add(Platform.MaiMai + Platform.Render);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads the AdGain interstitial and turns its events into reports and listener calls.
     * mapAdgain is rebuilt from hashMapLog plus the upstream code, binding key and type, so every
     * report for this source in the round carries them. It is a field because judgeBindResultAdGin
     * reads it for loss reports.
     */
    @Override
    public void loadAdGain(AdConfigResult.Binding theBinding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        mapAdgain = new HashMap();
        mapAdgain.putAll(hashMapLog);
        mapAdgain.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.AdGain));
        mapAdgain.put("upstreamAdCode", theBinding.getKey());
        mapAdgain.put("upstreamType", Platform.AdGain);
        AdGainAdManager.getInstance().loadInterstitial(context, adAllConfig, new AdGainInterstitialListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(logTag, "mapAdgain   onRequest");
                // The shared map is reported as it is; the comportment written here is overwritten
                // by the next event.
                mapAdgain.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapAdgain, context);
            }

            @Override
            public void onInterstitialAdLoadSuccess() {
                mapAdgain.put("comportment", AdEventReporter.LOAD_SUCCESS);
                // A copy carries evalue, so the bid price does not remain in mapAdgain for later
                // reports.
                HashMap hashMap = new HashMap();
                hashMap.putAll(mapAdgain);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainAdManager.getInstance().getInterstitialAd().getBidPrice()));
                AdEventReporter.report(hashMap, context);
                // In bidding, every success is recorded and judgeBind decides the winner. In any
                // other strategy the first source to load wins at once and frees loadState.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    // The set guard keeps AdGain listed once, while judgeBind still runs on every
                    // success callback.
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)) {
                        bindhaveLoadSucess.add(Platform.AdGain);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    // PlatformBindResult is set before onAdLoaded, so a ShowHalf call made inside
                    // that callback already finds AdGain.
                    PlatformBindResult = Platform.AdGain;
                    loadState = 0;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainAdManager.getInstance().getInterstitialAd().getBidPrice());
                    }
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "mapAdgain   onInterstitialAdLoadSuccess");

            }

            @Override
            public void onInterstitialAdLoadCached() {

            }

            @Override
            public void onInterstitialAdLoadError(AdError adError) {
                mapAdgain.put("comportment", AdEventReporter.LOAD_FAIL);
                mapAdgain.put("errorCode", adError.getErrorCode());
                mapAdgain.put("errorMsg", adError.getMessage());
                AdEventReporter.report(mapAdgain, context);

                // In bidding, a failure is recorded once and only the first one calls judgeBind.
                // In other strategies, Normal in the base class takes over with the same slot,
                // config and context.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.AdGain)) {
                        bindhaveLoadError.add(Platform.AdGain);
                        judgeBind(0, adAllConfig, context);
                    }
                } else {
                    Normal(slotObj, adConfigResult, context, adAllConfig);
                }

                if (Platform.isDebug) Log.e(logTag, "mapAdgain   onInterstitialAdLoadError" + adError.getErrorCode() + adError.getMessage());

            }

            @Override
            public void onInterstitialAdShow() {
                // adShown is tested and set first, so repeated exposure callbacks report EXPOSURE
                // and call onAdShown once. From then on, outside wins wait in pendingWin.
                if (adShown) return;
                adShown = true;
                // Stage 2 record for the winner, using the prices kept in bidPriceMap from the
                // last auction.
                recoderLoad(PlatformBindResult, 2, bidPriceMap);
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.EXPOSURE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdShown();
                }
                if (Platform.isDebug) Log.e(logTag, "mapAdgain   onInterstitialAdShow");

            }

            @Override
            public void onInterstitialAdShowError(AdError adError) {
                if (listener != null) {
                    listener.onError(adError.getErrorCode(), adError.getMessage());
                }
            }

            @Override
            public void onInterstitialAdClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) Log.e(logTag, "mapAdgain   onInterstitialAdClick");

            }

            @Override
            public void onInterstitialAdPlayEnd() {
                // playEnded limits PLAY_COMPLETE to one report per show; initHalf clears it.
                if (playEnded) return;
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) Log.e(logTag, "mapAdgain   onInterstitialAdPlayEnd");

                playEnded = true;
            }

            @Override
            public void onInterstitialAdClosed() {
                if (Platform.isDebug) Log.e(logTag, "mapAdgain   onInterstitialAdClosed");

                // The debug log runs before the guard, so every close callback is logged while
                // onAdClosed and the CLOSE report happen once.
                if (adClosed) return;
                adClosed = true;
                if (listener != null) {
                    listener.onAdClosed();
                }
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
            }

        });
    }

    /**
     * Loads the AdGain feed ad for Platform.adTyphalf, with selfRender 1 in its report map. Its
     * load result is handled the same way in every strategy: a success joins openRenderLoadSucess
     * and calls judgeBind, and a failure is counted only while PlatformBindResult is "0".
     */
    @Override
    public void loadAdGainOpenRender(AdConfigResult.Binding theBinding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        adGainmapRender = new HashMap();
        adGainmapRender.putAll(hashMapLog);
        adGainmapRender.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.AdGain));
        adGainmapRender.put("upstreamAdCode", theBinding.getKey());
        adGainmapRender.put("upstreamType", Platform.AdGain);
        adGainmapRender.put("selfRender", 1);

        AdGainAdManager.getInstance().loadFeed(Platform.adTyphalf, context, adAllConfig, new AdGainSplashListener() {

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(logTag, "AdGain    initFeedSplash  onRequest");
                adGainmapRender.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(adGainmapRender, context);
            }

            @Override
            public void onAdLoadSuccess() {
                // The LOAD_SUCCESS report needs the feed object for its price, but the judgeBind
                // step below runs even without it.
                if (AdGainAdManager.getInstance().getFeedAd() != null) {
                    adGainmapRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(adGainmapRender);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainAdManager.getInstance().getFeedAd().getPrice()));
                    AdEventReporter.report(hashMap, context);
                }

                // judgeBind runs only for the first success, because a repeated callback finds
                // AdGain already in the set.
                if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                    openRenderLoadSucess.add(Platform.AdGain);
                    judgeBind(0, adAllConfig, context);
                }
            }


            @Override
            public void onSplashAdShow() {
                if (adShown) return;
                if (Platform.isDebug) Log.e(logTag, "adx   onAdExposure");
                adShown = true;
                recoderLoad(PlatformBindResult, 2, bidPriceMap);
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.EXPOSURE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) Log.e(logTag, "adx   onAdExposure");
                if (listener != null) {
                    listener.onAdClicked();
                }
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
            }

            @Override
            public void onVideoCompleted() {
                if (playEnded) return;
                if (Platform.isDebug) Log.e(logTag, "adx   onAdExposure");

                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                AdEventReporter.report(hashMap, context);
                playEnded = true;
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                adGainmapRender.put("comportment", AdEventReporter.LOAD_FAIL);
                adGainmapRender.put("errorCode", adError.getErrorCode());
                adGainmapRender.put("errorMsg", adError.getMessage());
                AdEventReporter.report(adGainmapRender, context);
                // Once a winner exists, a failure is still reported but no longer reaches
                // judgeBind.
                if (PlatformBindResult == "0") {
                    if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                        openRenderhaveLoadError.add(Platform.AdGain);
                        judgeBind(0, adAllConfig, context);
                    }
                    if (Platform.isDebug) Log.e(logTag, "onLoadFail      adError=    " + adError.getErrorCode() + "    " + adError.getMessage());

                }
            }


            @Override
            public void onSplashAdClose(boolean isSwipeToSkip) {
                if (Platform.isDebug) Log.e(logTag, "adx   onSplashAdClose");
                if (adClosed) return;
                adClosed = true;
                if (listener != null) {
                    listener.onAdClosed();
                }
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
            }
        });
    }
    /**
     * Loads the MaiMai interstitial. Its onAdRequest callback, not onRequest, is handled as the
     * load success: it reports LOAD_SUCCESS with the ecpm and then either joins bidding or becomes
     * the winner at once.
     */
    @Override
    public void loadMaiMai(AdConfigResult.Binding theBinding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        mapMaiMai = new HashMap();
        mapMaiMai.putAll(hashMapLog);
        mapMaiMai.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MaiMai));
        mapMaiMai.put("upstreamAdCode", theBinding.getKey());
        mapMaiMai.put("upstreamType", Platform.MaiMai);
        MaiMaiAdManager.getInstance().loadInterstitial(context, adAllConfig, new MaiMaiListener() {
            @Override
            public void onAdRequest() {
                // The ecpm is read from the interstitial here without a null check, so this
                // callback expects the SDK manager to hold the ad already.
                mapMaiMai.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap hashMap = new HashMap();
                hashMap.putAll(mapMaiMai);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(MaiMaiAdManager.getInstance().getInterstitialAd().getECPM()));
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) Log.e(logTag, "MaiMai   onLoadSuccess" + MaiMaiAdManager.getInstance().getInterstitialAd().getECPM());

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    PlatformBindResult = Platform.MaiMai;
                    loadState = 0;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(MaiMaiAdManager.getInstance().getInterstitialAd().getECPM());
                        Log.e("ecpm", ecpm);
                    }
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onExposure() {
                if (adShown) return;
                adShown = true;
                recoderLoad(PlatformBindResult, 2, bidPriceMap);
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.EXPOSURE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdShown();
                }
                if (Platform.isDebug) Log.e(logTag, "AdGain   onExposure");

            }

            @Override
            public void onAdError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) Log.e(logTag, "MaiMai   AdonError  " + code + " " + msg);

            }

            @Override
            public void onNoAd(String message) {
                // The message is filed under errorCode. Before any winner, the failure counts
                // toward the auction or hands over to Normal. Once MaiMai itself is the winner, it
                // is forwarded as a show error with Platform.errorShowError. Under any other
                // winner it is ignored.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    mapMaiMai.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapMaiMai.put("errorCode", message);
                    AdEventReporter.report(mapMaiMai, context);
                    if (PlatformBindResult == "0") {
                        if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                            if (!bindhaveLoadError.contains(Platform.MaiMai)) {
                                bindhaveLoadError.add(Platform.MaiMai);
                                judgeBind(0, adAllConfig, context);
                            }
                        } else {
                            Normal(slotObj, adConfigResult, context, adAllConfig);
                        }
                        if (Platform.isDebug) Log.e(logTag, "mapMaiMai   onSplashAdLoadFail   var1=    " + message + "    ");

                    }
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                    if (listener != null) {
                        listener.onError(Platform.errorShowError, message);
                    }
                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) Log.e(logTag, "mapMaiMai   onAdClosed");

                if (adClosed) return;
                adClosed = true;
                if (listener != null) {
                    listener.onAdClosed();
                }
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) Log.e(logTag, "AdGain   onAdClicked");

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(logTag, "mapMaiMai   onRequest");
                mapMaiMai.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapMaiMai, context);
            }
        });

    }

    /**
     * Loads the MaiMai feed ad. onNativePresent is handled as its load success, and onAdRequest is
     * left empty. Like the AdGain feed, success and failure go through openRenderLoadSucess and
     * openRenderhaveLoadError whatever the strategy.
     */
    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding theBinding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        mapMaiMaiRender = new HashMap();
        mapMaiMaiRender.putAll(hashMapLog);
        mapMaiMaiRender.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.MaiMai));
        mapMaiMaiRender.put("upstreamAdCode", theBinding.getKey());
        mapMaiMaiRender.put("upstreamType", Platform.MaiMai);
        mapMaiMaiRender.put("selfRender", 1);


        MaiMaiAdManager.getInstance().loadFeed(Platform.adTyphalf, context, adAllConfig, new MaiMaiFeedListener() {
            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) Log.e(logTag, "maimai   onAdDismissed");
                if (adClosed) return;
                adClosed = true;
                if (listener != null) {
                    listener.onAdClosed();
                }
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
            }

            @Override
            public void onNativePresent(NativeWMResponse view) {
                if (MaiMaiAdManager.getInstance().getFeedAd() != null) {
                    mapMaiMaiRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(mapMaiMaiRender);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(MaiMaiAdManager.getInstance().getFeedAd().getECPM()));
                    AdEventReporter.report(hashMap, context);
                }
                if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                    openRenderLoadSucess.add(Platform.MaiMai);
                    judgeBind(0, adAllConfig, context);
                }
            }

            @Override
            public void onAdRequest() {

            }

            @Override
            public void onExposure() {
                if (adShown) return;
                if (Platform.isDebug) Log.e(logTag, "MaiMai   onAdExposure");
                // The recoderLoad call and the EXPOSURE report run before adShown is set, and
                // nothing in between reads the flag.
                recoderLoad(PlatformBindResult, 2, bidPriceMap);
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.EXPOSURE);
                AdEventReporter.report(hashMap, context);
                adShown = true;
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) Log.e(logTag, "MaiMai   onAdExposure");

                if (listener != null) {
                    listener.onAdClicked();
                }
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
            }

            @Override
            public void onComplete() {
                if (playEnded) return;
                if (Platform.isDebug) Log.e(logTag, "MaiMai   complete");

                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                AdEventReporter.report(hashMap, context);
                playEnded = true;

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) Log.e(logTag, "MaiMai    initFeedSplash  onRequest");
                mapMaiMaiRender.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapMaiMaiRender, context);
            }

            @Override
            public void onNoAd(String message) {
                // The message is filed under errorMsg here. After the MaiMai render key has won, a
                // failure is forwarded with Platform.showErrorCode; under any other winner it is
                // dropped.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    mapMaiMaiRender.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapMaiMaiRender.put("errorMsg", message);
                    AdEventReporter.report(mapMaiMaiRender, context);
                    if (PlatformBindResult == "0") {
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            judgeBind(0, adAllConfig, context);
                        }
                        if (Platform.isDebug) Log.e(logTag, "onLoadFail      onNoAd=    " + message + "    ");
                    }
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    if (listener != null) {
                        listener.onError(Platform.showErrorCode, message);
                    }
                }
            }
        });
    }

    /**
     * Loads the Vista template ad. onAdLoaded reports LOAD_SUCCESS with the controller proxy's
     * ECPM and then follows the bidding or first-wins rule. The close, skip and click callbacks
     * have no once-only guard, so each call reports and forwards.
     */
    @Override
    public void loadVista(AdConfigResult.Binding theBinding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        mapVista = new HashMap();
        mapVista.putAll(hashMapLog);
        mapVista.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.VISTA));
        mapVista.put("upstreamAdCode", theBinding.getKey());
        mapVista.put("upstreamType", Platform.VISTA);
        Log.e(logTag, "mapVista   onRequest");
        VistaAdManager.getInstance().loadInterstitial(context, adAllConfig, new VistaListener() {
            @Override
            public void onRequest() {
                mapVista.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapVista, context);
                if (Platform.isDebug) Log.e(logTag, "mapVista   onRequest");
            }

            @Override
            public void onAdLoaded(TemplateAd templateAd) {
                mapVista.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap hashMap = new HashMap();
                hashMap.putAll(mapVista);
                hashMap.put("evalue", VistaAdManager.getInstance().getTemplateAd().getAdControllerProxy().getECPM());
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) Log.e(logTag, "mapLy   onLoad" + VistaAdManager.getInstance().getTemplateAd().getAdControllerProxy().getECPM());

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.VISTA)) {
                        bindhaveLoadSucess.add(Platform.VISTA);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    // Unlike the AdGain and MaiMai first-wins paths, no ecpm string is stored
                    // here.
                    PlatformBindResult = Platform.VISTA;
                    loadState = 0;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "Ly   onLoad  ");
            }

            @Override
            public void onResourceReady() {

            }

            @Override
            public void onAdExposure() {
                if (adShown) return;
                adShown = true;
                recoderLoad(PlatformBindResult, 2, bidPriceMap);
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.EXPOSURE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdClosed() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) Log.e(logTag, "mapVista   onAdClosed  ");

            }


            @Override
            public void onAdClicked() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {

                    listener.onAdClicked();
                }
                if (Platform.isDebug) Log.e(logTag, "mapVista   onClick  ");

            }

            @Override
            public void onLoadError(int code, String msg) {
                mapVista.put("comportment", AdEventReporter.LOAD_FAIL);
                mapVista.put("errorCode", code);
                mapVista.put("errorMsg", msg);
                AdEventReporter.report(mapVista, context);

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.VISTA)) {
                        bindhaveLoadError.add(Platform.VISTA);
                        judgeBind(0, adAllConfig, context);
                    }
                } else {
                    Normal(slotObj, adConfigResult, context, adAllConfig);
                }

                if (Platform.isDebug) Log.e(logTag, "mapVista   onAdLoadFailure  " + code + "   " + msg);


            }

            @Override
            public void onShowError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onAdSkipped() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) Log.e(logTag, "mapVista   onAdClosed  ");

            }

            @Override
            public void onAdExposureFailed(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onAdError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }

                if (Platform.isDebug) Log.e(logTag, "Ly   outError  ");

            }
        });

    }

    /**
     * Loads the Vista feed ad. Unlike the AdGain and MaiMai feeds, its success follows the
     * strategy: bidding adds it to openRenderLoadSucess and calls judgeBind on each success, while
     * other strategies make the render key the winner at once. Failures take the same path as the
     * template ad.
     */
    @Override
    public void loadVistaOpenRender(AdConfigResult.Binding theBinding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        mapVistaRender = new HashMap();
        mapVistaRender.putAll(hashMapLog);
        mapVistaRender.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.VISTA));
        mapVistaRender.put("upstreamAdCode", theBinding.getKey());
        mapVistaRender.put("upstreamType", Platform.VISTA);
        mapVistaRender.put("selfRender", 1);

        VistaAdManager.getInstance().loadFeed(Platform.adTyphalf, context, adAllConfig, new VistaFeedListener() {
            @Override
            public void onRequest() {
                // The request report goes out as a copy, so mapVistaRender itself keeps only the
                // comportment change.
                mapVistaRender.put("comportment", AdEventReporter.REQUEST);
                HashMap hashMap = new HashMap();
                hashMap.putAll(mapVistaRender);
                AdEventReporter.report(hashMap, context);
            }

            @Override
            public void onAdLoaded() {
                mapVistaRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap hashMap = new HashMap();
                hashMap.putAll(mapVistaRender);
                hashMap.put("evalue", VistaAdManager.getInstance().getFeedAd().getECPM());
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) Log.e(logTag, "mapVistaRender   onAdRenderSuccess" + VistaAdManager.getInstance().getFeedAd().getECPM());

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!openRenderLoadSucess.contains(Platform.VISTA)) {
                        openRenderLoadSucess.add(Platform.VISTA);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    PlatformBindResult = Platform.VISTA + Platform.Render;
                    loadState = 0;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

                if (Platform.isDebug) Log.e(logTag, "mapVistaRender   onAdLoaded ");

            }

            @Override
            public void onLoadError(int code, String msg) {
                mapVistaRender.put("comportment", AdEventReporter.LOAD_FAIL);
                mapVistaRender.put("errorCode", code);
                mapVistaRender.put("errorMsg", msg);
                AdEventReporter.report(mapVistaRender, context);

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.VISTA)) {
                        bindhaveLoadError.add(Platform.VISTA);
                        judgeBind(0, adAllConfig, context);
                    }
                } else {
                    Normal(slotObj, adConfigResult, context, adAllConfig);
                }

                if (Platform.isDebug) Log.e(logTag, "mapVistaRender   onAdLoadFailure  " + code + "   var2 =" + msg);

            }

            @Override
            public void onVideoCompleted() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                AdEventReporter.report(hashMap, context);
            }

            @Override
            public void onAdError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) Log.e(logTag, "outError     " + msg);

            }

            @Override
            public void onAdExposureFailed(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onAdClosed() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) Log.e(logTag, "onAdClosed     ");

            }

            @Override
            public void onAdExposure() {
                // An if is used instead of an early return, so the debug log still runs for
                // repeated exposures.
                if (!adShown) {
                    adShown = true;
                    recoderLoad(PlatformBindResult, 2, bidPriceMap);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.EXPOSURE);
                    AdEventReporter.report(hashMap, context);
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "onAdExposure     ");

            }

            @Override
            public void onAdClicked() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (Platform.isDebug) Log.e(logTag, "onAdClicked     ");

            }

        });
    }

    /**
     * Loads the Platform.Yf interstitial. Success reports LOAD_SUCCESS with the raw getEcpm value
     * and then follows the bidding or first-wins rule. A load failure before exposure takes the
     * usual bidding or Normal path.
     */
    @Override
    public void loadYf(AdConfigResult.Binding theBinding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        mapYf = new HashMap();
        mapYf.putAll(hashMapLog);
        mapYf.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.Yf));
        mapYf.put("upstreamAdCode", theBinding.getKey());
        mapYf.put("upstreamType", Platform.Yf);
        YfAdManager.getInstance().loadInterstitial(context, adAllConfig, new YfAdListener() {
            @Override
            public void onRequest() {
                mapYf.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapYf, context);
                if (Platform.isDebug) Log.e(logTag, "mapYf   onRequest");
            }

            @Override
            public void onLoadSuccess() {
                mapYf.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap hashMap = new HashMap();
                hashMap.putAll(mapYf);
                hashMap.put("evalue", YfAdManager.getInstance().getInterstitialAd().getEcpm());
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) Log.e(logTag, "mapYf   onLoadSuccess" + YfAdManager.getInstance().getInterstitialAd().getEcpm());
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Yf)) {
                        bindhaveLoadSucess.add(Platform.Yf);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    PlatformBindResult = Platform.Yf;
                    loadState = 0;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "mapYf   onLoad  ");

            }

            @Override
            public void onAdRenderFailed() {
                if (listener != null) {
                    try {
                        listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onAdExposure() {
                if (!adShown) {
                    adShown = true;
                    recoderLoad(PlatformBindResult, 2, bidPriceMap);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.EXPOSURE);
                    AdEventReporter.report(hashMap, context);
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "mapYf   onShow  ");

            }

            @Override
            public void onAdError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) Log.e(logTag, "Ly   outError  ");


            }

            @Override
            public void onAdClosed() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }

            }

            @Override
            public void onAdClicked() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClicked();
                }

            }

            @Override
            public void onLoadFailed(YFAdError yfAdError) {
                if (adShown) {
                    // after exposure the failure is passed on as a show error
                    if (listener != null) {
                        try {
                            // Integer.parseInt turns the SDK's string code into the listener's int
                            // code, for example "123" gives 123. A non-numeric code throws, and
                            // Platform.getonRenderFail is sent with the same message instead.
                            int code = Integer.parseInt(yfAdError.code);
                            listener.onError(code, yfAdError.msg);
                        } catch (Exception e) {
                            listener.onError(Platform.getonRenderFail, yfAdError.msg);
                        }
                    }
                    return;
                }
                mapYf.put("comportment", AdEventReporter.LOAD_FAIL);
                mapYf.put("errorCode", yfAdError.code);
                mapYf.put("errorMsg", yfAdError.msg);
                AdEventReporter.report(mapYf, context);

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.Yf)) {
                        bindhaveLoadError.add(Platform.Yf);
                        judgeBind(0, adAllConfig, context);
                    }
                } else {
                    Normal(slotObj, adConfigResult, context, adAllConfig);
                }
                if (Platform.isDebug) Log.e(logTag, "mapYf   onAdLoadFailure  " + yfAdError.code + "   " + yfAdError.msg);

            }

        });

    }

    /**
     * Loads the Platform.Yf feed ad. onRenderSuccess, not onLoadSuccess, is handled as the load
     * success; it is priced through ParameterUtils.getYfFeedEcpm and follows the bidding or
     * first-wins rule. onLoadFailed takes the failure path only before exposure, and forwards the
     * error afterwards.
     */
    @Override
    public void loadYfOpenRender(AdConfigResult.Binding theBinding, AdConfigResult adConfigResult, Context context, AdAllConfig adAllConfig) {
        mapYfRender = new HashMap();
        mapYfRender.putAll(hashMapLog);
        mapYfRender.put("upstreamCode", ParameterUtils.getUpstreamCode(adConfigResult, Platform.Yf));
        mapYfRender.put("upstreamAdCode", theBinding.getKey());
        mapYfRender.put("upstreamType", Platform.Yf);
        mapYfRender.put("selfRender", 1);

        YfAdManager.getInstance().loadFeed(Platform.adTyphalf, context, adAllConfig, new YfFeedListener() {
            @Override
            public void onRenderSuccess(List<ExpView> list) {
                // The price is computed twice, once for the report and once for the debug log,
                // both from the feed data the SDK manager holds.
                mapYfRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap hashMap = new HashMap();
                hashMap.putAll(mapYfRender);
                hashMap.put("evalue", ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAdData()));
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) Log.e(logTag, "mapYfRender   onLoadSuccess" + ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAdData()));

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!openRenderLoadSucess.contains(Platform.Yf)) {
                        openRenderLoadSucess.add(Platform.Yf);
                    }
                    judgeBind(0, adAllConfig, context);
                } else {
                    PlatformBindResult = Platform.Yf + Platform.Render;
                    loadState = 0;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "mapYfRender   onAdRenderSuccess(List<ExpView> list)  ");

            }

            @Override
            public void onRequest() {
                mapYfRender.put("comportment", AdEventReporter.REQUEST);
                HashMap hashMap = new HashMap();
                hashMap.putAll(mapYfRender);
                AdEventReporter.report(hashMap, context);

            }

            @Override
            public void onAdClosed() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) Log.e(logTag, "onAdClosed     ");


            }

            @Override
            public void onAdClicked() {
                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (Platform.isDebug) Log.e(logTag, "onAdClicked     ");

            }

            @Override
            public void onAdExposure() {
                if (!adShown) {
                    adShown = true;
                    recoderLoad(PlatformBindResult, 2, bidPriceMap);
                    HashMap hashMap = new HashMap();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.EXPOSURE);
                    AdEventReporter.report(hashMap, context);
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "onAdExposure     ");

            }

            @Override
            public void onAdRenderFailed() {
                if (listener != null) {
                    listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                }
                if (Platform.isDebug) Log.e(logTag, "onAdRenderFailed     ");

            }

            @Override
            public void onAdError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) Log.e(logTag, "outError     " + msg);


            }

            @Override
            public void onLoadFailed(YFAdError yfAdError) {
                if (!adShown) {
                    mapYfRender.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapYfRender.put("errorCode", yfAdError.code);
                    mapYfRender.put("errorMsg", yfAdError.msg);
                    AdEventReporter.report(mapYfRender, context);

                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        if (!bindhaveLoadError.contains(Platform.Yf)) {
                            bindhaveLoadError.add(Platform.Yf);
                            judgeBind(0, adAllConfig, context);
                        }
                    } else {
                        Normal(slotObj, adConfigResult, context, adAllConfig);
                    }

                    if (Platform.isDebug) Log.e(logTag, "mapYf   onAdLoadFailure  " + yfAdError.code + "   " + yfAdError.msg);
                } else if (listener != null) {
                    // after exposure the failure is passed on as a show error
                    try {
                        int code = Integer.parseInt(yfAdError.code);
                        listener.onError(code, yfAdError.msg);
                    } catch (Exception e) {
                        listener.onError(Platform.getonRenderFail, yfAdError.msg);
                    }
                }
                if (Platform.isDebug) Log.e(logTag, "onAdFailed     " + yfAdError.msg);

            }

            @Override
            public void onLoadSuccess() {
                if (Platform.isDebug) Log.e(logTag, "onAdSuccess   onLoad  ");

            }

            @Override
            public void onAdRenderFailed(ExpView expView) {
                if (Platform.isDebug) Log.e(logTag, "onAdRenderFailed     ");
                if (listener != null) {
                    listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                }


            }

            @Override
            public void onVideoPlayComplete() {
                if (Platform.isDebug) Log.e(logTag, "onVideoPlayComplete     ");

                HashMap hashMap = new HashMap();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                AdEventReporter.report(hashMap, context);
            }
        });

    }
    /**
     * Replaces the single listener. Because the manager is a singleton, the last caller to set it
     * receives all callbacks, including those for loads started earlier.
     */
    public void setOutHalfScreenListenter(OutHalfScreenListenter outHalfScreenListenter) {
        listener = outHalfScreenListenter;
    }
}
