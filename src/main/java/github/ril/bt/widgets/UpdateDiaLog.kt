package github.ril.bt.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText

import github.ril.bt.R
import github.ril.bt.databinding.UpdateDialogLayoutBinding

/**
 * Dialog asking for a name (update_dialog_layout); build it through the nested Builder.
 */
class UpdateDiaLog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * The message is shown as the hint of the name field. Button clicks do not dismiss the dialog;
     * the listener does that and reads the typed text from nameEt.
     */
    class Builder(private val context: Context) {

        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        /**
         * The name field of the last dialog create() built; null before that. A field, so that
         * callers can read it both as nameEt and as getNameEt().
         */
        @JvmField
        var nameEt: EditText? = null

        fun getNameEt(): EditText? = nameEt

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(positiveButtonText: Int, listener: DialogInterface.OnClickListener): Builder {
            this.positiveButtonText = context.getString(positiveButtonText)
            this.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText: Int, listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonText = context.getString(negativeButtonText)
            this.negativeButtonClickListener = listener
            return this
        }

        fun create(): UpdateDiaLog {
            val dialog = UpdateDiaLog(context, R.style.Dialog)
            val binding = UpdateDialogLayoutBinding.inflate(LayoutInflater.from(context))
            binding.mTips.text = title
            binding.mCookEt.hint = message
            nameEt = binding.mCookEt
            CustomDialog.bindButton(dialog, binding.positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE)
            CustomDialog.bindButton(dialog, binding.negativeButton, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE)
            dialog.setContentView(binding.root)
            return dialog
        }
    }
}
