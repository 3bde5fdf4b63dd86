/*
 * Shows a bottom sheet with the details of one piggy-bank deposit order: amount, deposit and
 * maturity times, lock days and expected total. The action button is enabled only for claimable
 * orders, and tapping it runs onClaim and closes the sheet. formatDate turns the times into one
 * display format whether they arrive as epoch numbers or as one of several date strings.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.data.remote.model.PiggyBankOrderVO
import com.box.app.databinding.PiggyDetailBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PiggyDetailDialog(
    context: Context,
    private val order: PiggyBankOrderVO,
    private val onClaim: (() -> Unit)? = null
) : BaseDialog<PiggyDetailBinding>(context, R.style.ScreenDialog) {
    override fun getViewBinding(inflater: LayoutInflater) = PiggyDetailBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }

        setCanceledOnTouchOutside(true)

        showOrder()
        bindClicks()
    }

    private fun showOrder() {
        binding.tvDepositedAmount.text = order.coinAmount.toString()
        binding.tvDepositTime.text = formatDate(order.depositTime)
        binding.tvLockDays.text = order.lockDays.toString()
        binding.tvMaturityTime.text = formatDate(order.maturityTime)
        binding.tvExpectedYield.text = "预计收益:" + order.expectedTotalAmount + "金币"
        // A disabled button does not receive clicks, so onClaim can only run for a claimable
        // order.
        if (order.claimable) {
            binding.tvSaveNow.text = "立即领取"
            binding.tvSaveNow.background = context.getDrawable(R.mipmap.save_now_bg)
            binding.tvSaveNow.isEnabled = true
        } else {
            binding.tvSaveNow.text = "未到期"
            binding.tvSaveNow.background = context.getDrawable(R.mipmap.not_due)
            binding.tvSaveNow.isEnabled = false
        }
    }

    private fun bindClicks() {
        binding.iconClose.setOnClickListener {
            dismiss()
        }
        binding.joinGroup.setOnClickListener {
            showJoinGroupDialog()
        }
        binding.tvSaveNow.setOnClickListener {
            onClaim?.invoke()
            dismiss()
        }
    }

    private fun formatDate(source: String?): String {
        val trimmed = source?.trim().orEmpty()
        // A missing or blank time shows as "-".
        if (trimmed.isEmpty()) return "-"

        trimmed.toLongOrNull()?.let { numeric ->
            val millis = if (numeric < 100_000_000_000L) numeric * 1000L else numeric
            return newDateFormat().format(Date(millis))
        }

        // Patterns are tried in order with strict parsing, and the first one that parses wins.
        // parse(String) does not have to consume the whole string, so the date-only pattern stays
        // last; placed first, it would match full timestamps and drop their time.
        for (pattern in DATE_PATTERNS) {
            val parsed = runCatching {
                SimpleDateFormat(pattern, Locale.getDefault()).apply {
                    isLenient = false
                }.parse(trimmed)
            }.getOrNull()
            if (parsed != null) {
                return newDateFormat().format(parsed)
            }
        }

        // Text that matches no pattern is shown unchanged.
        return trimmed
    }

    /**
     * A new instance on each call means no SimpleDateFormat, which is not thread-safe, is shared.
     */
    private fun newDateFormat(): SimpleDateFormat =
        SimpleDateFormat(DEFAULT_FORMAT, Locale.getDefault())

    companion object {
        private const val DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private val DATE_PATTERNS = listOf(
            DEFAULT_FORMAT,
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd"
        )
    }
}
