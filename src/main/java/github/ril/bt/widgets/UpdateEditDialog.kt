package github.ril.bt.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import github.ril.bt.R
import github.ril.bt.databinding.LayoutEditDialogBinding

/**
 * Dialog with one edit field (layout_edit_dialog); build it through the nested Builder.
 */
class UpdateEditDialog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * The message is shown as the hint of the field. Button clicks do not dismiss the dialog; the
     * listener does that and reads the typed text from valueEt. Subclasses give another layout
     * with the same views (RatioEditDialog).
     */
    open class Builder(protected val context: Context) {

        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        /**
         * The field of the last dialog create() built; null before that.
         */
        var valueEt: EditText? = null
            private set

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

        open fun create(): UpdateEditDialog {
            val binding = LayoutEditDialogBinding.inflate(LayoutInflater.from(context))
            return build(binding.root, binding.mTips, binding.mEdit, binding.positiveButton, binding.negativeButton)
        }

        protected fun build(root: View, tips: TextView, edit: EditText, positive: Button, negative: Button): UpdateEditDialog {
            val dialog = UpdateEditDialog(context, R.style.Dialog)
            tips.text = title
            edit.hint = message
            valueEt = edit
            CustomDialog.bindButton(dialog, positive, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE)
            CustomDialog.bindButton(dialog, negative, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE)
            dialog.setContentView(root)
            return dialog
        }
    }
}
