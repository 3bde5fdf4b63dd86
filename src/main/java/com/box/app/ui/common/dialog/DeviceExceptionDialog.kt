/*
 * Shows a full-screen device exception dialog with a close icon and two buttons, and outside
 * touches do not close it. Each button dismisses the dialog before running its optional callback.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.DeviceExceptionBinding

/**
 * 设备异常弹窗
 */
class DeviceExceptionDialog(
    context: Context,
    private val onConfirm: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : BaseDialog<DeviceExceptionBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater) = DeviceExceptionBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置弹窗属性
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // 确认按钮点击事件
        binding.tvTaskEarn.setOnClickListener {
            // Here tvTaskEarn runs onConfirm and tvGamePlay runs onCancel, which is the reverse of
            // how AdLimitGuideDialog pairs the same view IDs.
            dismiss()
            onConfirm?.invoke()
        }
        // 拒绝按钮点击事件
        binding.tvGamePlay.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
    }

}
