/*
 * Shows a QR image loaded from a URL in a full-screen dialog and hands an ad container to the base
 * class. The save button runs the optional onDismissClick callback and then dismisses, while the
 * close icon dismisses without it.
 */
package com.box.app.ui.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.DialogOfficialAccountBinding
import com.bumptech.glide.Glide

class OfficialAccountDialog(
    context: Context,
    private val qrUrl: String,
    private val onDismissClick: (() -> Unit)? = null,
) : BaseDialog<DialogOfficialAccountBinding>(context, R.style.FullScreenDialog) {

    override fun getViewBinding(inflater: LayoutInflater): DialogOfficialAccountBinding =
        DialogOfficialAccountBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setGravity(Gravity.CENTER)
        }
        // Outside touches are ignored; the save button and the close icon are the on-screen exits.
        setCanceledOnTouchOutside(false)

        // A blank URL skips the Glide load and leaves the image view as the layout defines it.
        if (qrUrl.isNotBlank()) {
            Glide.with(context)
                .load(qrUrl)
                .into(binding.ivOfficialQr)
        }

        binding.tvSaveWechat.setOnClickListener { dismissDialog(it) }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun provideAdContainer() = binding.adLayout

    private fun dismissDialog(view: View) {
        onDismissClick?.invoke()
        dismiss()
    }
}
