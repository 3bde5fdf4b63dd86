/*
 * Base activity that combines a view binding, a view model and the view model's event stream into
 * one fixed startup sequence. onCreate locks portrait mode, enables edge-to-edge, inflates the
 * binding and pads the root for system bars and the keyboard. It then obtains the view model,
 * starts collecting its UI events and calls the initObserver, initData and initClick hooks in that
 * order. Collected events go through handleCommonEvent to toasts, finishing, back navigation, the
 * loading dialog or the login screen. The loading dialog is held in one field and is dismissed
 * again in onDestroy.
 */
package com.box.app.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.box.app.App
import com.box.app.ui.common.dialog.OfficialAccountDialog
import com.box.app.ui.main.LoginActivity
import com.box.app.utils.ImageSaver
import com.box.app.utils.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.UiEvent

/**
 * Activity 基类
 *
 * 功能：
 * 1. 自动创建 ViewBinding，每个子 Activity 只需提供 viewBinding 创建函数即可。
 * 2. 提供 showLoadingDialog()/dismissLoadingDialog() 方法，供子类显示加载对话框，并在 Activity 销毁时自动关闭以防泄漏。
 * 3. 处理通用事件，observeCommonEvent() 收集 ViewModel 的事件，并交给 handleCommonEvent() 处理。
 * 4. 处理 UI 事件，handleCommonEvent() 默认实现处理 Toast、关闭页面、返回、显示/关闭加载框以及跳转登录页等通用事件，子类也可重写。
 * 5. WindowInsets 全局处理，根视图按系统栏与输入法留白。
 *
 * 支持 View Binding：子类只需提供 [getViewBinding]。
 *
 * [onCreate] 固定初始化 EdgeToEdge、Orientation、WindowInsets 以及通用 ViewModel 逻辑，减少子类出错的可能。
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /** View Binding 实例（子类通过该引用访问视图）。 */
    lateinit var binding: VB

    /** 当前页面绑定的 ViewModel。 */
    lateinit var viewModel: VM

    /** 由子类提供 ViewBinding 创建逻辑。 */
    abstract fun getViewBinding(): VB

    /** 返回要绑定给 Activity 的 ViewModel 类型。 */
    abstract fun getViewModelClass(): Class<VM>

    /** 加载弹窗，用于显示/关闭 loading 视图。 */
    private var loadingDialog: AlertDialog? = null

    /**
     * Activity 初始化入口：设置 EdgeToEdge、创建 Binding、 注册 WindowInsets、初始化 ViewModel 并触发通用事件逻辑。
     * 子类需在各自 onCreate 中调用 super.onCreate(savedInstanceState) 以保证流程完整。
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 🔥 强制竖屏，禁止横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Marks the decor view and all of its descendants as not important for accessibility, so
        // accessibility services do not read this window's content.
        window.decorView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        enableEdgeToEdge()
        // 创建 View Binding 并设置内容视图。
        binding = getViewBinding()
        // The binding must exist before the insets listener below, because that listener is
        // attached to binding.root.
        setContentView(binding.root)

        // 处理 WindowInsets：左右按系统栏留白，底部取系统栏与输入法较大者；非沉浸式时顶部按状态栏留白。
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // Takes the larger of the navigation-bar inset and the keyboard inset. For example, a
            // 48px bar with an 800px keyboard gives 800, and with the keyboard hidden (ime bottom
            // 0) it gives 48.
            val bottom = maxOf(systemBars.bottom, imeInsets.bottom)
            if (useImmersiveStatusBar()) {
                v.setPadding(systemBars.left, 0, systemBars.right, bottom)
            } else {
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, bottom)
            }
            // Returns the insets unconsumed, so child views such as a top bar set up with
            // setupWindowInsetsForTopBar still receive them.
            insets
        }

        // 创建 ViewModel 并订阅通用事件。
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[getViewModelClass()]
        observeCommonEvent()

        // The subclass hooks run last, so each of them can already use both binding and viewModel.
        initObserver()
        initData()
        initClick()
    }

    /** true = 内容顶到窗口顶部，不留状态栏高度；false = 顶部按状态栏高度留白。 */
    open fun useImmersiveStatusBar(): Boolean = false

    open fun initObserver() {}
    open fun initData() {}
    open fun initClick() {}

    /** 状态栏是否使用浅色模式，默认 true。 */
    open fun isStatusBarLightMode(): Boolean = true

    /** 为顶栏视图设置顶部留白（状态栏高度），其余 padding 保持不变。 */
    fun setupWindowInsetsForTopBar(view: View) {
        // Replaces any insets listener already on this view. The top padding is set rather than
        // added to, so repeated inset dispatches do not make it grow.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
            insets
        }
    }

    /** 订阅 [UiEvent]，统一处理通用事件并转发具体处理。 */
    fun observeCommonEvent() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEventFlow.collectLatest { uiEvent ->
                    handleCommonEvent(uiEvent)
                }
            }
        }
    }

    /**
     * 统一处理 [UiEvent]：
     * - [UiEvent.ShowToast] → toast 提示
     * - [UiEvent.Idle] → 关闭当前 Activity
     * - [UiEvent.Retry] → 返回上一层
     * - [UiEvent.ShowLoading] → 展示 loading
     * - [UiEvent.Dismiss] → 关闭 loading
     * - [UiEvent.Close] → 跳转登录页
     *
     * 子类若需要额外行为可 override，并在必要时调用 super.handleCommonEvent(event)。
     */
    open fun handleCommonEvent(event: UiEvent) {
        // Event types not listed here fall into else and are ignored.
        when (event) {
            is UiEvent.ShowToast -> toast(event.message)
            UiEvent.Idle -> finish()
            UiEvent.Retry -> onBackPressed()
            is UiEvent.ShowLoading -> showLoadingDialog(event.message)
            UiEvent.Dismiss -> dismissLoadingDialog()
            UiEvent.Close -> navigateToLoginPage()
            else -> {}
        }
    }

    /** 弹出统一风格的加载 Dialog。 */
    fun showLoadingDialog(message: String = "加载中...") {
        // Guards against stacking dialogs: a second ShowLoading while one is visible keeps the
        // first dialog and its message.
        if (loadingDialog?.isShowing == true) return

        val contentView = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER

            // These padding and margin values are raw pixels.
            setPaddingRelative(48, 32, 48, 32)
        }

        val indicator = ProgressBar(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { params ->
                params.marginEnd = 24
            }
        }

        val messageView = TextView(this).apply {
            text = message
            textSize = 14f
            setTextColor(Color.argb(0xFF, 0x33, 0x33, 0x33))
        }

        contentView.addView(indicator)
        contentView.addView(messageView)

        // setCancelable(false) means back presses and outside touches do not close the dialog, so
        // only dismissLoadingDialog removes it.
        loadingDialog = AlertDialog.Builder(this)
            .setView(contentView)
            .setCancelable(false)
            .create()
            .apply {
                window?.apply {
                    setBackgroundDrawableResource(android.R.color.transparent)
                    setGravity(Gravity.CENTER)
                }
                show()
            }
    }

    /** 手动关闭 loading（也用于 Activity 销毁时避免窗口泄漏）。 */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Clearing the reference lets the next showLoadingDialog build a fresh dialog. Calling
        // this when nothing is shown does nothing.
        loadingDialog = null
    }

    open fun navigateToLoginPage() {
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task before login
        // starts, so pressing back from login does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * 关闭 Loading，防止窗口泄露。
     */
    public override fun onDestroy() {
        // Dismisses before super.onDestroy so the dialog window does not outlive its activity.
        dismissLoadingDialog()
        super.onDestroy()
    }

    fun showOfficialAccountDialog(qrUrl: String) {
        OfficialAccountDialog(
            this,
            qrUrl
        ) {
            // Passes the dialog a callback that saves this same URL's image to the gallery.
            saveOfficialQrToAlbum(qrUrl)
        }.show()
    }

    fun showWechatGroupDialog() {
        val groupUrl = App.instance.userManager.wechatGroupQrUrl
        // A blank group URL stops here with a toast instead of opening an empty dialog.
        if (groupUrl.isBlank()) {
            Logger.info("showWechatGroupDialog -> 群二维码未配置")
            toast("群二维码暂未配置")
            return
        }
        showOfficialAccountDialog(groupUrl)
    }

    fun saveOfficialQrToAlbum(url: String) {
        if (url.isBlank()) {
            toast("官方号二维码暂未配置")
            return
        }
        // Glide loads the URL as a Bitmap into a custom target rather than a view, so the result
        // arrives in the callbacks below.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The save runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed. Writing happens on the IO dispatcher, and the toast is shown back
                    // on the main thread with the Boolean result.
                    lifecycleScope.launch {
                        val isSaved = withContext(Dispatchers.IO) {
                            ImageSaver.saveBitmapToGallery(this@BaseActivity, resource)
                        }
                        toast(if (isSaved) "二维码已保存到相册" else "保存失败，请稍后重试")
                    }
                }

                // Nothing is kept from the bitmap, so there is nothing to release when the load is
                // cleared.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    toast("二维码下载失败")
                }
            })
    }

    /** 记录日志并弹出短 Toast。 */
    fun toast(msg: String) {
        Logger.debug("toast", msg)
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    public override fun attachBaseContext(newBase: Context) {
        // 固定字体缩放，不跟随系统字体大小
        val config = Configuration(newBase.resources.configuration).apply {
            // Forcing fontScale to 1.0 makes sp sizes, such as the 14f loading text, ignore the
            // system font-size setting.
            fontScale = 1.0f
        }
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

}
