/*
 * Lists nearby BLE devices in a pull-to-refresh list and sends a tapped device either to the
 * weight screen or to the OTA screen. onCreate registers with EventBus, then runs initView and
 * initData. initData sets up BleManager and BleUtil, asks for permissions, creates a storage
 * folder and starts the first scan, and onResume clears the list and scans again. Scan results
 * arrive as BleEvent posts on the main thread and are added only while the shared isRun flag is
 * true. Bluetooth, location permission and GPS are checked before scanning, and onDestroy releases
 * the handler, the scan, the connections and the EventBus registration.
 */
package github.ril.bt.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import github.ril.bt.R
import github.ril.bt.base.BaseApplication
import github.ril.bt.databinding.ActivityMainBinding
import github.ril.bt.event.BleEvent
import github.ril.bt.ext.onClick
import github.ril.bt.ext.startActivity
import github.ril.bt.ext.toast
import github.ril.bt.model.BleModel
import github.ril.bt.ota.activity.OTAActivity
import github.ril.bt.ui.adapter.BleDeviceAdapter
import github.ril.bt.utils.BleUtil
import github.ril.bt.widgets.CustomDialog
import github.rnd.upgrade.Utils

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BaseActivity
import unnamed.BaseRecyclerViewAdapter
import unnamed.ProgressLoading

/**
 * Implements OnRefreshListener so the swipe layout, wired in initView, calls onRefresh on this
 * activity.
 */
class HomeActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The request codes match outgoing requests to onActivityResult and
     * onRequestPermissionsResult, and BLUE_DEVICE is the extra key under which the tapped
     * BleDevice is passed to OTAActivity.
     */
    companion object {
        const val REQUEST_CODE_OPEN_GPS = 1
        const val REQUEST_CODE_PERMISSION_LOCATION = 2
        const val BLUE_DEVICE = "BLUE_DEVICE"
        const val REQUEST_CODE_STORE = 3
        const val REQUEST_CODE_WRITE = 4
    }

    private lateinit var mLeftIv: ImageView
    private lateinit var mRightIv: ImageView
    private lateinit var mDeviceAdapter: BleDeviceAdapter
    private lateinit var dialog: CustomDialog
    /**
     * Within this class it is only reset to null in onResume.
     */
    private var mBleDevice: BleDevice? = null
    /**
     * Gates onBleEvent, so scan results reach the list only while this is true. It starts false
     * and is set true by onResume, onRefresh and the all-granted permission callback. Touches on
     * the list also switch it on at ACTION_DOWN and off at ACTION_UP.
     */
    private var isRun = false
    private lateinit var binding: ActivityMainBinding
    private lateinit var progressLoading: ProgressLoading
    /**
     * Bound to the main looper, so the delayed refresh block can touch views; onDestroy empties
     * its queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before initView and initData so BleEvent posts from the scan started in
        // initData can be delivered; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    override fun initView() {
        mLeftIv = findViewById(R.id.mLeftIv)
        mRightIv = findViewById(R.id.mRightIv)
        binding.mSinglesRv.layoutManager = LinearLayoutManager(this)
        binding.mSwipesLayout.setOnRefreshListener(this)
        binding.mSwipesLayout.setColorSchemeResources(R.color.colorPrimary)
        // The confirm action sits in the negative slot and cancel in the positive slot, so the
        // disconnect-and-finish path runs from the negative button.
        mLeftIv.onClick {
            // Check linkage then finish this page
            dialog = CustomDialog.Builder(this)
                .setTitle("Tips")
                .setMessage("Are you sure to do disconnect bluetooth?")
                .setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setNegativeButton(
                    R.string.confirm
                ) { dialogChang, _ ->
                    dialogChang.dismiss()
                    // All links are dropped before finish so no connection outlives this page.
                    BleUtil.get().disAllConnect()
                    finish()
                }.create()
            dialog.show()
            dialog.setCanceledOnTouchOutside(true)
        }
        mRightIv.onClick {
            startActivity<SettingActivity>()
        }
    }

    /**
     * Order matters: progressLoading must exist before a connect uses it, and BleManager must be
     * initialised with the application before BleUtil.init and any scan call. checkPermissions
     * runs before mDeviceAdapter is assigned, which is why checkPermissions guards with
     * isInitialized.
     */
    override fun initData() {
        progressLoading = ProgressLoading.create(this)
        BleManager.getInstance().init(application)
        BleUtil.get().init()
        requestPermissions()
        checkPermissions()
        createFile()
        mDeviceAdapter = BleDeviceAdapter(this)
        binding.mSinglesRv.adapter = mDeviceAdapter
        // Each tap opens a confirm dialog, and the negative "Connect" button picks the action from
        // the device name and whether it is already connected.
        mDeviceAdapter.setMItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<BleModel> {
            override fun onItemClick(item: BleModel, position: Int) {
                dialog = CustomDialog.Builder(this@HomeActivity)
                    .setTitle("Connect")
                    .setMessage("Device Connect")
                    .setPositiveButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    .setNegativeButton(
                        "Connect"
                    ) { dialogChang, _ ->
                        dialogChang.dismiss()
                        val name = item.bleDevice!!.name
                        // Names containing "OTA" take the firmware path. For example, "Scale-OTA"
                        // goes to OTAActivity, while "Scale" is connected and opens
                        // WeightActivity; an already connected device of either kind is
                        // disconnected instead.
                        if (!name.contains("OTA")) {
                            if (!BleManager.getInstance().isConnected(item.bleDevice)) {
                                BleUtil.get().cancelScan()
                                // The scan is cancelled first. WeightActivity is started right
                                // after the connect call, in the same click handler.
                                BleUtil.get().connect(item.bleDevice!!,progressLoading)
                                startActivity<WeightActivity>()
                            } else {
                                BleUtil.get().disConnect(item.bleDevice!!)
                            }
                        } else {
                            if (!BleManager.getInstance().isConnected(item.bleDevice)) {
                                BleUtil.get().cancelScan()
                                // The MAC is stored in shared preferences under
                                // PREF_OTA_FILE_TWO_PATH before OTAActivity opens; no connection
                                // is made here.
                                Utils.setStringSharedPreference(
                                    applicationContext,
                                    "PREF_OTA_FILE_TWO_PATH",
                                    item.bleDevice!!.mac
                                )
                                startActivity<OTAActivity>(BLUE_DEVICE to item.bleDevice!!)
                            } else {
                                BleUtil.get().disConnect(item.bleDevice!!)
                            }
                        }
                    }.create()
                dialog.show()
                dialog.setCanceledOnTouchOutside(true)
            }
        })
        // The first scan starts here, but onResume runs right after onCreate and restarts the scan
        // with an empty list.
        BleUtil.get().setScanRule()
        BleUtil.get().startScan()
        // Tracks the finger on the list to switch isRun. After a touch ends, new scan results are
        // ignored until onResume or a refresh sets it again.
        binding.mSinglesRv.setOnTouchListener { _, event ->
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    isRun = true
                    Log.e("TAG", "Item: ACTION_DOWN")
                }
                MotionEvent.ACTION_UP -> {
                    isRun = false
                    Log.e("TAG", "Item: ACTION_UP")
                }
                MotionEvent.ACTION_MOVE -> Log.i("TAG", "Item: ACTION_MOVE")
                MotionEvent.ACTION_CANCEL -> Log.e("TAG", "Item: ACTION_CANCEL")
                else -> {
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // items still receive clicks.
            false
        }
    }

    /**
     * The exit dialog replaces the default back action, and only its confirm button, in the
     * negative slot, calls the inherited onBackPressed.
     */
    override fun onBackPressed() {
        val builder = CustomDialog.Builder(this)
        builder.setTitle("Exit")
        builder.setMessage("Are you sure you want to exit?")
        builder.setNegativeButton(R.string.confirm) { dialog, _ ->
            dialog.dismiss()
            super.onBackPressed()
        }
        builder.setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * MAIN thread mode lets the adapter be changed directly from the scan callback path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBleEvent(event: BleEvent) {
        if (isRun) {
            // Models without a device are dropped. The adapter is appended to without a duplicate
            // check here, so repeated results are handled, if at all, by BleDeviceAdapter.add.
            if (event.model.bleDevice != null) {
                mDeviceAdapter.add(event.model)
            }
        }
    }

    /**
     * The rescan runs 3000 ms after the pull, on the main looper, unless the page is destroyed
     * first. The spinner stays visible until then, because isRefreshing is cleared only inside the
     * delayed block.
     */
    override fun onRefresh() {
        // Inside the block, the scan is cancelled and every link is dropped before the list is
        // cleared, so the new scan starts with no open connections and no stale rows.
        handler.postDelayed({
            isRun = true
            checkPermissions()
            BleUtil.get().cancelScan()
            BleUtil.get().disAllConnect()
            mDeviceAdapter.clear()
            BleUtil.get().setScanRule()
            BleUtil.get().startScan()
            binding.mSwipesLayout.isRefreshing = false
        }, 3000)
    }

    /**
     * The list and mBleDevice are reset every time the page becomes visible, including on return
     * from WeightActivity or OTAActivity, so the list is always rebuilt from a fresh scan.
     */
    override fun onResume() {
        super.onResume()
        isRun = true
        mBleDevice = null
        checkPermissions()
        mDeviceAdapter.clear()
        BleUtil.get().setScanRule()
        BleUtil.get().startScan()
    }

    override fun onPause() {
        super.onPause()
        Log.i("OnPause", "ok")
    }

    /**
     * Both branches request the same permissions, except that the Android 12+ branch also asks for
     * READ_MEDIA_AUDIO; XXPermissions reports the outcome through the callback.
     */
    private fun requestPermissions() {
        // Android 12 requires the permission BLUETOOTH_SCAN by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            XXPermissions.with(this)
                // Positioning permission, exact positioning permission
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                // Android 12 Blue permission
                .permission(Permission.BLUETOOTH_SCAN)
                .permission(Permission.BLUETOOTH_CONNECT)
                .permission(Permission.BLUETOOTH_ADVERTISE)
                // Local Music Permission
                .permission(Permission.READ_MEDIA_AUDIO)
                // Storage permissions
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    // Application permission requests are allowed by users
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Check if all permissions have been granted?
                        if (!allGranted) {
                            toast("Some permissions are obtained successfully, but some permissions are not granted properly.")
                            return
                        }
                        // createFile runs here only while isRun is still false, and this also sets
                        // isRun so later scan events are accepted.
                        if (!isRun) {
                            isRun = true
                            createFile()
                        }
                    }

                    // Refused by user authorization application for permission
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // Determine if you have refused and never asked again the user chose
                        if (doNotAskAgain) {
                            toast("If authorization is permanently denied, manually grant storage and location permissions.")
                            // If it is permanently rejected, guide the user to Permissions Application Settings
                            val context = BaseApplication.getContext()
                            if (context != null) {
                                XXPermissions.startPermissionActivity(context, permissions)
                            }
                        } else {
                            toast("Failed to obtain storage and location permissions. Procedure")
                        }
                    }
                })
        } else {
            XXPermissions.with(this)
                // Positioning permission, exact positioning permission
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                // Android 12 Blue permission
                .permission(Permission.BLUETOOTH_SCAN)
                .permission(Permission.BLUETOOTH_CONNECT)
                .permission(Permission.BLUETOOTH_ADVERTISE)
                // Storage permissions
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    // Application permission requests are allowed by users
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Check if all permissions have been granted?
                        if (!allGranted) {
                            toast("Some permissions are obtained successfully, but some permissions are not granted properly.")
                            return
                        }
                        // Same flow as the Android 12+ branch: createFile runs only if isRun is
                        // still false.
                        if (!isRun) {
                            isRun = true
                            createFile()
                        }
                    }

                    // Refused by user authorization application for permission
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // Determine if you have refused and never asked again the user chose
                        if (doNotAskAgain) {
                            toast("If authorization is permanently denied, manually grant storage and location permissions.")
                            // If it is permanently rejected, guide the user to Permissions Application Settings
                            val context = BaseApplication.getContext()
                            if (context != null) {
                                XXPermissions.startPermissionActivity(context, permissions)
                            }
                        } else {
                            toast("Failed to obtain storage and location permissions. Procedure")
                        }
                    }
                })
        }
    }


    /**
     * Returns early when the Bluetooth adapter is off, emptying any shown list and skipping the
     * location check entirely; otherwise each granted permission goes to onPermissionGranted, and
     * any missing ones are requested under REQUEST_CODE_PERMISSION_LOCATION.
     */
    private fun checkPermissions() {
        val manager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val enable = manager.adapter.isEnabled
        if (!enable) {
            Toast.makeText(this, getString(R.string.please_open_blue), Toast.LENGTH_LONG).show()
            // The adapter is not created yet when this runs from initData
            if (::mDeviceAdapter.isInitialized && mDeviceAdapter.dataList.size > 0) {
                mDeviceAdapter.dataList.clear()
                mDeviceAdapter.notifyDataSetChanged()
            }
            return
        }
        // Only ACCESS_FINE_LOCATION is checked here; the other permissions are left to
        // requestPermissions.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val permissionDeniedList: MutableList<String> = ArrayList()
        for (permission in permissions) {
            val permissionCheck = ContextCompat.checkSelfPermission(this, permission)
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // Already granted permissions are handled at once, which can immediately show the
                // GPS dialog.
                onPermissionGranted(permission)
            } else {
                permissionDeniedList.add(permission)
            }
        }
        if (permissionDeniedList.isNotEmpty()) {
            val deniedPermissions = permissionDeniedList.toTypedArray()
            ActivityCompat.requestPermissions(this, deniedPermissions, REQUEST_CODE_PERMISSION_LOCATION)
        }
    }

    /**
     * Reacts only to ACCESS_FINE_LOCATION; every other permission string falls through with no
     * effect.
     */
    private fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !checkGPSIsOpen()
            ) {
                // The dialog cannot be dismissed by back or outside taps, so the user must either
                // leave the page through cancel, which calls finish, or open location settings.
                AlertDialog.Builder(this)
                    .setTitle(R.string.notifyTitle)
                    .setMessage(R.string.gpsNotifyMsg)
                    .setNegativeButton(R.string.cancel
                    ) { _, _ ->
                        finish()
                    }
                    .setPositiveButton(R.string.setting
                    ) { _, _ ->
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // The return from settings is handled in onActivityResult under
                        // REQUEST_CODE_OPEN_GPS.
                        startActivityForResult(intent, REQUEST_CODE_OPEN_GPS)
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Reports only the GPS provider, so a device with only network location enabled still counts
     * as closed.
     */
    private fun checkGPSIsOpen(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    /**
     * Creates the RILWEIGHT folder under the app-specific external files directory when storage is
     * mounted, and logs whether it was created or already present.
     */
    private fun createFile() {
        try {
            if (isOk()) {
                val externalFilesDir = getExternalFilesDir(null)
                val filePath = externalFilesDir?.absolutePath + "/RILWEIGHT"
                val file = File(filePath)

                // Check if the directory already exists
                if (!file.exists()) {
                    // Directory doesn't exist, create it
                    file.mkdirs()
                    Log.i("Create_file", "文件夹不存在创建文件夹")
                } else {
                    Log.i("Create_file", "文件夹存在不需要创建")
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so a failed folder creation does not stop
            // initData.
            e.printStackTrace()
        }
    }

    /**
     * True only for MEDIA_MOUNTED; read-only or missing storage skips folder creation.
     */
    private fun isOk(): Boolean {
        val state = Environment.getExternalStorageState()
        return state == Environment.MEDIA_MOUNTED
    }

    /**
     * All three request codes are handled the same way: each granted entry is passed to
     * onPermissionGranted, and denied entries are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_PERMISSION_LOCATION -> if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i])
                    }
                }
            }
            REQUEST_CODE_STORE -> if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i])
                    }
                }
            }
            REQUEST_CODE_WRITE -> if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i])
                    }
                }
            }
        }
    }

    /**
     * The result code is not consulted; GPS state is read again, and scanning restarts only if it
     * is now on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_OPEN_GPS -> if (checkGPSIsOpen()) {
// GPS location has been opened, scanning starts
                BleUtil.get().setScanRule()
                BleUtil.get().startScan()
            }
            else -> {}
        }
    }

    /**
     * Pending refresh callbacks are removed so a delayed onRefresh block cannot run on a destroyed
     * page. The scan is then stopped, BleManager is torn down, links are dropped, and the EventBus
     * registration from onCreate is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        BleManager.getInstance().cancelScan()
        BleManager.getInstance().destroy()
        BleUtil.get().disAllConnect()
        EventBus.getDefault().unregister(this)
    }
}
