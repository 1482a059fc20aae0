package github.ril.bt.widgets

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import github.ril.bt.R
import github.ril.bt.databinding.CustomDialogLayoutBinding

/**
 * Two-button message dialog (custom_dialog_layout); build it through the nested Builder.
 */
class CustomDialog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * create() builds a new dialog from the title, message and buttons set.
     */
    class Builder(context: Context) : DialogBuilder<Builder>(context) {

        fun create(): CustomDialog {
            // Each call builds a new dialog and a new view tree from the values set so far.
            val dialog = CustomDialog(context, R.style.Dialog)
            val binding = CustomDialogLayoutBinding.inflate(LayoutInflater.from(context))
            binding.mTips.text = title
            binding.mContent.text = message
            // A button whose text was never set is hidden here.
            bindButtons(dialog, binding.positiveButton, binding.negativeButton)
            dialog.setContentView(binding.root)
            return dialog
        }
    }
}
