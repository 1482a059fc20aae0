/*
 * Shows a borderless, centred dialog of fixed pixel size over a fullscreen, immersive window.
 * show() sizes the window from the height set through setDialogHeight, or a default, before the
 * dialog appears. onStart() then hides the status and navigation bars.
 */
package github.ril.bt.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import github.ril.bt.R
import github.ril.bt.utils.java.DisplayUtil

class PopWindowItem(context: Context) : Dialog(context) {

    var mContext: Context = context

    override fun onStart() {
        super.onStart()
        // FLAG_FULLSCREEN plus the sticky immersive flags hide both system bars. Swiping brings
        // them back only briefly before they hide again.
        if(window != null) {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if(window != null) {
            if(window!!.decorView != null) {
                window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    override fun show() {
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // A height of 0f, which is the default, means none was set. Example: with no
        // setDialogHeight call, 440f is passed to dip2px.
        if(height == 0f) {
            window?.attributes?.height = DisplayUtil.dip2px(mContext, 440f)
        } else {
            window?.attributes?.height = DisplayUtil.dip2px(mContext, height)
        }
        window?.attributes?.width = DisplayUtil.dip2px(mContext, 300f)
        // A transparent background leaves only the content's own drawing visible around the
        // fixed-size window.
        window?.setBackgroundDrawable(mContext.resources.getDrawable(R.color.color_transparent))
        window?.setGravity(Gravity.CENTER)
        super.show()
    }

    private var height: Float = 0f

    /**
     * Only takes effect if called before show(), which reads height. Returns this for chaining.
     */
    fun setDialogHeight(height: Float): PopWindowItem {
        this.height = height
        return this
    }
}
