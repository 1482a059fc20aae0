package github.ril.bt.widgets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import github.ril.bt.R
import github.ril.bt.databinding.LayoutHeaderBarBinding

/**
 * Title bar of the screens (layout_header_bar), set up from the HeaderBar attributes: titleText,
 * isShowBack (default true), and isShowRight (default false) with either rightText or rightImage.
 * Its views are children of this view, so activities reach them with findViewById(R.id.mLeftIv)
 * and so on. The back icon finishes the activity unless the activity sets its own listener.
 */
class HeaderBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Attached to this FrameLayout, so the bar's views are found by findViewById from the
     * activity.
     */
    private val binding = LayoutHeaderBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar)
        val isShowBack = a.getBoolean(R.styleable.HeaderBar_isShowBack, true)
        val isShowRight = a.getBoolean(R.styleable.HeaderBar_isShowRight, false)
        // 0 means the attribute is absent; the layout's own icon is then kept.
        val rightImage = a.getResourceId(R.styleable.HeaderBar_rightImage, 0)
        val rightText = a.getString(R.styleable.HeaderBar_rightText)
        val titleText = a.getString(R.styleable.HeaderBar_titleText)
        // Recycled only after every attribute is read; the TypedArray is not used after this.
        a.recycle()

        binding.mTitleTv.text = titleText
        binding.mLeftIv.visibility = if (isShowBack) View.VISIBLE else View.GONE
        // An activity's own listener on mLeftIv replaces this one.
        binding.mLeftIv.setOnClickListener { activity()?.finish() }
        if (rightImage != 0) binding.mRightIv.setImageResource(rightImage)
        binding.mRightTv.text = rightText
        // Text takes the right side when given; otherwise the icon does.
        binding.mRightTv.visibility = if (isShowRight && rightText != null) View.VISIBLE else View.GONE
        binding.mRightIv.visibility = if (isShowRight && rightText == null) View.VISIBLE else View.GONE
    }

    /**
     * The activity this bar is in, also when its context is a theme wrapper around it.
     */
    private fun activity(): Activity? {
        var c = context
        // Unwraps any number of wrappers; with no activity found the back icon does nothing.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
