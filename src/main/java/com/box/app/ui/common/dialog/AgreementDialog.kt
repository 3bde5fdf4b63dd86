/*
 * Shows the user agreement and privacy agreement text in a dialog that neither the back key nor an
 * outside touch can cancel, so it closes only through the agree or reject button. On creation it
 * builds a SpannableString in which the two bracketed titles become clickable spans. Tapping a
 * title opens WebActivity with that title and a URL. The URL comes from AdConfigManager system
 * info, or from a fallback constant when that info or field is null. When the context is an
 * Activity, the default reject action closes the app's activities.
 */
package com.box.app.ui.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.box.app.R
import com.box.app.common.AdConfigManager
import com.box.app.ui.mine.WebActivity

/**
 * 协议弹窗
 */
class AgreementDialog(
    context: Context,
    private val onAgree: () -> Unit,
    private val onReject: () -> Unit = {
        // 默认退出应用
        (context as? Activity)?.apply {
            // If the context is not an Activity, the default rejection does nothing apart from the
            // dismiss that follows it.
            finishAffinity()// 关闭应用所有Activity
            finish()// 结束当前Activity
        }
    }
) : Dialog(context, R.style.FullScreenDialog) {

    // 控件初始化
    private lateinit var contentText: TextView
    private lateinit var agreeButton: TextView
    private lateinit var rejectButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_agreement)

        // 初始化控件
        contentText = findViewById(R.id.tvContent)
        agreeButton = findViewById(R.id.tvAgree)
        rejectButton = findViewById(R.id.tvReject)

        // 设置弹窗尺寸和位置
        val display = window?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        // 设置不可点击外部关闭和返回键关闭
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // 设置内容
        contentText.text = buildContent()
        // 确保链接可点击
        contentText.highlightColor = Color.TRANSPARENT
        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod, and the
        // transparent highlight avoids a colored box over a tapped link.
        contentText.movementMethod = LinkMovementMethod.getInstance()

        // 设置按钮监听
        agreeButton.setOnClickListener {
            onAgree()
            dismiss()
        }

        rejectButton.setOnClickListener {
            // The callback runs before dismiss, so with the default reject action the activity
            // finish is requested while the dialog is still showing.
            onReject()
            dismiss()
        }
    }

    /**
     * 构建协议内容文本
     */
    private fun buildContent(): SpannableString {
        val contentText = "1、您可以查看完整版《用户协议》和《隐私协议》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n" +
                "\n" +
                "2、在浏览使用时，我们会收集、使用设备信息用于推荐，如（设备机型、操作系统及版本）提供我们的基本服务和功能。\n" +
                "\n" +
                "3、我们可能会基于IP地址对应的城市向您展示，推荐您所在地区的本地相关信息或内容。\n" +
                "\n" +
                "4、我们可能会申请相册（存储）权限，以实现设置、图片下载等功能。\n"
        // 创建可点击的SpannableString
        val spannableString = SpannableString(contentText)

        // 添加用户协议链接
        addLink(
            spannableString,
            USER_AGREEMENT_TITLE,
            USER_AGREEMENT_TITLE.substring(1, USER_AGREEMENT_TITLE.length - 1),
            AdConfigManager.getSystemInfo()?.system?.userAgreement ?: USER_AGREEMENT_URL
        )

        // 添加隐私协议链接
        addLink(
            spannableString,
            PRIVACY_POLICY_TITLE,
            PRIVACY_POLICY_TITLE.substring(1, PRIVACY_POLICY_TITLE.length - 1),
            AdConfigManager.getSystemInfo()?.system?.privacyPolicy ?: PRIVACY_POLICY_URL
        )

        return spannableString
    }

    /**
     * 添加可点击的协议链接
     */
    private fun addLink(
        spannable: SpannableString,
        fullText: String,
        title: String,
        url: String
    ) {
        // Only the first occurrence of fullText gets a span, and if the text does not contain it,
        // no link is added.
        val startIndex = spannable.indexOf(fullText)
        if (startIndex < 0) return

        // The end index is exclusive. For example, 《用户协议》 has length 6 and is found at index 10,
        // so the span covers indices 10 to 15, brackets included. The title passed on drops the
        // brackets through substring(1, length - 1), which gives 用户协议.
        val endIndex = startIndex + fullText.length

        // 设置点击Span
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(title, url)
            }

            // The link color is fixed and the underline is removed, whatever the TextView's own
            // link styling is.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0F83F0")
                ds.isUnderlineText = false
            }
        }

        // 应用Span到文本
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 打开网页
     */
    private fun openWebPage(title: String, url: String) {
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtra("title", title)
            putExtra("url", url)
            // 如果不是从Activity调用，添加NEW_TASK标志
            if (context !is Activity) {
                // Starting an Activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        context.startActivity(intent)
    }

    companion object {
        // 协议标题和URL常量
        const val USER_AGREEMENT_TITLE = "《用户协议》"
        const val PRIVACY_POLICY_TITLE = "《隐私协议》"
        const val USER_AGREEMENT_URL = "https://www.baidu.com"
        const val PRIVACY_POLICY_URL = "https://www.baidu.com"
    }
}
