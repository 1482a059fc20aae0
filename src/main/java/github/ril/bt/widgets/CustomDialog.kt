package github.ril.bt.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import github.ril.bt.R
import github.ril.bt.databinding.CustomDialogLayoutBinding

/**
 * Two-button message dialog (custom_dialog_layout); build it through the nested Builder.
 */
class CustomDialog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * Collects title, message and buttons; create() builds a new dialog from them. A button with
     * no text is hidden. A click does not dismiss the dialog: the listener does that itself.
     */
    class Builder(private val context: Context) {

        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(positiveButtonText: Int, listener: DialogInterface.OnClickListener): Builder =
            setPositiveButton(context.getString(positiveButtonText), listener)

        fun setPositiveButton(positiveButtonText: String, listener: DialogInterface.OnClickListener): Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText: Int, listener: DialogInterface.OnClickListener): Builder =
            setNegativeButton(context.getString(negativeButtonText), listener)

        fun setNegativeButton(negativeButtonText: String, listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
            return this
        }

        fun create(): CustomDialog {
            val dialog = CustomDialog(context, R.style.Dialog)
            val binding = CustomDialogLayoutBinding.inflate(LayoutInflater.from(context))
            binding.mTips.text = title
            binding.mContent.text = message
            bindButton(dialog, binding.positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE)
            bindButton(dialog, binding.negativeButton, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE)
            dialog.setContentView(binding.root)
            return dialog
        }
    }

    companion object {
        /**
         * Shared by the dialogs of this package: shows the button with its text and passes clicks
         * to the listener with the given which, or hides the button when text is null.
         */
        internal fun bindButton(dialog: Dialog, button: Button, text: String?, listener: DialogInterface.OnClickListener?, which: Int) {
            if (text == null) {
                button.visibility = View.GONE
                return
            }
            button.text = text
            button.setOnClickListener { listener?.onClick(dialog, which) }
        }
    }
}
