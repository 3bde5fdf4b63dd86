/*
 * Runs one-time process setup, exposes shared objects through a static singleton, and reacts to
 * the whole app entering or leaving the foreground. onCreate assigns the companion's `instance`
 * and initialises the WeChat, update, analytics, device-ID and refresh-layout libraries. Every
 * companion accessor reads `instance`, so calling one before onCreate throws
 * UninitializedPropertyAccessException. An activity-lifecycle callback keeps a weak reference to
 * the resumed activity. The process-lifecycle hooks onStart and onStop use it to start or stop the
 * interstitial timer, pause or resume the group message sender, launch the foreground splash ad
 * and ensure the keep-alive service is running.
 */
package com.box.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.box.app.ad.data.AdsRepositoryImp
import com.box.app.ad.vm.AdsViewModel
import com.box.app.common.DeviceIDManager
import com.box.app.common.DeviceIDManagerEntryPoint
import com.box.app.common.InterstitialTimer
import com.box.app.data.local.AppDataStore
import com.box.app.data.local.TokenManager
import com.box.app.manager.RiskControlManager
import com.box.app.manager.UserManager
import com.box.app.service.KeepAliveService
import com.box.app.ui.main.ForegroundSplashActivity
import com.box.app.ui.main.SplashActivity
import com.box.app.ui.main.vm.UserViewModel
import com.box.app.ui.redpacket.GroupMessageSender
import com.box.app.ui.redpacket.vm.RedPacketGroupItem
import com.box.app.utils.FontManager
import com.box.app.utils.Logger
import com.box.app.utils.MainThreadHelper
import com.box.app.utils.OaidHelper
import com.box.app.utils.WechatPayHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import ad.AdShowManager
import ad.IntersAdArbiter
import update.UpdateHttpService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import app.repository.ChatRepository
import app.repository.MineApi
import app.repository.UserRepository
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * 应用程序入口类
 * 负责全局初始化：Hilt 注入、微信 SDK、友盟统计、版本更新等
 */
@HiltAndroidApp
class App : Hilt_App(), ViewModelStoreOwner, DefaultLifecycleObserver {

  // 当前前台 Activity 弱引用
  private var currentActivityRef: WeakReference<Activity>? = null

  // 全局 ViewModelStore（供 ViewModelStoreOwner 使用）
  private val appViewModelStore = ViewModelStore()

  /**
   * Hilt fills these injected fields during super.onCreate(). The lazy ViewModels below read them,
   * so those ViewModels must not be touched before that call.
   */
  @Inject
  lateinit var homeRepository: MineApi

  @Inject
  lateinit var authRepository: UserRepository

  @Inject
  lateinit var adsRepositoryImp: AdsRepositoryImp

  // ViewModel 重新使用 App 作为 ViewModelStoreOwner
  private val adsViewModel: AdsViewModel by lazy {
    // Built directly on first access and cached by lazy. It is not created through
    // appViewModelStore, so nothing in that store clears it.
    AdsViewModel(adsRepositoryImp)
  }
  private val userViewModel: UserViewModel by lazy {
    // Reads userManager, which is injected further down. It is resolved only on first access, so
    // it works once injection has finished.
    UserViewModel(homeRepository, userManager, authRepository)
  }

  //广告 SDK 是否初始化成功了
  var initAdSdkSuccess = false
  //自定义渠道号
  private var cplToken: String = ""

  /**
   * Backing value for the companion's xswToken property and its getter and setter. It starts empty
   * and lives only in this object's memory.
   */
  private var xswToken: String = ""

  @Inject
  lateinit var userManager: UserManager

  /**
   * 用于跟踪是否是冷启动第一次进入前台。
   */
  private var foregroundSplashEnteredForeground = false

  /**
   * 强引用当前群 下次进入群聊
   */
  var defaultGroup: RedPacketGroupItem? = null

  /**
   * 是否进入过主页
   */
  var hasEnterMain = false

  /**
   * 私域设置群聊关注二维码地址
   */
  var officialQrUrl:String?= ""

  /**
   * 私域关注文案
   */
  var scheduleCopy:String? = ""

  // 设置自定义的OAID
  private var customOAID = OaidHelper.getOaid()

  /**
   * Each member forwards to the single App stored in instance.
   */
  companion object {
    // The stored object is the Application itself, which lives as long as the process. The
    // static-context lint warning is therefore suppressed.
    @SuppressLint("StaticFieldLeak")
    lateinit var instance: App

    /**
     * UserViewModel 实例 - 唯一全局实例供所有页面使用，避免 ViewModel 重复创建
     */
    fun getUserViewModel2(): UserViewModel {
      return instance.userViewModel
    }
    // A property and an explicit getter function exist side by side. @JvmName gives the property
    // accessor a distinct JVM name so the two signatures do not clash.
    val userViewModel2: UserViewModel @JvmName("userViewModel2") get() = instance.userViewModel
    // Without @JvmName, this property's accessors would compile to getCplToken/setCplToken, which
    // collide with the functions below.
    var cplToken: String @JvmName("cplTokenValue") get() = instance.cplToken
      @JvmName("cplTokenValue") set(value) { instance.cplToken = value }
    var xswToken: String @JvmName("xswTokenValue") get() = instance.xswToken
      @JvmName("xswTokenValue") set(value) { instance.xswToken = value }

    val adsViewModel2: AdsViewModel @JvmName("adsViewModel2") get() = instance.adsViewModel

    fun getAdsViewModel2(): AdsViewModel {
      return instance.adsViewModel
    }

    fun getGroupMessageSender2(): GroupMessageSender {
      return instance.groupMessageSender
    }

    fun getDefaultGroup(): RedPacketGroupItem? {
      return instance.defaultGroup
    }

    // Returns the value OaidHelper gave when App was constructed. Later changes inside OaidHelper
    // are not reflected here.
    fun getCustomOAID(): String = instance.customOAID

    // 对外只读 Flow 供 ViewModel 和 Service 进行收集处理
    fun getRedPacketUnreadFlow(): SharedFlow<Int> {
      // Each call wraps the same underlying flow in a read-only view. Collectors cannot emit into
      // it.
      return instance._redPacketUnreadFlow.asSharedFlow()
    }

    /**
     * 获取推广渠道号
     * 优先级：登录存储(DataStore) → 默认值(R.string.channel)
     */
    @Throws(InterruptedException::class)
    fun getChannel(): String {
      // 1、登录存储的
      val tokenCplId = runBlocking { instance.appDataStore.dataStore.data.first()[TokenManager.CHANNEL_KEY] }
      // runBlocking blocks the caller until DataStore yields its first snapshot, so calling this
      // on the main thread can stall the UI. A stored null or "" falls through to the resource
      // value.
      if (!tokenCplId.isNullOrEmpty()) return tokenCplId
      // 2、默认值（R.string.channel）
      return instance.resources.getString(R.string.channel)
    }

    /**
     * 获取推广子渠道号
     * 优先级：登录存储(DataStore) → 默认值(R.string.sub_channel_id)
     */
    fun getSubChannel(): String {
      // 1. 登录存储
      val tokenSubCplId = runBlocking { instance.appDataStore.dataStore.data.first()[TokenManager.SUB_CHANNEL_ID_KEY] }
      // Same lookup as getChannel with the sub-channel key. Any non-empty stored value wins over
      // R.string.sub_channel_id.
      if (!tokenSubCplId.isNullOrEmpty()) return tokenSubCplId

      // 2. 默认值（R.string.sub_channel_id）
      return instance.resources.getString(R.string.sub_channel_id)
    }

    fun getXswToken(): String = instance.xswToken

    fun setXswToken(token:String){
      instance.xswToken = token
    }

    fun getCplToken(): String = instance.cplToken

    fun setCplToken(token:String){
      instance.cplToken = token
    }

    /**
     * 获取当前前台 Activity（用于预加载广告等需要 Activity 的场景）
     */
    fun getCurrentActivity(): Activity? {
      // Returns null when no activity is resumed, because pause and destroy clear the reference,
      // or when the activity has been garbage collected.
      return instance.currentActivityRef?.get()
    }

    /**
     * 是否处于测试环境
     * @return true=测试环境，false=正式环境
     */
    fun isTestMode(): Boolean {
      // Fixed at false, so callers always take the production path.
      return false
    }

    /**
     * 设备是否通过风控（未通过时无法调用广告）
     * @return true=通过风控可调广告，false=未通过或正在检测
     */
    fun isRiskFree(): Boolean {
      // Uses RiskControlManager.isAdAllowed, a different check from canShowAds below. The
      // foreground splash path uses canShowAds, not this one.
      return RiskControlManager.isAdAllowed()
    }

    /**
     * 是否可以安全展示广告
     */
    fun canShowAds(): Boolean {
      return RiskControlManager.isAllowed()
    }
  }

  /**
   * With no replay, late collectors miss earlier counts. The one extra buffer slot lets an emit go
   * through without suspending while a collector is slow.
   */
  internal val _redPacketUnreadFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)

  // APP 级群消息发送引擎，独立于页面存活
  private val groupMessageSender: GroupMessageSender by lazy {
    // Created on the first foreground onStart and kept for the life of the process. pause and
    // resume act on this same instance.
    GroupMessageSender(redPacketRepository)
  }

  @Inject
  lateinit var redPacketRepository: ChatRepository

  @Inject
  lateinit var appDataStore: AppDataStore

  override val viewModelStore: ViewModelStore
    get() = appViewModelStore

  override fun onCreate() {
    // Must run first: Hilt performs field injection here, and the lazy ViewModels and sender
    // depend on those fields.
    super<Hilt_App>.onCreate()
    instance = this
    // 初始化微信 SDK
    initWeChatSDK()

    // 初始化应用更新
    initAppUpdate()

    // 监听应用生命周期，统一处理冷启动 / 热启动广告显示
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    // 注册 Activity 生命周期回调，跟踪前台 Activity
    registerActivityLifecycle()
    // 先调用preInit，再调用init
    UMConfigure.preInit(this@App, resources.getString(R.string.um_appkey), resources.getString(R.string.channel))
    // UMConfigure.preInit must come before this call, which reports policy consent as granted and
    // then initialises.
    initUMConfigure()

    // 初始化设备ID管理器
    val entryPoint = EntryPointAccessors.fromApplication(this, DeviceIDManagerEntryPoint::class.java)
    val deviceIDManager = entryPoint.deviceIDManager()
    // Published statically before initialize(), so code that initialize triggers can already reach
    // DeviceIDManager.instance.
    DeviceIDManager.instance = deviceIDManager

    deviceIDManager.initialize()

    // 设置 SmartRefreshLayout 使用 Material 风格头部
    SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ -> MaterialHeader(this) }

    // 设置 SmartRefreshLayout 使用经典底部加载更多
    SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ -> ClassicsFooter(this) }

    // 预加载自定义字体
    FontManager.preloadTypeface(this@App)

    // 监听风控状态，检测到封禁时统一关闭所有广告
    observeRiskControl()
  }

  /**
   * 统一关闭所有广告
   *
   * @param reason 关闭原因（用于日志排查）
   */
  private fun closeAllAds(reason: String) {
    Logger.info("App", "关闭所有广告 -> $reason")
    // Destroys live ads first, then stops the interstitial timer and resets the arbiter, so no
    // timer fires into an ad that is already gone.
    AdShowManager.destroyAllAds()
    InterstitialTimer.cancel()
    IntersAdArbiter.reset()
  }

  /**
   * 监听风控状态变化，当检测到用户被封禁时统一关闭所有广告
   */
  private fun observeRiskControl() {
    // This scope is never cancelled and lasts as long as the process. Main.immediate runs
    // closeAllAds on the main thread, and it runs again on every true emission.
    CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
      RiskControlManager.controlledFlow.collect { controlled ->
        if (controlled) {
          closeAllAds("封控用户")
        }
      }
    }
  }
  // ================= 初始化方法 =================

  /**
   * 初始化应用更新
   */
  private fun initAppUpdate() {
    // Update checks use GET over Wi-Fi only and are not automatic. The request sends versionCode
    // and the package name as appKey. Failures with code 2004 are not logged.
    XUpdate.get()
      .debug(true)
      .isWifiOnly(true)
      .isGet(true)
      .isAutoMode(false)
      .param("versionCode", UpdateUtils.getVersionCode(this))
      .param("appKey", packageName)
      .setOnUpdateFailureListener { error ->
        if (error.code != 2004) {
          Logger.error("XUpdate error: ${error.code}")
        }
      }
      .supportSilentInstall(true)
      .setIUpdateHttpService(UpdateHttpService.create())
      .init(this)
  }

  private fun initUMConfigure(){
    // Consent is submitted as granted unconditionally, right before UMConfigure.init.
    UMConfigure.submitPolicyGrantResult(this@App, true)// 用户同意隐私协议后
    UMConfigure.init(this@App,
      resources.getString(R.string.um_appkey),
      resources.getString(R.string.channel),
      UMConfigure.DEVICE_TYPE_PHONE, null)
  }

  /**
   * 初始化微信 SDK
   */
  private fun initWeChatSDK() {
    val appId = "YOUR_WECHAT_APP_ID"
    // The WeChat API is initialised only for a non-empty ID. Otherwise a warning is logged and
    // WechatPayHelper stays uninitialised.
    if (appId.isNotEmpty()) {
      WechatPayHelper.initApi(applicationContext, appId)
    } else {
      Log.w("BoxApplication", "WeChat AppID not configured")
    }
  }

  /**
   * 读取微信 AppID：先反射读取构建配置，失败时读取 Manifest 元数据
   */
  private fun getWeChatAppId(): String {
    // Falls back to the manifest only when reading field "n" throws, for example when the field is
    // missing. If the field exists but holds null or a non-String, the result is "" with no
    // fallback.
    return try {
      (BuildConfig::class.java.getField("n").get(null) as? String) ?: ""
    } catch (e: Exception) {
      try {
        val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        applicationInfo.metaData?.getString("WECHAT_APP_ID") ?: ""
      } catch (e: Exception) {
        ""
      }
    }
  }

  /**
   * 注册 Activity 生命周期回调
   * 跟踪前台可见的 Activity，用于预加载广告等场景
   */
  private fun registerActivityLifecycle() {
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityResumed(activity: Activity) {
        Logger.debug("onActivityResumed -> ${activity.localClassName}")
        // The most recently resumed activity becomes the target for ad preloading and the
        // foreground splash launch.
        currentActivityRef = WeakReference(activity)
      }

      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every activity is locked to portrait as soon as it is created.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      }

      override fun onActivityStarted(activity: Activity) {}
      override fun onActivityStopped(activity: Activity) {}
      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

      override fun onActivityPaused(activity: Activity) {
        // Activity 暂停时，如果它是当前 Activity，清除引用
        if (currentActivityRef?.get() == activity) {
          currentActivityRef = null
        }
      }

      override fun onActivityDestroyed(activity: Activity) {
        if (currentActivityRef?.get() == activity) {
          currentActivityRef = null
        }
      }
    })
  }

  /**
   * 应用进入前台：恢复群消息引擎、显示回前台开屏广告、确保保活服务运行。
   */
  override fun onStart(owner: LifecycleOwner) {
    // This is the process-wide ON_START: it fires when the first activity becomes visible after
    // the app was in the background or just launched.
    super.onStart(owner)
    Logger.info("App", "应用进入前台 hasEnterMain: $hasEnterMain currentActivity: ${currentActivityRef?.get()?.localClassName}")
    if(hasEnterMain){
      // The interstitial timer restarts only once the main page has been entered at least once.
      InterstitialTimer.start2()
    }
    // 前台恢复时立即恢复引擎
    groupMessageSender.resume()

    // 显示回前台开屏广告（冷启动首次进入前台不显示，避免与正常开屏冲突）
    showForegroundSplashAd()
    // 启动保活服务（从后台回到前台时再次确保服务运行）
    if (!isServiceRunning(KeepAliveService::class.java)) {
      // Started only when the service is not found in the running-services list. A failed lookup
      // counts as not running, so a start is attempted.
      KeepAliveService.start(this)
    } else {
      Logger.info("KeepAliveService", "服务已在运行，跳过启动")
    }
  }
  private fun Context.isServiceRunning(serviceClass: Class<out Service>): Boolean {
    return try {
      val manager = getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return false
      // On recent Android versions this returns only the caller's own services, which is enough to
      // find KeepAliveService.
      val services = manager.getRunningServices(Int.MAX_VALUE) ?: return false
      if (services.isEmpty()) return false
      services.any { it.service.className == serviceClass.name }
    } catch (e: Exception) {
      false
    }
  }
  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
    Logger.info("App", "应用进入后台")
    // Backgrounding stops the timer and pauses the sender. onStart undoes both on the next return
    // to the foreground.
    InterstitialTimer.cancel()
    // 切后台立即销毁引擎并重置，不阻塞
    groupMessageSender.pause()
  }

  /**
   * 回前台开屏广告的核心逻辑。
   *
   * 延迟 300ms 后启动 ForegroundSplashActivity。
   * 跳过条件：冷启动首次前台 / 封控用户 / 已在展示 / 正在 SplashActivity 中。
   */
  private fun showForegroundSplashAd() {
    // 冷启动首次进入前台时跳过，避免与冷启动开屏冲突
    if (!foregroundSplashEnteredForeground) {
      // The first onStart after process start only sets the flag, so the ad appears from the
      // second foreground entry onward.
      foregroundSplashEnteredForeground = true
      Logger.info("App", "冷启动首次进入前台，跳过回前台开屏广告")
      return
    }

    // 风控检查
    if (!canShowAds()) {
      Logger.info("App", "封控用户，跳过回前台开屏广告")
      return
    }

    // 检查是否已经在展示回前台开屏页（避免快速前后台切换时重复跳转）
    val isAlreadyShowing = ForegroundSplashActivity.isActive
    // Checked now and again after the delay, so rapid background/foreground switches do not queue
    // two launches.
    if (isAlreadyShowing) {
      Logger.info("App", "回前台开屏页已在展示，跳过")
      return
    }

    // 延迟 300ms 跳转
    MainThreadHelper.mainHandler.postDelayed({
      // Re-read after 300 ms because the resumed activity may have changed or finished in the
      // meantime.
      val activity = currentActivityRef?.get()
      if (activity == null || activity.isFinishing) {
        Logger.info("App", "当前无可用 Activity，跳过回前台开屏广告")
        return@postDelayed
      }

      // 不在 SplashActivity 或 ForegroundSplashActivity 中才显示回前台开屏
      if (activity is ForegroundSplashActivity) {
        return@postDelayed
      }
      if (activity is SplashActivity) {
        Logger.info("App", "当前为启动页（可能正在展示隐私协议），跳过回前台开屏广告")
        return@postDelayed
      }

      // 再次风控确认（Activity 可能在前台期间发生变化）
      if (!canShowAds() || ForegroundSplashActivity.isActive) {
        // Risk status or another launch may have changed during the delay. Either case cancels the
        // launch.
        return@postDelayed
      }

      Logger.info("App", "回前台开屏广告 -> ${activity.localClassName}")
      try {
        // Started from the current activity's context, so no new-task flag is needed. Any failure
        // is logged and not rethrown.
        activity.startActivity(Intent(activity, ForegroundSplashActivity::class.java))
      } catch (e: Exception) {
        Logger.warn("App", "回前台开屏广告启动失败: ${e.message}")
      }
    }, 300L)
  }

}
