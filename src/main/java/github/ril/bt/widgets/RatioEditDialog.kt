/*
 * Builds a ratio-entry dialog by reusing UpdateEditDialog's builder and swapping only the inflated
 * layout.
 */
package github.ril.bt.widgets

import android.content.Context
import android.view.LayoutInflater

import github.ril.bt.databinding.LayoutRatioDialogBinding

/**
 * The ratio form of UpdateEditDialog: the same builder over layout_ratio_dialog.
 */
object RatioEditDialog {

    class Builder(context: Context) : UpdateEditDialog.Builder(context) {

        override fun create(): UpdateEditDialog {
            val binding = LayoutRatioDialogBinding.inflate(LayoutInflater.from(context))
            // The shared build sets the title, the hint, valueEt and the buttons from these views.
            return build(binding.root, binding.mTips, binding.mEdit, binding.positiveButton, binding.negativeButton)
        }
    }
}
