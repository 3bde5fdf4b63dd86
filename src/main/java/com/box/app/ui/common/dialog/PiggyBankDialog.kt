/*
 * Shows a bottom sheet where the user picks a coin amount and a lock-day option for a piggy-bank
 * deposit, then hands both to onConfirm. depositAmount is the shared state: the minus, plus and
 * all buttons write it through setDepositAmount, typing writes it through the TextWatcher, and
 * each path ends in updateYield. onCreate seeds the amount before renderOptions picks an option,
 * so the later updateYield calls see both values. Apart from the initial clamp, the limits set by
 * balance and maxAmount are checked only when Save is tapped.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.data.remote.model.PiggyBankOptionVO
import com.box.app.databinding.PiggyBankBinding
import kotlin.math.floor

class PiggyBankDialog(
    context: Context,
    private val balance: Long = 0L,
    private val dayOptions: List<PiggyBankOptionVO> = emptyList(),
    private val maxAmount: Long = 0L,
    private val onConfirm: ((Long, PiggyBankOptionVO) -> Unit)? = null
) : BaseDialog<PiggyBankBinding>(context, R.style.ScreenDialog) {

    /**
     * Set to the first option by renderOptions. It stays null when dayOptions is empty, and the
     * Save check then refuses to confirm.
     */
    private var selectedOption: PiggyBankOptionVO? = null
    private var depositAmount = 0L
    private val optionViews = mutableListOf<TextView>()

    /**
     * Step used by the minus and plus buttons. Tapping minus at 500 gives -500, which
     * setDepositAmount clamps to 0.
     */
    private val stepAmount = 1000L

    override fun getViewBinding(inflater: LayoutInflater) = PiggyBankBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full width and pinned to the bottom, so the dialog sits as a sheet along the bottom
        // edge.
        window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(true)

        showBalance()
        setupAmountInput()
        renderOptions()
        refreshSummary()
        bindActions()
    }

    private fun bindActions() {
        binding.iconClose.setOnClickListener {
            dismiss()
        }
        binding.joinGroup.setOnClickListener {
            showJoinGroupDialog()
        }
        // The checks run in this order, and the first one that fails shows a toast and keeps the
        // dialog open. Only when all of them pass does onConfirm get the amount and option, after
        // which the dialog closes.
        binding.tvSaveNow.setOnClickListener {
            val amount = depositAmount
            val option = selectedOption

            if (amount <= 0) {
                Toast.makeText(context, "请填写存入金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (amount > balance) {
                Toast.makeText(context, "存入金额不能超过可用余额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A maxAmount of zero or less means there is no cap.
            if (maxAmount > 0 && amount > maxAmount) {
                Toast.makeText(context, "可存入金币已达上限，请重新修改金币数！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (option == null) {
                Toast.makeText(context, "请选择锁仓天数", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            onConfirm?.invoke(amount, option)
            dismiss()
        }
    }

    private fun showBalance() {
        binding.tvBalance.text = "当前账户金币余额 $balance"
    }

    private fun setupAmountInput() {
        // The starting value is at most 10000 and is then capped by computeMaxAmount. With balance
        // 25000 and maxAmount 8000 it starts at 8000; with balance 5000 and no cap it starts at
        // 5000.
        val initialAmount = balance.coerceAtMost(10000)
        val maxLimit = computeMaxAmount()
        depositAmount = initialAmount.coerceAtMost(maxLimit).coerceAtLeast(0)
        // The text is set before the watcher is attached, so this write does not call updateYield;
        // onCreate refreshes the yield later.
        binding.etAmount.setText(depositAmount.toString())

        binding.ivMinus.setOnClickListener {
            setDepositAmount(depositAmount - stepAmount)
        }

        binding.ivPlus.setOnClickListener {
            setDepositAmount(depositAmount + stepAmount)
        }

        binding.tvAll.setOnClickListener {
            // Uses the whole balance without applying maxAmount, so the Save check rejects it if
            // it is over the cap.
            setDepositAmount(balance)
        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Blank text, non-numeric text or digits too long for a Long all parse to 0, and a
            // negative value such as "-5" is clamped to 0.
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString()?.trim().orEmpty()
                val parsed = value.toLongOrNull() ?: 0L
                depositAmount = parsed.coerceAtLeast(0)
                updateYield()
            }
        })
    }

    /**
     * The limit is the smaller of cap and balance when a cap exists. For example, maxAmount 8000
     * and balance 3000 give 3000.
     */
    private fun computeMaxAmount(): Long {
        return if (maxAmount > 0) {
            maxAmount.coerceAtMost(balance)
        } else {
            balance
        }
    }

    private fun setDepositAmount(raw: Long) {
        val sanitized = raw.coerceAtLeast(0)
        // Skips the rewrite when nothing changes, for example when minus is tapped at 0.
        if (sanitized == depositAmount) {
            return
        }
        depositAmount = sanitized
        binding.etAmount.apply {
            // setText also fires the TextWatcher, which re-parses the same value. setSelection
            // then moves the cursor to the end.
            setText(sanitized.toString())
            setSelection(text?.length ?: 0)
        }
        updateYield()
    }

    private fun renderOptions() {
        val options = dayOptions
        binding.llDayOptions.removeAllViews()
        optionViews.clear()
        if (options.isEmpty()) {
            binding.tvSelectedDays.text = "暂无可选档位"
            return
        }

        // The first option is preselected, so Save works without a tap on a chip.
        selectedOption = options.first()
        updateLockDaysText()

        options.forEachIndexed { index, option ->
            val textView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    // Only chips after the first get a start margin, so the row begins flush with
                    // the container.
                    it.marginStart = if (index == 0) 0 else dpToPx(10)
                }
                gravity = Gravity.CENTER
                setPadding(dpToPx(14), dpToPx(6), dpToPx(14), dpToPx(6))
                textSize = 12f
                // A blank label falls back to the day count, for example "7天".
                val displayText = option.text.ifBlank { "${option.lockDays}天" }
                text = displayText
                isClickable = true
                isFocusable = true
                // The tag stores the option, so updateOptionStyles can find the selected chip by
                // equality.
                tag = option
                setOnClickListener { selectOption(this, option) }
            }
            binding.llDayOptions.addView(textView)
            optionViews.add(textView)
        }
        updateOptionStyles()
        updateYield()
    }

    private fun selectOption(view: TextView, option: PiggyBankOptionVO) {
        // Tapping the chip that is already selected changes nothing.
        if (selectedOption == option) return
        selectedOption = option
        updateOptionStyles()
        updateLockDaysText()
        updateYield()
    }

    private fun updateOptionStyles() {
        val selected = selectedOption
        optionViews.forEach { tv ->
            val isSelected = selected != null && tv.tag == selected
            tv.setBackgroundResource(if (isSelected) R.mipmap.money_selected else R.mipmap.money_unselect)
            tv.setTextColor(if (isSelected) 0xFFFF303E.toInt() else 0xFF787878.toInt())
        }
    }

    private fun updateYield() {
        val yieldRate = selectedOption?.yieldRate ?: 0.0
        // yieldRate is read as a percentage and the result is floored. For example, 10000 at 3.5
        // gives floor(350.0) = 350, so the text shows 10350. With no option the rate is 0 and the
        // text shows just the deposit.
        val yieldAmount = floor(depositAmount * yieldRate / 100.0).toLong()
        val expected = depositAmount + yieldAmount
        binding.tvExpectedYield.text = "预计收益:" + expected + " 金币"
    }

    private fun refreshSummary() {
        updateYield()
    }

    private fun updateLockDaysText() {
        val days = selectedOption?.lockDays ?: 0
        binding.tvSelectedDays.text = "已选择" + days + "天"
    }

    /**
     * The result is truncated, not rounded. For example, 10 dp at density 2.75 gives 27.5, which
     * becomes 27 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}
