package github.ril.bt.widgets

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText

import github.ril.bt.R
import github.ril.bt.databinding.UpdateDialogLayoutBinding

/**
 * Dialog asking for a name (update_dialog_layout); build it through the nested Builder.
 */
class UpdateDiaLog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * The message is shown as the hint of the name field; the button listeners read the typed text
     * from nameEt.
     */
    class Builder(context: Context) : DialogBuilder<Builder>(context) {

        /**
         * The name field of the last dialog create() built; null before that. A field, so that
         * callers can read it both as nameEt and as getNameEt().
         */
        @JvmField
        var nameEt: EditText? = null

        fun getNameEt(): EditText? = nameEt

        fun create(): UpdateDiaLog {
            val dialog = UpdateDiaLog(context, R.style.Dialog)
            val binding = UpdateDialogLayoutBinding.inflate(LayoutInflater.from(context))
            binding.mTips.text = title
            // The message is only the hint, so the field starts empty.
            binding.mCookEt.hint = message
            // Replaced on each create(); with two dialogs from one builder only the last one's
            // field is reachable.
            nameEt = binding.mCookEt
            bindButtons(dialog, binding.positiveButton, binding.negativeButton)
            dialog.setContentView(binding.root)
            return dialog
        }
    }
}
