/*
 * Shows the live weight and battery level of one connected BLE scale, taken from the BleModel
 * passed in the intent, and keeps the display current from EventBus events. onCreate inflates the
 * binding, registers for events, then runs initView and initData. initData scans the device's GATT
 * services for three characteristic UUIDs; the operation button and the zero button later use the
 * UUIDs it finds. Each ConnectListEvent finds this device by MAC and redraws both label sets
 * through WeightManager, then runs its alarm check. A DisConnectEvent for this device finishes the
 * screen.
 */
package github.ril.bt.ui.activity

import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import com.clj.fastble.BleManager
import github.ril.bt.R
import github.ril.bt.databinding.ActivityDisplayBinding
import github.ril.bt.event.ConnectListEvent
import github.ril.bt.event.DisConnectEvent
import github.ril.bt.ext.onClick
import github.ril.bt.ext.putExtras
import github.ril.bt.manager.WeightManager
import github.ril.bt.model.BleModel
import github.ril.bt.utils.AppSPrefsUtils
import github.ril.bt.utils.BleUtil
import github.ril.bt.utils.MediaHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseActivity

class DisplayActivity : BaseActivity() {

    /**
     * Every label update and the alarm check are handed to this one instance, so its state, if
     * any, lasts as long as the screen.
     */
    private val manager = WeightManager()
    /**
     * Read from the CURRENT_DATA preference in onResume and on every update, and passed to
     * updateNewLabelDisplay and compareAlarm.
     */
    private var currentData = "0"
    /**
     * Unit of the latest reading. Each update also writes it to the UNIT preference, and onResume
     * reuses it.
     */
    private var mUnit = "0"
    /**
     * These UUID pairs are filled by initData only when the matching characteristic is found, and
     * stay null otherwise.
     */
    private var weightCharacter: String? = null
    private var weightService: String? = null
    private var unitCharacter: String? = null
    private var unitService: String? = null
    private var otaCharacter: String? = null
    private var otaService: String? = null
    private var zeroCharacter: String? = null
    private var zeroService: String? = null
    private var bleModel: BleModel? = null

    /**
     * Created in initData and stopped in onDestroy, so onDestroy relies on initData having run.
     */
    private lateinit var mediaHelper: MediaHelper
    private lateinit var mRightIv: ImageView
    private var musicUrl = ""
    private var position = 0
    private var ringtoneManager: RingtoneManager? = null

    private lateinit var binding: ActivityDisplayBinding
    /**
     * Both are reloaded from preferences in onResume and handed unchanged to compareAlarm on each
     * update.
     */
    var isFirst = false
    var isOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initData, because both write to its views.
        binding = ActivityDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    /**
     * Runs after onCreate, so mUnit already holds the unit from initData. Preference changes made
     * while the screen was hidden are picked up here.
     */
    override fun onResume() {
        super.onResume()
        isFirst = AppSPrefsUtils.getBoolean("MEDIA_ISFIRST")
        currentData = AppSPrefsUtils.getString("CURRENT_DATA")
        musicUrl = AppSPrefsUtils.getString("MEDIA_PLAYER")
        // An empty stored CURRENT_DATA falls back to "1000" here, as it does in updateView.
        if (currentData == "") {
            currentData = "1000"
        }
        manager.updateNewLabelDisplay(
            mUnit, currentData, binding.mMKUnitLb, binding.mMKWeightLb,
            binding.mMUnitLb, binding.mMWeightLb,
            binding.mMFenziLb, binding.mMChunumVw,
            binding.mMFenmuLb, binding.mMFuhaoLb
        )

        isOpen = AppSPrefsUtils.getBoolean("CURRENT_ALARM")
    }

    override fun initView() {
        super.initView()

        mRightIv = findViewById(R.id.mRightIv)
        // Kept for compareAlarm in updateView, which force-unwraps it.
        ringtoneManager = RingtoneManager(this)
        // A UUID that initData did not find goes on as null; bleModel and the zero button's UUIDs
        // are force-unwrapped.
        ringtoneManager!!.cursor
        // Starts OperationActivity with the device and the service and characteristic UUIDs
        // collected in initData.
        mRightIv.onClick {
            val intent = Intent(this, OperationActivity::class.java)
            intent.putExtras(
                "BLUE_MODEL" to bleModel!!, "OTA_UUID" to otaCharacter,
                "WEIGHT_UUID" to weightCharacter, "UNIT_UUID" to unitCharacter,
                "UNIT_SERVICE" to unitService, "OTA_SERVICE" to otaService,
                "WEIGHT_SERVICE" to weightService
            )
            startActivity(intent)
        }
        binding.mSendZero.onClick {
            // zero command, written to the unit characteristic
            val bs = byteArrayOf(0xC0.toByte())
            // The zero command uses the unit service and characteristic, which are the pair found
            // under the ffe2 UUID.
            BleUtil.get().writeByte(bleModel!!.bleDevice!!, unitService!!, unitCharacter!!, bs)
        }
    }

    override fun initData() {
        super.initData()
        mediaHelper = MediaHelper(this)
        bleModel = intent.getParcelableExtra("BLUE_MODEL")
        // Index into ConnectListEvent.list; each list event looks this device up again by its MAC.
        position = intent.getIntExtra("BLUE_POSTION", 0)
        // Splitting the MAC on ":" gives six octets, which are joined without separators. For
        // example, "AA:BB:CC:DD:EE:FF" is shown as "S/N:AABBCCDDEEFF".
        if (bleModel!!.bleDevice!!.mac.isNotEmpty()) {
            val split = bleModel!!.bleDevice!!.mac.split(":")
            binding.mMacLb.text =
                "S/N:${split[0]}${split[1]}${split[2]}${split[3]}${split[4]}${split[5]}"
        }
        // Draws only the first label set from the model's own reading, before any list event
        // arrives. No alarm check is made here.
        updateWeightLabels(bleModel!!.unit, bleModel!!.weight!!)

        if (bleModel != null) {
            val bluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleModel!!.bleDevice)

            // If there is no GATT, orEmpty makes the loop run zero times. When a UUID appears in
            // more than one service, the last match overwrites the earlier ones.
            for (service in bluetoothGatt?.services.orEmpty()) {
                for (characteristic in service.characteristics) {
                    Log.e(characteristic.uuid.toString(), " ---ads-- ")
                    // This one match fills both the zero pair and the unit pair with the same
                    // service and characteristic.
                    if (characteristic.uuid.toString() == "0000ffe2-0000-1000-8000-00805f9b34fb") {
                        zeroCharacter = characteristic.uuid.toString()
                        unitCharacter = characteristic.uuid.toString()
                        zeroService = service.uuid.toString()
                        unitService = service.uuid.toString()
                    }
                    if (characteristic.uuid.toString() == "0000ffd0-0000-1000-8000-00805f9b34fb") {
                        otaService = service.uuid.toString()
                        otaCharacter = characteristic.uuid.toString()
                    }
                    if (characteristic.uuid.toString() == "0000ffe0-0000-1000-8000-00805f9b34fb") {
                        weightCharacter = characteristic.uuid.toString()
                        weightService = service.uuid.toString()
                    }
                }
            }
        }
        // When extbattery is 1, dy is shown whatever the level. Otherwise the level picks a band:
        // 0–1 dy, 2–20 dlone, 21–40 dltwo, 41–60 dlthree, 61–80 dlfour, 81–100 dlfull. For
        // example, 55 gives dlthree. A value outside 0–100 leaves the icon as it was.
        if (bleModel!!.extbattery == 1) {
            binding.mBatIv.setImageResource(R.drawable.dy)
        } else {
            val battery = bleModel!!.battery
            if (battery in 0..1) {
                binding.mBatIv.setImageResource(R.drawable.dy)
            } else if (2 <= battery && battery < 21) {
                binding.mBatIv.setImageResource(R.drawable.dlone)
            } else if (21 <= battery && battery < 41) {
                binding.mBatIv.setImageResource(R.drawable.dltwo)
            } else if (41 <= battery && battery < 61) {
                binding.mBatIv.setImageResource(R.drawable.dlthree)
            } else if (61 <= battery && battery < 81) {
                binding.mBatIv.setImageResource(R.drawable.dlfour)
            } else if (81 <= battery && battery < 101) {
                binding.mBatIv.setImageResource(R.drawable.dlfull)
            }
        }
    }

    /**
     * Delivered on the main thread, so the view updates here are safe to make directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectListEvent(event: ConnectListEvent) {
        // An empty list finishes the screen. A list without this device changes nothing.
        if (event.list.size > 0) {
            // Searches the new list by MAC instead of trusting the stored index, because the list
            // order can change between events.
            position = (0 until event.list.size).firstOrNull { event.list[it].bleDevice!!.mac == bleModel!!.bleDevice!!.mac } ?: return
            updateView(
                event.list[position].unit,
                event.list[position].weight!!
            )
            // Uses the same battery bands as initData, applied to this device's entry in the list.
            val extbattery = event.list[position].extbattery
            if (extbattery == 1) {
                binding.mBatIv.setImageResource(R.drawable.dy)
            } else {
                val battery = event.list[position].battery
                if (battery in 0..1) {
                    binding.mBatIv.setImageResource(R.drawable.dy)
                } else if (2 <= battery && battery < 21) {
                    binding.mBatIv.setImageResource(R.drawable.dlone)
                } else if (21 <= battery && battery < 41) {
                    binding.mBatIv.setImageResource(R.drawable.dltwo)
                } else if (41 <= battery && battery < 61) {
                    binding.mBatIv.setImageResource(R.drawable.dlthree)
                } else if (61 <= battery && battery < 81) {
                    binding.mBatIv.setImageResource(R.drawable.dlfour)
                } else if (81 <= battery && battery < 101) {
                    binding.mBatIv.setImageResource(R.drawable.dlfull)
                }
            }

        } else {
            finish()
        }

    }


    /**
     * Refreshes only the current-weight labels. It is used for the first draw, before any list
     * event.
     */
    private fun updateWeightLabels(unit: String, weight: String) {
        mUnit = unit

        AppSPrefsUtils.putString("UNIT", mUnit)
        manager.updateLabelDisplay(
            unit, weight, binding.mKUnitLb, binding.mKWeightLb, binding.mUnitLb,
            binding.mWeightLb, binding.mFenziLb, binding.mChunumVw, binding.mFenmuLb,
            binding.mFuhaoLb, binding.mWeightImage, binding.mMaxLb
        )


    }

    /**
     * Full refresh for each list event. It rereads CURRENT_DATA every time, so a changed
     * preference takes effect on the next reading without waiting for onResume.
     */
    private fun updateView(unit: String, weight: String) {
        mUnit = unit

        AppSPrefsUtils.putString("UNIT", mUnit)
        currentData = AppSPrefsUtils.getString("CURRENT_DATA").ifEmpty { "1000" }
        manager.updateNewLabelDisplay(
            mUnit, currentData, binding.mMKUnitLb, binding.mMKWeightLb,
            binding.mMUnitLb, binding.mMWeightLb,
            binding.mMFenziLb, binding.mMChunumVw,
            binding.mMFenmuLb, binding.mMFuhaoLb
        )
        manager.updateLabelDisplay(
            unit, weight, binding.mKUnitLb, binding.mKWeightLb, binding.mUnitLb,
            binding.mWeightLb, binding.mFenziLb, binding.mChunumVw, binding.mFenmuLb,
            binding.mFuhaoLb, binding.mWeightImage, binding.mMaxLb
        )
        // Receives the isFirst and isOpen flags that onResume last loaded from preferences.
        manager.compareAlarm(
            unit, weight, currentData, ringtoneManager!!,
            mediaHelper, binding.mAlarmTv, binding.mLayoutBg,
            isFirst, isOpen
        )

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisConnectEvent(event: DisConnectEvent) {
        // Compares against the model's own mac field, whereas the list handler matches on
        // bleDevice.mac.
        if (event.data.mac == bleModel!!.mac) {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops further events from reaching the destroyed screen, and stopping
        // mediaHelper ends any sound it is still playing.
        EventBus.getDefault().unregister(this)
        mediaHelper.stop()
    }


}
