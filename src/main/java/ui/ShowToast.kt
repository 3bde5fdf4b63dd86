/*
 * Shows a short toast with the given text on the given context.
 */
package ui

import android.content.Context
import android.widget.Toast

/** 短 Toast 提示 */
fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
