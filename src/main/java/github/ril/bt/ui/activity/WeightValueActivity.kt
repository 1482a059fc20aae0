/*
 * Shows the live weight and battery level of one connected BLE scale and finds the GATT UUIDs that
 * the operation screen needs. onCreate registers with EventBus, then initView wires the top-right
 * icon, then initData reads the device model from the launching intent, shows its serial number
 * and first reading, and scans the discovered GATT services. After that, ConnectListEvent
 * refreshes the labels and battery icon on the main thread. A DisConnectEvent or an empty device
 * list closes the screen, and onDestroy removes the EventBus registration.
 */
package github.ril.bt.ui.activity

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.clj.fastble.BleManager
import github.ril.bt.R
import github.ril.bt.databinding.WeightvalueActivityBinding
import github.ril.bt.event.ConnectListEvent
import github.ril.bt.event.DisConnectEvent
import github.ril.bt.ext.onClick
import github.ril.bt.ext.putExtras
import github.ril.bt.ext.toast
import github.ril.bt.manager.WeightManager
import github.ril.bt.model.BleModel
import github.ril.bt.utils.AppSPrefsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseActivity

class WeightValueActivity : BaseActivity() {
    /**
     * These UUID strings stay null until initData finds a matching characteristic, and they are
     * read again each time the right icon is clicked.
     */
    private var otaService: String? = null
    private var otaCharacter: String? = null
    private var weightService: String? = null
    private var weightCharacter: String? = null
    private var unitCharacter: String? = null
    private var zeroCharacter: String? = null
    private lateinit var mRightIv: ImageView
    private lateinit var mMaxLb: TextView
    private var bleModel: BleModel? = null
    /**
     * Index of this device in the most recent ConnectListEvent list, matched by MAC; it starts
     * from the "BLUE_POSTION" intent extra.
     */
    private var position: Int = 0
    private lateinit var binding: WeightvalueActivityBinding
    private val manager = WeightManager()
    private var unitService: String? = null
    private var zeroService: String? = null

    override fun onResume() {
        super.onResume()
        AppSPrefsUtils.getBoolean("CURRENT_ALARM")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = WeightvalueActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering before initView and initData means an event can arrive while the views are
        // being set up; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    /**
     * mMaxLb must be assigned here before updateView runs, because updateView passes it to the
     * manager; onCreate calls initView before initData for this reason.
     */
    override fun initView() {
        mRightIv = findViewById(R.id.mRightIv)
        mMaxLb = findViewById(R.id.mMaxLb)
        // The extras use the UUID fields as they are at click time, so any field initData did not
        // fill is sent as null, and bleModel must be non-null.
        mRightIv.onClick {
            val intent = Intent(this, OperationActivity::class.java)
            intent.putExtras(
                "BLUE_MODEL" to bleModel!!,
                "OTA_UUID" to otaCharacter,
                "WEIGHT_UUID" to weightCharacter,
                "UNIT_UUID" to unitCharacter,
                "UNIT_SERVICE" to unitService,
                "OTA_SERVICE" to otaService,
                "WEIGHT_SERVICE" to weightService
            )
            this.startActivity(intent)
        }
    }

    override fun initData() {
        // A missing "BLUE_MODEL" extra, or a model without a device, makes the !! on the next line
        // throw.
        this.bleModel = intent.getParcelableExtra("BLUE_MODEL")
        this.position = intent.getIntExtra("BLUE_POSTION", 0)
        if (this.bleModel!!.bleDevice!!.mac.isNotEmpty()) {
            val mac = this.bleModel!!.bleDevice!!.mac
            val byteA: List<String> = mac.split(":")
            // The MAC must have at least six colon-separated parts, e.g. "AA:BB:CC:DD:EE:FF" gives
            // "AABBCCDDEEFF"; fewer parts throw IndexOutOfBoundsException.
            val serial = byteA[0] + byteA[1] + byteA[2] + byteA[3] + byteA[4] + byteA[5]
            binding.mMacLb.text = "S/N:$serial"
        }
        // The model's weight must be non-null here, or !! throws before the GATT scan runs.
        updateView(this.bleModel!!.unit, this.bleModel!!.weight!!)
        if (this.bleModel != null) {
            // Remember the service/characteristic UUIDs used for zero/unit, OTA and weight
            val bluetoothGatt: BluetoothGatt? = BleManager.getInstance().getBluetoothGatt(this.bleModel!!.bleDevice)
            // Only services already discovered on this connection are listed; if discovery has not
            // run, or the device is no longer connected, no UUID is found and the fields stay null.
            for (gattService: BluetoothGattService in bluetoothGatt?.services.orEmpty()) {
                for (gattCharacteristic: BluetoothGattCharacteristic in gattService.characteristics) {
                    Log.e(gattCharacteristic.uuid.toString(), " ---ads-- ")
                    // Matching compares UUID strings exactly, and java.util.UUID.toString gives
                    // lowercase hex, so the constants must stay lowercase. One characteristic
                    // fills both the zero and the unit fields, and if several services hold a
                    // match, the last one scanned wins.
                    if (gattCharacteristic.uuid.toString() == "0000ffe2-0000-1000-8000-00805f9b34fb") {
                        this.zeroCharacter = gattCharacteristic.uuid.toString()
                        this.unitCharacter = gattCharacteristic.uuid.toString()
                        zeroService = gattService.uuid.toString()
                        unitService = gattService.uuid.toString()
                    }
                    if (gattCharacteristic.uuid.toString() == "0000ffd0-0000-1000-8000-00805f9b34fb") {
                        otaService = gattService.uuid.toString()
                        this.otaCharacter = gattCharacteristic.uuid.toString()

                    }
                    if (gattCharacteristic.uuid.toString() == "0000ffe0-0000-1000-8000-00805f9b34fb") {
                        weightCharacter = gattCharacteristic.uuid.toString()
                        weightService = gattService.uuid.toString()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectListEvent(event: ConnectListEvent) {
        // An empty list is taken to mean no device is connected any more, so the screen closes.
        if (event.list.size > 0) {
            // This device is looked up by its MAC; a list without it changes nothing.
            position = (0 until event.list.size).firstOrNull { event.list[it].bleDevice!!.mac == bleModel!!.bleDevice!!.mac } ?: return
            updateView(event.list[position].unit, event.list[position].weight!!)
            // The battery value picks an icon bucket, e.g. 15 falls in 2..20 and shows dlone; a
            // value outside 0..100 leaves the current icon unchanged.
            when (event.list[position].battery) {
                in 0..1 -> binding.mBatIv.setImageResource(R.drawable.dy)
                in 2..20 -> binding.mBatIv.setImageResource(R.drawable.dlone)
                in 21..40 -> binding.mBatIv.setImageResource(R.drawable.dltwo)
                in 41..60 -> binding.mBatIv.setImageResource(R.drawable.dlthree)
                in 61..80 -> binding.mBatIv.setImageResource(R.drawable.dlfour)
                in 81..100 -> binding.mBatIv.setImageResource(R.drawable.dlfull)
            }
        } else {
            finish()
        }
    }

    /**
     * All labels are formatted by WeightManager from the unit and weight strings; this activity
     * only supplies the target views.
     */
    private fun updateView(unit: String, weight: String) {
        manager.updateLabelDisplay(
            unit,
            weight,
            binding.mKUnitLb,
            binding.mKWeightLb,
            binding.mUnitLb,
            binding.mWeightLb,
            binding.mFenziLb,
            binding.mChunumVw,
            binding.mFenmuLb,
            binding.mFuhaoLb,
            binding.mWeightImage,
            mMaxLb
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisConnectEvent(event: DisConnectEvent) {
        toast("Bluetooth is disconnect!")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops EventBus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this)
    }
}
