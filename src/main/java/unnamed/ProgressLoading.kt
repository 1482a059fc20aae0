package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater

import github.ril.bt.R
import github.ril.bt.databinding.ProgressDialogBinding

/**
 * Loading dialog with a frame animation, the same dialog as ota.view.Progress1Loading, except that
 * the message comes with each showLoading instead of with create.
 */
class ProgressLoading private constructor(context: Context) : Dialog(context, R.style.LightProgressDialog) {

    private val binding = ProgressDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Null when the background is not a frame animation; the dialog then shows without animating.
     */
    private val animation = binding.ivLoading.background as? AnimationDrawable
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance, so removeCallbacks can find and cancel it.
     */
    private val autoHide = Runnable { hideLoading() }

    init {
        setContentView(binding.root)
        // Back can cancel the dialog, but touching outside it cannot.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        window?.let { it.attributes = it.attributes.apply { gravity = Gravity.CENTER; dimAmount = 0.2f } }
    }

    companion object {
        fun create(context: Context): ProgressLoading = ProgressLoading(context)
    }

    /**
     * When isAutoHide is true the dialog closes after second seconds.
     */
    fun showLoading(second: Int, message: String, isAutoHide: Boolean) {
        binding.mLoadTxt.text = message
        show()
        animation?.start()
        // Cancels an earlier timer: showLoading(60, ...) then showLoading(5, ...) closes after 5
        // s, not 60.
        handler.removeCallbacks(autoHide)
        if (isAutoHide) {
            // Multiplied as Long: 60 becomes 60000 ms.
            handler.postDelayed(autoHide, second * 1000L)
        }
    }

    fun hideLoading() {
        // Removed first so a pending auto-hide cannot close a later showing.
        handler.removeCallbacks(autoHide)
        dismiss()
        animation?.stop()
    }
}
