// Stand-in for SwipeDelMenuLayout's SwipeMenuLayout, written from this app's calls: a row whose
// first child is the content and whose other children (the menu) lie to its right, revealed by
// swiping the row left.
package com.mcxtzhang.swipemenulib

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

open class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    private var closing = false

    /** How far the content slides left: the width of the visible menu children. */
    private val menuWidth: Int
        get() = (1 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
            .sumOf { it.measuredWidth }

    /** Shuts the menu at once. */
    fun quickClose() = scrollTo(0, 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0)
        val lp = content.layoutParams as MarginLayoutParams
        val width = resolveSize(content.measuredWidth + lp.leftMargin + lp.rightMargin, widthMeasureSpec)
        val height = resolveSize(content.measuredHeight + lp.topMargin + lp.bottomMargin, heightMeasureSpec)
        for (i in 1 until childCount) {
            val menu = getChildAt(i).layoutParams
            getChildAt(i).measure(
                if (menu.width >= 0) MeasureSpec.makeMeasureSpec(menu.width, MeasureSpec.EXACTLY)
                else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(if (menu.height >= 0) menu.height else height, MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val content = getChildAt(0) ?: return
        val lp = content.layoutParams as MarginLayoutParams
        content.layout(lp.leftMargin, lp.topMargin,
            lp.leftMargin + content.measuredWidth, lp.topMargin + content.measuredHeight)
        var x = r - l
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            if (menu.visibility == View.GONE) continue
            menu.layout(x, 0, x + menu.measuredWidth, menu.measuredHeight)
            x += menu.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Each row opens on its own here; SwipeDelMenuLayout by default shuts another row's
            // open menu when a new row is touched.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; downY = ev.y; lastX = ev.x; dragging = false
                // A touch on the content of an open row only closes the menu.
                closing = scrollX > 0 && ev.x < width - scrollX
            }
            MotionEvent.ACTION_MOVE -> startDrag(ev)
        }
        return dragging || closing
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; downY = ev.y; lastX = ev.x }
            MotionEvent.ACTION_MOVE -> if (!dragging && startDrag(ev)) {
                // The press became a swipe: the row's own click is called off.
                val cancel = MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL }
                super.onTouchEvent(cancel)
                cancel.recycle()
            }
        }
        if (!dragging && !closing) {
            super.onTouchEvent(ev)
            return true
        }
        if (dragging) {
            scrollTo((scrollX + lastX - ev.x).toInt().coerceIn(0, menuWidth), 0)
            lastX = ev.x
        }
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            // Released past half the menu it stays open, otherwise it shuts.
            scrollTo(if (dragging && scrollX > menuWidth / 2) menuWidth else 0, 0)
            dragging = false
            closing = false
        }
        return true
    }

    /** A sideways move past the touch slop, on a row that has a menu, starts the swipe. */
    private fun startDrag(ev: MotionEvent): Boolean {
        val dx = abs(ev.x - downX)
        if (!dragging && menuWidth > 0 && dx > touchSlop && dx > abs(ev.y - downY)) {
            dragging = true
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return dragging
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        quickClose()
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    override fun generateDefaultLayoutParams() =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
