package github.ril.bt.widgets

import android.widget.Button
import android.widget.PopupWindow

import github.ril.bt.databinding.PopEditLayoutBinding
import github.ril.bt.model.BleModel
import github.ril.bt.ui.activity.WeightActivity

/**
 * Popup of one connected scale's row (pop_edit_layout) with Disconnect and Cancel; WeightActivity
 * sets both click handlers and the size. It does not close on an outside touch, so it ends only
 * through one of the buttons, which also reopen the list updates.
 */
class EditPopWindow(activity: WeightActivity, model: BleModel) : PopupWindow(activity) {

    private val binding = PopEditLayoutBinding.inflate(activity.layoutInflater)

    /**
     * Exposed so WeightActivity can attach the Disconnect and Cancel handlers.
     */
    val mDisconBtn: Button = binding.mDisconBtn
    val mCancelBtn: Button = binding.mCancelBtn

    init {
        // Only the content is set here; WeightActivity sets the size.
        contentView = binding.root
    }
}
