/*
 * Shows the Bluetooth devices that are currently connected and keeps that list in step with
 * connection events sent over EventBus. onCreate registers for events, then initView wires the two
 * header icons, then initData builds the adapter and the loading indicator. A ConnectListEvent
 * replaces the whole list, a ConnectEvent adds one model, and a DisConnectEvent closes the screen.
 * The isSelect flag is shared by the list handler and the per-item edit popup, so the list stays
 * frozen while that popup is open. onDestroy disconnects every device, unregisters from EventBus
 * and hides the loading indicator.
 */
package github.ril.bt.ui.activity

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import github.ril.bt.R
import github.ril.bt.databinding.ActivityWeightBinding
import github.ril.bt.event.ConnectEvent
import github.ril.bt.event.ConnectListEvent
import github.ril.bt.event.DisConnectEvent
import github.ril.bt.ext.onClick
import github.ril.bt.ext.startActivity
import github.ril.bt.ext.toast
import github.ril.bt.model.BleModel
import github.ril.bt.ui.adapter.WeightAdapter
import github.ril.bt.utils.BleUtil
import github.ril.bt.utils.RndLinkedHashMap
import github.ril.bt.widgets.AddPopupWindow
import github.ril.bt.widgets.CustomDialog
import github.ril.bt.widgets.EditPopWindow

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BaseActivity
import unnamed.BaseRecyclerViewAdapter
import unnamed.ProgressLoading

class WeightActivity : BaseActivity() {

    /**
     * Both confirmation prompts reassign this field, so it only holds the most recently created
     * dialog.
     */
    private lateinit var dialog: CustomDialog
    private lateinit var binding : ActivityWeightBinding
    /**
     * onConnectListEvent replaces this map as a whole and hands the same instance to the adapter
     * as scanList. No item-by-item merge happens here.
     */
    var dataList: RndLinkedHashMap<String, BleModel> = RndLinkedHashMap()

    private lateinit var mLeftIv: ImageView
    private lateinit var mRightIv: ImageView
    private lateinit var mWeightAdapter: WeightAdapter
    /**
     * Set in initData, which runs after initView has wired the right icon. The icon's handler only
     * reads this field when it is tapped, after onCreate has returned.
     */
    private lateinit var progressLoading: ProgressLoading

    // List updates are ignored while the edit popup is open
    var isSelect: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and before inflating, or the views are
        // built with the manifest theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = ActivityWeightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initView()
        initData()
    }


    override fun initView() {
        mLeftIv = findViewById(R.id.mLeftIv)
        mRightIv = findViewById(R.id.mRightIv)
        binding.mSinglesRv.layoutManager = LinearLayoutManager(this)

        mLeftIv.onClick {
            val builder = CustomDialog.Builder(this)
            builder.setTitle("Tips")
            builder.setMessage("Are you sure to do disconnect bluetooth?")
            // The button labelled cancel is the positive one and only closes the dialog. The
            // negative confirm button disconnects every device and closes the screen.
            builder.setPositiveButton(R.string.cancel, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
            builder.setNegativeButton(R.string.confirm, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                BleUtil.get().disAllConnect()
                finish()
            })
            dialog = builder.create()
            dialog.show()
            dialog.setCanceledOnTouchOutside(true)

        }

        mRightIv.onClick {
            Log.i("点击了打击", "323122")
            showAllWindow()
        }


    }

    /**
     * Back goes through the same prompt, and only confirm calls the default back handling. No
     * disconnect happens here, but onDestroy disconnects every device once the activity is
     * destroyed.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val builder = CustomDialog.Builder(this)
        builder.setTitle("Tips")
        builder.setMessage("Are you sure to do disconnect bluetooth?")
        builder.setPositiveButton(R.string.cancel, DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })
        builder.setNegativeButton(R.string.confirm, DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            super.onBackPressed()
        })
        dialog = builder.create()
        dialog.show()
    }

    /**
     * Schedules a single check 8000 ms later on the Timer's own thread. If any device is listed at
     * that point, it disconnects them all and finishes.
     */
    private fun runTimer() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (dataList.size > 0) {
                    BleUtil.get().disAllConnect()
                    finish()
                }

            }

        }, 8000)
    }

    override fun onStart() {
        super.onStart()
        // Returning to the screen, for example from DisplayActivity, turns list updates back on
        // even if the edit popup was closed without pressing either of its buttons.
        isSelect = true
    }

    /**
     * The popup is as wide as the display minus 200 px and half as tall. For example, a 1080×2340
     * display gives 880×1170. Any exception is printed and the popup is not shown.
     */
    private fun showAllWindow() {
        try {
            val point = Point()
            val disp = windowManager?.defaultDisplay
            point.x = disp!!.width
            point.y = disp.height
            val dw = point.x - 200
            val dh = point.y / 2
            val popWindow = AddPopupWindow(this, progressLoading)
            popWindow.width = dw
            popWindow.height = dh
            popWindow.showAsDropDown(mRightIv)
            popWindow.isShowing
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun initData() {
        progressLoading = ProgressLoading.create(this)
        mWeightAdapter = WeightAdapter(this, progressLoading)
        binding.mSinglesRv.adapter = mWeightAdapter
        mWeightAdapter.setMItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<BleModel> {
            override fun onItemClick(item: BleModel, position: Int) {
                try {
                    // The tapped model and its adapter position are passed to DisplayActivity
                    // under these two keys.
                    startActivity<DisplayActivity>("BLUE_MODEL" to item, "BLUE_POSTION" to position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })


        mWeightAdapter.mMoreClickListener = object : WeightAdapter.OnMoreClickListener<BleModel> {
            override fun onMoreClick(view: Button, item: BleModel, pos: Int) {
                try {
                    // Freezes onConnectListEvent so the row under the popup is not replaced while
                    // the user chooses. Both popup buttons set the flag back to true.
                    isSelect = false
                    val editPop = EditPopWindow(this@WeightActivity, item)
                    // These are fixed pixel sizes and do not scale with the display.
                    editPop.width = 250
                    editPop.height = 200
                    editPop.showAsDropDown(view)
                    editPop.isShowing
                    editPop.mDisconBtn.onClick {
                        isSelect = true
                        BleUtil.get().disConnect(item.bleDevice!!)
                        editPop.dismiss()
                    }
                    editPop.mCancelBtn.onClick {
                        isSelect = true
                        editPop.dismiss()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        // The indicator stays up until something hides it. In this activity, only onDestroy does
        // that.
        progressLoading.showLoading(60, "Data Reading...", true)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectListEvent(event: ConnectListEvent) {
        // An empty list closes the screen, even while the edit popup has updates frozen.
        if (event.list.size > 0) {
            if (isSelect) {
                dataList = event.list
                mWeightAdapter.scanList = dataList
                mWeightAdapter.notifyDataSetChanged()
            }

        } else {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectEvent(event: ConnectEvent) {
        // This path ignores isSelect, so single additions still reach the adapter while the edit
        // popup is open.
        mWeightAdapter.onAddModel(event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisConnectEvent(event: DisConnectEvent) {
        // Any disconnect closes the whole screen, not just the affected row.
        toast("Bluetooth is disconnect!")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every exit path ends here, so leaving the screen by any route drops all connections
        // before the subscriber is removed.
        BleUtil.get().disAllConnect()
        EventBus.getDefault().unregister(this)
        progressLoading.hideLoading()
    }

}
