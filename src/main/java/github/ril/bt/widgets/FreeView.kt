/*
 * A draggable image view. On a press it records the finger's screen position and its own position.
 * Each move shifts it by the finger's displacement, clamped to stay inside its parent. A touch
 * that stays within the touch slop radius counts as a tap and clicks on release; once the finger
 * goes past it, the pressed state clears and release does not click. Every touch event is
 * consumed.
 */
package github.ril.bt.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.appcompat.widget.AppCompatImageView

/**
 * Floating button that follows the finger inside its parent. A touch that moves less than the
 * touch slop is a tap and clicks as usual; a drag does not click.
 */
class FreeView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    init {
        isClickable = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw coordinates are on the screen, so they do not shift while the view itself
                // moves under the finger.
                downX = event.rawX
                downY = event.rawY
                startX = x
                startY = y
                dragging = false
                isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Squared distances avoid a square root. With a slop of 8 px, a move of 5 and 5
                // (50) stays a tap, while 6 and 6 (72) exceeds 64 and starts the drag.
                if (!dragging && dx * dx + dy * dy > touchSlop * touchSlop) {
                    dragging = true
                    isPressed = false
                }
                if (dragging) {
                    val parent = parent as? View
                    // With no View parent, or a parent smaller than the view, this gives 0.
                    // coerceIn then never gets an empty range, and the view pins to the left or
                    // top edge.
                    val maxX = ((parent?.width ?: 0) - width).toFloat().coerceAtLeast(0f)
                    val maxY = ((parent?.height ?: 0) - height).toFloat().coerceAtLeast(0f)
                    x = (startX + dx).coerceIn(0f, maxX)
                    y = (startY + dy).coerceIn(0f, maxY)
                }
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (!dragging) performClick()
            }
            MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        return true
    }
}
