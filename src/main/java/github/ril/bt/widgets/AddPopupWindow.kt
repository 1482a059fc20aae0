package github.ril.bt.widgets

import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.clj.fastble.BleManager

import github.ril.bt.databinding.PopDeviceLayoutBinding
import github.ril.bt.event.BleEvent
import github.ril.bt.model.BleModel
import github.ril.bt.ui.activity.WeightActivity
import github.ril.bt.ui.adapter.PopDeviceAdapter
import github.ril.bt.utils.BleUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BaseRecyclerViewAdapter
import unnamed.ProgressLoading

/**
 * Popup of WeightActivity listing the scales being scanned (pop_device_layout) that are not
 * connected yet. A tap connects that scale through BleUtil, which adds it to the connected list
 * that WeightActivity shows; the loading shows until the list rows are bound. Scanning runs from
 * creation until the popup is dismissed; pulling the list rescans, the right icon closes it.
 */
class AddPopupWindow(activity: WeightActivity, private val loading: ProgressLoading) : PopupWindow(activity) {

    private val binding = PopDeviceLayoutBinding.inflate(activity.layoutInflater)
    private val adapter = PopDeviceAdapter(activity)

    init {
        contentView = binding.root
        // Focusable so the popup takes touches; a touch outside dismisses it, which runs the
        // dismiss listener below.
        isFocusable = true
        isOutsideTouchable = true
        binding.nSinglesRv.layoutManager = LinearLayoutManager(activity)
        binding.nSinglesRv.adapter = adapter
        adapter.setMItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<BleModel> {
            override fun onItemClick(item: BleModel, position: Int) {
                // Dismissing first unregisters from EventBus and cancels the scan before the
                // connect starts.
                dismiss()
                // Ends by itself after 60 seconds if nothing hides it sooner.
                loading.showLoading(60, "Data Reading...", true)
                BleUtil.get().connect(item.bleDevice!!, loading)
            }
        })
        binding.nSwipesLayout.setOnRefreshListener {
            // Stop the running scan before clearing, so the emptied list is refilled only by the
            // new scan.
            BleUtil.get().cancelScan()
            adapter.clearList()
            adapter.notifyDataSetChanged()
            BleUtil.get().startScan()
            // The pull spinner stops at once; new results arrive later through onBleEvent.
            binding.nSwipesLayout.isRefreshing = false
        }
        binding.nRightIv.setOnClickListener { dismiss() }
        setOnDismissListener {
            // The only place this popup unregisters, so a popup never dismissed stays subscribed
            // and keeps the scan running.
            EventBus.getDefault().unregister(this)
            BleUtil.get().cancelScan()
        }
        // Registered before the scan starts so its first results are not missed.
        EventBus.getDefault().register(this)
        BleUtil.get().setScanRule()
        BleUtil.get().startScan()
    }

    /**
     * A scale already in the list is replaced by its newer result (fresh signal).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleEvent(event: BleEvent) {
        val device = event.model.bleDevice ?: return
        // Connected scales are left out; WeightActivity lists them instead.
        if (BleManager.getInstance().isConnected(device)) return
        // Rows are matched by MAC, so one scale seen many times keeps one row.
        val index = adapter.mLeDevices.indexOfFirst { it.bleDevice?.mac == device.mac }
        if (index >= 0) adapter.mLeDevices[index] = event.model else adapter.mLeDevices.add(event.model)
        adapter.notifyDataSetChanged()
    }
}
