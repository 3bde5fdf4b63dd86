/*
 * Builds a horizontal title bar of back icon, title and right icon, inflated from
 * view_title_bar_trans into the bar itself. Init sets dp-based layout defaults, finds the three
 * children, then lets XML attributes override those defaults through applyAttributes. The
 * setLayoutParams override keeps the top margin from init or tb_topInset when a parent later
 * supplies params, and the setters change the same children afterwards.
 */
package com.box.app.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import com.box.app.R

/**
 * 顶部栏：左侧返回按钮 + 标题 + 右侧图标。
 *
 * 默认高度至少 42dp，marginTop = 64dp，宽度撑满，内容垂直居中。
 * 各属性（标题/颜色/字号/返回与右侧按钮显隐/图标资源）支持 XML 直接配置，或在代码中通过 setter 设置。
 */
class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val backIcon: AppCompatImageView
    val titleText: TextView
    val rightIcon: AppCompatImageView

    init {
        // 手动设置布局参数，作为默认值
        orientation = HORIZONTAL
        // Inside a LinearLayout subclass LayoutParams means LinearLayout.LayoutParams, a margin
        // type that applyAttributes and setLayoutParams rely on. dp become pixels by multiplying
        // by density and truncating: at density 2.625 the 64dp margin is 168px and the 9dp padding
        // is 23px.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = (64 * resources.displayMetrics.density).toInt()
        }
        gravity = Gravity.CENTER_VERTICAL
        setPadding((9 * resources.displayMetrics.density).toInt(), 0, (9 * resources.displayMetrics.density).toInt(), 0)
        minimumHeight = (42 * resources.displayMetrics.density).toInt()

        LayoutInflater.from(context).inflate(R.layout.view_title_bar_trans, this, true)

        backIcon = findViewById(R.id.ivBack)
        titleText = findViewById(R.id.tvTitle)
        rightIcon = findViewById(R.id.ivRight)

        // 解析自定义属性（XML 配置 / Kotlin 后再调 setTitle 等覆盖）
        if (attrs != null) {
            applyAttributes(context, attrs)
        }

        // Default back action; a listener set through setOnBackClickListener replaces it, since a
        // view holds only one click listener.
        backIcon.setOnClickListener { finishActivity(context, it) }
    }

    /**
     * Zero from a colour, size or resource lookup counts as unset and keeps the current value, so
     * a colour of exactly 0 is never applied. Both icons default to visible, and calling this
     * again resets their visibility from the attributes.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        try {
            val titleStr = ta.getString(R.styleable.TitleBar_tb_title)
            if (titleStr != null) titleText.text = titleStr

            val titleColor = ta.getColor(R.styleable.TitleBar_tb_titleColor, 0)
            if (titleColor != 0) titleText.setTextColor(titleColor)

            val titleSize = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_titleSize, 0)
            if (titleSize != 0) titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())

            val backIconRes = ta.getResourceId(R.styleable.TitleBar_tb_backIcon, 0)
            if (backIconRes != 0) backIcon.setImageResource(backIconRes)

            val showBack = ta.getBoolean(R.styleable.TitleBar_tb_showBack, true)
            backIcon.visibility = if (showBack) View.VISIBLE else View.GONE

            val rightIconRes = ta.getResourceId(R.styleable.TitleBar_tb_rightIcon, 0)
            if (rightIconRes != 0) rightIcon.setImageResource(rightIconRes)

            val showRight = ta.getBoolean(R.styleable.TitleBar_tb_showRight, true)
            rightIcon.visibility = if (showRight) View.VISIBLE else View.GONE

            // 顶部外边距（替换默认的 64dp）
            val topInset = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_topInset, 0)
            // A tb_topInset of 0 keeps the 64dp default. Writing the params back goes through the
            // override below, which copies the margin from the same object onto itself.
            if (topInset != 0) {
                (layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.topMargin = topInset
                    layoutParams = it
                }
            }
            val hPadding = ta.getDimensionPixelSize(R.styleable.TitleBar_tb_paddingHorizontal, 0)
            // Replaces only the 9dp left and right padding; top and bottom stay as they are.
            if (hPadding != 0) setPadding(hPadding, paddingTop, hPadding, paddingBottom)
        } finally {
            ta.recycle()
        }
    }

    /** The inflater hands in the parent's params after init; they keep the top margin set there. */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        (layoutParams as? MarginLayoutParams)?.let { (params as? MarginLayoutParams)?.topMargin = it.topMargin }
        // By now the incoming top margin has been replaced by the current one, so a top margin in
        // passed-in params does not reach the bar; during init the current params are still null
        // and nothing is copied.
        super.setLayoutParams(params)
    }

    // ---- 便捷 setter ----

    fun setBackIcon(@DrawableRes res: Int) {
        if (res != 0) backIcon.setImageResource(res)
    }

    fun setOnBackClickListener(listener: View.OnClickListener?) {
        backIcon.setOnClickListener(listener)
    }

    fun setOnRightClickListener(listener: View.OnClickListener?) {
        rightIcon.setOnClickListener(listener)
    }

    fun setRightIcon(@DrawableRes res: Int) {
        if (res != 0) rightIcon.setImageResource(res)
    }

    fun setShowBack(show: Boolean) {
        backIcon.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowRight(show: Boolean) {
        rightIcon.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitle(text: CharSequence?) {
        titleText.text = text ?: ""
    }

    fun setTitle(@StringRes resId: Int) {
        titleText.setText(resId)
    }

    fun setTitleTextColor(color: Int) {
        titleText.setTextColor(color)
    }

    companion object {
        /**
         * 若 context 是尚未结束的 Activity，则关闭它。
         */
        @JvmStatic
        fun finishActivity(context: android.content.Context, view: View) {
            // Only a direct Activity context is finished; a wrapper around an Activity fails this
            // cast and nothing happens. The isFinishing check keeps repeated taps from calling
            // finish twice.
            val activity = context as? Activity
            if (activity != null && !activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
