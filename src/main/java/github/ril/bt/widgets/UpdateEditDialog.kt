package github.ril.bt.widgets

import android.app.Dialog
import android.content.Context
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
     * The message is shown as the hint of the field; the button listeners read the typed text
     * from valueEt. Subclasses give another layout with the same views (RatioEditDialog).
     */
    open class Builder(context: Context) : DialogBuilder<Builder>(context) {

        /**
         * The field of the last dialog create() built; null before that.
         */
        var valueEt: EditText? = null
            /**
             * Set only by build.
             */
            private set

        open fun create(): UpdateEditDialog {
            val binding = LayoutEditDialogBinding.inflate(LayoutInflater.from(context))
            return build(binding.root, binding.mTips, binding.mEdit, binding.positiveButton, binding.negativeButton)
        }

        /**
         * Shared with subclasses, which only supply the views of their own layout.
         */
        protected fun build(root: View, tips: TextView, edit: EditText, positive: Button, negative: Button): UpdateEditDialog {
            val dialog = UpdateEditDialog(context, R.style.Dialog)
            tips.text = title
            edit.hint = message
            // Overwritten on each build, so listeners read the field of the latest dialog.
            valueEt = edit
            bindButtons(dialog, positive, negative)
            dialog.setContentView(root)
            return dialog
        }
    }
}
