/*
 * Shows a circular download progress ring around an app logo, inflated from a layout into this
 * FrameLayout. The init block attaches the layout and looks up the ring and the logo once, so the
 * setters only forward values to those two child views.
 */
package com.box.app.update

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.box.app.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator

class DownloadCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressIndicator: CircularProgressIndicator
    private val logoView: ShapeableImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_circle_avatar_progress, this, true)
        progressIndicator = findViewById(R.id.progressRing)
        logoView = findViewById(R.id.ivLogo)
    }

    val appLogoView: ShapeableImageView
        get() = logoView

    fun setProgress(progress: Int) {
        // Values are clamped to 0–100 before they reach the ring; for example, 120 becomes 100 and
        // -5 becomes 0.
        progressIndicator.progress = progress.coerceIn(0, 100)
    }

    fun getProgress(): Int {
        return progressIndicator.progress
    }

    /**
     * Both color setters take a color resource id, not a color int, and resolve it against this
     * view's context.
     */
    fun setIndicatorColor(colorRes: Int) {
        progressIndicator.setIndicatorColor(ContextCompat.getColor(context, colorRes))
    }

    fun setLogoRes(@androidx.annotation.DrawableRes resId: Int) {
        logoView.setImageResource(resId)
    }

    fun setTrackColor(colorRes: Int) {
        progressIndicator.setTrackColor(ContextCompat.getColor(context, colorRes))
    }
}
