/*
 * Builds a dialog around a subclass-supplied ViewBinding and decides once, in onCreate, where a
 * native ad is placed and whether closing the dialog triggers an interstitial. onCreate picks a
 * layout ad container or a fallback host from DialogAdHelper, keyed by the concrete subclass name,
 * and stores the outcome in adContainer, adEnabled and adInLayout. show() and dismiss() read those
 * fields later, so onCreate must have run first. Subclass hooks run after the content view is set,
 * in the order data, observers, clicks.
 */
package com.box.app.base.ui

import ad.DialogAdHelper
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.box.app.R
import com.box.app.base.BaseActivity
import com.box.app.utils.Logger

/**
 * BaseDialog — 带 VB ViewBinding 的基础 Dialog
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseDialog<VB : ViewBinding>(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * 广告容器（布局自带，或由 DialogAdHelper.createAdHost() 提供）
     * null 表示当前 Dialog 无广告位
     */
    protected var adContainer: ViewGroup? = null

    /**
     * 子类提供布局自带的广告容器（如 R.id.adLayout）。
     * 若返回非 null，基类优先使用它而非走降级逻辑。
     */
    open fun provideAdContainer(): ViewGroup? = null
    /** 关闭 Dialog 时是否展示插屏广告 */
    protected var adEnabled: Boolean = false
        private set

    /** 广告位是否在布局内（true 时 show() 切换全屏窗口尺寸） */
    private var adInLayout = false

    /** 返回 ViewBinding 实例 */
    abstract fun getViewBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = getViewBinding(inflater)

        // Uses the runtime subclass's simple name, so every ad lookup is made per concrete dialog
        // class rather than for BaseDialog.
        val key = javaClass.simpleName

        // ── 优先使用子类提供的布局自带广告容器（如 R.id.adLayout）──
        val layoutAdContainer: ViewGroup? = provideAdContainer()
            ?: if (DialogAdHelper.isDialogAdEnabled(key)) {
                // Yields null if the layout has no adLayout view, which sends the decision on to
                // createAdHost.
                binding.root.findViewById<ViewGroup>(R.id.adLayout)
            } else {
                null
            }

        // ── 仅在无布局广告容器时降级 createAdHost() ──
        val adHost: DialogAdHelper.DialogAdHost? =
            if (layoutAdContainer != null) null
            else DialogAdHelper.createAdHost(context, key, binding.root)

        adInLayout = layoutAdContainer != null

        // ── contentView 决策：有降级宿主用其 root，否则用 binding.root ──
        val contentView: View = adHost?.root ?: binding.root

        // ── adContainer 和 adEnabled 决策 ──
        when {
            layoutAdContainer != null -> {
                // 布局自带广告位：直接用作 adContainer
                this.adContainer = layoutAdContainer
                this.adEnabled = DialogAdHelper.shouldShowIntersOnDismiss(key)
            }
            // A fallback host always enables the dismiss interstitial, while the other two
            // branches ask DialogAdHelper.
            adHost != null -> {
                // 降级 FrameLayout 容器
                this.adContainer = adHost.adContainer
                this.adEnabled = true
            }
            else -> {
                // 无广告容器
                this.adEnabled = DialogAdHelper.shouldShowIntersOnDismiss(key)
            }
        }

        // The init hooks run after this, so subclasses can rely on their views being attached.
        setContentView(contentView)

        initData()
        initObserver()
        initClick()
    }

    /**
     * 关闭 Dialog 时，若启用了广告，触发插屏广告。
     */
    override fun dismiss() {
        // Read before super.dismiss(), which clears isShowing; dismissing a dialog that was never
        // shown then triggers no interstitial.
        val wasShowing = isShowing
        super.dismiss()
        if (wasShowing && adEnabled) {
            DialogAdHelper.showIntersAd()
        }
    }

    override fun show() {
        if (adInLayout) {
            Logger.debug("BaseDialog", "show -> 布局自带广告位，窗口改为全屏：${this.javaClass.simpleName}")
            // Set before super.show() so the window opens full screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        super.show()
        // Runs on every show() call, including repeated ones.
        adContainer?.let { DialogAdHelper.showNativeAd(it) }
    }

    /** 子类初始化数据 */
    open fun initData() {}

    /** 子类初始化观察者 */
    open fun initObserver() {}

    /** 子类初始化点击事件 */
    open fun initClick() {}

    /**
     * 遍历 context 的 ContextWrapper 链，找到宿主 BaseActivity 并弹出引导群 Dialog。
     */
    fun showJoinGroupDialog() {
        var ctx: android.content.Context? = context
        // Climbs baseContext wrappers until it reaches a context that is not a ContextWrapper.
        while (ctx is ContextWrapper) {
            if (ctx is BaseActivity<*, *>) {
                ctx.showWechatGroupDialog()
                return
            }
            ctx = ctx.baseContext
        }
        Logger.debug("BaseDialog", "showJoinGroupDialog -> 未找到宿主 BaseActivity，忽略")
    }
}
