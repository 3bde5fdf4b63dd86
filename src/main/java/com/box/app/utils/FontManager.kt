/*
 * Loads one Typeface from a bundled font asset and reuses it for every TextView. Both methods use
 * double-checked locking on the volatile field: preloadTypeface can fill the cache early, and
 * otherwise applyTypeface loads it on first use.
 */
package com.box.app.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

object FontManager {

    @Volatile
    private var typeface: Typeface? = null
    const val FONT_ASSET_NAME = "zihunxingmouhei_trial.ttf"

    fun applyTypeface(context: Context, view: TextView) {
        val localTypeface = typeface ?: synchronized(this) {
            typeface ?: Typeface.createFromAsset(context.applicationContext.assets, FONT_ASSET_NAME).also {
                typeface = it
            }
        }
        view.typeface = localTypeface
    }

    fun preloadTypeface(context: Context) {
        if (typeface == null) {
            synchronized(this) {
                if (typeface == null) {
                    typeface = Typeface.createFromAsset(context.applicationContext.assets, FONT_ASSET_NAME)
                }
            }
        }
    }
}
