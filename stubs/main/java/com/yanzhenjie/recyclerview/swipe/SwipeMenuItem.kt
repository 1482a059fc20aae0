// Stand-in for SwipeRecyclerView 1.x's SwipeMenuItem, written from this app's calls: one menu
// button, shown as a TextView.
package com.yanzhenjie.recyclerview.swipe

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class SwipeMenuItem(private val context: Context) {

    private var backgroundRes = 0
    private var text: String? = null
    private var textColor: Int? = null
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.MATCH_PARENT

    /** [resId] is a drawable or colour resource. */
    fun setBackground(resId: Int) = apply { backgroundRes = resId }

    fun setText(text: String) = apply { this.text = text }

    fun setTextColor(color: Int) = apply { textColor = color }

    /** A size in px or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT. */
    fun setHeight(height: Int) = apply { this.height = height }

    fun setWidth(width: Int) = apply { this.width = width }

    internal fun createView(): TextView {
        val view = TextView(context)
        view.text = text
        view.gravity = Gravity.CENTER
        textColor?.let { view.setTextColor(it) }
        if (backgroundRes != 0) view.setBackgroundResource(backgroundRes)
        view.layoutParams = ViewGroup.MarginLayoutParams(width, height)
        return view
    }
}
