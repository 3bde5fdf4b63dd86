/*
 * Lets a view be dragged inside a parent of the given size and treats a quick, nearly still touch
 * as a click. ACTION_DOWN stores the touch and view positions that ACTION_MOVE and ACTION_UP
 * measure against, so each gesture depends on a down event arriving first.
 */
package com.box.app.common

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class DraggableTouchListener(
    val parentWidth: Float,
    val parentHeight: Float,
    val onClick: (() -> Unit)?
) : View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    private var downViewX = 0f
    private var downViewY = 0f
    private var downTime = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val safeTop = 88f
        val safeBottom = 88f

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downRawX = event.rawX
                downRawY = event.rawY
                downViewX = view.x
                downViewY = view.y
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                val newX = downViewX + dx
                val newY = downViewY + dy
                val w = view.width.toFloat()
                val h = view.height.toFloat()

                // Offsets use raw screen coordinates, which do not shift as the view itself moves.
                // X stays between 0 and parentWidth minus the view width. Y keeps 88 px clear at
                // the top and bottom. Example: parentHeight 1000 and h 100 limit y to 88..812.
                view.x = newX.coerceIn(0f, parentWidth - w)
                view.y = newY.coerceIn(safeTop, parentHeight - h - safeBottom)
                return true
            }

            MotionEvent.ACTION_UP -> {
                // A short press with little movement counts as a click
                val duration = System.currentTimeMillis() - downTime
                val moveX = abs(view.x - downViewX)
                val moveY = abs(view.y - downViewY)
                // Movement is measured from the view's clamped position, not the finger, so
                // pushing against an edge can still count as a click. Example: a 150 ms touch with
                // a 6 px shift calls onClick, while a 250 ms touch does not.
                if (duration < 200 && moveX <= 10 && moveY <= 10) {
                    onClick?.invoke()
                }
                return true
            }

        }
        // Other actions, such as cancel, are not consumed.
        return false
    }
}
