/*
 * Runs one full-screen ad load across several ad source managers and passes the outcome to a
 * single OutFullScreenListenter. initFull checks the config and hands off to the inherited
 * strategyExecution. The load overrides wrap each source's manager and report request, load, show,
 * click and close events through AdEventReporter. In bidding mode each load result goes to
 * judgeBind, and judgeBindResult() reads the price of every loaded source, writes the winner into
 * PlatformBindResult and lets each per-source handler fire onAdLoaded with a win notice or file
 * its loss report. The price-taking judgeBindResult overloads let a winner from outside this
 * auction replace the local one, and ShowFull and isReady act on whatever PlatformBindResult holds
 * by then, all through mutable fields of one shared instance.
 */
package com.mirerex.ad.fullscreen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adgain.sdk.api.AdError;
import com.google.gson.Gson;
import com.mirerex.ad.adManager.AdErrorCallback;
import com.mirerex.ad.adManager.AdManagerBase;
import com.mirerex.ad.bean.AdConfigResult;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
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

import yf.YfAdListener;
import yf.YfAdManager;
import yf.YfFeedListener;

import adgain.AdGainAdManager;
import adgain.AdGainInterstitialListener;
import adgain.AdGainSplashListener;

public class FullAdManager extends AdManagerBase {
    /**
     * Created lazily by getInstance, so every public flag below belongs to whichever load is
     * current, not to a particular caller.
     */
    public static FullAdManager sInstance;
    public static String TAG = "FullAdManager";
    /**
     * Every call site checks this for null before use, and destroyAd sets it back to null, so
     * callbacks that arrive after destroy are dropped.
     */
    public OutFullScreenListenter listener;
    /**
     * Prices of every source loaded in the latest judgeBindResult() run, keyed by platform string,
     * with Platform.Render appended for self-render sources. Loss reports read the local winner's
     * price from it through PlatformBindResultLocal, and each show callback passes it to
     * recoderLoad.
     */
    public HashMap<String, Integer> ecpmMap;
    /**
     * Rebuilt at the start of judgeBindResult(); the winner is picked from this map, and it is the
     * map handed to every per-source handler as their bidEcpmMap argument.
     */
    public HashMap<String, Integer> bidEcpmMap;

    /**
     * Set by the price-taking judgeBindResult overloads while isAdShown is true; judgeBindResult()
     * replays the stored localPrice and winType after its own handlers have run, and only initFull
     * clears it again.
     */
    public boolean hasPendingWin = false;   // 广告展示后收到的竞价结果待处理

    /**
     * True only during that replay; handlers then tag their loss as BID_LOSS_AFTER_SHOW, and
     * judgeBindResult(double, String) clears it after its branch has run.
     */
    public boolean isWinCallback = false; // 正在补发待处理的竞价结果

    /**
     * Set by the first show or exposure callback of any source and cleared by initFull. It allows
     * one SHOW report per load and decides whether an incoming outside winner is applied at once
     * or deferred.
     */
    public boolean isAdShown = false; // 是否已经展示过广告
    /**
     * Read by the AdGain and MaiMai close callbacks so that onAdClosed and the CLOSE report fire
     * once per load; the Vista and Yf close callbacks do not check it.
     */
    public boolean isAdClosed = false; // 是否已经关闭过广告
    public double bidPrice = 0;
    /**
     * initFull starts a load only when this is 0 and sets it to 1. It goes back to 0 on the errors
     * initFull reports, when strategyExecution reports an error, when judgeBindResult() picks a
     * winner, when a non-bidding load succeeds, and when ShowFull finds no known winner.
     */
    public int loadState = 0;
    /**
     * Read by the AdGain and MaiMai self-render completion callbacks and the AdGain template one,
     * so PLAY_COMPLETE goes out once per load; the Vista and Yf completion callbacks report
     * without checking it.
     */
    public boolean isVideoEnded = false;
    /**
     * Context of the first getInstance call. The bid handlers report with it, while the load
     * listeners use the context passed to their own load method, which shadows this field.
     */
    public Context context;

    public FullAdManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two first calls cannot create two instances; only the first call's context
     * is kept and later arguments are ignored.
     */
    public static synchronized FullAdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FullAdManager(context);
        }
        return sInstance;
    }

    /**
     * Starts a load only from loadState 0, so a call made while a load is running is dropped
     * without any callback. The show, close, pending-win and video flags are cleared first, so the
     * once-per-load guards in every listener work again for this load.
     */
    public void initFull(Context context, AdAllConfig allConfig) {

        if (loadState == 0) {
            loadState = 1;
            isAdShown = false;
            hasPendingWin = false;
            isAdClosed = false;
            isVideoEnded = false;
            // Cleared so that the first auction's handlers file plain BID_LOSS reports; only the
            // price-taking judgeBindResult overloads set it back to true.
            isGrmolCSJ = false;
            // loadState is reset before onError, so the caller can fix the config and call
            // initFull again at once.
            if (allConfig.getAdUnitId() == null) {
                loadState = 0;
                if (listener != null) {
                    listener.onError(Platform.MissingParameter, Platform.MissingParameterTip);
                }
                return;
            }
            // An empty SdkInitManager.initSDK refuses the load with Platform.notInitSDKCode, again
            // resetting loadState first.
            if (SdkInitManager.initSDK.size() == 0) {
                loadState = 0;
                if (listener != null) {
                    listener.onError(Platform.notInitSDKCode, Platform.notInitSDK);
                }
                return;
            }
            // hashMapLog is copied into every source's event map by the load methods, so all load
            // and bid reports carry this ad unit id, the ad type and the remark.
            hashMapLog.put("platformAdCode", allConfig.getAdUnitId());
            hashMapLog.put("adType", 5);
            hashMapLog.put("remaker", "全屏");
            // Errors raised by strategyExecution return through this callback, which frees
            // loadState before forwarding the code and message.
            strategyExecution(context, allConfig, new AdErrorCallback() {
                @Override
                public void onError(int code, String msg) {
                    loadState = 0;
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Shows the ad of the source named by PlatformBindResult. Only AdGain, MaiMai, Yf and Vista,
     * each as template and self-render, have a show call; the other known names land in empty
     * branches, where nothing is shown and no callback fires. Any other value, such as "0" or
     * null, resets loadState and reports Platform.adNotloaded.
     */
    public void ShowFull(Context context, AdAllConfig allConfig) {
        Log.e(TAG, "PlatformBindResult show" + PlatformBindResult);
        // configLocal's volume flag replaces the caller's before any show call reads allConfig.
        if (configLocal != null) {
            allConfig.setVolume(configLocal.isVolume());
        }
        // 没有接入展示的平台在此不做处理
        if (TextUtils.equals(PlatformBindResult, Platform.TencentString) || TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
        } else if (TextUtils.equals(PlatformBindResult, Platform.BaiduString)) {
        } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString) || TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
        } else if (PlatformBindResult == Platform.SigmobString) {
        } else if (PlatformBindResult == Platform.OctopusCodeStrng || TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
        } else if (PlatformBindResult == Platform.MeiShuString || TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
        } else if (PlatformBindResult == Platform.AdGain) {
            Log.e(TAG, " AdGainInitManager.getInstance().playFull(context,allConfig); " + PlatformBindResult);
            AdGainAdManager.getInstance().playFull(context, allConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
            // Self-render winners are shown through each manager's render call, which also
            // receives allConfig; the template calls of MaiMai, Yf and Vista take only the
            // context.
            AdGainAdManager.getInstance().playRenderFull(context, allConfig);
        } else if (PlatformBindResult == Platform.MaiMai) {
            MaiMaiAdManager.getInstance().showFull(context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
            MaiMaiAdManager.getInstance().showRenderFull(context, allConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
        } else if (PlatformBindResult == Platform.Menta) {
        } else if (PlatformBindResult == Platform.Lite) {
        } else if (PlatformBindResult == Platform.Ly) {
        } else if (PlatformBindResult == Platform.Yf) {
            YfAdManager.getInstance().showFull(context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
            YfAdManager.getInstance().showRenderFull(context, allConfig);
        } else if (TextUtils.equals(PlatformBindResult, Platform.Ly + Platform.Render)) {
        } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {
        } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA)) {
            VistaAdManager.getInstance().showFull(context);
        } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA + Platform.Render)) {
            VistaAdManager.getInstance().showRenderFull(context, allConfig);
        } else {
            // Reached also after a winner was set but no name matched, so the caller gets
            // adNotloaded and may load again.
            loadState = 0;
            if (listener != null) {
                listener.onError(Platform.adNotloaded, Platform.adNotloadedTip);
            }
        }
    }

    /**
     * Detaches the listener, then destroys the AdGain and MaiMai managers. Any exception is
     * dropped, so if the first destroy throws the second one does not run. loadState,
     * PlatformBindResult and the per-load flags are left as they are.
     */
    public void destroyAd() {
        try {
            if (listener != null) {
                listener = null;
            }
            AdGainAdManager.getInstance().destroy();
            MaiMaiAdManager.getInstance().destroy();
        } catch (Exception e) {

        }

    }

    public void setOutFullScreenListenter(OutFullScreenListenter outFullScreenListenter) {
        this.listener = outFullScreenListenter;
    }

    /**
     * Mirrors isAdShown, which becomes true on the first show callback of the current load and
     * stays true until the next initFull.
     */
    public boolean isAdShow() {
        return isAdShown;
    }

    /**
     * Asks the winning source's own ad object whether it can be shown. Each branch checks that the
     * object exists before calling isReady, and any winner without a branch here, or a missing
     * object, yields false. Example: PlatformBindResult equal to MaiMai plus Platform.Render while
     * getRenderAd() returns null gives false.
     */
    public boolean isReady() {
        boolean js = false;
        if (PlatformBindResult == Platform.AdGain && AdGainAdManager.getInstance().getInterstitialAd() != null) {
            js = AdGainAdManager.getInstance().getInterstitialAd().isReady();
        } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render) && AdGainAdManager.getInstance().getRenderFullAd() != null) {
            js = AdGainAdManager.getInstance().getRenderFullAd().isReady();

        } else if (PlatformBindResult == Platform.MaiMai && MaiMaiAdManager.getInstance().getInterstitialAd() != null) {
            js = MaiMaiAdManager.getInstance().getInterstitialAd().isReady();
        } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render) && MaiMaiAdManager.getInstance().getRenderAd() != null) {
            js = MaiMaiAdManager.getInstance().getRenderAd().isReady();
        } else if (PlatformBindResult == Platform.Yf && YfAdManager.getInstance().getFullScreenAd() != null) {
            js = YfAdManager.getInstance().getFullScreenAd().isReady();
        } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render) && YfAdManager.getInstance().getRenderAd() != null) {
            js = YfAdManager.getInstance().getRenderAd().isReady();
        } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA) && VistaAdManager.getInstance().getTemplateAd() != null && VistaAdManager.getInstance().getTemplateAd().x != null) {
            js = VistaAdManager.getInstance().getTemplateAd().x.isReady();
        } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA + Platform.Render) && VistaAdManager.getInstance().getRenderAd() != null) {
            js = VistaAdManager.getInstance().getRenderAd().isReady();
        }
        return js;
    }

    /**
     * Makes soucePlatform the winner at price localP and tells the previous local winner it lost.
     * If an ad is already on screen, the result is only stored and judgeBindResult() replays it
     * later with isWinCallback set. Otherwise the handler for the old winner is picked, and
     * because PlatformBindResult has already been overwritten with soucePlatform, that handler
     * takes its loss branch.
     */
    @Override
    public void judgeBindResult(double localP, String soucePlatform) {
        // 广告已展示时只暂存竞价结果
        if (isAdShown && !isWinCallback) {
            hasPendingWin = true;
            localPrice = localP;
            winType = soucePlatform;
            return;
        }
        // localSoucePrice is what loss reports send as evalue while isGrmolCSJ is true, and
        // winType becomes their adnWinCode.
        localPrice = localP;
        localSoucePrice = localP;
        winType = soucePlatform;
        try {
            // While PlatformBindResult is still "0", only the price and source are recorded; no
            // winner changes and no handler runs.
            if (PlatformBindResult != "0") {
                // With isGrmolCSJ set, each handler's loss branch reports BID_LOSS_TO_LOCAL with
                // localSoucePrice and winType, not the winner's price from bidEcpmMap.
                isGrmolCSJ = true;
                // Built the same way as in judgeBindResult(), because each handler first looks for
                // its own key in this list; self-render types get Platform.Render appended only
                // when openRender is "1".
                List<String> bindTypeList = slotObj.getBinding().stream()
                        .map(AdConfigResult.Binding::getType)
                        .collect(Collectors.toList());
                // This local map shadows the ecpmMap field and holds only soucePlatform with
                // localP cut to int, so 812.7 is entered as 812. Handlers receive it as
                // bidEcpmMap, while their ecpmMap reads still see the field from the last auction.
                HashMap<String, Integer> ecpmMap = new HashMap<>();
                if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                    List<String> openRenderType = slotObj.getSelfRenderBidObj().stream()
                            .map(binding -> binding.getType() + Platform.Render)
                            .collect(Collectors.toList());
                    bindTypeList.addAll(openRenderType);
                }
                // Each branch makes soucePlatform the winner. Only the AdGain, MaiMai, Yf and Vista
                // branches, template and self-render, and the Sigmob self-render branch call a
                // handler; for the others the winner changes with no report.
                if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                    // Unless soucePlatform is itself Platform.AdGain, in which case the win branch
                    // runs again, the handler finds no Platform.AdGain key in this map, sends no
                    // loss notice to the ad object and only files the report.
                    judgeBindResultAdGin(bindTypeList, ecpmMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                    // judgeBindResultMaiMai sends no loss notice to the ad object in any case, so
                    // only its report is affected by this call.
                    judgeBindResultMaiMai(bindTypeList, ecpmMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.TencentString + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.KuaiShoString + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.AdGain + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                    judgeBindResultAdGinRender(bindTypeList, ecpmMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                    judgeBindResultMaiMaiRender(bindTypeList, ecpmMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.MeiShuString + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.OctopusCodeStrng + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (PlatformBindResult == Platform.Menta) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.Menta + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.Yf)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                    judgeBindResultYf(bindTypeList, ecpmMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                    judgeBindResultYfRender(bindTypeList, ecpmMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.Ly)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                    judgeBindResultVista(bindTypeList, ecpmMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.VISTA + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                    judgeBindResultVistaRender(bindTypeList, ecpmMap, new HashMap<>());
                } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {
                    PlatformBindResult = soucePlatform;
                    ecpmMap.put(soucePlatform, (int) localP);
                    // The Sigmob self-render handler is the only Sigmob one and checks neither the
                    // type list nor an ad object before its loss branch.
                    judgeBindResultSigmobRender(bindTypeList, ecpmMap, new HashMap<>());

                }
                // Cleared after whichever branch ran, so a later outside result is judged as a
                // fresh one rather than as a replay.
                isWinCallback = false;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Same flow as the two-argument overload with Platform.CSJCodeString as the fixed winner,
     * except that the deferred case sits in the else branch and ignores isWinCallback, and that
     * isWinCallback is not cleared afterwards. Its branches cover the same names except VISTA and
     * VISTA plus Platform.Render, which fall through with no handler and no change of winner.
     */
    @Override
    public void judgeBindResult(double localP) {
        if (!isAdShown) {
            localPrice = localP;
            localSoucePrice = localP;
            winType = Platform.CSJCodeString;
            try {
                if (PlatformBindResult != "0") {
                    isGrmolCSJ = true;
                    List<String> bindTypeList = slotObj.getBinding().stream()
                            .map(AdConfigResult.Binding::getType)
                            .collect(Collectors.toList());
                    if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
                        List<String> openRenderType = slotObj.getSelfRenderBidObj().stream()
                                .map(binding -> binding.getType() + Platform.Render)
                                .collect(Collectors.toList());
                        bindTypeList.addAll(openRenderType);
                    }
                    // Again a local map that shadows the field; localPrice was set to localP just
                    // above, so its entry is the same truncated price.
                    HashMap<String, Integer> ecpmMap = new HashMap<>();
                    if (PlatformBindResult == Platform.OctopusCodeStrng) {
                        PlatformBindResult = Platform.CSJCodeString;
                        ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                    } else if (PlatformBindResult == Platform.MeiShuString) {
                        PlatformBindResult = Platform.CSJCodeString;
                        ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                    } else if (PlatformBindResult == Platform.AdGain) {
                        PlatformBindResult = Platform.CSJCodeString;
                        ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                        judgeBindResultAdGin(bindTypeList, ecpmMap, new HashMap<>());
                    } else if (PlatformBindResult == Platform.MaiMai) {
                        PlatformBindResult = Platform.CSJCodeString;
                        ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                        judgeBindResultMaiMai(bindTypeList, ecpmMap, new HashMap<>());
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
                        judgeBindResultAdGinRender(bindTypeList, ecpmMap, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                        judgeBindResultMaiMaiRender(bindTypeList, ecpmMap, new HashMap<>());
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
                    } else if (TextUtils.equals(PlatformBindResult, Platform.Yf)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                        judgeBindResultYf(bindTypeList, ecpmMap, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.Yf + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                        judgeBindResultYfRender(bindTypeList, ecpmMap, new HashMap<>());
                    } else if (TextUtils.equals(PlatformBindResult, Platform.Ly)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                    } else if (TextUtils.equals(PlatformBindResult, Platform.SigmobString + Platform.Render)) {
                        PlatformBindResult = Platform.CSJCodeString;
                        ecpmMap.put(Platform.CSJCodeString, (int) localPrice);
                        // As in the other overload, only the AdGain, MaiMai and Yf branches, their
                        // self-render forms and the Sigmob self-render branch call a handler.
                        judgeBindResultSigmobRender(bindTypeList, ecpmMap, new HashMap<>());
                    }

                }
            } catch (Exception ex) {

            }
        } else {
            // 广告已展示时只暂存竞价结果
            hasPendingWin = true;
            // The deferred result skips localSoucePrice; the replay in judgeBindResult() passes
            // localPrice and winType to the two-argument overload, which sets it then.
            this.localPrice = localP;
            winType = Platform.CSJCodeString;
        }

    }

    /**
     * Picks the winner among the sources that reported a successful load. It gathers each loaded
     * source's price, takes the winner from bidEcpmMap, records it with recoderLoad, and then
     * calls every per-source handler. Example: bidEcpmMap {AdGain: 500, Yf: 320} with AdGain under
     * MathUtils.firstvalue makes PlatformBindResult AdGain, so judgeBindResultAdGin fires
     * onAdLoaded and a win notice, and judgeBindResultYf files a BID_LOSS report carrying 500.
     */
    @Override
    public void judgeBindResult() {
        List<String> bindTypeList = slotObj.getBinding().stream()
                .map(AdConfigResult.Binding::getType)
                .collect(Collectors.toList());
        // Both maps are new objects here, so prices from an earlier load never take part in this
        // auction.
        bidEcpmMap = new HashMap<>();
        ecpmMap = new HashMap<>();

        // Each collector adds an entry only if its source is in its success set and its ad object
        // exists, so a source that failed or never loaded is absent from the map rather than
        // priced at 0.
        ecpmAdx();
        ecpmMaiMai();
        ecpmYf();
        ecpmVista();

        // Self-render sources compete only when the slot's openRender is "1"; their keys carry
        // Platform.Render, so a source's self-render ad and template ad are separate entries.
        if (TextUtils.equals(slotObj.getOpenRender(), "1")) {
            List<String> openRenderType = slotObj.getSelfRenderBidObj().stream()
                    .map(binding -> binding.getType() + Platform.Render)
                    .collect(Collectors.toList());
            bindTypeList.addAll(openRenderType);
            ecpmAdGainRender();
            ecpmSelfMaiMai();
            ecpmYfFeed();
            ecpmVistaRender();
            Log.e(TAG, "ecpmMapLocal0000 =" + new Gson().toJson(bidEcpmMap));
        }
        // ecpmMap ends up with the same entries; loss reports read the local winner's price from
        // it even after an outside winner has replaced PlatformBindResult.
        ecpmMap.putAll(bidEcpmMap);

        // The key under MathUtils.firstvalue becomes the winner, and the whole result map is
        // passed on so the AdGain win branches can read the key under MathUtils.secondvalue for
        // the price they send.
        HashMap<Object, Object> result = MathUtils.getTopTwoKeys(bidEcpmMap);
        PlatformBindResult = (String) result.get(MathUtils.firstvalue);
        // PlatformBindResultLocal keeps this auction's winner after an outside result overwrites
        // PlatformBindResult; handlers compare against it to tell the former local winner from the
        // other losers.
        PlatformBindResultLocal = (String) result.get(MathUtils.firstvalue);
        // loadState returns to 0 as soon as the winner is chosen, before any handler has run.
        loadState = 0;
        Log.e(TAG, "ecpmMapLocal =" + new Gson().toJson(ecpmMap));
        // recoderLoad receives 1 here and 2 from the show callbacks, both times with the current
        // winner and ecpmMap.
        recoderLoad(PlatformBindResult, 1, ecpmMap);
        Log.e(TAG, "PlatformBindResult =" + PlatformBindResult);

        // Every handler is called whichever source won. Each but the Sigmob self-render one checks
        // its own key in bindTypeList and its own ad object, and each chooses its win or loss
        // branch by comparing its key with PlatformBindResult.
        judgeBindResultAdGin(bindTypeList, bidEcpmMap, result);
        judgeBindResultMaiMai(bindTypeList, bidEcpmMap, result);
        judgeBindResultYf(bindTypeList, bidEcpmMap, result);
        judgeBindResultVista(bindTypeList, bidEcpmMap, result);

        // Self-render handlers run even when openRender is not "1"; their type-list check then
        // keeps them idle, except the Sigmob one, which relies on openRenderLoadSucess and
        // bidEcpmMap instead.
        judgeBindResultAdGinRender(bindTypeList, bidEcpmMap, result);
        judgeBindResultMaiMaiRender(bindTypeList, bidEcpmMap, result);
        judgeBindResultYfRender(bindTypeList, bidEcpmMap, result);
        judgeBindResultSigmobRender(bindTypeList, bidEcpmMap, result);
        judgeBindResultVistaRender(bindTypeList, bidEcpmMap, result);

        // 补发广告展示期间暂存的竞价结果
        if (hasPendingWin) {
            // isWinCallback lets the replayed call past the deferral check and makes the handlers
            // tag their report BID_LOSS_AFTER_SHOW; hasPendingWin stays true during the replay.
            isWinCallback = true;
            judgeBindResult(localPrice, winType);
        }
    }

    /**
     * Settles the Vista template ad. As loser it files one report: in the first auction a BID_LOSS
     * with the winner's price from bidEcpmMap, and after an outside win a BID_LOSS_TO_LOCAL with
     * localSoucePrice and winType. As winner it updates ecpm when the slot's mfg is "1" and fires
     * onAdLoaded. No loss notice goes to the Vista ad object.
     */
    private void judgeBindResultVista(List<String> bindTypeList, HashMap<String, Integer> bidEcpmMap, HashMap<Object, Object> result) {
        if (bindTypeList.contains(Platform.VISTA) && VistaAdManager.getInstance().getTemplateAd() != null) {
            if (!Platform.VISTA.equals(PlatformBindResult)) {
                try {
                    // A source that never loaded is skipped entirely, so no report of either kind
                    // is filed for it.
                    if (bindhaveLoadSucess.contains(Platform.VISTA)) {

                        // This branch takes a source already marked lost, any source in the first
                        // auction, and the former local winner. The only other case, a non-winning
                        // source during an outside win that is not yet in bindFaileList, gets a
                        // plain BID_LOSS with the local winner's price below.
                        if (bindFaileList.contains(Platform.VISTA) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.VISTA)) {
                            if (isGrmolCSJ) {
                                // mapVista is changed in place, so the comportment written here
                                // stays in the map for any later report built from it.
                                mapVista.put("comportment", AdEventReporter.BID_LOSS_TO_LOCAL);
                            } else {
                                mapVista.put("comportment", AdEventReporter.BID_LOSS);
                            }
                            // Replaces the value chosen just above, so a loss that arrives through
                            // the replay after a show is always tagged BID_LOSS_AFTER_SHOW.
                            if (isWinCallback && hasPendingWin) {
                                mapVista.put("comportment", AdEventReporter.BID_LOSS_AFTER_SHOW);
                            }
                            HashMap<Object, Object> hashMap = new HashMap<>();
                            hashMap.putAll(mapVista);
                            if (isGrmolCSJ) {
                                // getStringEcpm receives localSoucePrice cut to int, so 812.7 is
                                // formatted as 812.
                                hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (bidEcpmMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", bidEcpmMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(hashMap, context);
                            // Once in bindFaileList the source always takes this branch again on
                            // later passes, now tagged BID_LOSS_TO_LOCAL if isGrmolCSJ is set.
                            bindFaileList.add(Platform.VISTA);
                        } else {
                            // ecpmMap is the field from the last auction, so evalue is the local
                            // winner's price even when bidEcpmMap is the one-entry map of an
                            // outside win.
                            if (ecpmMap.containsKey(PlatformBindResultLocal)) {
                                mapVista.put("comportment", AdEventReporter.BID_LOSS);
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                hashMap.putAll(mapVista);
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResultLocal));
                                AdEventReporter.report(hashMap, context);

                            }

                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "mapYf   竞价失败");
                        }
                    }

                } catch (Exception ex) {

                }
            } else {
                try {
                    // ecpm is refreshed only when the slot's mfg is "1"; otherwise it keeps the
                    // value it already had.
                    if (slotObj != null && slotObj.getMfg() != null) {
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = "" + VistaAdManager.getInstance().getTemplateAd().getAdControllerProxy().getECPM();
                        }
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "vista   竞价失败");
                    }
                    if (this.listener != null) {
                        this.listener.onAdLoaded();
                    }

                } catch (Exception ex) {
                    // onAdLoaded fires even when reading the price throws, so a failed price
                    // lookup never withholds the load callback.
                    if (this.listener != null) {
                        this.listener.onAdLoaded();
                    }
                }

            }
        }
    }

    /**
     * Settles the Vista self-render ad with the same loss rules as the template handler, plus two
     * conditions: Platform.VISTA must be in openRenderLoadSucess and the self-render key must be
     * in bidEcpmMap. The winner branch reads the price from getRenderAd and fires onAdLoaded on
     * the calling thread, with no try around it.
     */
    private void judgeBindResultVistaRender(List<String> bindTypeList, HashMap<String, Integer> bidEcpmMap, HashMap<Object, Object> result) {
        if (bindTypeList.contains(Platform.VISTA + Platform.Render)) {
            if (VistaAdManager.getInstance().getRenderAd() != null) {
                if (!(Platform.VISTA + Platform.Render).equals(PlatformBindResult)) {
                    // In the two-argument judgeBindResult, whose map holds only the new winner's
                    // key, this check fails, so a Vista self-render local winner files no loss
                    // report on that path.
                    if (openRenderLoadSucess.contains(Platform.VISTA) && bidEcpmMap.containsKey(Platform.VISTA + Platform.Render)) {
                        try {
                            if (bindFaileList.contains(Platform.VISTA + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.VISTA + Platform.Render)) {
                                if (isGrmolCSJ) {
                                    mapVistaRender.put("comportment", AdEventReporter.BID_LOSS_TO_LOCAL);
                                } else {
                                    mapVistaRender.put("comportment", AdEventReporter.BID_LOSS);
                                }
                                if (isWinCallback && hasPendingWin) {
                                    mapVistaRender.put("comportment", AdEventReporter.BID_LOSS_AFTER_SHOW);
                                }
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                hashMap.putAll(mapVistaRender);
                                if (isGrmolCSJ) {
                                    hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (bidEcpmMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", bidEcpmMap.get(PlatformBindResult));
                                    }
                                }
                                AdEventReporter.report(hashMap, context);
                                bindFaileList.add(Platform.VISTA + Platform.Render);
                            } else {
                                if (ecpmMap.containsKey(PlatformBindResultLocal)) {
                                    mapVistaRender.put("comportment", AdEventReporter.BID_LOSS);
                                    HashMap<Object, Object> hashMap2 = new HashMap<>();
                                    hashMap2.putAll(mapVistaRender);
                                    hashMap2.put("evalue", ecpmMap.get(PlatformBindResultLocal));
                                    AdEventReporter.report(hashMap2, context);

                                }
                            }
                        } catch (Exception ex) {

                        }
                    }
                } else {
                    // If getECPM throws here the exception leaves the method and onAdLoaded below
                    // is not reached.
                    if (slotObj != null && slotObj.getMfg() != null) {
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = "" + VistaAdManager.getInstance().getRenderAd().getECPM();
                        }
                    }
                    if (this.listener != null) {
                        if (Platform.isDebug) {
                            Log.e(TAG, "Ly   竞价成功111111111111111");
                        }
                        this.listener.onAdLoaded();

                    }
                }
            }
        }
    }

    /**
     * Settles the Yf self-render ad. It runs only when the feed ad and its native ad both exist;
     * the loss rules match the Vista self-render handler. As winner it takes the price through
     * ParameterUtils.getYfFeedEcpm and posts onAdLoaded through ThreadUtils.runOnUiThread.
     */
    private void judgeBindResultYfRender(List<String> bindTypeList, HashMap<String, Integer> bidEcpmMap, HashMap<Object, Object> result) {
        if (bindTypeList.contains(Platform.Yf + Platform.Render)) {
            // Both objects are required, so a feed ad whose native ad is gone neither reports a
            // loss nor fires onAdLoaded.
            if (YfAdManager.getInstance().getFeedAd() != null && YfAdManager.getInstance().getFeedAd().getYFNativeAd() != null) {
                if (!(Platform.Yf + Platform.Render).equals(PlatformBindResult)) {
                    if (openRenderLoadSucess.contains(Platform.Yf)) {
                        if (bidEcpmMap.containsKey(Platform.Yf + Platform.Render)) {
                            try {
                                if (bindFaileList.contains(Platform.Yf + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.Yf + Platform.Render)) {
                                    if (isGrmolCSJ) {
                                        mapYfRender.put("comportment", AdEventReporter.BID_LOSS_TO_LOCAL);
                                    } else {
                                        mapYfRender.put("comportment", AdEventReporter.BID_LOSS);
                                    }
                                    if (isWinCallback && hasPendingWin) {
                                        mapYfRender.put("comportment", AdEventReporter.BID_LOSS_AFTER_SHOW);
                                    }
                                    HashMap<Object, Object> hashMap = new HashMap<>();
                                    hashMap.putAll(mapYfRender);
                                    if (isGrmolCSJ) {
                                        hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                        hashMap.put("adnWinCode", winType);
                                    } else {
                                        if (bidEcpmMap.containsKey(PlatformBindResult)) {
                                            hashMap.put("evalue", bidEcpmMap.get(PlatformBindResult));
                                        }
                                    }
                                    AdEventReporter.report(hashMap, context);
                                    bindFaileList.add(Platform.Yf + Platform.Render);
                                } else {
                                    if (ecpmMap.containsKey(PlatformBindResultLocal)) {
                                        mapYfRender.put("comportment", AdEventReporter.BID_LOSS);
                                        HashMap<Object, Object> hashMap = new HashMap<>();
                                        hashMap.putAll(mapYfRender);
                                        hashMap.put("evalue", ecpmMap.get(PlatformBindResultLocal));
                                        AdEventReporter.report(hashMap, context);
                                    }
                                }
                            } catch (Exception ex) {

                            }

                        }
                    }
                } else {
                    // The same helper feeds ecpmYfFeed and the load report, so the ecpm set here
                    // matches the price that won.
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()) + "";
                    }
                    if (this.listener != null) {
                        // The listener is read again inside the Runnable when it runs, not
                        // captured at posting time.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (Platform.isDebug) {
                                    Log.e(TAG, "Yf   竞价失败111111111111111");
                                }
                                listener.onAdLoaded();
                            }
                        });
                    }

                }
            }
        }
    }

    /**
     * Settles the Sigmob self-render result. It checks neither bindTypeList nor an ad object; the
     * loss branch needs Platform.SigmobString in openRenderLoadSucess and the self-render key in
     * bidEcpmMap, and the winner branch only posts onAdLoaded to the UI thread with no ecpm
     * update.
     */
    private void judgeBindResultSigmobRender(List<String> bindTypeList, HashMap<String, Integer> bidEcpmMap, HashMap<Object, Object> result) {
        // No ad object is consulted, so the win branch runs whenever PlatformBindResult names the
        // Sigmob self-render key.
        if (!(Platform.SigmobString + Platform.Render).equals(PlatformBindResult)) {
            if (openRenderLoadSucess.contains(Platform.SigmobString)) {
                if (bidEcpmMap.containsKey(Platform.SigmobString + Platform.Render)) {
                    try {
                        if (bindFaileList.contains(Platform.SigmobString + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.SigmobString + Platform.Render)) {
                            if (isGrmolCSJ) {
                                mapSigmobRender.put("comportment", AdEventReporter.BID_LOSS_TO_LOCAL);
                            } else {
                                mapSigmobRender.put("comportment", AdEventReporter.BID_LOSS);
                            }
                            if (isWinCallback && hasPendingWin) {
                                mapSigmobRender.put("comportment", AdEventReporter.BID_LOSS_AFTER_SHOW);
                            }
                            HashMap<Object, Object> hashMap = new HashMap<>();
                            hashMap.putAll(mapSigmobRender);
                            if (isGrmolCSJ) {
                                hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (bidEcpmMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", bidEcpmMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(hashMap, context);
                            bindFaileList.add(Platform.SigmobString + Platform.Render);
                        } else {
                            if (ecpmMap.containsKey(PlatformBindResultLocal)) {
                                mapSigmobRender.put("comportment", AdEventReporter.BID_LOSS);
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                hashMap.putAll(mapSigmobRender);
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResultLocal));
                                AdEventReporter.report(hashMap, context);

                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        } else {
            // onAdLoaded is posted only if a listener is set at this moment, and is read again
            // when the Runnable runs.
            if (this.listener != null) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Platform.isDebug) {
                            Log.e(TAG, "Ly   竞价成功111111111111111");
                        }
                        listener.onAdLoaded();
                    }
                });
            }
        }
    }

    /**
     * Settles the Yf template ad with the same report rules as judgeBindResultVista; it needs
     * Platform.Yf in the type list and an existing full-screen ad. As winner it updates ecpm from
     * getEcpm when mfg is "1" and fires onAdLoaded directly, also when that read throws.
     */
    private void judgeBindResultYf(List<String> bindTypeList, HashMap<String, Integer> bidEcpmMap, HashMap<Object, Object> result) {
        if (bindTypeList.contains(Platform.Yf)) {
            if (YfAdManager.getInstance().getFullScreenAd() != null) {
                if (!Platform.Yf.equals(PlatformBindResult)) {
                    try {
                        if (bindhaveLoadSucess.contains(Platform.Yf)) {
                            // Same three cases as the Vista handler: already lost, first auction,
                            // or former local winner; any other loser gets the plain BID_LOSS with
                            // the local winner's price below.
                            if (bindFaileList.contains(Platform.Yf) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.Yf)) {
                                if (isGrmolCSJ) {
                                    mapYf.put("comportment", AdEventReporter.BID_LOSS_TO_LOCAL);
                                } else {
                                    mapYf.put("comportment", AdEventReporter.BID_LOSS);
                                }
                                if (isWinCallback && hasPendingWin) {
                                    mapYf.put("comportment", AdEventReporter.BID_LOSS_AFTER_SHOW);
                                }
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                hashMap.putAll(mapYf);
                                if (isGrmolCSJ) {
                                    hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (bidEcpmMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", bidEcpmMap.get(PlatformBindResult));
                                    }
                                }
                                AdEventReporter.report(hashMap, context);
                                bindFaileList.add(Platform.Yf);
                            } else {
                                if (ecpmMap.containsKey(PlatformBindResultLocal)) {
                                    mapYf.put("comportment", AdEventReporter.BID_LOSS);
                                    HashMap<Object, Object> hashMap = new HashMap<>();
                                    hashMap.putAll(mapYf);
                                    hashMap.put("evalue", ecpmMap.get(PlatformBindResultLocal));
                                    AdEventReporter.report(hashMap, context);

                                }

                            }
                            if (Platform.isDebug) {
                                Log.e(TAG, "mapYf   竞价失败");
                            }
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    try {
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            // getEcpm is appended to an empty string, so ecpm holds its text form
                            // without the int cast ecpmYf applies.
                            ecpm = YfAdManager.getInstance().getFullScreenAd().getEcpm() + "";
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "mapYf   竞价失败");
                        }
                        if (this.listener != null) {
                            this.listener.onAdLoaded();

                        }

                    } catch (Exception ex) {
                        if (this.listener != null) {
                            this.listener.onAdLoaded();

                        }
                    }

                }
            }
        }
    }

    /**
     * Adds the AdGain template bid price only once that load has succeeded and the interstitial
     * object exists; otherwise AdGain is absent from the auction.
     */
    private void ecpmAdx() {
        if (bindhaveLoadSucess.contains(Platform.AdGain) && AdGainAdManager.getInstance().getInterstitialAd() != null) {
            bidEcpmMap.put(Platform.AdGain, AdGainAdManager.getInstance().getInterstitialAd().getBidPrice());
        }
    }

    /**
     * The MaiMai template price enters from the interstitial's getECPM under the plain
     * Platform.MaiMai key.
     */
    private void ecpmMaiMai() {

        if (bindhaveLoadSucess.contains(Platform.MaiMai) && MaiMaiAdManager.getInstance().getInterstitialAd() != null) {
            if (MaiMaiAdManager.getInstance().getInterstitialAd() != null)
                bidEcpmMap.put(Platform.MaiMai, MaiMaiAdManager.getInstance().getInterstitialAd().getECPM());
        }
    }

    /**
     * The AdGain self-render price comes from getPrice under AdGain plus Platform.Render, so it
     * competes apart from the template price taken from getBidPrice.
     */
    private void ecpmAdGainRender() {
        if (openRenderLoadSucess.contains(Platform.AdGain) && AdGainAdManager.getInstance().getRenderAd() != null) {
            if (AdGainAdManager.getInstance().getRenderAd() != null)
                bidEcpmMap.put(Platform.AdGain + Platform.Render, AdGainAdManager.getInstance().getRenderAd().getPrice());

        }
    }

    /**
     * Needs MaiMai in openRenderLoadSucess, which loadMaiMaiOpenRender fills on its first native
     * result, and an existing render ad.
     */
    private void ecpmSelfMaiMai() {
        if (openRenderLoadSucess.contains(Platform.MaiMai) && MaiMaiAdManager.getInstance().getRenderAd() != null) {
            if (MaiMaiAdManager.getInstance().getRenderAd() != null)
                bidEcpmMap.put(Platform.MaiMai + Platform.Render, MaiMaiAdManager.getInstance().getRenderAd().getECPM());
        }
    }

    /**
     * Uses the same ParameterUtils.getYfFeedEcpm helper as the load report and the winner branch,
     * so bid, report and ecpm read one value.
     */
    private void ecpmYfFeed() {
        if (openRenderLoadSucess.contains(Platform.Yf) && YfAdManager.getInstance().getFeedAd() != null) {
            bidEcpmMap.put(Platform.Yf + Platform.Render, ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()));
        }
    }

    /**
     * Needs Platform.VISTA in openRenderLoadSucess, which loadVistaOpenRender fills only in
     * bidding mode.
     */
    private void ecpmVistaRender() {
        if (openRenderLoadSucess.contains(Platform.VISTA)) {
            if (VistaAdManager.getInstance().getRenderAd() != null)
                bidEcpmMap.put(Platform.VISTA + Platform.Render, VistaAdManager.getInstance().getRenderAd().getECPM());
        }
    }

    /**
     * The template price comes through getAdControllerProxy().getECPM(), the same call the load
     * report uses for its evalue.
     */
    private void ecpmVista() {
        if (bindhaveLoadSucess.contains(Platform.VISTA)) {
            if (VistaAdManager.getInstance().getTemplateAd() != null) {
                bidEcpmMap.put(Platform.VISTA, VistaAdManager.getInstance().getTemplateAd().getAdControllerProxy().getECPM());
            }
        }
    }

    /**
     * The price is cast to int before it enters the map, while the load report sends the uncast
     * value.
     */
    private void ecpmYf() {
        if (bindhaveLoadSucess.contains(Platform.Yf)) {
            if (YfAdManager.getInstance().getFullScreenAd() != null)
                bidEcpmMap.put(Platform.Yf, (int) YfAdManager.getInstance().getFullScreenAd().getEcpm());
        }
    }

    /**
     * Settles the AdGain template ad. As loser, after a successful load, it sends the interstitial
     * a loss notice with winPrice from StringToDecimalConverter.biddingFailurePrice when its own
     * price is in bidEcpmMap, then files a report. As winner it updates ecpm, fires onAdLoaded and
     * sends a win notice carrying highestLossPrice.
     */
    @Override
    public void judgeBindResultAdGin(List<String> bidTypeResult, HashMap<String, Integer> bidEcpmMap, HashMap<Object, Object> result) {
        if (bidTypeResult.contains(Platform.AdGain)) {
            if (AdGainAdManager.getInstance().getInterstitialAd() != null) {
                if (!Platform.AdGain.equals(PlatformBindResult)) {
                    try {
                        // A source that never loaded gets neither the loss notice nor a report.
                        if (bindhaveLoadSucess.contains(Platform.AdGain)) {
                            if (bidEcpmMap.containsKey(Platform.AdGain)) {
                                try {
                                    HashMap<String, Object> ecpmInfo = new HashMap<>();
                                    // The winner's price and AdGain's own price are both read from
                                    // bidEcpmMap, with slotObj and mapAdgain passed along; an
                                    // exception here is dropped so the report below still runs.
                                    ecpmInfo.put("winPrice", StringToDecimalConverter.biddingFailurePrice(bidEcpmMap.get(PlatformBindResult), bidEcpmMap.get(Platform.AdGain), slotObj, Platform.AdGain, mapAdgain));
                                    ecpmInfo.put("thirdMediation", "其他");
                                    AdGainAdManager.getInstance().getInterstitialAd().sendLossNotification(ecpmInfo);

                                } catch (Exception ex) {

                                }
                            }

                            // This is the negation of the condition in judgeBindResultVista, so
                            // the same three cases (already lost, first auction, former local
                            // winner) land in the else branch here.
                            if (!bindFaileList.contains(Platform.AdGain) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain)) {
                                if (ecpmMap.containsKey(PlatformBindResultLocal)) {
                                    mapAdgain.put("comportment", AdEventReporter.BID_LOSS);
                                    HashMap<Object, Object> hashMap = new HashMap<>();
                                    hashMap.putAll(mapAdgain);
                                    hashMap.put("evalue", ecpmMap.get(PlatformBindResultLocal));
                                    AdEventReporter.report(hashMap, context);

                                }
                            } else {
                                if (isGrmolCSJ) {
                                    mapAdgain.put("comportment", AdEventReporter.BID_LOSS_TO_LOCAL);
                                } else {
                                    mapAdgain.put("comportment", AdEventReporter.BID_LOSS);
                                }
                                if (isWinCallback && hasPendingWin) {
                                    mapAdgain.put("comportment", AdEventReporter.BID_LOSS_AFTER_SHOW);
                                }
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                hashMap.putAll(mapAdgain);
                                if (isGrmolCSJ) {
                                    // evalue carries localSoucePrice as a double here, whereas the
                                    // Vista and Yf handlers format it through getStringEcpm.
                                    hashMap.put("evalue", localSoucePrice);
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (bidEcpmMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", bidEcpmMap.get(PlatformBindResult));
                                    }
                                }
                                AdEventReporter.report(hashMap, context);
                                // Added after the report, so each later pass sends AdGain through
                                // this else branch again.
                                bindFaileList.add(Platform.AdGain);
                            }
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // The constant-first equals also handles a null mfg without throwing.
                    if ("1".equals(slotObj.getMfg())) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainAdManager.getInstance().getInterstitialAd().getBidPrice());
                    }
                    // onAdLoaded fires before the win notice is built and sent, so a caller that
                    // shows immediately does so before sendWinNotification runs.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    try {
                        int bidPrice = 0;

                        // The second price is used only when result has a non-null key under
                        // MathUtils.secondvalue that is also in bidEcpmMap; otherwise 0 is passed.
                        // Example: only AdGain loaded, bidEcpmMap {AdGain: 500}, so
                        // getSucuressPrice gets 500 and 0; an outside win passes an empty result
                        // and always gets 0.
                        if (result.containsKey(MathUtils.secondvalue) && result.get(MathUtils.secondvalue) != null && bidEcpmMap.containsKey(result.get(MathUtils.secondvalue))) {
                            bidPrice = StringToDecimalConverter.getSucuressPrice(bidEcpmMap.get(PlatformBindResult), bidEcpmMap.get(result.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                        } else {
                            bidPrice = StringToDecimalConverter.getSucuressPrice(bidEcpmMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                        }

                        HashMap<String, Object> ecpmInfo = new HashMap<>();
                        ecpmInfo.put("highestLossPrice", bidPrice);
                        AdGainAdManager.getInstance().getInterstitialAd().sendWinNotification(ecpmInfo);
                    } catch (Exception ex) {

                    }
                }
            }

        }
    }

    /**
     * Settles the AdGain self-render ad with the template handler's rules, using adGainmapRender
     * and the render ad object. As loser it also needs AdGain in openRenderLoadSucess. As winner
     * it sends the win notice inside a try first and fires onAdLoaded afterwards, the reverse of
     * the template order.
     */
    @Override
    public void judgeBindResultAdGinRender(List<String> bidTypeResult, HashMap<String, Integer> bidEcpmMap, HashMap<Object, Object> result) {
        if (bidTypeResult.contains(Platform.AdGain + Platform.Render) && AdGainAdManager.getInstance().getRenderAd() != null) {
            if (!(Platform.AdGain + Platform.Render).equals(PlatformBindResult)) {
                if (AdGainAdManager.getInstance().getRenderAd() != null) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "AdGain   竞价失败");
                    }
                    // The loss notice below is sent only when the self-render key is in
                    // bidEcpmMap, so on the outside-win path only the report is filed.
                    if (openRenderLoadSucess.contains(Platform.AdGain)) {
                        if (bidEcpmMap.containsKey(Platform.AdGain + Platform.Render)) {
                            try {
                                HashMap<String, Object> ecpmInfo = new HashMap<>();
                                ecpmInfo.put("winPrice", StringToDecimalConverter.biddingFailurePrice(bidEcpmMap.get(PlatformBindResult), bidEcpmMap.get(Platform.AdGain + Platform.Render), slotObj, Platform.AdGain, adGainmapRender));
                                ecpmInfo.put("thirdMediation", "其他");
                                AdGainAdManager.getInstance().getRenderAd().sendLossNotification(ecpmInfo);

                            } catch (Exception ex) {

                            }


                        }

                        // Same negated condition as the template handler: a former local winner,
                        // an already lost source or a first-auction loss takes the else branch.
                        if (!bindFaileList.contains(Platform.AdGain + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.AdGain + Platform.Render)) {
                            if (ecpmMap.containsKey(PlatformBindResultLocal)) {
                                adGainmapRender.put("comportment", AdEventReporter.BID_LOSS);
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                hashMap.putAll(adGainmapRender);
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResultLocal));
                                AdEventReporter.report(hashMap, context);

                            }
                        } else {
                            if (isGrmolCSJ) {
                                adGainmapRender.put("comportment", AdEventReporter.BID_LOSS_TO_LOCAL);
                            } else {
                                adGainmapRender.put("comportment", AdEventReporter.BID_LOSS);
                            }
                            if (isWinCallback && hasPendingWin) {
                                adGainmapRender.put("comportment", AdEventReporter.BID_LOSS_AFTER_SHOW);
                            }
                            HashMap<Object, Object> hashMap = new HashMap<>();
                            hashMap.putAll(adGainmapRender);
                            if (isGrmolCSJ) {
                                // evalue is the raw localSoucePrice double, as in the template
                                // handler.
                                hashMap.put("evalue", localSoucePrice);
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (bidEcpmMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", bidEcpmMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(hashMap, context);
                            bindFaileList.add(Platform.AdGain + Platform.Render);
                        }
                    }
                }
            } else {
                // The price, second price and win notice share one try, so a failure in any of
                // them still lets onAdLoaded fire below.
                if (AdGainAdManager.getInstance().getRenderAd() != null) {
                    try {
                        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainAdManager.getInstance().getRenderAd().getPrice());
                        }
                        int bidPrice = 0;
                        // Same second-price rule as the template winner: 0 unless the key under
                        // MathUtils.secondvalue is non-null and present in bidEcpmMap.
                        if (result.containsKey(MathUtils.secondvalue) && result.get(MathUtils.secondvalue) != null && bidEcpmMap.containsKey(result.get(MathUtils.secondvalue))) {
                            bidPrice = StringToDecimalConverter.getSucuressPrice(bidEcpmMap.get(PlatformBindResult), bidEcpmMap.get(result.get(MathUtils.secondvalue)), slotObj, Platform.AdGain);
                        } else {
                            bidPrice = StringToDecimalConverter.getSucuressPrice(bidEcpmMap.get(PlatformBindResult), 0, slotObj, Platform.AdGain);
                        }

                        HashMap<String, Object> ecpmInfo = new HashMap<>();
                        ecpmInfo.put("highestLossPrice", bidPrice);
                        AdGainAdManager.getInstance().getRenderAd().sendWinNotification(ecpmInfo);
                    } catch (Exception ex) {

                    }
                    // onAdLoaded here follows the win notice, after any exception from it has been
                    // dropped.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

            }

        }
    }

    /**
     * Settles the MaiMai template ad. It never sends a loss notice to the ad object, only the
     * report, under the same negated condition as the AdGain handler. As winner it updates ecpm
     * when mfg is "1" and, inside the listener check, fires onAdLoaded and sends
     * sendWinNotificationWithInfo with an empty Bundle.
     */
    @Override
    public void judgeBindResultMaiMai(List<String> bidTypeResult, HashMap<String, Integer> bidEcpmMap, HashMap<Object, Object> result) {
        if (bidTypeResult.contains(Platform.MaiMai)) {
            if (MaiMaiAdManager.getInstance().getInterstitialAd() != null) {
                if (!Platform.MaiMai.equals(PlatformBindResult)) {
                    if (MaiMaiAdManager.getInstance().getInterstitialAd() != null) {
                        if (Platform.isDebug) {
                            Log.e(TAG, "MaiMai   竞价失败");
                        }
                        if (bindhaveLoadSucess.contains(Platform.MaiMai)) {

                            // As in judgeBindResultAdGin, only a non-winning source during an
                            // outside win that is not yet marked lost takes the plain BID_LOSS
                            // report with the local winner's price.
                            if (!bindFaileList.contains(Platform.MaiMai) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai)) {
                                if (ecpmMap.containsKey(PlatformBindResultLocal)) {
                                    mapMaiMai.put("comportment", AdEventReporter.BID_LOSS);
                                    HashMap<Object, Object> hashMap = new HashMap<>();
                                    hashMap.putAll(mapMaiMai);
                                    hashMap.put("evalue", ecpmMap.get(PlatformBindResultLocal));
                                    AdEventReporter.report(hashMap, context);

                                }
                            } else {
                                if (isGrmolCSJ) {
                                    mapMaiMai.put("comportment", AdEventReporter.BID_LOSS_TO_LOCAL);
                                } else {
                                    mapMaiMai.put("comportment", AdEventReporter.BID_LOSS);
                                }
                                if (isWinCallback && hasPendingWin) {
                                    mapMaiMai.put("comportment", AdEventReporter.BID_LOSS_AFTER_SHOW);
                                }
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                hashMap.putAll(mapMaiMai);
                                if (isGrmolCSJ) {
                                    // evalue is the raw localSoucePrice double, unlike the
                                    // self-render handler below, which formats it.
                                    hashMap.put("evalue", localSoucePrice);
                                    hashMap.put("adnWinCode", winType);
                                } else {
                                    if (bidEcpmMap.containsKey(PlatformBindResult)) {
                                        hashMap.put("evalue", bidEcpmMap.get(PlatformBindResult));
                                    }
                                }
                                AdEventReporter.report(hashMap, context);
                                bindFaileList.add(Platform.MaiMai);
                            }
                        }
                    }
                } else {
                    if (MaiMaiAdManager.getInstance().getInterstitialAd() != null) {
                        // slotObj and its mfg are read without a null check on this path.
                        if (slotObj.getMfg().equals("1")) {
                            ecpm = StringToDecimalConverter.extractDecimalFromString(MaiMaiAdManager.getInstance().getInterstitialAd().getECPM());
                        }
                        // The win notice is sent inside the listener check, so with no listener
                        // set neither onAdLoaded nor the notice goes out.
                        if (listener != null) {
                            listener.onAdLoaded();
                            Bundle bundle = new Bundle();
                            MaiMaiAdManager.getInstance().getInterstitialAd().sendWinNotificationWithInfo(bundle);
                        }
                    }
                }
            }

        }
    }

    /**
     * Settles the MaiMai self-render ad. Unlike the other self-render handlers its loss branch
     * needs only MaiMai in openRenderLoadSucess, not a bidEcpmMap entry, so it also reports on the
     * outside-win path. The win branch, like the template one, sends its notice only when a
     * listener is set.
     */
    @Override
    public void judgeBindResultMaiMaiRender(List<String> bidTypeResult, HashMap<String, Integer> bidEcpmMap, HashMap<Object, Object> result) {
        if (bidTypeResult.contains(Platform.MaiMai + Platform.Render) && MaiMaiAdManager.getInstance().getRenderAd() != null) {
            if (!(Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {
                if (MaiMaiAdManager.getInstance().getRenderAd() != null) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "maimai   竞价失败");
                    }

                    // Report conditions mirror judgeBindResultMaiMai, keyed on MaiMai plus
                    // Platform.Render.
                    if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                        if (!bindFaileList.contains(Platform.MaiMai + Platform.Render) && isGrmolCSJ && !TextUtils.equals(PlatformBindResultLocal, Platform.MaiMai + Platform.Render)) {
                            if (ecpmMap.containsKey(PlatformBindResultLocal)) {
                                mapMaiMaiRender.put("comportment", AdEventReporter.BID_LOSS);
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                hashMap.putAll(mapMaiMaiRender);
                                hashMap.put("evalue", ecpmMap.get(PlatformBindResultLocal));
                                AdEventReporter.report(hashMap, context);

                            }
                        } else {
                            if (isGrmolCSJ) {
                                mapMaiMaiRender.put("comportment", AdEventReporter.BID_LOSS_TO_LOCAL);
                            } else {
                                mapMaiMaiRender.put("comportment", AdEventReporter.BID_LOSS);
                            }
                            if (isWinCallback && hasPendingWin) {
                                mapMaiMaiRender.put("comportment", AdEventReporter.BID_LOSS_AFTER_SHOW);
                            }
                            HashMap<Object, Object> hashMap = new HashMap<>();
                            hashMap.putAll(mapMaiMaiRender);
                            if (isGrmolCSJ) {
                                // This handler formats localSoucePrice through getStringEcpm after
                                // cutting it to int, so 812.7 is sent as the formatted 812.
                                hashMap.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                hashMap.put("adnWinCode", winType);
                            } else {
                                if (bidEcpmMap.containsKey(PlatformBindResult)) {
                                    hashMap.put("evalue", bidEcpmMap.get(PlatformBindResult));
                                }
                            }
                            AdEventReporter.report(hashMap, context);
                            bindFaileList.add(Platform.MaiMai + Platform.Render);
                        }
                    }
                }
            } else {
                // onAdLoaded and the empty-Bundle win notice go out together only when a listener
                // is set.
                if (MaiMaiAdManager.getInstance().getRenderAd() != null) {
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(MaiMaiAdManager.getInstance().getRenderAd().getECPM());
                    }
                    if (listener != null) {
                        listener.onAdLoaded();
                        Bundle bundle = new Bundle();
                        MaiMaiAdManager.getInstance().getRenderAd().sendWinNotificationWithInfo(bundle);
                    }
                }
            }

        }
    }

    /**
     * Loads the AdGain interstitial with mapAdgain, built from hashMapLog plus upstream code, key
     * and type. Request and load events report from mapAdgain; click, show, close and play-end
     * report copies of showMapLog. In bidding mode a success marks AdGain in bindhaveLoadSucess
     * and calls judgeBind on every success, while a failure marks bindhaveLoadError and calls
     * judgeBind only on the first failure.
     */
    @Override
    public void loadAdGain(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig allConfig) {
        mapAdgain = new HashMap<>();
        mapAdgain.putAll(hashMapLog);
        mapAdgain.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.AdGain));
        mapAdgain.put("upstreamAdCode", binding.getKey());
        mapAdgain.put("upstreamType", Platform.AdGain);
        AdGainAdManager.getInstance().loadInterstitial(context, allConfig, new AdGainInterstitialListener() {
            @Override
            public void onError(int code, String msg) {
                // This error only reaches the listener; loadState stays at 1 and judgeBind is not
                // called for it.
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onInterstitialAdClick() {
                // Click reports are not deduplicated; every click callback reports CLICK and
                // reaches the listener.
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClick");
                }
            }

            @Override
            public void onInterstitialAdClosed() {
                // isAdClosed is shared by all sources, so after the first close of the load any
                // further close callback is ignored until initFull clears it.
                if (!isAdClosed) {
                    isAdClosed = true;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.CLOSE);
                    AdEventReporter.report(hashMap, context);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdClosed");
                }
            }

            // Cached-load events are ignored; the load result comes only from
            // onInterstitialAdLoadSuccess and onInterstitialAdLoadError.
            @Override
            public void onInterstitialAdLoadCached() {
            }

            @Override
            public void onInterstitialAdLoadError(AdError error) {
                // The error fields are written into mapAdgain itself, so later reports built from
                // it, such as a bid loss copy, also carry errorCode and errorMsg.
                mapAdgain.put("comportment", AdEventReporter.LOAD_FAIL);
                mapAdgain.put("errorCode", error.getErrorCode());
                mapAdgain.put("errorMsg", error.getMessage());
                AdEventReporter.report(mapAdgain, context);
                // Outside bidding mode the failure goes to the inherited Normal with the same
                // slot, result and config.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.AdGain)) {
                        bindhaveLoadError.add(Platform.AdGain);
                        // The error set keeps a repeated failure callback from calling judgeBind a
                        // second time.
                        judgeBind(0, allConfig, context);
                    }
                } else {
                    Normal(slotObj, result, context, allConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadError" + error.getErrorCode() + error.getMessage());
                }
            }

            @Override
            public void onInterstitialAdLoadSuccess() {
                mapAdgain.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(mapAdgain);
                // evalue is put on a copy, so mapAdgain keeps no price and later loss reports add
                // their own.
                hashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainAdManager.getInstance().getInterstitialAd().getBidPrice()));
                AdEventReporter.report(hashMap, context);
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.AdGain)) {
                        bindhaveLoadSucess.add(Platform.AdGain);
                    }
                    // judgeBind runs on every success callback; only the set entry is
                    // deduplicated.
                    judgeBind(0, allConfig, context);
                } else {
                    // Outside bidding no auction runs: the loaded source becomes the winner,
                    // loadState returns to 0 and onAdLoaded fires at once.
                    PlatformBindResult = Platform.AdGain;
                    loadState = 0;
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(AdGainAdManager.getInstance().getInterstitialAd().getBidPrice());
                    }
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onInterstitialAdLoadSuccess");
                }
            }

            @Override
            public void onInterstitialAdPlayEnd() {
                // isVideoEnded is shared with the other sources' completion callbacks, so
                // PLAY_COMPLETE is reported once per load.
                if (!isVideoEnded) {
                    isVideoEnded = true;
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                    AdEventReporter.report(hashMap, context);
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdPlayEnd");
                    }
                }
            }

            @Override
            public void onInterstitialAdShow() {
                if (!isAdShown) {
                    isAdShown = true;
                    // recoderLoad runs with the current winner before the SHOW report, and only on
                    // the first show of the load.
                    recoderLoad(PlatformBindResult, 2, ecpmMap);
                    Log.e(TAG, "mapAdgain   onInterstitialAdShow000  " + new Gson().toJson(showMapLog));
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(hashMap, context);
                    Log.e(TAG, "mapAdgain   onInterstitialAdShow111   " + new Gson().toJson(hashMap));
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapAdgain   onInterstitialAdShow" + new Gson().toJson(hashMap));
                    }
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
            }

            // Show errors only reach the listener; loadState and the winner are left unchanged.
            @Override
            public void onInterstitialAdShowError(AdError error) {
                if (listener != null) {
                    listener.onError(error.getErrorCode(), error.getMessage());
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "mapAdgain   onRequest");
                }
                // REQUEST is written into mapAdgain and the map itself is reported, so it keeps
                // that comportment until a load event overwrites it.
                mapAdgain.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapAdgain, context);
            }
        });
    }

    /**
     * Loads the AdGain self-render ad with adGainmapRender, tagged selfRender 1. It never checks
     * strategyIndex: the first success marks openRenderLoadSucess and calls judgeBind, later
     * successes only report. A load failure counts only while PlatformBindResult is still "0".
     */
    @Override
    public void loadAdGainOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig allConfig) {
        adGainmapRender = new HashMap<>();
        adGainmapRender.putAll(hashMapLog);
        adGainmapRender.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.AdGain));
        adGainmapRender.put("upstreamAdCode", binding.getKey());
        adGainmapRender.put("upstreamType", Platform.AdGain);
        adGainmapRender.put("selfRender", 1);
        AdGainAdManager.getInstance().loadOpenRender(Platform.adTypFull, context, allConfig, new AdGainSplashListener() {
            @Override
            public void onAdLoadSuccess() {
                // With no render ad held, the LOAD_SUCCESS report is skipped but the source is
                // still marked loaded; ecpmAdGainRender then leaves it out of bidEcpmMap because
                // the object is missing.
                if (AdGainAdManager.getInstance().getRenderAd() != null) {
                    adGainmapRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(adGainmapRender);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(AdGainAdManager.getInstance().getRenderAd().getPrice()));
                    AdEventReporter.report(hashMap, context);
                }
                // Only the first success calls judgeBind, unlike the template listener, which
                // calls it on every success.
                if (!openRenderLoadSucess.contains(Platform.AdGain)) {
                    openRenderLoadSucess.add(Platform.AdGain);
                    judgeBind(0, allConfig, context);
                }
            }

            // Errors here only reach the listener and never change loadState or the error sets.
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                adGainmapRender.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(adGainmapRender, context);
            }

            @Override
            public void onSplashAdClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (listener != null) {
                    listener.onAdClicked();
                }
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
            }

            // The closed argument is not read; any call counts as the close.
            @Override
            public void onSplashAdClose(boolean closed) {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (!isAdClosed) {
                    isAdClosed = true;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.CLOSE);
                    AdEventReporter.report(hashMap, context);
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError error) {
                adGainmapRender.put("comportment", AdEventReporter.LOAD_FAIL);
                adGainmapRender.put("errorCode", error.getErrorCode());
                adGainmapRender.put("errorMsg", error.getMessage());
                AdEventReporter.report(adGainmapRender, context);
                // Once a winner is set, a late failure is still reported but does not reach
                // judgeBind.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    if (!openRenderhaveLoadError.contains(Platform.AdGain)) {
                        openRenderhaveLoadError.add(Platform.AdGain);
                        judgeBind(0, allConfig, context);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "onLoadFail      adError=    " + error.getErrorCode() + "    " + error.getMessage());
                    }
                }
            }

            @Override
            public void onSplashAdShow() {
                // Here isAdShown is set after recoderLoad and the SHOW report, but still before
                // onAdShown.
                if (!isAdShown) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    recoderLoad(PlatformBindResult, 2, ecpmMap);
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(hashMap, context);
                    isAdShown = true;
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
            }

            @Override
            public void onVideoCompleted() {
                if (!isVideoEnded) {
                    isVideoEnded = true;
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                    AdEventReporter.report(hashMap, context);
                }
            }
        });
    }

    /**
     * Loads the MaiMai interstitial with mapMaiMai. In this listener the load success arrives as
     * onAdRequest and the request event as onRequest. In bidding mode a success marks MaiMai and
     * calls judgeBind; outside it MaiMai becomes the winner at once. onNoAd handles both a failed
     * load and a failure after MaiMai has won.
     */
    @Override
    public void loadMaiMai(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig allConfig) {
        mapMaiMai = new HashMap<>();
        mapMaiMai.putAll(hashMapLog);
        mapMaiMai.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MaiMai));
        mapMaiMai.put("upstreamAdCode", binding.getKey());
        mapMaiMai.put("upstreamType", Platform.MaiMai);
        MaiMaiAdManager.getInstance().loadInterstitial(context, allConfig, new MaiMaiListener() {
            @Override
            public void onError(int code, String msg) {
                // Errors only reach the listener; loadState and the bidding sets are untouched.
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   AdonError  " + code + " " + msg);
                }
            }

            @Override
            public void onAdClose() {
                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   onAdClosed");
                }
                if (!isAdClosed) {
                    isAdClosed = true;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.CLOSE);
                    AdEventReporter.report(hashMap, context);
                }
            }

            // The price for the report is read from the interstitial MaiMaiAdManager now holds, so
            // that object must exist when this callback arrives.
            @Override
            public void onAdRequest() {
                mapMaiMai.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(mapMaiMai);
                hashMap.put("evalue", ParameterUtils.getStringEcpm(MaiMaiAdManager.getInstance().getInterstitialAd().getECPM()));
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "MaiMai   onLoadSuccess" + MaiMaiAdManager.getInstance().getInterstitialAd().getECPM());
                }
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        bindhaveLoadSucess.add(Platform.MaiMai);
                    }
                    judgeBind(0, allConfig, context);
                    // The return keeps a bidding success from also claiming the win below.
                    return;
                }
                // Outside bidding no auction runs, so MaiMai wins directly and loadState returns
                // to 0.
                PlatformBindResult = Platform.MaiMai;
                loadState = 0;
                if (slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(MaiMaiAdManager.getInstance().getInterstitialAd().getECPM());
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain   onAdClicked");
                }
            }

            @Override
            public void onExposure() {
                if (!isAdShown) {
                    isAdShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmMap);
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(hashMap, context);
                    if (listener != null) {
                        listener.onAdShown();
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "AdGain   onExposure");
                    }
                }
            }

            @Override
            public void onNoAd(String msg) {
                // Before any winner is set, no-ad is a load failure, with msg stored as errorCode.
                // After MaiMai has won, it is a show failure sent as Platform.showErrorCode; for
                // any other winner it is ignored.
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    mapMaiMai.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapMaiMai.put("errorCode", msg);
                    AdEventReporter.report(mapMaiMai, context);
                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                            if (!bindhaveLoadError.contains(Platform.MaiMai)) {
                                bindhaveLoadError.add(Platform.MaiMai);
                                judgeBind(0, allConfig, context);
                            }
                        } else {
                            Normal(slotObj, result, context, allConfig);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "mapMaiMai   onSplashAdLoadFail   var1=    " + msg + "    ");
                        }
                    }
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai) && listener != null) {
                    // Only the template winner name matches here; a MaiMai self-render winner is
                    // handled by its own listener.
                    listener.onError(Platform.showErrorCode, msg);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adGainmap   onRequest");
                }
                mapMaiMai.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapMaiMai, context);
            }
        });
    }

    /**
     * Loads the MaiMai self-render ad with mapMaiMaiRender, tagged selfRender 1. The load success
     * arrives as onNativePresent; the first one marks openRenderLoadSucess and calls judgeBind,
     * with no strategyIndex check. onNoAd is a load failure while PlatformBindResult is "0" and a
     * show failure once the self-render key has won.
     */
    @Override
    public void loadMaiMaiOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig allConfig) {
        mapMaiMaiRender = new HashMap<>();
        mapMaiMaiRender.putAll(hashMapLog);
        mapMaiMaiRender.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.MaiMai));
        mapMaiMaiRender.put("upstreamAdCode", binding.getKey());
        mapMaiMaiRender.put("upstreamType", Platform.MaiMai);
        mapMaiMaiRender.put("selfRender", 1);
        MaiMaiAdManager.getInstance().loadOpenRender(Platform.adTypFull, context, allConfig, new MaiMaiFeedListener() {
            @Override
            public void onAdDismissed() {
                if (!isAdClosed) {
                    isAdClosed = true;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.CLOSE);
                    AdEventReporter.report(hashMap, context);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "maimai   onAdDismissed");
                }
            }

            // Ignored here; the load success comes from onNativePresent.
            @Override
            public void onAdRequest() {
            }

            @Override
            public void onClick() {
                if (Platform.isDebug) {
                    Log.e(TAG, "adx   onAdExposure");
                }
                if (listener != null) {
                    listener.onAdClicked();
                }
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
            }

            @Override
            public void onComplete() {
                if (!isVideoEnded) {
                    isVideoEnded = true;
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                    AdEventReporter.report(hashMap, context);
                }
            }

            @Override
            public void onExposure() {
                if (!isAdShown) {
                    if (Platform.isDebug) {
                        Log.e(TAG, "adx   onAdExposure");
                    }
                    recoderLoad(PlatformBindResult, 2, ecpmMap);
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(hashMap, context);
                    isAdShown = true;
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
            }

            @Override
            public void onNativePresent(NativeWMResponse response) {
                // The report needs the render ad object, but the source is marked loaded either
                // way.
                if (MaiMaiAdManager.getInstance().getRenderAd() != null) {
                    mapMaiMaiRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(mapMaiMaiRender);
                    hashMap.put("evalue", ParameterUtils.getStringEcpm(MaiMaiAdManager.getInstance().getRenderAd().getECPM()));
                    AdEventReporter.report(hashMap, context);
                }
                // Only the first native result calls judgeBind.
                if (!openRenderLoadSucess.contains(Platform.MaiMai)) {
                    openRenderLoadSucess.add(Platform.MaiMai);
                    judgeBind(0, allConfig, context);
                }
            }

            // msg is stored as errorMsg here, whereas the template listener stores it as
            // errorCode.
            @Override
            public void onNoAd(String msg) {
                if (TextUtils.equals(PlatformBindResult, "0")) {
                    mapMaiMaiRender.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapMaiMaiRender.put("errorMsg", msg);
                    AdEventReporter.report(mapMaiMaiRender, context);
                    if (TextUtils.equals(PlatformBindResult, "0")) {
                        if (!openRenderhaveLoadError.contains(Platform.MaiMai)) {
                            openRenderhaveLoadError.add(Platform.MaiMai);
                            judgeBind(0, allConfig, context);
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "onLoadFail      onNoAd=    " + msg + "    ");
                        }
                    }
                } else if (TextUtils.equals(PlatformBindResult, Platform.MaiMai + Platform.Render) && listener != null) {
                    listener.onError(Platform.showErrorCode, msg);
                }
            }

            @Override
            public void onRequest() {
                if (Platform.isDebug) {
                    Log.e(TAG, "AdGain    initFeedSplash  onRequest");
                }
                mapMaiMaiRender.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapMaiMaiRender, context);
            }
        });
    }

    /**
     * Loads the Vista template ad with mapVista. Close and skip both report CLOSE and call
     * onAdClosed without checking isAdClosed, so a skip followed by a close produces two of each.
     * A non-bidding success sets Vista as winner but leaves ecpm unchanged.
     */
    @Override
    public void loadVista(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig allConfig) {
        mapVista = new HashMap<>();
        mapVista.putAll(hashMapLog);
        mapVista.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.VISTA));
        mapVista.put("upstreamAdCode", binding.getKey());
        mapVista.put("upstreamType", Platform.VISTA);
        // This log is written in every build, unlike the debug-only logs around it.
        Log.e(TAG, "mapVista   onRequest");
        VistaAdManager.getInstance().loadFull(context, allConfig, new VistaListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Ly   outError  ");
                }
            }

            @Override
            public void onAdClicked() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapVista   onClick  ");
                }
            }

            // No isAdClosed check here, so every close callback reports and reaches the listener.
            @Override
            public void onAdClosed() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapVista   onAdClosed  ");
                }
            }

            @Override
            public void onAdExposure() {
                if (!isAdShown) {
                    isAdShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmMap);
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(hashMap, context);
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
            }

            @Override
            public void onAdExposureFailed(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            // The ad argument is not read; the price comes from VistaAdManager's template ad.
            @Override
            public void onAdLoaded(TemplateAd ad) {
                mapVista.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(mapVista);
                // The report holds the raw getECPM value, the same value ecpmVista puts into
                // bidEcpmMap.
                hashMap.put("evalue", VistaAdManager.getInstance().getTemplateAd().getAdControllerProxy().getECPM());
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapLy   onLoad" + VistaAdManager.getInstance().getTemplateAd().getAdControllerProxy().getECPM());
                }
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.VISTA)) {
                        bindhaveLoadSucess.add(Platform.VISTA);
                    }
                    judgeBind(0, allConfig, context);
                } else {
                    // Unlike the AdGain and MaiMai template loads, this path does not update ecpm.
                    PlatformBindResult = Platform.VISTA;
                    loadState = 0;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Ly   onLoad  ");
                }
            }

            // A skip is handled as a close: CLOSE is reported and onAdClosed fires.
            @Override
            public void onAdSkipped() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapVista   onAdClosed  ");
                }
            }

            @Override
            public void onLoadError(int code, String msg) {
                mapVista.put("comportment", AdEventReporter.LOAD_FAIL);
                mapVista.put("errorCode", code);
                mapVista.put("errorMsg", msg);
                AdEventReporter.report(mapVista, context);
                // In bidding mode the first failure marks Platform.VISTA in bindhaveLoadError and
                // calls judgeBind; outside bidding, Normal takes over.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.VISTA)) {
                        bindhaveLoadError.add(Platform.VISTA);
                        judgeBind(0, allConfig, context);
                    }
                } else {
                    Normal(slotObj, result, context, allConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapVista   onAdLoadFailure  " + code + "   " + msg);
                }
            }

            @Override
            public void onRequest() {
                mapVista.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapVista, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapVista   onRequest");
                }
            }

            // Resource-ready events are ignored; the load result comes from onAdLoaded.
            @Override
            public void onResourceReady() {
            }

            @Override
            public void onShowError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    /**
     * Loads the Vista self-render ad with mapVistaRender, tagged selfRender 1. In bidding mode
     * each success marks openRenderLoadSucess and calls judgeBind; outside it the self-render key
     * wins at once. A failure is recorded under Platform.VISTA in bindhaveLoadError, the entry the
     * template load also uses, so after either has failed the other's failure no longer calls
     * judgeBind.
     */
    @Override
    public void loadVistaOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig allConfig) {
        mapVistaRender = new HashMap<>();
        mapVistaRender.putAll(hashMapLog);
        mapVistaRender.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.VISTA));
        mapVistaRender.put("upstreamAdCode", binding.getKey());
        mapVistaRender.put("upstreamType", Platform.VISTA);
        mapVistaRender.put("selfRender", 1);
        VistaAdManager.getInstance().loadOpenRender(Platform.adTypFull, context, allConfig, new VistaFeedListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "outError     " + msg);
                }
            }

            @Override
            public void onAdClicked() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdClicked     ");
                }
            }

            @Override
            public void onAdClosed() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdClosed     ");
                }
            }

            @Override
            public void onAdExposure() {
                if (!isAdShown) {
                    isAdShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmMap);
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(hashMap, context);
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdExposure     ");
                }
            }

            @Override
            public void onAdExposureFailed(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onAdLoaded() {
                // The price comes from getRenderAd().getECPM(), the same call ecpmVistaRender
                // uses.
                mapVistaRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(mapVistaRender);
                hashMap.put("evalue", VistaAdManager.getInstance().getRenderAd().getECPM());
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapVistaRender   onAdRenderSuccess" + VistaAdManager.getInstance().getRenderAd().getECPM());
                }
                // judgeBind runs on every success, while the set entry is added once.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!openRenderLoadSucess.contains(Platform.VISTA)) {
                        openRenderLoadSucess.add(Platform.VISTA);
                    }
                    judgeBind(0, allConfig, context);
                } else {
                    PlatformBindResult = Platform.VISTA + Platform.Render;
                    loadState = 0;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapVistaRender   onAdLoaded ");
                }
            }

            @Override
            public void onLoadError(int code, String msg) {
                mapVistaRender.put("comportment", AdEventReporter.LOAD_FAIL);
                mapVistaRender.put("errorCode", code);
                mapVistaRender.put("errorMsg", msg);
                AdEventReporter.report(mapVistaRender, context);
                // This check reads bindhaveLoadError, not openRenderhaveLoadError as the AdGain
                // and MaiMai self-render listeners do.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadError.contains(Platform.VISTA)) {
                        bindhaveLoadError.add(Platform.VISTA);
                        judgeBind(0, allConfig, context);
                    }
                } else {
                    Normal(slotObj, result, context, allConfig);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapVistaRender   onAdLoadFailure  " + code + "   var2 =" + msg);
                }
            }

            @Override
            public void onRequest() {
                mapVistaRender.put("comportment", AdEventReporter.REQUEST);
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(mapVistaRender);
                AdEventReporter.report(hashMap, context);
            }

            // No isVideoEnded check, so each completion callback reports PLAY_COMPLETE.
            @Override
            public void onVideoCompleted() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                AdEventReporter.report(hashMap, context);
            }
        });
    }

    /**
     * Loads the Yf template ad with mapYf. onAdFailed serves both phases: before a show it is a
     * load failure taking the bidding or Normal path, after a show it only reaches the listener.
     * Close callbacks report without the isAdClosed check, and a non-bidding success sets Yf as
     * winner without updating ecpm.
     */
    @Override
    public void loadYf(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig allConfig) {
        mapYf = new HashMap<>();
        mapYf.putAll(hashMapLog);
        mapYf.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.Yf));
        mapYf.put("upstreamAdCode", binding.getKey());
        mapYf.put("upstreamType", Platform.Yf);
        YfAdManager.getInstance().loadFull(context, allConfig, new YfAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "Ly   outError  ");
                }
            }

            @Override
            public void onAdFailed(YFAdError error) {
                // isAdShown, not the winner, decides the phase, so a failure after loading but
                // before any show still enters the load-failure path.
                if (!isAdShown) {
                    mapYf.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapYf.put("errorCode", error.code);
                    mapYf.put("errorMsg", error.msg);
                    AdEventReporter.report(mapYf, context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        if (!bindhaveLoadError.contains(Platform.Yf)) {
                            bindhaveLoadError.add(Platform.Yf);
                            judgeBind(0, allConfig, context);
                        }
                    } else {
                        Normal(slotObj, result, context, allConfig);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapYf   onAdLoadFailure  " + error.code + "   " + error.msg);
                    }
                } else if (listener != null) {
                    // 展示阶段的错误码不是数字时按渲染失败处理
                    try {
                        int code = Integer.parseInt(error.code);
                        listener.onError(code, error.msg);
                    } catch (Exception e) {
                        listener.onError(Platform.getonRenderFail, error.msg);
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                mapYf.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(mapYf);
                // evalue carries getEcpm uncast, while ecpmYf casts it to int for the auction.
                hashMap.put("evalue", YfAdManager.getInstance().getFullScreenAd().getEcpm());
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapYf   onLoadSuccess" + YfAdManager.getInstance().getFullScreenAd().getEcpm());
                }
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!bindhaveLoadSucess.contains(Platform.Yf)) {
                        bindhaveLoadSucess.add(Platform.Yf);
                    }
                    judgeBind(0, allConfig, context);
                } else {
                    // Outside bidding Yf wins directly and loadState returns to 0.
                    PlatformBindResult = Platform.Yf;
                    loadState = 0;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapYf   onLoad  ");
                }
            }

            @Override
            public void onAdClicked() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            // No isAdClosed check here, so every close callback reports and reaches the listener.
            @Override
            public void onAdClosed() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdExposure() {
                if (!isAdShown) {
                    isAdShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmMap);
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(hashMap, context);
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapYf   onShow  ");
                }
            }

            // A render failure only reaches the listener as Platform.getonRenderFail; no
            // load-failure report is filed.
            @Override
            public void onAdRenderFailed() {
                if (listener != null) {
                    listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                }
            }

            @Override
            public void onRequest() {
                mapYf.put("comportment", AdEventReporter.REQUEST);
                AdEventReporter.report(mapYf, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapYf   onRequest");
                }
            }
        });
    }

    /**
     * Loads the Yf self-render ad with mapYfRender, tagged selfRender 1. The load success arrives
     * as onAdRenderSuccess, while onAdSuccess only logs. Failures follow the template rules and
     * are recorded under Platform.Yf in bindhaveLoadError, the same entry the template load uses.
     */
    @Override
    public void loadYfOpenRender(AdConfigResult.Binding binding, AdConfigResult result, Context context, AdAllConfig allConfig) {
        mapYfRender = new HashMap<>();
        mapYfRender.putAll(hashMapLog);
        mapYfRender.put("upstreamCode", ParameterUtils.getUpstreamCode(result, Platform.Yf));
        mapYfRender.put("upstreamAdCode", binding.getKey());
        mapYfRender.put("upstreamType", Platform.Yf);
        mapYfRender.put("selfRender", 1);
        YfAdManager.getInstance().loadOpenRender(Platform.adTypFull, context, allConfig, new YfFeedListener() {
            @Override
            public void onAdFailed(YFAdError error) {
                // As in the template listener, failures after a show only reach the listener.
                if (!isAdShown) {
                    mapYfRender.put("comportment", AdEventReporter.LOAD_FAIL);
                    mapYfRender.put("errorCode", error.code);
                    mapYfRender.put("errorMsg", error.msg);
                    AdEventReporter.report(mapYfRender, context);
                    if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                        // Sharing the Platform.Yf entry with the template load means that only the
                        // first failure of the two calls judgeBind.
                        if (!bindhaveLoadError.contains(Platform.Yf)) {
                            bindhaveLoadError.add(Platform.Yf);
                            judgeBind(0, allConfig, context);
                        }
                    } else {
                        Normal(slotObj, result, context, allConfig);
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "mapYf   onAdLoadFailure  " + error.code + "   " + error.msg);
                    }
                } else if (listener != null) {
                    // 展示阶段的错误码不是数字时按渲染失败处理
                    try {
                        int code = Integer.parseInt(error.code);
                        listener.onError(code, error.msg);
                    } catch (Exception e) {
                        listener.onError(Platform.getonRenderFail, error.msg);
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdFailed     " + error.msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "outError     " + msg);
                }
            }

            // Not treated as a load; the auction waits for onAdRenderSuccess.
            @Override
            public void onAdSuccess() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdSuccess   onLoad  ");
                }
            }

            // Both render-failure callbacks reach the listener with Platform.getonRenderFail and
            // file no report.
            @Override
            public void onAdViewRenderFailed(ExpView view) {
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdRenderFailed     ");
                }
                if (listener != null) {
                    listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                }
            }

            // The views list is not read; the price is taken from the feed ad through
            // ParameterUtils.getYfFeedEcpm.
            @Override
            public void onAdRenderSuccess(List<ExpView> views) {
                mapYfRender.put("comportment", AdEventReporter.LOAD_SUCCESS);
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(mapYfRender);
                hashMap.put("evalue", ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()));
                AdEventReporter.report(hashMap, context);
                if (Platform.isDebug) {
                    Log.e(TAG, "mapYfRender   onLoadSuccess" + ParameterUtils.getYfFeedEcpm(YfAdManager.getInstance().getFeedAd()));
                }
                // In bidding mode every render success calls judgeBind, and only the set entry is
                // deduplicated.
                if (strategyIndex.equals(Platform.strategyTypeBidding)) {
                    if (!openRenderLoadSucess.contains(Platform.Yf)) {
                        openRenderLoadSucess.add(Platform.Yf);
                    }
                    judgeBind(0, allConfig, context);
                } else {
                    PlatformBindResult = Platform.Yf + Platform.Render;
                    loadState = 0;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "mapYfRender   onAdRenderSuccess(List<ExpView> list)  ");
                }
            }

            @Override
            public void onAdClicked() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLICK);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdClicked     ");
                }
            }

            @Override
            public void onAdClosed() {
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.CLOSE);
                AdEventReporter.report(hashMap, context);
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdClosed     ");
                }
            }

            @Override
            public void onAdExposure() {
                if (!isAdShown) {
                    isAdShown = true;
                    recoderLoad(PlatformBindResult, 2, ecpmMap);
                    HashMap<Object, Object> hashMap = new HashMap<>();
                    hashMap.putAll(showMapLog);
                    hashMap.put("comportment", AdEventReporter.SHOW);
                    AdEventReporter.report(hashMap, context);
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdExposure     " + isAdShown + "  " + new Gson().toJson(showMapLog));
                }
            }

            @Override
            public void onAdRenderFailed() {
                if (listener != null) {
                    listener.onError(Platform.getonRenderFail, Platform.getonRenderFailTip);
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "onAdRenderFailed     ");
                }
            }

            @Override
            public void onRequest() {
                mapYfRender.put("comportment", AdEventReporter.REQUEST);
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(mapYfRender);
                AdEventReporter.report(hashMap, context);
            }

            // No isVideoEnded check, so every completion callback reports PLAY_COMPLETE.
            @Override
            public void onVideoPlayComplete() {
                if (Platform.isDebug) {
                    Log.e(TAG, "onVideoPlayComplete     ");
                }
                HashMap<Object, Object> hashMap = new HashMap<>();
                hashMap.putAll(showMapLog);
                hashMap.put("comportment", AdEventReporter.PLAY_COMPLETE);
                AdEventReporter.report(hashMap, context);
            }
        });
    }

}
