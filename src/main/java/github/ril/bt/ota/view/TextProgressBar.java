/*
 * Draws a progress bar with a text label painted near its right edge. Every constructor runs
 * initializeProgressBar, which sets a default label and picks a text size from the screen density.
 * onDraw lets the bar draw itself, then paints the label at a density-chosen distance from the
 * right edge, centered vertically. setProgressText swaps the label and asks for a redraw.
 */
package github.ril.bt.ota.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import github.ril.bt.R;

public class TextProgressBar extends ProgressBar {

    private Paint mProgressPaint;
    private String mProgressText;

    public TextProgressBar(Context context) {
        super(context);
        initializeProgressBar();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeProgressBar();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeProgressBar();
    }

    /* Launch the initialization of the progress bar */
    public void initializeProgressBar() {
        /* Default text */
        mProgressText = "0%";
        mProgressPaint = new Paint();
        // Only these exact densityDpi values get their own text size, in pixels; any other
        // density, higher or lower, gets 50.
        int density = getResources().getDisplayMetrics().densityDpi;
        switch (density) {
            case 213:
                mProgressPaint.setTextSize(14);
                break;
            case 240:
                mProgressPaint.setTextSize(16);
                break;
            case 320:
                mProgressPaint.setTextSize(30);
                break;
            case 480:
                mProgressPaint.setTextSize(40);
                break;
            default:
                mProgressPaint.setTextSize(50);
                break;
        }
        mProgressPaint.setColor(getResources().getColor(R.color.colorRed));
    }

    /* Draw text on the finally calculated position after the default draw method */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect mRect = new Rect();
        mProgressPaint.getTextBounds(this.mProgressText, 0, this.mProgressText.length(), mRect);
        int x;
        // The same density values set how far left of the right edge the label starts, so the
        // offset stays matched to the size picked in initializeProgressBar; a 240 dpi bar 400 px
        // wide draws at x = 320.
        int density = getResources().getDisplayMetrics().densityDpi;
        switch (density) {
            case 213:
                x = getWidth() - 70;
                break;
            case 240:
                x = getWidth() - 80;
                break;
            case 320:
                x = getWidth() - 100;
                break;
            case 480:
                x = getWidth() - 120;
                break;
            default:
                x = getWidth() - 140;
                break;
        }
        // Text bounds are measured from the baseline, so centerY is negative for ordinary text;
        // with a height of 60 and bounds from -20 to 0, the baseline lands at 30 + 10 = 40,
        // centering the glyphs.
        int y = getHeight() / 2 - mRect.centerY();
        canvas.drawText(this.mProgressText, x, y, this.mProgressPaint);
    }

    /**
     * Synchronized with onDraw, so a label change and a draw do not interleave on the same bar.
     */
    public synchronized void setProgressText(String text) {
        this.mProgressText = text;
        // Invalidated too, since refreshing an unchanged drawable state does not redraw the bar.
        drawableStateChanged();
        invalidate();
    }
}
