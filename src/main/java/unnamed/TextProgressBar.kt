/*
 * Draws the current text string in red on top of a standard progress bar, near its right edge and
 * centred vertically. The text size is set once at construction from the screen density bucket.
 * The right-edge inset is picked from the same bucket on every draw. setProgressText stores the
 * string and requests a redraw, and onDraw paints the bar first and then that string.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import github.ril.bt.R

class TextProgressBar : ProgressBar {

    /**
     * Shown on every draw until setProgressText replaces it; initializeProgressBar also resets it
     * to "0%".
     */
    private var mProgressText: String = "0%"
    private var mProgressPaint: Paint = Paint()

    constructor(context: Context) : super(context) {
        initializeProgressBar()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeProgressBar()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initializeProgressBar()
    }

    /**
     * Initializing progress bar
     */
    private fun initializeProgressBar() {
        mProgressText = "0%"
        this.mProgressPaint = Paint()

        val densityDpi = resources.displayMetrics.densityDpi
        // Only exact bucket values match a branch, so a density between buckets falls to else and
        // gets 50 px text, the same as XXXHIGH.
        when (densityDpi) {
            DisplayMetrics.DENSITY_TV -> mProgressPaint.textSize = 14f
            DisplayMetrics.DENSITY_HIGH -> mProgressPaint.textSize = 16f
            DisplayMetrics.DENSITY_XHIGH -> mProgressPaint.textSize = 30f
            DisplayMetrics.DENSITY_XXHIGH -> mProgressPaint.textSize = 40f
            DisplayMetrics.DENSITY_XXXHIGH -> mProgressPaint.textSize = 50f
            else -> mProgressPaint.textSize = 50f
        }
        mProgressPaint.color = ContextCompat.getColor(context, R.color.colorRed)
    }

    /**
     * Sets the progress text for progress bar
     *
     * @param text Text to display for progress
     */
    @Synchronized
    fun setProgressText(text: String) {
        this.mProgressText = text
        // Refreshing the drawable state does not redraw an unchanged bar, so it is invalidated too.
        this.drawableStateChanged()
        this.invalidate()
    }

    /**
     * Draws text on progress bar
     *
     * @param canvas Canvas of progress bar area
     */
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // The bar is painted first so the text lands on top of it.
        super.onDraw(canvas)
        val bounds = Rect()
        this.mProgressPaint.getTextBounds(this.mProgressText, 0,
                this.mProgressText.length, bounds)

        val densityDpi = resources.displayMetrics.densityDpi
        val x: Int
        // x is where the text starts, a fixed pixel inset from the right edge regardless of text
        // width; for example, width 600 at XHIGH gives x 500, so long text can run past the edge.
        when (densityDpi) {
            DisplayMetrics.DENSITY_TV -> x = this.width - 70
            DisplayMetrics.DENSITY_HIGH -> x = this.width - 80
            DisplayMetrics.DENSITY_XHIGH -> x = this.width - 100
            DisplayMetrics.DENSITY_XXHIGH -> x = this.width - 120
            DisplayMetrics.DENSITY_XXXHIGH -> x = this.width - 140
            else -> x = this.width - 140
        }
        // centerY is negative for glyphs above the baseline, so subtracting it pushes the baseline
        // down to centre the text: height 40 and centerY -10 give y 30.
        val y = this.height / 2 - bounds.centerY()

        canvas.drawText(this.mProgressText, x.toFloat(), y.toFloat(),
                this.mProgressPaint)
    }
}
