/*
 * Builds a vertical profile card by inflating view_user_info_card into itself and holding its
 * twelve child views as public fields. Init inflates, looks up every child, then applies
 * UserInfoCard XML attributes for images, background and the visibility of three sections. The
 * setters change text, images, visibility and click listeners on those same children afterwards.
 */
package com.box.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.box.app.R

/**
 * 用户资料卡：头像 + 昵称 + ID + 提现区域 + 等级提示区域。
 *
 * 构造方法：通过 XML 或 Kotlin 代码实例化。
 */
class UserInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val avatarImage: AppCompatImageView
    val nickText: TextView
    val idLabelText: TextView
    val userIdText: TextView
    val withdrawArea: View       // llWithdrawArea
    val cashText: TextView
    val withdrawView: View       // llWithdraw（可点击）
    val levelTipsLayout: RelativeLayout  // rlLevelTips
    val coinBonusText: TextView
    val levelGapText: TextView
    val levelIcon: AppCompatImageView
    val coinTipsText: TextView

    init {
        orientation = VERTICAL
        // Inflation must come before the lookups below, since each id is searched among the
        // children it adds.
        LayoutInflater.from(context).inflate(R.layout.view_user_info_card, this, true)

        avatarImage = findViewById(R.id.ivAvatar)
        nickText = findViewById(R.id.tvNick)
        idLabelText = findViewById(R.id.tvIdLabel)
        userIdText = findViewById(R.id.tvId)
        withdrawArea = findViewById(R.id.llWithdrawArea)
        cashText = findViewById(R.id.tvCash)
        withdrawView = findViewById(R.id.llWithdraw)
        levelTipsLayout = findViewById(R.id.rlLevelTips)
        coinBonusText = findViewById(R.id.tvCoinBonus)
        levelGapText = findViewById(R.id.tvLevelGap)
        levelIcon = findViewById(R.id.ivLevel)
        coinTipsText = findViewById(R.id.tvCoinTips)

        if (attrs != null) {
            applyAttributes(context, attrs)
        }
    }

    /**
     * Zero resource ids are skipped, keeping the layout's own images and background. The withdraw
     * area, level tips and coin tips default to visible; calling this again resets their
     * visibility from the attributes.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UserInfoCard)
        try {
            val avatarRes = ta.getResourceId(R.styleable.UserInfoCard_uic_avatar, 0)
            if (avatarRes != 0) avatarImage.setImageResource(avatarRes)

            val levelIconRes = ta.getResourceId(R.styleable.UserInfoCard_uic_levelIcon, 0)
            if (levelIconRes != 0) levelIcon.setImageResource(levelIconRes)

            val bgRes = ta.getResourceId(R.styleable.UserInfoCard_uic_background, 0)
            if (bgRes != 0) setBackgroundResource(bgRes)

            // GONE drops each section from layout entirely, so the card shrinks rather than
            // leaving a gap.
            withdrawArea.visibility = if (ta.getBoolean(R.styleable.UserInfoCard_uic_showWithdraw, true)) VISIBLE else GONE
            levelTipsLayout.visibility = if (ta.getBoolean(R.styleable.UserInfoCard_uic_showLevelTips, true)) VISIBLE else GONE
            coinTipsText.visibility = if (ta.getBoolean(R.styleable.UserInfoCard_uic_showCoinTips, true)) VISIBLE else GONE
        } finally {
            ta.recycle()
        }
    }

    // ---- 公开 API ----

    fun setAvatar(@DrawableRes res: Int) {
        if (res != 0) avatarImage.setImageResource(res)
    }

    fun setCash(amount: String?) {
        // Null shows 0.00 rather than an empty field.
        cashText.text = amount ?: "0.00"
    }

    fun setCoinTips(text: String?) {
        coinTipsText.text = text ?: ""
    }

    /**
     * Each argument is optional and a 0 or null leaves that part unchanged, so text cannot be
     * cleared with null here; for example setLevelInfo(levelGap = "x") only replaces the level gap
     * text. Pass an empty string to clear.
     */
    fun setLevelInfo(@DrawableRes iconRes: Int = 0, coinBonus: String? = null, levelGap: String? = null) {
        if (iconRes != 0) levelIcon.setImageResource(iconRes)
        if (coinBonus != null) coinBonusText.text = coinBonus
        if (levelGap != null) levelGapText.text = levelGap
    }

    fun setNick(nick: String?) {
        nickText.text = nick ?: ""
    }

    fun setOnAvatarClickListener(listener: View.OnClickListener?) {
        avatarImage.setOnClickListener(listener)
    }

    fun setOnWithdrawClickListener(listener: View.OnClickListener?) {
        // The listener sits on withdrawView, while setShowWithdraw toggles withdrawArea, a
        // separate view.
        withdrawView.setOnClickListener(listener)
    }

    fun setShowCoinTips(show: Boolean) {
        coinTipsText.visibility = if (show) VISIBLE else GONE
    }

    fun setShowLevelTips(show: Boolean) {
        levelTipsLayout.visibility = if (show) VISIBLE else GONE
    }

    fun setShowWithdraw(show: Boolean) {
        withdrawArea.visibility = if (show) VISIBLE else GONE
    }

    fun setUserId(uid: String?) {
        // Null becomes an empty string, as in setNick and setCoinTips.
        userIdText.text = uid ?: ""
    }
}
