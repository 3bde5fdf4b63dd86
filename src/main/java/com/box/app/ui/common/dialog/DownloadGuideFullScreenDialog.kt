/*
 * Shows a full-screen download guide with the app's name and icon, a progress bar with a rocket
 * image that slides along it, and speed and percentage text. Once the dialog is shown, the caller
 * feeds it updateProgress and updateNetworkSpeed. The install and cancel views dismiss the guide
 * and then run their callbacks. The join-group view runs its callback and can open a nested
 * OfficialAccountDialog whose action saves the QR image to the album. Dismissing the guide also
 * closes that nested dialog.
 */
package com.box.app.ui.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.box.app.App
import com.box.app.R
import com.box.app.base.ui.BaseDialog
import com.box.app.databinding.DialogDownloadGuideFullscreenBinding
import com.box.app.utils.ImageSaver
import com.box.app.utils.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 下载引导全屏弹窗。
 */
class DownloadGuideFullScreenDialog(
    context: Context,
    private val appName: String,
    private val appIconUrl: String,
    private val onCloseClick: (() -> Unit)? = null,
    private val onInstallClick: (() -> Unit)? = null,
    private val onOfficialAccountClick: (() -> Unit)? = null
) : BaseDialog<DialogDownloadGuideFullscreenBinding>(context, R.style.ScreenDialog) {

    /**
     * Holds the QR dialog most recently opened from the join-group view, so that dismiss() can
     * close it too. It stays null until the first tap and is replaced on each later tap.
     */
    private var officialAccountDialog: OfficialAccountDialog? = null

    override fun getViewBinding(inflater: LayoutInflater): DialogDownloadGuideFullscreenBinding {
        return DialogDownloadGuideFullscreenBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the screen with no dimming behind it. The guide then acts as a full page rather
        // than a floating box.
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0f)
        }
        setCanceledOnTouchOutside(false)

        binding.tvAppName.text = appName
        // An empty icon URL skips the Glide load, so the icon view keeps whatever the layout gives
        // it.
        if (appIconUrl.isNotEmpty()) {
            Glide.with(context).load(appIconUrl).into(binding.ivAppLogo)
        }

        clicks()
    }

    private fun clicks() {
        // Dismisses first, so onInstallClick runs with the guide already closed.
        binding.layoutBackgroundUpdate.setOnClickListener {
            dismiss()
            onInstallClick?.invoke()
        }

        binding.layoutJoinGroup.setOnClickListener {
            onOfficialAccountClick?.invoke()
        }

        binding.btnCancelDownload.setOnClickListener {
            dismiss()
            onCloseClick?.invoke()
        }
        // This is the later setOnClickListener call on layoutJoinGroup, so it is the listener that
        // stays attached. A tap runs the callback and opens the QR dialog only when
        // App.instance.officialQrUrl is non-null.
        binding.layoutJoinGroup.setOnClickListener {
            onOfficialAccountClick?.invoke()
            App.instance.officialQrUrl?.let { showOfficialAccountDialog(it) }
        }
    }

    private fun showOfficialAccountDialog(url: String) {
        officialAccountDialog = OfficialAccountDialog(context, url) {
            saveOfficialQrToAlbum(context, url)
        }.also { it.show() }
    }

    private fun saveOfficialQrToAlbum(context: Context, url: String) {
        // A blank URL only shows a toast, and no image load starts.
        if (url.isBlank()) {
            ToastUtil.showLongString("官方号二维码暂未配置")
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The callback arrives with the decoded bitmap. The gallery write runs on the
                    // IO dispatcher, and the result toast is shown back on Main.
                    CoroutineScope(Dispatchers.Main).launch {
                        val isSaved = withContext(Dispatchers.IO) {
                            ImageSaver.saveBitmapToGallery(context, resource)
                        }
                        ToastUtil.showLongString(if (isSaved) "二维码已保存到相册" else "保存失败，请稍后重试")
                    }
                }
                override fun onLoadCleared(placeholder: Drawable?) { }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ToastUtil.showLongString("二维码下载失败")
                }
            })
    }

    /**
     * Closing the guide also closes any QR dialog it opened, so that dialog is not left on screen.
     */
    override fun dismiss() {
        super.dismiss()
        officialAccountDialog?.dismiss()
    }

    /**
     * Sets the raw speed text, without the "当前网速" prefix that updateProgress adds.
     */
    fun updateNetworkSpeed(speedText: String) {
        binding.tvSpeed.text = speedText
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int, speedText: String) {
        // Keeps the bar and label in range. For example, 150 becomes 100 and -5 becomes 0.
        val clamped = progress.coerceIn(0, 100)
        binding.progressDownload.progress = clamped
        binding.tvSpeed.text = "当前网速$speedText"
        binding.tvPercent.text = "加载中$clamped%"
        // Posting defers the move until the views are laid out, so their widths are measured.
        binding.ivRocket.post {
            moveProgressIndicator(clamped)
        }
    }

    private fun moveProgressIndicator(clamped: Int) {
        // The rocket travels the bar width minus its own width. For example, a 500px bar and a
        // 40px rocket at 50 give 460 * 50 / 100 = 230px. A zero width before layout leaves the
        // rocket where it is.
        val width = binding.progressDownload.width.toFloat()
        if (width > 0) {
            val translationX = width - binding.ivRocket.width
            binding.ivRocket.translationX = translationX * clamped / 100f
        }
    }

}
