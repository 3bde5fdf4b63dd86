/*
 * Runs one feed-ad slot across several ad sources and reports every request, load, bid, show,
 * click and close event through AdEventReporter. initFeed checks its inputs and starts a load
 * through the inherited strategyExecution, and the load* methods attach each source's callbacks to
 * shared state. In bidding, a load callback marks the static sets in AdManagerBase and calls
 * judgeBind. judgeBindResult() then gathers the prices of the loaded sources into ecpmMap, takes
 * the top key as PlatformBindResult, and lets each judge method either announce its source as the
 * winner or report it as a loser. Outside bidding, the first source to load becomes
 * PlatformBindResult at once. A price arriving later through the judgeBindResult overloads renames
 * the winner and re-judges the previous one as a loser; ShowFeed and getAdView then route to the
 * manager named by PlatformBindResult.
 */
package com.mirerex.ad.feed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.NativeAdData;
import com.mirerex.ad.adManager.AdErrorCallback;
import com.mirerex.ad.adManager.AdManagerBase;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutFeedListenter;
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
import maimai.MaiMaiListener2;
import maimai.MaiMaiFeedListener;

import report.AdEventReporter;

import yf.YfAdManager;
import yf.YfFeedListener;

import adgain.AdGainSplashListener;
import adgain.AdGainNativeListener;
import adgain.AdGainAdManager;

import vista.VistaAdManager;
import vista.VistaFeedListener;
import vista.VistaListener2;

/**
 * Keeps the state of one feed-ad slot for every source at once and overrides the AdManagerBase
 * hooks for loading and judging. Fields used here without a declaration come from AdManagerBase
 * and are shared by all the methods below: PlatformBindResult, PlatformBindResultLocal, slotObj,
 * hashMapLog, showMapLog, the per-source report maps, localPrice, localSoucePrice, winType,
 * isGrmolCSJ and the static load-result sets.
 */
public class FeedAdManager extends AdManagerBase {

    /**
     * Prices of the sources that loaded in the current bidding round, keyed by Platform constant,
     * with Platform.Render appended for self-render ads. judgeBindResult() rebuilds it from empty
     * on every round and passes it to the judge methods, which read the winner's price from it for
     * their reports.
     */
    public HashMap<String, Integer> ecpmMap;
    /**
     * Created lazily by getInstance and then kept, so it holds the Context passed on the first
     * call for as long as the class is loaded.
     */
    public static FeedAdManager instance;
    /**
     * Context given at construction; getAdView passes it to the render managers, and the judge
     * methods pass it to every AdEventReporter.report call.
     */
    public Context context;
    /**
     * The caller's single callback. Every use is wrapped in a null check because destroyAd sets it
     * to null while SDK callbacks can still arrive afterwards.
     */
    public OutFeedListenter listener;
    public static String logTag = "FeedAdManager";
    /**
     * Copy of ecpmMap taken once both price passes of judgeBindResult() are done. The judge
     * methods read it directly rather than through their map parameter, so even when an overload
     * hands them a one-entry map they can still report the price this round recorded for
     * PlatformBindResultLocal.
     */
    public HashMap<String, Integer> ecpmRecord;
    public double price = 0.0;
    // a price notice came in while it could not be handled yet; replayed after the next bidding round
    public boolean winNoticed = false;
    /**
     * True only while judgeBindResult() replays a held price. It lets judgeBindResult(double,
     * String) get past its adShown test, and together with winNoticed it switches the losers'
     * reports to BID_FAIL_DELAYED.
     */
    public boolean bidWinPending = false;
    /**
     * Set by the first exposure callback of whichever source is showing and cleared only by
     * initFeed. The exposure callbacks test it so SHOW is reported and onAdShown called once per
     * load; the judgeBindResult overloads test it to hold back a late price; the Yf callbacks test
     * it to tell a failed load from a failure after show.
     */
    public boolean adShown = false;
    /**
     * Once-per-load guard for the CLOSE report in the callbacks that check it (the AdGain and
     * MaiMai render dismissals and the MaiMai template close); initFeed clears it.
     */
    public boolean adClosed = false;
    /**
     * Once-per-load guard for the VIDEO_COMPLETE report in the AdGain template, AdGain render and
     * MaiMai render callbacks; initFeed clears it.
     */
    public boolean videoCompleted = false;
    // 0 = idle, 1 = loading
    public int loadState = 0;

    /**
     * Stores only the Context. ecpmMap and ecpmRecord stay null until the first judgeBindResult(),
     * so anything that reads them before a bidding round sees null.
     */
    public FeedAdManager(Context context) {
        this.context = context;
    }

    // 获取实例
    public static synchronized FeedAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new FeedAdManager(context);
        }
        return instance;
    }

    /**
     * Starts one load. A call while loadState is 1 returns at once, so a second initFeed before
     * the current round ends is ignored. The per-load flags are cleared before any validation; the
     * call then needs a view group, an ad unit id and at least one initialised SDK. Each failure
     * sets loadState back to 0, so the caller can try again, and reports through the listener.
     */
    public void initFeed(Context context, AdAllConfig jhadConfig) {
        if (loadState != 0) {
            return;
        }
        loadState = 1;
        adShown = false;
        adClosed = false;
        videoCompleted = false;
        // A price held back while the previous ad was showing is dropped here, so
        // judgeBindResult() replays it only if a new one arrives after this point.
        winNoticed = false;
        // With isGrmolCSJ false, losers in the next round take the branch of the judge methods
        // that reports plain BID_FAIL with the winner's price, until an overload sets the flag
        // again.
        isGrmolCSJ = false;
        if (jhadConfig.getViewGroup() != null
                && jhadConfig.getAdUnitId() != null
        ) {
            // An empty SdkInitManager.initSDK fails the call with Platform.notInitSDKCode before
            // any strategy runs, and loadState is reset so a later call can retry.
            if (SdkInitManager.initSDK.size() != 0) {
                // hashMapLog is copied into each source's report map by the load methods, so these
                // two entries appear on every request, load and bid report of this load.
                hashMapLog.put("platformAdCode", jhadConfig.getAdUnitId());
                hashMapLog.put("adType", 4);
                strategyExecution(context, jhadConfig, new AdErrorCallback() {
                    @Override
                    public void onError(int adErrorCode, String message) {
                        // loadState is reset before the listener is called, so a listener that
                        // retries from inside onError gets past the loadState test in initFeed.
                        loadState = 0;
                        if (null != listener) {
                            listener.onError(adErrorCode, message);
                        }
                    }
                });
            } else {
                loadState = 0;
                if (null != listener) {
                    listener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
                }
            }

        } else {
            loadState = 0;
            if (null != listener) {
                listener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
        }
    }

    /**
     * Hands the loaded ad to the manager of the source in PlatformBindResult, which shows it in
     * jhadConfig's view group. Keys compared with == match only when PlatformBindResult holds that
     * very String object, as it does when the load callbacks or judgeBindResult() store a Platform
     * constant; keys built with Platform.Render are compared by content through TextUtils.equals.
     */
    public void ShowFeed(Context context, AdAllConfig jhadConfig) {
        // The volume setting from configLocal, when one exists, overrides the caller's jhadConfig
        // before the config reaches any source manager.
        if (configLocal != null) {
            jhadConfig.setVolume(configLocal.isVolume());
        }
        // Checked before the dispatch: with no view group nothing can be shown, so loadState is
        // reset and MissingParameter is reported.
        if (jhadConfig.getViewGroup() == null
        ) {
            loadState = 0;
            if (null != listener) {
                listener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
            }
            return;
        }
        // Keys named in this outer test pass through with no action and no error, as do the keys
        // whose inner branches are empty. Only a key outside both, such as "0", reaches the
        // adNotloaded error at the end.
        if (PlatformBindResult != Platform.TencentString
                && !TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)
                && !TextUtils.equals(PlatformBindResult, Platform.BaiduString)
                && PlatformBindResult != Platform.KuaiShoString
                && !TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)
                && PlatformBindResult != Platform.SigmobString
                && PlatformBindResult != Platform.OctopusCodeStrng
                && !TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)
                && PlatformBindResult != Platform.MeiShuString
                && !TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)
        ) {
            // Each source with a manager here has two keys: the plain constant calls showFeed on
            // its manager, and the constant with Platform.Render appended calls showRenderFeed.
            if (PlatformBindResult == Platform.AdGain) {
                AdGainAdManager.getInstance().showFeed(context, jhadConfig);
            } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                AdGainAdManager.getInstance().showRenderFeed(context, jhadConfig);
            } else if (PlatformBindResult == Platform.MaiMai) {
                MaiMaiAdManager.getInstance().showFeed(context, jhadConfig);
            } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                MaiMaiAdManager.getInstance().showRenderFeed(context, jhadConfig);
            } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)
                    || PlatformBindResult == Platform.Menta
                    || PlatformBindResult == Platform.Lite
                    || PlatformBindResult == Platform.Ly) {
            } else if (PlatformBindResult == Platform.Yf) {
                YfAdManager.getInstance().showFeed(context, jhadConfig);
            } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
                YfAdManager.getInstance().showRenderFeed(context, jhadConfig);
            } else if (TextUtils.equals(PlatformBindResult, Platform.Ly + Platform.Render)
                    || TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {
            } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA)) {
                VistaAdManager.getInstance().showFeed(context, jhadConfig);
            } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA + Platform.Render)) {
                VistaAdManager.getInstance().showRenderFeed(context, jhadConfig);
            } else {
                // Reached by any key the chain does not name. loadState is reset and the caller is
                // told no ad is loaded, so a ShowFeed before any source has won fails here.
                loadState = 0;
                if (null != listener) {
                    listener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
                }
            }
        }
    }

    /**
     * Returns the view of the winning source, taken from its manager: getFeedView for template
     * keys and getRenderView with Platform.adTypFeed and the stored context for self-render keys.
     * Keys with empty branches, and any key not named, return null, so callers must check the
     * result.
     */
    public View getAdView() {
        View showView = null;
        if (PlatformBindResult == Platform.OctopusCodeStrng
                || PlatformBindResult == Platform.KuaiShoString
                || PlatformBindResult == Platform.MeiShuString
                || PlatformBindResult == Platform.TencentString


        ) {
        } else if (PlatformBindResult == Platform.AdGain) {
            showView = AdGainAdManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.MaiMai) {
            showView = MaiMaiAdManager.getInstance().getFeedView();
        } else if (PlatformBindResult == Platform.Menta
                || PlatformBindResult == Platform.Ly
                || TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)
                || TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)
                || TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)
        ) {

        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
            showView = AdGainAdManager.getInstance().getRenderView(Platform.adTypFeed, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            showView = MaiMaiAdManager.getInstance().getRenderView(Platform.adTypFeed, context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)
                || TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {

        } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
            showView = YfAdManager.getInstance().getRenderView(Platform.adTypFeed, context);
        } else if (PlatformBindResult == Platform.Yf) {
            showView = YfAdManager.getInstance().getFeedView();

        } else if (PlatformBindResult == Platform.VISTA) {
            showView = VistaAdManager.getInstance().getFeedView();

        } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA + Platform.Render)) {
            showView = VistaAdManager.getInstance().getRenderView(Platform.adTypFeed, context);
        }
        return showView;
    }

    /**
     * Returns adShown, which only an exposure callback sets and only initFeed clears; it stays
     * true after the ad closes.
     */
    public boolean isAdShow() {
        return adShown;
    }

    // 收藏外部回调
    public void setFeedOctopListenter(OutFeedListenter octopListenter) {
        this.listener = octopListenter;
    }

    /**
     * 外部的调用销毁
     */
    public void destroyAd() {
        try {
            if (this.listener != null) {
                listener = null;
            }
            AdGainAdManager.getInstance().destroy();
            MaiMaiAdManager.getInstance().destroy();
            YfAdManager.getInstance().destroy();
        } catch (Exception e) {
        }
    }

    @Override
    public void judgeBindResult() {
        // Types of the configured bindings. Most judge methods act only on a source whose type
        // appears here, so a source that loaded but is not bound for this slot is never judged.
        List<String> bindTypes = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
        // Fresh maps each round: a source that loaded in an earlier round but not in this one
        // carries no price over, because the earlier maps are replaced rather than cleared.
        ecpmMap = new HashMap<>();
        ecpmRecord = new HashMap<>();
        // Each template helper adds a price only when its source is in bindhaveLoadSucess and its
        // ad object exists, so sources that failed or have not answered take no part in the round.
        ecpmAdx();
        ecpmMaiMai();
        ecpmYf();
        ecpmVista();
        //--------------查看自渲染是否开启
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            bindTypes.addAll(slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList()));
            // The self-render helpers run only in this branch, so when openRender is not "1" those
            // ads never compete even if they loaded.
            ecpmSelfAdGain();
            ecpmSelfMaiMai();
            ecpmSelfYf();
            ecpmSelfVista();
        }
        // ecpmRecord is filled after both passes, so it holds template and self-render prices
        // alike.
        ecpmRecord.putAll(ecpmMap);
        // topTwo maps MathUtils.firstvalue to the winning key and, when there is one,
        // MathUtils.secondvalue to the runner-up. Only the AdGain judge methods read the
        // runner-up, to price their win notification.
        HashMap<Object, Object> topTwo = MathUtils.getTopTwoKeys(ecpmMap);
        // PlatformBindResultLocal keeps this round's own winner even after an overload renames
        // PlatformBindResult to an outside winType. The judge methods compare with it when
        // choosing which report to send.
        PlatformBindResult = (String) topTwo.get(MathUtils.firstvalue);
        PlatformBindResultLocal = (String) topTwo.get(MathUtils.firstvalue);
        // In bidding, resetting loadState here, and not at load success, is what lets the next
        // initFeed start a new round.
        loadState = 0;
        // recoderLoad is called with 1 here and with 2 in the exposure callbacks, each time with
        // the current winner and ecpmRecord.
        recoderLoad(PlatformBindResult, 1, ecpmRecord);
        // Every judge method runs in turn. At most one of them matches PlatformBindResult and
        // calls onAdLoaded; AdGain and MaiMai also send their SDK a win notification. The others
        // report their loss and, in the plain branch, add themselves to bindFaileList.
        judgeBindResultAdGin(bindTypes, ecpmMap, topTwo);
        judgeBindResultMaiMai(bindTypes, ecpmMap, topTwo);
        judgeYf(bindTypes, ecpmMap, topTwo);
        judgeVista(bindTypes, ecpmMap, topTwo);
        judgeBindResultAdGinRender(bindTypes, ecpmMap, topTwo);
        judgeBindResultMaiMaiRender(bindTypes, ecpmMap, topTwo);
        judgeYfRender(bindTypes, ecpmMap, topTwo);
        judgeSigmobRender(bindTypes, ecpmMap, topTwo);
        judgeVistaRender(bindTypes, ecpmMap, topTwo);
        // Replays a price that arrived while an ad was showing. bidWinPending lets
        // judgeBindResult(double, String) pass its adShown test and makes the losers report
        // BID_FAIL_DELAYED. It is cleared straight after; winNoticed stays set until initFeed
        // clears it.
        if (winNoticed) {
            bidWinPending = true;
            judgeBindResult(localPrice, winType);
            bidWinPending = false;

        }
    }

    /**
     * Vista's template price is the ECPM of the feed ad's controller proxy, stored under
     * Platform.VISTA.
     */
    public final void ecpmVista() {
        if (AdManagerBase.bindhaveLoadSucess.contains(Platform.VISTA) && VistaAdManager.getInstance().getFeedAd() != null) {
            if (VistaAdManager.getInstance().getFeedAd() != null) {
                ecpmMap.put(Platform.VISTA, VistaAdManager.getInstance().getFeedAd().getAdControllerProxy().getECPM());
            }
        }
    }

    /**
     * Yf's template price is worked out by ParameterUtils.getYfFeedEcpm from the feed ad, not read
     * from the ad directly.
     */
    public final void ecpmYf() {
        if (AdManagerBase.bindhaveLoadSucess.contains(Platform.Yf) && YfAdManager.getInstance().getFeedAd() != null) {
            if (YfAdManager.getInstance().getFeedAd() != null) {
                ecpmMap.put(Platform.Yf, ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()));
            }
        }
    }

    /**
     * AdGain's template price is the native ad's getPrice value, stored under Platform.AdGain.
     */
    private void ecpmAdx() {
        if (AdManagerBase.bindhaveLoadSucess.contains(Platform.AdGain) && AdGainAdManager.getInstance().getNativeAd() != null) {
            ecpmMap.put(Platform.AdGain, AdGainAdManager.getInstance().getNativeAd().getPrice());
        }
    }

    /**
     * MaiMai's template price is the feed ad's getECPM value, stored under Platform.MaiMai.
     */
    public final void ecpmMaiMai() {
        if (AdManagerBase.bindhaveLoadSucess.contains(Platform.MaiMai) && MaiMaiAdManager.getInstance().getFeedAd() != null) {
            if (MaiMaiAdManager.getInstance().getFeedAd() != null) {
                ecpmMap.put(Platform.MaiMai, MaiMaiAdManager.getInstance().getFeedAd().getECPM());
            }
        }
    }

    /**
     * The self-render helpers read openRenderLoadSucess instead of bindhaveLoadSucess and store
     * their price under the key with Platform.Render appended, so one source can bid twice in a
     * round, once in each form.
     */
    private void ecpmSelfAdGain() {
        if (AdManagerBase.openRenderLoadSucess.contains(Platform.AdGain) && AdGainAdManager.getInstance().getRenderAd() != null) {
            if (AdGainAdManager.getInstance().getRenderAd() != null) {
                ecpmMap.put(Platform.AdGain + Platform.Render, AdGainAdManager.getInstance().getRenderAd().getPrice());
            }
        }
    }

    /**
     * Vista's self-render price is the render ad's getECPM, under Platform.VISTA +
     * Platform.Render.
     */
    private void ecpmSelfVista() {
        if (AdManagerBase.openRenderLoadSucess.contains(Platform.VISTA) && VistaAdManager.getInstance().getRenderAd() != null) {
            ecpmMap.put(Platform.VISTA + Platform.Render, VistaAdManager.getInstance().getRenderAd().getECPM());
        }
    }


    /**
     * MaiMai's self-render price is the render ad's getECPM, under Platform.MaiMai +
     * Platform.Render.
     */
    private void ecpmSelfMaiMai() {
        if (AdManagerBase.openRenderLoadSucess.contains(Platform.MaiMai) && MaiMaiAdManager.getInstance().getRenderAd() != null) {
            if (MaiMaiAdManager.getInstance().getRenderAd() != null) {
                ecpmMap.put(Platform.MaiMai + Platform.Render, MaiMaiAdManager.getInstance().getRenderAd().getECPM());
            }
        }
    }

    /**
     * Yf's self-render bid is priced from the same getFeedAd object as its template bid, through
     * getYfFeedEcpm, and joins only when that object also carries a YFNativeAd.
     */
    public final void ecpmSelfYf() {
        if (AdManagerBase.openRenderLoadSucess.contains(Platform.Yf) && YfAdManager.getInstance().getFeedAd() != null
                && YfAdManager.getInstance().getFeedAd().getYFNativeAd() != null) {
            ecpmMap.put(Platform.Yf + Platform.Render, ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()));
        }
    }


    /**
     * Judges the Vista template ad when it is bound and loaded. As the winner it stores its price
     * in ecpm when getMfg() is "1" and calls onAdLoaded. As a loser in a bidding load it reports a
     * bid-failure event built from mapVista in one of two ways, chosen by isGrmolCSJ,
     * bindFaileList and PlatformBindResultLocal. Exceptions on the loser side are swallowed, so
     * one source cannot stop the judge methods that follow.
     */
    public final void judgeVista(List<String> bindTypes, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        if (bindTypes.contains(Platform.VISTA) && VistaAdManager.getInstance().getFeedAd() != null) {
            if (Platform.VISTA.equals(PlatformBindResult)) {
                try {
                    // ecpm is overwritten only when the slot's getMfg() is "1"; otherwise it keeps
                    // whatever value it held.
                    if (slotObj != null && slotObj.getMfg() != null) {
                        if (slotObj.getMfg().equals("1")){
                            ecpm = VistaAdManager.getInstance().getFeedAd().getAdControllerProxy().getECPM() + "";
                        }

                    }

                    if (Platform.isDebug) {
                        Log.e(logTag, "vista   竞价失败");
                    }
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                } catch (Exception e) {
                    // A failure while reading the price still ends in onAdLoaded, so a winning
                    // Vista is always announced to a set listener.
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                }
            } else {
                try {
                    // Losers report only if Vista loaded in this bidding load; one that failed or
                    // was never requested sends nothing.
                    if (AdManagerBase.bindhaveLoadSucess.contains(Platform.VISTA)) {
                        // First path: an outside price has arrived (isGrmolCSJ), Vista has not yet
                        // been reported as failed, and it was not this round's own winner. It then
                        // reports BID_FAIL with ecpmRecord's price for PlatformBindResultLocal, if
                        // that key was recorded, and is not added to bindFaileList. Any other case
                        // takes the else branch.
                        if (!AdManagerBase.bindFaileList.contains(Platform.VISTA) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.VISTA)) {
                            if (ecpmRecord.containsKey(PlatformBindResultLocal)) {
                                mapVista.put("comportment", AdEventReporter.BID_FAIL);
                                // The report goes out on a copy, so evalue stays off mapVista;
                                // comportment, in contrast, is written into mapVista itself and
                                // stays until the next event overwrites it.
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.putAll(mapVista);
                                stringObjectHashMap.put("evalue", ecpmRecord.get(PlatformBindResultLocal));
                                AdEventReporter.report(stringObjectHashMap, context);
                            }
                        } else {
                            // Second path: BID_FAIL_ADN once an outside price has arrived, plain
                            // BID_FAIL in an internal round, and BID_FAIL_DELAYED during a replay.
                            // Vista then joins bindFaileList, which sends any later judging of it
                            // back into this branch; in the first round of a load, for example,
                            // isGrmolCSJ is false, so Vista reports BID_FAIL with the winner's
                            // price and is listed.
                            mapVista.put("comportment", isGrmolCSJ ? AdEventReporter.BID_FAIL_ADN : AdEventReporter.BID_FAIL);
                            if (bidWinPending && winNoticed) {
                                mapVista.put("comportment", AdEventReporter.BID_FAIL_DELAYED);
                            }
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.putAll(mapVista);
                            if (isGrmolCSJ) {
                                // After an outside price, evalue is that price cut to an int and
                                // formatted by getStringEcpm: 512.9 becomes 512. adnWinCode
                                // carries the outside winType.
                                stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                stringObjectHashMap.put("adnWinCode", winType);
                            } else {
                                // In an internal round, evalue is the winner's price from the map
                                // passed in, and is left out when the winning key has no entry
                                // there.
                                if (ecpmMap.containsKey(PlatformBindResult)) {
                                    stringObjectHashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(stringObjectHashMap, context);
                            AdManagerBase.bindFaileList.add(Platform.VISTA);
                        }
                        if (Platform.isDebug) {
                            Log.e(logTag, "mapYf   竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Same winner and loser handling as judgeVista for Platform.VISTA + Platform.Render, priced
     * from getRenderAd and reported through mapVistaRender. The winner's onAdLoaded is called only
     * when a listener is set.
     */
    private void judgeVistaRender(List<String> bindTypes, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        if (bindTypes.contains(Platform.VISTA + Platform.Render) && VistaAdManager.getInstance().getRenderAd() != null) {
            if ((Platform.VISTA + Platform.Render).equals(PlatformBindResult)) {
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = VistaAdManager.getInstance().getRenderAd().getECPM() + "";

                }
                if (null != listener) {
                    if (Platform.isDebug) {
                        Log.e(logTag, "Ly   竞价成功111111111111111");
                    }
                    listener.onAdLoaded();
                }
            } else {
                // The loser side also needs the render key in the map passed in. A re-judge map
                // from an overload holds only the outside winner, so in that case no report is
                // sent.
                if (AdManagerBase.openRenderLoadSucess.contains(Platform.VISTA)
                        && ecpmMap.containsKey(Platform.VISTA + Platform.Render)) {
                    try {
                        if (!AdManagerBase.bindFaileList.contains(Platform.VISTA + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.VISTA + Platform.Render)) {
                            if (ecpmRecord.containsKey(PlatformBindResultLocal)) {
                                mapVistaRender.put("comportment", AdEventReporter.BID_FAIL);
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.putAll(mapVistaRender);
                                stringObjectHashMap.put("evalue", ecpmRecord.get(PlatformBindResultLocal));
                                AdEventReporter.report(stringObjectHashMap, context);

                            }
                        } else {
                            mapVistaRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_FAIL_ADN : AdEventReporter.BID_FAIL);
                            if (bidWinPending && winNoticed) {
                                mapVistaRender.put("comportment", AdEventReporter.BID_FAIL_DELAYED);
                            }
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.putAll(mapVistaRender);
                            if (isGrmolCSJ) {
                                stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                stringObjectHashMap.put("adnWinCode", winType);
                            } else {
                                if (ecpmMap.containsKey(PlatformBindResult)) {
                                    stringObjectHashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(stringObjectHashMap, context);
                            AdManagerBase.bindFaileList.add(Platform.VISTA + Platform.Render);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Unlike the other judge methods, this one checks neither bindTypes nor an ad object and acts
     * on PlatformBindResult alone. Losers report only when the Platform.SigmobString self-render
     * load succeeded and the map passed in holds that render key.
     */
    private void judgeSigmobRender(List<String> bindTypes, HashMap<String, Integer> stringIntegerHashMap, HashMap<Object, Object> topTwo) {
        if ((Platform.SigmobString + Platform.Render).equals(PlatformBindResult)) {
            if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {

            }
            if (null != listener) {
                // onAdLoaded is posted through ThreadUtils.runOnUiThread, and the listener field
                // is read again when the task runs on the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Platform.isDebug) {
                            Log.e(logTag, "Ly   竞价成功111111111111111");
                        }
                        listener.onAdLoaded();
                    }
                });
            }
        } else {
            if (AdManagerBase.openRenderLoadSucess.contains(Platform.SigmobString)) {
                if (stringIntegerHashMap.containsKey(Platform.SigmobString + Platform.Render)) {
                    try {
                        // The same two report paths as judgeVista, with the test written the other
                        // way round: this first branch is the BID_FAIL_ADN, BID_FAIL or
                        // BID_FAIL_DELAYED report that adds the key to bindFaileList.
                        if (AdManagerBase.bindFaileList.contains(Platform.SigmobString + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.SigmobString + Platform.Render)) {
                            mapSigmobRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_FAIL_ADN : AdEventReporter.BID_FAIL);
                            if (bidWinPending && winNoticed) {
                                mapSigmobRender.put("comportment", AdEventReporter.BID_FAIL_DELAYED);
                            }
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.putAll(mapSigmobRender);
                            if (isGrmolCSJ) {
                                stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                stringObjectHashMap.put("adnWinCode", winType);
                            } else {
                                if (stringIntegerHashMap.containsKey(PlatformBindResult)) {
                                    stringObjectHashMap.put("evalue", stringIntegerHashMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(stringObjectHashMap, context);
                            AdManagerBase.bindFaileList.add(Platform.SigmobString + Platform.Render);
                        } else {

                            // The other path: BID_FAIL with ecpmRecord's price for
                            // PlatformBindResultLocal, sent only when that key was recorded, and
                            // without adding to bindFaileList.
                            if (ecpmRecord.containsKey(PlatformBindResultLocal)) {
                                mapSigmobRender.put("comportment", AdEventReporter.BID_FAIL);
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.putAll(mapSigmobRender);
                                stringObjectHashMap.put("evalue", ecpmRecord.get(PlatformBindResultLocal));
                                AdEventReporter.report(stringObjectHashMap, context);

                            }
                        }
                    } catch (Exception e) {

                    }

                }
            }
        }
    }

    /**
     * Judges Platform.Yf + Platform.Render, priced from the same feed ad as judgeYf, and takes
     * part only when that ad carries a YFNativeAd. The winner stores its price in ecpm when
     * getMfg() is "1"; the loser side needs the Yf self-render load to have succeeded and the
     * render key to be in the map passed in.
     */
    public final void judgeYfRender(List<String> bindTypes, HashMap<String, Integer> stringIntegerHashMap, HashMap<Object, Object> topTwo) {
        if (bindTypes.contains(Platform.Yf + Platform.Render) && YfAdManager.getInstance().getFeedAd() != null
                && YfAdManager.getInstance().getFeedAd().getYFNativeAd() != null) {
            if ((Platform.Yf + Platform.Render).equals(PlatformBindResult)) {
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    ecpm = ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()) + "";
                }
                if (null != listener) {
                    // As in judgeSigmobRender, onAdLoaded is posted to the UI thread, and the
                    // listener field is read when the task runs.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Platform.isDebug) {
                                Log.e(logTag, "Yf   竞价失败111111111111111");
                            }
                            listener.onAdLoaded();
                        }
                    });
                }
            } else {
                if (AdManagerBase.openRenderLoadSucess.contains(Platform.Yf)) {
                    if (stringIntegerHashMap.containsKey(Platform.Yf + Platform.Render)) {
                        try {
                            // Same path test as judgeVista: outside price, not yet failed, not the
                            // round's own winner leads to the ecpmRecord BID_FAIL report; anything
                            // else to the listed report below.
                            if (!AdManagerBase.bindFaileList.contains(Platform.Yf + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.Yf + Platform.Render)) {
                                if (ecpmRecord.containsKey(PlatformBindResultLocal)) {
                                    mapYfRender.put("comportment", AdEventReporter.BID_FAIL);
                                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                    stringObjectHashMap.putAll(mapYfRender);
                                    stringObjectHashMap.put("evalue", ecpmRecord.get(PlatformBindResultLocal));
                                    AdEventReporter.report(stringObjectHashMap, context);

                                }
                            } else {
                                mapYfRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_FAIL_ADN : AdEventReporter.BID_FAIL);
                                if (bidWinPending && winNoticed) {
                                    mapYfRender.put("comportment", AdEventReporter.BID_FAIL_DELAYED);
                                }
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.putAll(mapYfRender);
                                if (isGrmolCSJ) {
                                    stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    stringObjectHashMap.put("adnWinCode", winType);
                                } else {
                                    if (stringIntegerHashMap.containsKey(PlatformBindResult)) {
                                        stringObjectHashMap.put("evalue", stringIntegerHashMap.get(PlatformBindResult));
                                    }
                                }
                                AdEventReporter.report(stringObjectHashMap, context);
                                AdManagerBase.bindFaileList.add(Platform.Yf + Platform.Render);
                            }
                        } catch (Exception e) {

                        }

                    }
                }
            }
        }
    }


    /**
     * Template judge for Platform.Yf, built like judgeVista with its price from getYfFeedEcpm. The
     * winner's onAdLoaded also runs when reading the price throws; the loser side needs Yf in
     * bindhaveLoadSucess and swallows any exception.
     */
    public final void judgeYf(List<String> bindTypes, HashMap<String, Integer> ecpmMap, HashMap<Object, Object> topTwo) {
        if(bindTypes.contains(Platform.Yf) && YfAdManager.getInstance().getFeedAd() != null){
            if (Platform.Yf.equals(PlatformBindResult)) {
                try {
                    if (slotObj != null && slotObj.getMfg() != null) {
                        if (slotObj.getMfg().equals("1")){
                            ecpm = ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()) + "";
                        }

                    }

                    if (Platform.isDebug) {
                        Log.e(logTag, "mapYf   竞价失败");
                    }
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                } catch (Exception e) {
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                }
            } else {
            try {
                if (AdManagerBase.bindhaveLoadSucess.contains(Platform.Yf)) {
                    // Path test shared with the other judge methods; see judgeVista for the
                    // meaning of each of the three conditions.
                    if (!AdManagerBase.bindFaileList.contains(Platform.Yf) && isGrmolCSJ  && !TextUtils.equals(PlatformBindResultLocal, Platform.Yf)) {
                        if (ecpmRecord.containsKey(PlatformBindResultLocal)) {
                            mapYf.put("comportment", AdEventReporter.BID_FAIL);
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.putAll(mapYf);
                            stringObjectHashMap.put("evalue", ecpmRecord.get(PlatformBindResultLocal));
                            AdEventReporter.report(stringObjectHashMap, context);

                        }
                    } else {
                        mapYf.put("comportment", isGrmolCSJ ? AdEventReporter.BID_FAIL_ADN : AdEventReporter.BID_FAIL);
                        if (bidWinPending && winNoticed) {
                            mapYf.put("comportment", AdEventReporter.BID_FAIL_DELAYED);
                        }
                        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                        stringObjectHashMap.putAll(mapYf);
                        if (isGrmolCSJ) {
                            stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm( (int) localSoucePrice));
                            stringObjectHashMap.put("adnWinCode", winType);
                        } else {
                            if (ecpmMap.containsKey(PlatformBindResult)) {
                                stringObjectHashMap.put("evalue", ecpmMap.get(PlatformBindResult));
                            }
                        }
                        AdEventReporter.report(stringObjectHashMap, context);
                        AdManagerBase.bindFaileList.add(Platform.Yf);
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "mapYf   竞价失败");
                    }
                }
            } catch (Exception e) {
            }
        }
        }
    }

    /**
     * Like judgeVista, but the AdGain ad is also told how the auction went. The winner sends
     * sendWinNotification with highestLossPrice from getSucuressPrice. A loser sends
     * sendLossNotification with a winPrice from biddingFailurePrice, and only when intMap holds
     * AdGain's own price. An overload's one-entry map holds only the outside winner, so a
     * re-judged AdGain reports its loss event but sends no loss notification.
     */
    @Override
    public void judgeBindResultAdGin(List<String> bindTypes, HashMap<String, Integer> intMap, HashMap<Object, Object> topTwo) {
        if (bindTypes.contains(Platform.AdGain) && AdGainAdManager.getInstance().getNativeAd() != null) {
            if (Platform.AdGain.equals(PlatformBindResult)) {
                try {
                    // Any exception from reading getMfg(), pricing or notifying is caught here,
                    // and onAdLoaded below still runs.
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainAdManager.getInstance().getNativeAd().getPrice());
                    }
                    int sucuressPrice;
                    // The runner-up's price is used when topTwo names one with a price in intMap,
                    // otherwise 0. With intMap {AdGain: 300, X: 250} and X in second place,
                    // getSucuressPrice receives 300 and 250; with the empty topTwo an overload
                    // passes, it receives the winner's price and 0.
                    if (topTwo.containsKey(MathUtils.secondvalue) && null != topTwo.get(MathUtils.secondvalue) && intMap.get(topTwo.get(MathUtils.secondvalue)) != null) {
                        sucuressPrice = StringToDecimalConverter.getSucuressPrice(intMap.get(PlatformBindResult), intMap.get(topTwo.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                    } else {
                        sucuressPrice = StringToDecimalConverter.getSucuressPrice(intMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                    }
                    // The computed price is the only entry handed to the AdGain SDK's win
                    // notification.
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("highestLossPrice", sucuressPrice);
                    AdGainAdManager.getInstance().getNativeAd().sendWinNotification(param);
                } catch (Exception e) {
                }
                // onAdLoaded is called even when the win notification failed above.
                if (null != listener) {
                    listener.onAdLoaded();
                }
            } else {
                try {
                    if (AdManagerBase.bindhaveLoadSucess.contains(Platform.AdGain)) {
                        // The loss notification needs AdGain's own price in intMap, which holds in
                        // an internal round; its failure is caught separately so the report below
                        // still goes out.
                        if (intMap.containsKey(Platform.AdGain)) {
                            try {
                                HashMap<String, Object> params = new HashMap<>();
                                // winPrice comes from
                                // StringToDecimalConverter.biddingFailurePrice, fed the winner's
                                // price, AdGain's own price, the slot, the platform key and
                                // mapAdgain.
                                int losePrice = StringToDecimalConverter.biddingFailurePrice(intMap.get(PlatformBindResult), intMap.get(Platform.AdGain), slotObj, Platform.AdGain, mapAdgain);
                                params.put("winPrice", losePrice);
                                params.put("thirdMediation", "其他");
                                AdGainAdManager.getInstance().getNativeAd().sendLossNotification(params);
                            } catch (Exception e) {

                            }

                        }
                        // First path: after an outside price, when AdGain is neither listed as
                        // failed nor this round's own winner, it reports BID_FAIL with
                        // ecpmRecord's price for PlatformBindResultLocal.
                        if (!AdManagerBase.bindFaileList.contains(Platform.AdGain) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                            if (ecpmRecord.containsKey(PlatformBindResultLocal)) {
                                mapAdgain.put("comportment", AdEventReporter.BID_FAIL);
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.putAll(mapAdgain);
                                stringObjectHashMap.put("evalue", ecpmRecord.get(PlatformBindResultLocal));
                                AdEventReporter.report(stringObjectHashMap, context);

                            }
                        } else {
                            // Second path. When an overload re-judges an AdGain that had won the
                            // internal round, PlatformBindResultLocal is AdGain, so it lands here
                            // and reports BID_FAIL_ADN against the outside winType.
                            mapAdgain.put("comportment", isGrmolCSJ ? AdEventReporter.BID_FAIL_ADN : AdEventReporter.BID_FAIL);
                            if (bidWinPending && winNoticed) {
                                mapAdgain.put("comportment", AdEventReporter.BID_FAIL_DELAYED);

                            }
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.putAll(mapAdgain);

                            if (isGrmolCSJ) {
                                // Here localSoucePrice goes into evalue unchanged, as a double,
                                // where the Vista, Yf and MaiMai render methods pass it through
                                // getStringEcpm first.
                                stringObjectHashMap.put("evalue", localSoucePrice);
                                stringObjectHashMap.put("adnWinCode", winType);
                            } else {
                                if (intMap.containsKey(PlatformBindResult)) {
                                    stringObjectHashMap.put("evalue", intMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(stringObjectHashMap, context);
                            AdManagerBase.bindFaileList.add(Platform.AdGain);
                        }
                        if (Platform.isDebug) {
                            Log.e(logTag, "AdGain   竞价失败");
                        }

                    }
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Self-render version of judgeBindResultAdGin for Platform.AdGain + Platform.Render, using
     * getRenderAd and adGainmapRender. The whole win branch, win notification included, runs only
     * when a listener is set. The whole method is wrapped in one try, so an exception anywhere
     * ends it quietly.
     */
    @Override
    public void judgeBindResultAdGinRender(List<String> bindTypes, HashMap<String, Integer> intMap, HashMap<Object, Object> topTwo) {

        if (bindTypes.contains(Platform.AdGain + Platform.Render) && AdGainAdManager.getInstance().getRenderAd() != null) {
            try {
                if ((Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {
                    // Both the win notification and onAdLoaded sit inside this listener check;
                    // with no listener the AdGain render ad is not told it won.
                    if (null != listener) {
                        try {
                            if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                                ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainAdManager.getInstance().getRenderAd().getPrice());
                            }
                            int sucuressPrice;
                            if (topTwo.containsKey(MathUtils.secondvalue) && null != topTwo.get(MathUtils.secondvalue) && intMap.get(topTwo.get(MathUtils.secondvalue)) != null) {
                                sucuressPrice = StringToDecimalConverter.getSucuressPrice(intMap.get(PlatformBindResult), intMap.get(topTwo.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                            } else {
                                sucuressPrice = StringToDecimalConverter.getSucuressPrice(intMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                            }
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("highestLossPrice", sucuressPrice);
                            AdGainAdManager.getInstance().getRenderAd().sendWinNotification(param);
                        } catch (Exception e) {

                        }
                        if (null != listener) {
                            listener.onAdLoaded();
                        }
                    }
                } else {
                    // The loser side runs only if the AdGain self-render load succeeded; the loss
                    // notification further needs the render key's own price in intMap.
                    if (AdManagerBase.openRenderLoadSucess.contains(Platform.AdGain)) {
                        if (intMap.containsKey(Platform.AdGain + Platform.Render)) {
                            try {
                                HashMap<String, Object> params = new HashMap<>();
                                int losePrice = StringToDecimalConverter.biddingFailurePrice(intMap.get(PlatformBindResult), intMap.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, adGainmapRender);
                                params.put("winPrice", losePrice);
                                params.put("thirdMediation", "其他");
                                AdGainAdManager.getInstance().getRenderAd().sendLossNotification(params);
                            } catch (Exception e) {

                            }
                        }
                        // Path test written the other way round: a key already in bindFaileList,
                        // an internal round, or this key having been the round's own winner take
                        // this branch; the rest report BID_FAIL with ecpmRecord below.
                        if (AdManagerBase.bindFaileList.contains(Platform.AdGain + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {

                            adGainmapRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_FAIL_ADN : AdEventReporter.BID_FAIL);
                            if (bidWinPending && winNoticed) {
                                adGainmapRender.put("comportment", AdEventReporter.BID_FAIL_DELAYED);
                            }
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.putAll(adGainmapRender);
                            if (isGrmolCSJ) {
                                stringObjectHashMap.put("evalue", localSoucePrice);
                                stringObjectHashMap.put("adnWinCode", winType);
                            } else {
                                if (intMap.containsKey(PlatformBindResult)) {
                                    stringObjectHashMap.put("evalue", intMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(stringObjectHashMap, context);
                            AdManagerBase.bindFaileList.add(Platform.AdGain + Platform.Render);
                        } else {

                            // BID_FAIL with the price ecpmRecord holds for this round's own
                            // winner, sent only when that winner was recorded.
                            if (ecpmRecord.containsKey(PlatformBindResultLocal)) {
                                adGainmapRender.put("comportment", AdEventReporter.BID_FAIL);
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.putAll(adGainmapRender);
                                stringObjectHashMap.put("evalue", ecpmRecord.get(PlatformBindResultLocal));
                                AdEventReporter.report(stringObjectHashMap, context);

                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(logTag, "AdGain   竞价失败");
                        }


                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Judges the MaiMai template ad. The winner stores its price in ecpm when getMfg() is "1",
     * then calls onAdLoaded and sends sendWinNotificationWithInfo with an empty Bundle, both
     * inside the listener check. Losers send no loss notification and only report, along
     * judgeVista's two paths.
     */
    @Override
    public void judgeBindResultMaiMai(List<String> bindTypes, HashMap<String, Integer> intMap, HashMap<Object, Object> topTwo) {
        if (bindTypes.contains(Platform.MaiMai) && MaiMaiAdManager.getInstance().getFeedAd() != null) {
            if (Platform.MaiMai.equals(PlatformBindResult)) {
                if (slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(MaiMaiAdManager.getInstance().getFeedAd().getECPM());
                }
                if (null != listener) {
                    // onAdLoaded is called before the SDK is told of the win.
                    listener.onAdLoaded();
                    Bundle bundle = new Bundle();
                    MaiMaiAdManager.getInstance().getFeedAd().sendWinNotificationWithInfo(bundle);

                }
            } else {
                try {
                    if (AdManagerBase.bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        // Same three-way path test as the other judge methods; the listed report
                        // below also adds Platform.MaiMai to bindFaileList.
                        if (!AdManagerBase.bindFaileList.contains(Platform.MaiMai) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai)) {
                            if (ecpmRecord.containsKey(PlatformBindResultLocal)) {
                                mapMaiMai.put("comportment", AdEventReporter.BID_FAIL);
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.putAll(mapMaiMai);
                                stringObjectHashMap.put("evalue", ecpmRecord.get(PlatformBindResultLocal));
                                AdEventReporter.report(stringObjectHashMap, context);

                            }
                        } else {
                            mapMaiMai.put("comportment", isGrmolCSJ ? AdEventReporter.BID_FAIL_ADN : AdEventReporter.BID_FAIL);
                            if (bidWinPending && winNoticed) {
                                mapMaiMai.put("comportment", AdEventReporter.BID_FAIL_DELAYED);

                            }
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.putAll(mapMaiMai);
                            if (isGrmolCSJ) {
                                // Like the AdGain template report, localSoucePrice goes into
                                // evalue as the raw double.
                                stringObjectHashMap.put("evalue", localSoucePrice);
                                stringObjectHashMap.put("adnWinCode", winType);
                            } else {
                                if (intMap.containsKey(PlatformBindResult)) {
                                    stringObjectHashMap.put("evalue", intMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(stringObjectHashMap, context);

                            AdManagerBase.bindFaileList.add(Platform.MaiMai);
                        }

                        if (Platform.isDebug) {
                            Log.e(logTag, "MaiMai   竞价失败");
                        }


                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Self-render counterpart of judgeBindResultMaiMai, using getRenderAd and mapMaiMaiRender.
     * Here reading the price is wrapped in its own try, and the loser's outside-price evalue goes
     * through getStringEcpm.
     */
    @Override
    public void judgeBindResultMaiMaiRender(List<String> bindTypes, HashMap<String, Integer> intMap, HashMap<Object, Object> topTwo) {
        if (bindTypes.contains(Platform.MaiMai + Platform.Render) && MaiMaiAdManager.getInstance().getRenderAd() != null) {
            if ((Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {
                try {
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(MaiMaiAdManager.getInstance().getRenderAd().getECPM());
                    }
                } catch (Exception e) {

                }
                if (null != listener) {
                    listener.onAdLoaded();
                    Bundle bundle = new Bundle();
                    MaiMaiAdManager.getInstance().getRenderAd().sendWinNotificationWithInfo(bundle);
                }
            } else {
                try {
                    if (AdManagerBase.openRenderLoadSucess.contains(Platform.MaiMai)) {
                        // Losers report only if the MaiMai self-render load succeeded; the test
                        // then picks one of the two report paths, as in judgeVista.
                        if (!AdManagerBase.bindFaileList.contains(Platform.MaiMai + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai + Platform.Render)) {
                            if (ecpmRecord.containsKey(PlatformBindResultLocal)) {
                                mapMaiMaiRender.put("comportment", AdEventReporter.BID_FAIL);
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.putAll(mapMaiMaiRender);
                                stringObjectHashMap.put("evalue", ecpmRecord.get(PlatformBindResultLocal));
                                AdEventReporter.report(stringObjectHashMap, context);

                            }
                        } else {
                            mapMaiMaiRender.put("comportment", isGrmolCSJ ? AdEventReporter.BID_FAIL_ADN : AdEventReporter.BID_FAIL);
                            if (bidWinPending && winNoticed) {
                                mapMaiMaiRender.put("comportment", AdEventReporter.BID_FAIL_DELAYED);
                            }
                            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                            stringObjectHashMap.putAll(mapMaiMaiRender);
                            if (isGrmolCSJ) {
                                stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                stringObjectHashMap.put("adnWinCode", winType);
                            } else {
                                if (intMap.containsKey(PlatformBindResult)) {
                                    stringObjectHashMap.put("evalue", intMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(stringObjectHashMap, context);
                            AdManagerBase.bindFaileList.add(Platform.MaiMai + Platform.Render);
                        }
                        if (Platform.isDebug) {
                            Log.e(logTag, "maimai   竞价失败");
                        }


                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Takes a price from outside this class's own bidding, with the type of the source that set
     * it. While an ad is showing it only stores them for a later replay. Otherwise it records the
     * price, sets isGrmolCSJ, renames PlatformBindResult to winType, and, for the sources that
     * have a judge method, re-judges the previous winner against the one-entry map {winType:
     * price}, which makes it report a loss.
     */
    @Override
    public void judgeBindResult(double localPrice, String winType) {
        // While an ad is on screen the price and type are only stored and winNoticed set, for
        // judgeBindResult() to replay. bidWinPending lets that replay through this test.
        if (adShown && !bidWinPending) {
            winNoticed = true;
            this.localPrice = localPrice;
            this.winType = winType;
            return;
        }
        // localSoucePrice keeps the price exactly as received for the loss reports, while the
        // (int) casts below drop the fraction: 512.9 is stored as 512 in stringHashMap.
        this.localPrice = localPrice;
        this.localSoucePrice = localPrice;
        this.winType = winType;

        try {
            // The test against "0" compares references, so it fails only when PlatformBindResult
            // holds the interned literal "0" itself.
            if (PlatformBindResult != "0") {
                // From here on the judge methods treat losses as losses to an outside price:
                // BID_FAIL_ADN with localSoucePrice and adnWinCode.
                isGrmolCSJ = true;
                // bindTypes is rebuilt the same way as in judgeBindResult(), self-render types
                // included when openRender is "1", so the re-judged source passes its bindTypes
                // check.
                List<String> bindTypes = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
                HashMap<String, Integer> stringHashMap = new HashMap<>();
                if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                    bindTypes.addAll(slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList()));
                }
                // Each branch renames the winner to winType and records the price under that key.
                // With PlatformBindResult AdGain and winType W, for example, stringHashMap becomes
                // {W: price}, PlatformBindResult becomes W, and judgeBindResultAdGin takes its
                // loser branch. Keys with no judge method are only renamed, and the Platform.Ly
                // and Platform.VISTA branches change nothing.
                if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                    // topTwo is empty here, so a source that still matches PlatformBindResult
                    // would price its win notification against 0.
                    judgeBindResultAdGin(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                    judgeBindResultMaiMai(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                    judgeBindResultAdGinRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                    judgeBindResultMaiMaiRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (PlatformBindResult == Platform.Menta) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.Yf)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                    judgeYf(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                    judgeYfRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Ly)) {

                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                    judgeSigmobRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA)) {

                } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA + Platform.Render)) {
                    PlatformBindResult = winType;
                    stringHashMap.put(winType, (int) this.localPrice);
                    judgeSigmobRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same as the two-argument overload with winType fixed to Platform.CSJCodeString. It tests
     * adShown alone, so a replay cannot get past it, and it clears bidWinPending once re-judging
     * is done.
     */
    @Override
    public void judgeBindResult(double localPrice) {
        if (adShown) {
            winNoticed = true;
            this.localPrice = localPrice;
            // The held type is Platform.CSJCodeString, so a replay from judgeBindResult() goes
            // through the two-argument overload with that type.
            this.winType = Platform.CSJCodeString;
            return;
        }
        this.localPrice = localPrice;
        this.localSoucePrice = localPrice;
        this.winType = Platform.CSJCodeString;

        try {
            if (PlatformBindResult != "0") {
                isGrmolCSJ = true;
                List<String> bindTypes = slotObj.getBinding().stream().map(binding -> binding.getType()).collect(Collectors.toList());
                if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                    bindTypes.addAll(slotObj.getSelfRenderBidObj().stream().map(binding -> binding.getType() + Platform.Render).collect(Collectors.toList()));
                }
                HashMap<String, Integer> stringHashMap = new HashMap<>();
                // Most keys here are compared by reference, matching only when PlatformBindResult
                // holds the Platform constant object itself; the keys with Platform.Render
                // appended are compared by content.
                if (PlatformBindResult == Platform.OctopusCodeStrng) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (PlatformBindResult == Platform.MeiShuString) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (PlatformBindResult == Platform.AdGain) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultAdGin(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (PlatformBindResult == Platform.MaiMai) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultMaiMai(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (PlatformBindResult == Platform.TencentString) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (PlatformBindResult == Platform.SigmobString) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (PlatformBindResult == Platform.KuaiShoString) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultAdGinRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                    judgeBindResultMaiMaiRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (PlatformBindResult == Platform.Menta) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                } else if (TextUtils.equals(PlatformBindResult, Platform.Yf)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                    judgeYf(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                    judgeYfRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Ly)) {

                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                    judgeSigmobRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA)) {

                } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA + Platform.Render)) {
                    PlatformBindResult = Platform.CSJCodeString;
                    stringHashMap.put(Platform.CSJCodeString, (int) this.localPrice);
                    judgeSigmobRender(bindTypes, stringHashMap, new HashMap<Object, Object>());
                }
                // Cleared only on this path; when PlatformBindResult is "0" or an exception is
                // thrown, bidWinPending keeps its value.
                bidWinPending = false;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void loadAdGain(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig jhadConfig) {
        // A fresh map per load, so errorCode and errorMsg from an earlier load do not carry over;
        // within one load they stay on the map once put.
        mapAdgain = new HashMap<>();
        mapAdgain.putAll(hashMapLog);
        mapAdgain.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.AdGain));
        mapAdgain.put("upstreamAdCode", binding.getKey());
        mapAdgain.put("upstreamType", Platform.AdGain);
        AdGainAdManager.getInstance().loadFeed(context, jhadConfig, new AdGainNativeListener() {
            @Override
            public void onRequest() {
                // REQUEST is reported on mapAdgain itself; comportment is then overwritten by the
                // next event.
                mapAdgain.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapAdgain, context);
                if (Platform.isDebug) {
                    Log.e(logTag, "mapAdgain   onRequest ");
                }
            }

            @Override
            public void onAdLoad(List<NativeAdData> adList) {
                mapAdgain.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(mapAdgain);
                // evalue goes on a copy so the price is not left on mapAdgain for the later
                // failure or bid reports.
                stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainAdManager.getInstance().getNativeAd().getPrice()));
                AdEventReporter.report(stringObjectHashMap, context);
                // The set entry is added once, but judgeBind runs on every success callback, so a
                // repeated success calls judgeBind again.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!AdManagerBase.bindhaveLoadSucess.contains(Platform.AdGain)) {
                        AdManagerBase.bindhaveLoadSucess.add(Platform.AdGain);
                    }
                    judgeBind(0, jhadConfig, context);
                } else {
                    // Outside bidding, this source wins as soon as it loads, loadState returns to
                    // 0, and the caller is told at once.
                    PlatformBindResult = Platform.AdGain;
                    loadState = 0;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainAdManager.getInstance().getNativeAd().getPrice());
                    }
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "dirichlet   onLoadedSuccess");
                }
            }

            @Override
            public void onError(int adErrorCode, String message) {
                // Only Platform.getAdError counts as a failed load, gets a LOAD_FAIL report and is
                // fed to bidding or Normal; any other code goes straight to the listener without a
                // report.
                if (adErrorCode == Platform.getAdError) {
                    mapAdgain.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapAdgain.put("errorCode", adErrorCode);
                    mapAdgain.put("errorMsg", message);
                    AdEventReporter.report(mapAdgain, context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        // bindhaveLoadError gets AdGain once, and judgeBind runs only on that
                        // first failure, so a repeated error does not call it again.
                        if (!AdManagerBase.bindhaveLoadError.contains(Platform.AdGain)) {
                            AdManagerBase.bindhaveLoadError.add(Platform.AdGain);
                            judgeBind(0, jhadConfig, context);
                        }
                    } else {
                        Normal(slotObj, result, context, jhadConfig);
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "mapAdgain   onLoadFail ");
                    }
                } else {
                    if (null != listener) {
                        listener.onError(adErrorCode, message);
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "dirichlet   onRenderError ");
                    }
                }
            }

            @Override
            public void onAdError(AdError adError) {
                // An AdError while PlatformBindResult is "0" counts as a failed load; once a
                // winner is set it reaches the listener only if AdGain is that winner, and is
                // dropped otherwise.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    mapAdgain.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapAdgain.put("errorCode", adError.getErrorCode());
                    mapAdgain.put("errorMsg", adError.getMessage());
                    AdEventReporter.report(mapAdgain, context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        if (!AdManagerBase.bindhaveLoadError.contains(Platform.AdGain)) {
                            AdManagerBase.bindhaveLoadError.add(Platform.AdGain);
                            judgeBind(0, jhadConfig, context);
                        }
                    } else {
                        Normal(slotObj, result, context, jhadConfig);
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "mapAdgain   onLoadFail ");
                    }
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                    if (null != listener) {
                        listener.onError(adError.getErrorCode(), adError.getMessage());
                    }
                }
            }

            @Override
            public void onAdRenderFail(AdError adError) {

            }

            @Override
            public void onAdExposed() {
                // adShown keeps this to once per load even if the SDK repeats the exposure; it is
                // set before the report and the listener call.
                if (!adShown) {
                    adShown = true;

                    recoderLoad(PlatformBindResult, 2, ecpmRecord);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    // Show, click and video reports are built from showMapLog, not mapAdgain, and
                    // each on its own copy.
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(stringObjectHashMap, context);
                    if (null != listener) {
                        listener.onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "mapAdgain   onAdExposure");
                    }
                }

            }

            @Override
            public void onAdClicked() {
                // Clicks are not guarded: each click calls the listener and reports CLICK.
                if (null != listener) {
                    listener.onAdClicked();
                }
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(stringObjectHashMap, context);

                if (Platform.isDebug) {
                    Log.e(logTag, "mapAdgain   onAdExposure");
                }
            }

            @Override
            public void onVideoCompleted() {
                // Reported once per load; videoCompleted is set after the report.
                if (!videoCompleted) {
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.VIDEO_COMPLETE);
                    AdEventReporter.report(stringObjectHashMap, context);
                    if (Platform.isDebug) {
                        Log.e(logTag, "mapAdgain   onAdExposure");
                    }
                    videoCompleted = true;
                }

            }

            @Override
            public void onVideoLoad() {

            }
        });
    }

    @Override
    public void loadAdGainOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig jhadConfig) {
        adGainmapRender = new HashMap<>();
        adGainmapRender.putAll(hashMapLog);
        adGainmapRender.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.AdGain));
        adGainmapRender.put("upstreamAdCode", binding.getKey());
        adGainmapRender.put("upstreamType", Platform.AdGain);
        adGainmapRender.put("selfRender", 1);
        AdGainAdManager.getInstance().loadRender(Platform.adTypFeed, context, jhadConfig, new AdGainSplashListener() {
            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(logTag, "AdGain    initFeedSplash  onRequest");
                }
                adGainmapRender.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(adGainmapRender, context);
            }

            @Override
            public void onAdLoadSuccess() {
                // The LOAD_SUCCESS report needs the render ad to read its price; without one only
                // the set and judgeBind steps run.
                if (null != AdGainAdManager.getInstance().getRenderAd()) {
                    adGainmapRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(adGainmapRender);
                    stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainAdManager.getInstance().getRenderAd().getPrice()));
                    AdEventReporter.report(stringObjectHashMap, context);
                }
                // Unlike the template load, judgeBind runs only for the first success, because it
                // sits inside the set check.
                if (!AdManagerBase.openRenderLoadSucess.contains(Platform.AdGain)) {
                    AdManagerBase.openRenderLoadSucess.add(Platform.AdGain);
                    judgeBind(0, jhadConfig, context);
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // The failure is reported before the "0" test, so it is logged even after a winner
                // has been chosen.
                adGainmapRender.put("comportment", AdEventReporter.LOAD_FAIL);
                adGainmapRender.put("errorCode", adError.getErrorCode());
                adGainmapRender.put("errorMsg", adError.getMessage());
                AdEventReporter.report(adGainmapRender, context);
                // Fed to bidding only while no winner is set, and only once: after
                // openRenderhaveLoadError holds AdGain, later failures are only reported.
                if (PlatformBindResult == "0") {
                    if (!AdManagerBase.openRenderhaveLoadError.contains(Platform.AdGain)) {
                        AdManagerBase.openRenderhaveLoadError.add(Platform.AdGain);
                        judgeBind(0, jhadConfig, context);
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "onLoadFail      adError=    " + adError.getErrorCode() + "    " + adError.getMessage());
                    }
                }


            }

            @Override
            public void onSplashAdShow() {
                // Once per load; here adShown is set after the SHOW report and before the listener
                // call.
                if (!adShown) {
                    if (Platform.isDebug) {
                        Log.e(logTag, "adx   onAdExposure");
                    }
                    recoderLoad(PlatformBindResult, 2, ecpmRecord);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(stringObjectHashMap, context);
                    adShown = true;
                    if (null != listener) {
                        listener.onAdShown();
                    }
                }


            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) {
                    Log.e(logTag, "adx   onAdExposure");
                }
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClicked();
                }

            }

            @Override
            public void onSplashAdClose(boolean closed) {
                if (Platform.isDebug) {
                    Log.e(logTag, "adx   onAdExposure");
                }

                // The first close tells the listener and reports CLOSE; later ones are ignored
                // until initFeed clears adClosed.
                if (!adClosed) {
                    adClosed = true;
                    if (null != listener) {
                        listener.onAdClosed();
                    }
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.CLOSE);
                    AdEventReporter.report(stringObjectHashMap, context);
                }

            }

            @Override
            public void onVideoCompleted() {
                if (!videoCompleted) {
                    if (Platform.isDebug) {
                        Log.e(logTag, "adx   onAdExposure");
                    }
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.VIDEO_COMPLETE);
                    AdEventReporter.report(stringObjectHashMap, context);
                    videoCompleted = true;
                }
            }

            @Override
            public void onError(int i, String s) {
                // Errors arriving through onError go straight to the listener, with no report.
                if (null != listener) {
                    listener.onError(i, s);
                }
            }
        });
    }

    @Override
    public void loadMaiMai(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig jhadConfig) {
        mapMaiMai = new HashMap<>();
        mapMaiMai.putAll(hashMapLog);
        mapMaiMai.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MaiMai));
        mapMaiMai.put("upstreamAdCode", binding.getKey());
        mapMaiMai.put("upstreamType", Platform.MaiMai);
        MaiMaiAdManager.getInstance().loadFeed(context, jhadConfig, new MaiMaiListener2() {
            @Override
            public void onAdRequest() {

            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(logTag, "MaiMai   onRequest");
                }
                mapMaiMai.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapMaiMai, context);
            }

            @Override
            public void onOutError(int i, String s) {
                if (null != listener) {
                    listener.onError(i, s);
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "MaiMai   AdonError  " + i + " " + s);
                }
            }

            @Override
            public void onNoAd(String message) {
                // onNoAd before a winner is set is a failed load: the message is reported under
                // errorCode, and the load goes to bidding, once, or to Normal. After a winner is
                // set it reaches the listener only if MaiMai is that winner, with
                // Platform.showErrorCode.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    mapMaiMai.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapMaiMai.put("errorCode", message);
                    AdEventReporter.report(mapMaiMai, context);
                    if (PlatformBindResult == "0") {
                        if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                            if (!AdManagerBase.bindhaveLoadError.contains(Platform.MaiMai)) {
                                AdManagerBase.bindhaveLoadError.add(Platform.MaiMai);
                                judgeBind(0, jhadConfig, context);
                            }
                        } else {
                            Normal(slotObj, result, context, jhadConfig);
                        }
                        if (Platform.isDebug) {
                            Log.e(logTag, "mapMaiMai   onSplashAdLoadFail   var1=    " + message + "    ");
                        }

                    }
                } else {
                    // A no-ad callback after another source has won is dropped.
                    if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                        if (null != listener) {
                            listener.onError(Platform.showErrorCode, message);
                        }

                    }
                }
            }

            @Override
            public void onExposure() {
                // Once per load through adShown, which is set before the report.
                if (!adShown) {
                    adShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmRecord);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(stringObjectHashMap, context);
                    if (null != listener) {
                        listener.onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "AdGain   onExposure");
                    }
                }
            }

            @Override
            public void onADIsVideo(boolean isVideo) {

            }

            @Override
            public void onClick() {
                if (null != listener) {
                    listener.onAdClicked();
                }
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(stringObjectHashMap, context);
                if (Platform.isDebug) {
                    Log.e(logTag, "AdGain   onAdClicked");
                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(logTag, "MaiMai   onAdClosed");
                }
                // Once per load through adClosed.
                if (!adClosed) {
                    adClosed = true;
                    if (null != listener) {
                        listener.onAdClosed();
                    }
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.CLOSE);
                    AdEventReporter.report(stringObjectHashMap, context);
                }

            }

            @Override
            public void onRenderSuccess(View view, int width, int height) {
                // The load success is reported here with the price read from getFeedAd() at this
                // moment, on a copy of mapMaiMai.
                mapMaiMai.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(mapMaiMai);
                stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm(MaiMaiAdManager.getInstance().getFeedAd().getECPM()));
                AdEventReporter.report(stringObjectHashMap, context);
                if (Platform.isDebug) {

                    Log.e(logTag, "百度   onLoadSuccess" + MaiMaiAdManager.getInstance().getFeedAd().getECPM());
                }

                // In bidding MaiMai joins bindhaveLoadSucess once and judgeBind runs on every
                // success; otherwise it wins at once, loadState returns to 0, and ecpm is copied
                // from its price when getMfg() is "1".
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!AdManagerBase.bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        AdManagerBase.bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    judgeBind(0, jhadConfig, context);
                } else {
                    PlatformBindResult = Platform.MaiMai;
                    loadState = 0;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(MaiMaiAdManager.getInstance().getFeedAd().getECPM());
                        Log.e("ecpm", ecpm);
                    }
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                }

            }
        });
    }

    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig jhadConfig) {
        mapMaiMaiRender = new HashMap<>();
        mapMaiMaiRender.putAll(hashMapLog);
        mapMaiMaiRender.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MaiMai));
        mapMaiMaiRender.put("upstreamAdCode", binding.getKey());
        mapMaiMaiRender.put("upstreamType", Platform.MaiMai);
        mapMaiMaiRender.put("selfRender", 1);
        // The listener's close, click and video callbacks report from showMapLog; onAdDismissed
        // and onComplete each use their once-per-load flag.
        MaiMaiAdManager.getInstance().loadRender(Platform.adTypFeed, context, jhadConfig, new MaiMaiFeedListener() {

            @Override
            public void onAdDismissed() {
                if (Platform.isDebug) {
                    Log.e(logTag, "maimai   onAdDismissed");
                }
                if (!adClosed) {
                    adClosed = true;
                    if (null != listener) {
                        listener.onAdClosed();
                    }
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.CLOSE);
                    AdEventReporter.report(stringObjectHashMap, context);
                }

            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(logTag, "adx   onAdExposure");
                }
                if (null != listener) {
                    listener.onAdClicked();
                }
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(stringObjectHashMap, context);
            }

            @Override
            public void onComplete() {
                if (!videoCompleted) {
                    if (Platform.isDebug) {
                        Log.e(logTag, "adx   onAdExposure");
                    }
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.VIDEO_COMPLETE);
                    AdEventReporter.report(stringObjectHashMap, context);
                    videoCompleted = true;
                }
            }



            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(logTag, "AdGain    initFeedSplash  onRequest");
                }
                mapMaiMaiRender.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapMaiMaiRender, context);
            }


            @Override
            public void onAdRequest() {

            }

            @Override
            public void onNoAd(String message) {

                // Before a winner is set, a no-ad is reported under errorMsg and recorded once in
                // openRenderhaveLoadError, with judgeBind on that first time only.
                if (TextUtils.equals(PlatformBindResult, "0")) {


                    mapMaiMaiRender.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapMaiMaiRender.put("errorMsg", message);
                    AdEventReporter.report(mapMaiMaiRender, context);
                    if (PlatformBindResult == "0") {
                        if (!AdManagerBase.openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            AdManagerBase.openRenderhaveLoadError.add(Platform.MaiMai);
                            judgeBind(0, jhadConfig, context);
                        }
                        if (Platform.isDebug) {
                            Log.e(logTag, "onLoadFail      onNoAd=    " + message + "    ");
                        }
                    }
                } else {
                    // After a winner is set, the error reaches the listener only when the MaiMai
                    // render key is that winner.
                    if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                        if (null != listener) {
                            listener.onError(Platform.showErrorCode, message);
                        }
                    }
                }
            }

            @Override
            public void onExposure() {


                // Once per load; adShown is set after the SHOW report.
                if (!adShown) {
                    if (Platform.isDebug) {
                        Log.e(logTag, "adx   onAdExposure");
                    }
                    recoderLoad(PlatformBindResult, 2, ecpmRecord);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(stringObjectHashMap, context);
                    adShown = true;
                    if (null != listener) {
                        listener.onAdShown();
                    }

                }
            }

            @Override
            public void onNativePresent(NativeWMResponse response) {
                // The LOAD_SUCCESS report needs the render ad to read its price; the set and
                // judgeBind steps run regardless.
                if (null != MaiMaiAdManager.getInstance().getRenderAd()) {
                    mapMaiMaiRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(mapMaiMaiRender);
                    stringObjectHashMap.put("evalue", ParameterUtils.getStringEcpm(MaiMaiAdManager.getInstance().getRenderAd().getECPM()));
                    AdEventReporter.report(stringObjectHashMap, context);
                }
                if (!AdManagerBase.openRenderLoadSucess.contains(Platform.MaiMai)) {
                    AdManagerBase.openRenderLoadSucess.add(Platform.MaiMai);
                    judgeBind(0, jhadConfig, context);
                }

            }

        });
    }

    @Override
    public void loadVista(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig jhadConfig) {
        mapVista = new HashMap<>();
        mapVista.putAll(hashMapLog);
        mapVista.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.VISTA));
        mapVista.put("upstreamAdCode", binding.getKey());
        mapVista.put("upstreamType", Platform.VISTA);
        Log.e(logTag, "mapVista   onRequest");
        VistaAdManager.getInstance().loadFeed(context, jhadConfig, new VistaListener2() {
            @Override
            public void onRequest() {
                mapVista.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapVista, context);
                if (Platform.isDebug) {
                    Log.e(logTag, "mapVista   onRequest");
                }
            }

            @Override
            public void onLoadError(int i, String z) {

                // Every load error is reported, then in bidding Vista is added to
                // bindhaveLoadError with judgeBind on the first failure only; outside bidding
                // Normal is called.
                mapVista.put("comportment", AdEventReporter.LOAD_FAIL);
                mapVista.put("errorCode", i);
                mapVista.put("errorMsg", z);
                AdEventReporter.report(mapVista, context);

                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!AdManagerBase.bindhaveLoadError.contains(Platform.VISTA)) {
                        AdManagerBase.bindhaveLoadError.add(Platform.VISTA);
                        judgeBind(0, jhadConfig, context);
                    }
                } else {
                    Normal(slotObj, result, context, jhadConfig);
                }


                if (Platform.isDebug) {
                    Log.e(logTag, "mapVista   onAdLoadFailure  " + i + "   " + z);
                }
            }

            @Override
            public void onAdSkipped() {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "mapVista   onAdClosed  ");
                }
            }

            @Override
            public void onAdExposureFailed(int code, String message) {
                if (null != listener) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onOutError(int code, String message) {
                if (null != listener) {
                    listener.onError(code, message);
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "Ly   outError  ");
                }
            }

            @Override
            public void onShowError(int code, String message) {
                if (null != listener) {
                    listener.onError(code, message);
                }

            }

            @Override
            public void onAdLoaded(TemplateAd ad) {
                // evalue is the ECPM read from getFeedAd() when the callback runs, not from the
                // TemplateAd argument.
                mapVista.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(mapVista);
                stringObjectHashMap.put("evalue", VistaAdManager.getInstance().getFeedAd().getAdControllerProxy().getECPM());
                AdEventReporter.report(stringObjectHashMap, context);
                if (Platform.isDebug) {
                    Log.e(logTag, "mapVista   onLoad" + VistaAdManager.getInstance().getFeedAd().getAdControllerProxy().getECPM());
                }
                // In bidding judgeBind runs on every success; outside it Vista wins at once and
                // loadState returns to 0, with ecpm left unchanged.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!AdManagerBase.bindhaveLoadSucess.contains(Platform.VISTA)) {
                        AdManagerBase.bindhaveLoadSucess.add(Platform.VISTA);
                    }
                    judgeBind(0, jhadConfig, context);
                } else {
                    PlatformBindResult = Platform.VISTA;
                    loadState = 0;
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "Ly   onLoad  ");
                }
            }

            @Override
            public void onResourceReady() {

            }

            @Override
            public void onAdExposure() {
                // Once per load through adShown, which is set before the report.
                if (!adShown) {
                    adShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmRecord);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(stringObjectHashMap, context);
                    if (null != listener) {
                        listener.onAdShown();
                    }
                }

            }

            @Override
            public void onAdClicked() {
                // Each click is reported and passed to the listener; there is no once-only guard.
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClicked();
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "mapVista   onClick  ");
                }
            }

            @Override
            public void onAdClosed() {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "mapVista   onAdClosed  ");
                }
            }
        });
    }

    @Override
    public void loadVistaOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig jhadConfig) {
        mapVistaRender = new HashMap<>();
        mapVistaRender.putAll(hashMapLog);
        mapVistaRender.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.VISTA));
        mapVistaRender.put("upstreamAdCode", binding.getKey());
        mapVistaRender.put("upstreamType", Platform.VISTA);
        mapVistaRender.put("selfRender", 1);
        VistaAdManager.getInstance().loadRender(Platform.adTypFeed, context, jhadConfig, new VistaFeedListener() {
            @Override
            public void onOutError(int i, String z) {
                if (null != listener) {
                    listener.onError(i, z);
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "outError     " + z);
                }

            }

            @Override
            public void onAdLoaded() {
                // LOAD_SUCCESS goes out on a copy with the render ad's ECPM as evalue.
                mapVistaRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(mapVistaRender);
                stringObjectHashMap.put("evalue", VistaAdManager.getInstance().getRenderAd().getECPM());
                AdEventReporter.report(stringObjectHashMap, context);
                if (Platform.isDebug) {
                    Log.e(logTag, "mapVistaRender   onAdRenderSuccess" + VistaAdManager.getInstance().getRenderAd().getECPM());
                }
                // Outside bidding loadState returns to 0 and the listener hears of the load
                // straight away, without a judge method.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!AdManagerBase.openRenderLoadSucess.contains(Platform.VISTA)) {
                        AdManagerBase.openRenderLoadSucess.add(Platform.VISTA);
                    }
                    judgeBind(0, jhadConfig, context);
                } else {
                    PlatformBindResult = Platform.VISTA + Platform.Render;
                    loadState = 0;
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "mapVistaRender   onAdLoaded ");
                }
            }

            @Override
            public void onAdClosed() {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "onAdClosed     ");
                }
            }

            @Override
            public void onAdExposureFailed(int i, String z) {
                if (null != listener) {
                    listener.onError(i, z);
                }
            }

            @Override
            public void onAdExposure() {
                // Once per load through adShown, set before the report.
                if (!adShown) {
                    adShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmRecord);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(stringObjectHashMap, context);
                    if (null != listener) {
                        listener.onAdShown();
                    }
                }

                if (Platform.isDebug) {
                    Log.e(logTag, "onAdExposure     ");
                }
            }

            @Override
            public void onAdClicked() {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClicked();
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "onAdClicked     ");
                }
            }

            @Override
            public void onLoadError(int i, String z) {
                // Each load error is reported on mapVistaRender, then fed to bidding once or to
                // Normal.
                mapVistaRender.put("comportment", AdEventReporter.LOAD_FAIL);
                mapVistaRender.put("errorCode", i);
                mapVistaRender.put("errorMsg", z);
                AdEventReporter.report(mapVistaRender, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!AdManagerBase.bindhaveLoadError.contains(Platform.VISTA)) {
                        AdManagerBase.bindhaveLoadError.add(Platform.VISTA);
                        judgeBind(0, jhadConfig, context);
                    }
                } else {
                    Normal(slotObj, result, context, jhadConfig);
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "mapVistaRender   onAdLoadFailure  " + i + "   var2 =" + z);
                }

            }

            @Override
            public void onRequest() {
                mapVistaRender.put("comportment", AdEventReporter.REQUEST);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(mapVistaRender);
                AdEventReporter.report(stringObjectHashMap, context);
            }

            @Override
            public void onVideoCompleted() {
                // Reported every time; this callback does not consult videoCompleted.
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.VIDEO_COMPLETE);
                AdEventReporter.report(stringObjectHashMap, context);
            }
        });
    }

    @Override
    public void loadYf(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig jhadConfig) {
        mapYf = new HashMap<>();
        mapYf.putAll(hashMapLog);
        mapYf.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.Yf));
        mapYf.put("upstreamAdCode", binding.getKey());
        mapYf.put("upstreamType", Platform.Yf);
        YfAdManager.getInstance().loadFeed(context, jhadConfig, new YfFeedListener() {
            @Override
            public void onOutError(int i, String z) {
                if (null != listener) {
                    listener.onError(i, z);
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "mapYf   outError  ");
                }
            }

            @Override
            public void onAdFailed(YFAdError yfAdError) {
                // Before show, the failure is reported with the SDK's code and message, then
                // Normal runs outside bidding, or Yf joins bindhaveLoadError with judgeBind on the
                // first failure only.
                if (!adShown) {
                    mapYf.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapYf.put("errorCode", yfAdError.code);
                    mapYf.put("errorMsg", yfAdError.msg);
                    AdEventReporter.report(mapYf, context);

                    if (!strategyIndex.equals(Platform.strategyTypeBidding)) {
                        Normal(slotObj, result, context, jhadConfig);
                    } else {
                        if (!AdManagerBase.bindhaveLoadError.contains(Platform.Yf)) {
                            AdManagerBase.bindhaveLoadError.add(Platform.Yf);
                            judgeBind(0, jhadConfig, context);
                        }
                    }

                } else {
                    if (null != listener) {
                        try {
                            // The SDK code is a String: a non-numeric one such as "abc" makes
                            // parseInt throw, and the listener gets Platform.getonRenderFail with
                            // the same message.
                            listener.onError(Integer.parseInt(yfAdError.code), yfAdError.msg);
                        } catch (Exception e) {
                            listener.onError(Platform.getonRenderFail, yfAdError.msg);
                        }
                    }
                }

            }


            @Override
            public void onAdRenderSuccess(List<ExpView> list) {
                // The success price is computed from getFeedAd() by getYfFeedEcpm, the same value
                // ecpmYf later puts into ecpmMap.
                mapYf.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(mapYf);
                stringObjectHashMap.put("evalue", ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()));
                AdEventReporter.report(stringObjectHashMap, context);
                if (Platform.isDebug) {
                    Log.e(logTag, "mapYf   onLoadSuccess" + ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()));
                }
                // In bidding judgeBind runs on every success; outside it Yf wins at once and
                // loadState returns to 0.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!AdManagerBase.bindhaveLoadSucess.contains(Platform.Yf)) {
                        AdManagerBase.bindhaveLoadSucess.add(Platform.Yf);
                    }
                    judgeBind(0, jhadConfig, context);
                } else {
                    PlatformBindResult = Platform.Yf;
                    loadState = 0;
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                }

                if (Platform.isDebug) {
                    Log.e(logTag, "mapYf   onLoad  ");
                }
            }

            @Override
            public void onAdSuccess() {

            }

            @Override
            public void onRenderFail(ExpView expView) {
                // The callback gives only a view, so Platform.getonRenderFail and its tip stand in
                // for the code and message in both the report and the listener error.
                if (!adShown) {

                    mapYf.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapYf.put("errorCode", Platform.getonRenderFail);
                    mapYf.put("errorMsg", Platform.getonRenderFailTip);
                    AdEventReporter.report(mapYf, context);
                    if (!strategyIndex.equals(Platform.strategyTypeBidding)) {
                        Normal(slotObj, result, context, jhadConfig);
                    } else {
                        if (!AdManagerBase.bindhaveLoadError.contains(Platform.Yf)) {
                            AdManagerBase.bindhaveLoadError.add(Platform.Yf);
                            judgeBind(0, jhadConfig, context);
                        }
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "mapYf   onAdRenderFailed  ");
                    }
                } else {
                    if (null != listener) {
                        try {
                            listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                        } catch (Exception e) {
                        }
                    }
                }

            }

            @Override
            public void onRequest() {
                mapYf.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapYf, context);
                if (Platform.isDebug) {
                    Log.e(logTag, "mapYf   onRequest");
                }
            }

            @Override
            public void onAdExposure() {
                // Once per load through adShown, set before the report.
                if (!adShown) {
                    adShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmRecord);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(stringObjectHashMap, context);
                    if (null != listener) {
                        listener.onAdShown();
                    }
                }

                if (Platform.isDebug) {
                    Log.e(logTag, "mapYf   onShow  ");
                }
            }

            @Override
            public void onAdClicked() {
                // Each click is reported and passed to the listener.
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayComplete() {
                // Each play-complete is reported as VIDEO_COMPLETE; videoCompleted is not
                // consulted here.
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.VIDEO_COMPLETE);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdRenderFailed() {


                // Same before-show test as onAdFailed: a failed render counts as a failed load
                // only until the ad has shown.
                if (!adShown) {

                    mapYf.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapYf.put("errorCode", Platform.getonRenderFail);
                    mapYf.put("errorMsg", Platform.getonRenderFailTip);
                    AdEventReporter.report(mapYf, context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        if (!AdManagerBase.bindhaveLoadError.contains(Platform.Yf)) {
                            AdManagerBase.bindhaveLoadError.add(Platform.Yf);
                            judgeBind(0, jhadConfig, context);
                        }
                    } else {
                        Normal(slotObj, result, context, jhadConfig);
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "mapYf   onAdRenderFailed  ");
                    }
                } else {
                    if (null != listener) {
                        listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                    }
                }
            }
        });
    }

    @Override
    public void loadYfOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig jhadConfig) {
        mapYfRender = new HashMap<>();
        mapYfRender.putAll(hashMapLog);
        mapYfRender.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.Yf));
        mapYfRender.put("upstreamAdCode", binding.getKey());
        mapYfRender.put("upstreamType", Platform.Yf);
        mapYfRender.put("selfRender", 1);
        YfAdManager.getInstance().loadRender(Platform.adTypFeed, context, jhadConfig, new YfFeedListener() {

            @Override
            public void onAdRenderSuccess(List<ExpView> list) {
                // LOAD_SUCCESS goes out on a copy with the price from getYfFeedEcpm.
                mapYfRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(mapYfRender);
                stringObjectHashMap.put("evalue", ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()));
                AdEventReporter.report(stringObjectHashMap, context);
                if (Platform.isDebug) {
                    Log.e(logTag, "mapYfRender   onLoadSuccess" + ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()));
                }
                // In bidding judgeBind runs on every success; outside it loadState returns to 0
                // and the listener is told at once.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!AdManagerBase.openRenderLoadSucess.contains(Platform.Yf)) {
                        AdManagerBase.openRenderLoadSucess.add(Platform.Yf);
                    }
                    judgeBind(0, jhadConfig, context);
                } else {
                    PlatformBindResult = Platform.Yf + Platform.Render;
                    loadState = 0;
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                }

                if (Platform.isDebug) {
                    Log.e(logTag, "mapYfRender   onAdRenderSuccess(List<ExpView> list)  ");
                }
            }

            @Override
            public void onAdSuccess() {
                if (Platform.isDebug) {
                    Log.e(logTag, "onAdSuccess   onLoad  ");
                }
            }

            @Override
            public void onRenderFail(ExpView expView) {
                if (Platform.isDebug) {
                    Log.e(logTag, "onAdRenderFailed     ");
                }
                // A render failure of the self-render ad is never reported as LOAD_FAIL and never
                // reaches bidding; only the listener hears of it.
                if (null != listener) {
                    listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                }
            }

            @Override
            public void onRequest() {
                mapYfRender.put("comportment", AdEventReporter.REQUEST);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(mapYfRender);
                AdEventReporter.report(stringObjectHashMap, context);
            }

            @Override
            public void onAdExposure() {
                // Once per load through adShown, set before the report.
                if (!adShown) {
                    adShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmRecord);
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.putAll(showMapLog);
                    stringObjectHashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(stringObjectHashMap, context);
                    if (null != listener) {
                        listener.onAdShown();
                    }
                }

                if (Platform.isDebug) {
                    Log.e(logTag, "onAdExposure     ");
                }
            }

            @Override
            public void onAdClicked() {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClicked();
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "onAdClicked     ");
                }
            }

            @Override
            public void onAdClosed() {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(stringObjectHashMap, context);
                if (null != listener) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "onAdClosed     ");
                }
            }

            @Override
            public void onVideoPlayComplete() {
                if (Platform.isDebug) {
                    Log.e(logTag, "onVideoPlayComplete     ");
                }
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.putAll(showMapLog);
                stringObjectHashMap.put("comportment", AdEventReporter.VIDEO_COMPLETE);
                AdEventReporter.report(stringObjectHashMap, context);

            }

            @Override
            public void onAdRenderFailed() {
                // Like onRenderFail, this goes only to the listener, with the fixed render-fail
                // code and tip.
                if (null != listener) {
                    listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "onAdRenderFailed     ");
                }
            }

            @Override
            public void onOutError(int i, String s) {
                if (null != listener) {
                    listener.onError(i, s);
                }
                if (Platform.isDebug) {
                    Log.e(logTag, "outError     " + s);
                }
            }

            @Override
            public void onAdFailed(YFAdError yfAdError) {
                // Before show, the failure is reported on mapYfRender and fed to bidding once or
                // to Normal, as in loadYf.
                if (!adShown) {
                    mapYfRender.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapYfRender.put("errorCode", yfAdError.code);
                    mapYfRender.put("errorMsg", yfAdError.msg);
                    AdEventReporter.report(mapYfRender, context);

                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        if (!AdManagerBase.bindhaveLoadError.contains(Platform.Yf)) {
                            AdManagerBase.bindhaveLoadError.add(Platform.Yf);
                            judgeBind(0, jhadConfig, context);
                        }
                    } else {
                        Normal(slotObj, result, context, jhadConfig);
                    }
                    if (Platform.isDebug) {
                        Log.e(logTag, "mapYf   onAdLoadFailure  " + yfAdError.code + "   " + yfAdError.msg);
                    }
                } else {
                    if (null != listener) {
                        try {
                            // After show, the String code is parsed as in loadYf, with
                            // Platform.getonRenderFail when it is not numeric.
                            listener.onError(Integer.parseInt(yfAdError.code), yfAdError.msg);
                        } catch (Exception e) {
                            listener.onError(Platform.getonRenderFail, yfAdError.msg);
                        }
                    }
                }

                if (Platform.isDebug) {
                    Log.e(logTag, "onAdFailed     " + yfAdError.msg);
                }
            }
        });
    }
}
