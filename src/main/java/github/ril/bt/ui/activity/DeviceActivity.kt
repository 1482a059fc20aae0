/*
 * Shows nearby Bluetooth devices reported by BleHelp scans and lets the user connect to one.
 * onCreate registers with EventBus before initData builds the adapter, so ScanEvent results
 * delivered on the main thread are added to the list and clear the refresh spinner. onResume and
 * pull-to-refresh clear the list and start a new scan, and tapping a row opens a dialog that hands
 * that row's scan result to BleHelp. Permissions are handled twice: a bulk request through
 * XXPermissions, and a direct fine-location check that may send the user to location settings,
 * after which a scan restarts. onDestroy drops pending delayed rescans and unregisters from
 * EventBus.
 */
package github.ril.bt.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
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
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import github.ril.bt.R
import github.ril.bt.base.BaseApplication
import github.ril.bt.databinding.ActivityDeviceBinding
import github.ril.bt.event.ScanEvent
import github.ril.bt.ext.toast
import github.ril.bt.model.ScanModel
import github.ril.bt.ui.adapter.DeviceAdapter
import github.ril.bt.utils.BleHelp
import github.ril.bt.widgets.CustomDialog
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseActivity
import unnamed.BaseRecyclerViewAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class DeviceActivity : BaseActivity(),SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityDeviceBinding
    private lateinit var deviceAdapter: DeviceAdapter
    private lateinit var dialog: CustomDialog
    /**
     * Main-looper handler, so the delayed refresh runs on the UI thread; onDestroy removes every
     * callback posted here, which keeps a pending rescan from touching a destroyed view.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Registration comes before any scan is started, so results from the first scan have a
        // subscriber; it is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    override fun initView() {
        super.initView()
        binding.mSinglesRv.layoutManager = LinearLayoutManager(this)
        binding.mSwipesLayout.setOnRefreshListener(this)
        binding.mSwipesLayout.setColorSchemeResources(R.color.colorPrimary)
    }

    override fun initData() {
        super.initData()
        // BleHelp is given this activity before any scan or connect call, including the ones in
        // onResume and in the item dialog.
        BleHelp.get().init(this)
        requestPermissions()
        checkPermissions()
        createFile()
        // The adapter must exist before onResume calls clear on it; onCreate always runs before
        // onResume, so this order holds.
        deviceAdapter = DeviceAdapter(this)
        binding.mSinglesRv.adapter = deviceAdapter
        deviceAdapter.setMItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ScanModel> {

            override fun onItemClick(item: ScanModel, position: Int) {
                val builder = CustomDialog.Builder(this@DeviceActivity)
                builder.setTitle("Connect")
                builder.setMessage("Device Connect")
                builder.setPositiveButton("Cancel") { dialog, which ->
                    dialog.dismiss()
                }.setNegativeButton("Connect") { dialog, which ->
                    dialog.dismiss()
                    // Connects the tapped device through OKBLE; a device without a name connects
                    // too.
                    BleHelp.get().connect(this@DeviceActivity, item.scanResult!!)
                }

                // The field is replaced on each tap; inside the button handlers the lambda
                // parameter named dialog shadows this field.
                dialog = builder.create()
                dialog.show()
                dialog.setCanceledOnTouchOutside(true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so returning with Bluetooth still off shows the toast
        // again; the scan below starts whatever the check found.
        checkPermissions()
        // Clearing first keeps devices from an earlier scan out of the list; new entries arrive
        // only through onScanEvent.
        deviceAdapter.clear()
        BleHelp.get().scan()
    }


    override fun onRefresh() {
        // The rescan runs 3000 ms after the pull gesture, unless the activity is destroyed first;
        // the spinner stays visible until then unless a ScanEvent arrives first and clears it.
        handler.postDelayed({
            deviceAdapter.clear()
            BleHelp.get().scan()
            binding.mSwipesLayout.isRefreshing = false
        }, 3000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanEvent(event: ScanEvent) {
        // Every event ends the spinner, even one without a scan result, so the first report after
        // a pull hides it before the delayed rescan does.
        binding.mSwipesLayout.isRefreshing = false
        // Events without a scan result are dropped, which matters because the connect handler
        // dereferences scanResult with !!.
        if (event.model.scanResult != null) {
            deviceAdapter.add(event.model)
            // Redraws the whole list after each added device.
            deviceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 请求权限
     */
    private fun requestPermissions() {

        // From API level S on, the first builder is used and otherwise the second; both request
        // the same permission names and use identical callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.BLUETOOTH_SCAN)
                .permission(Manifest.permission.BLUETOOTH_CONNECT)
                .permission(Manifest.permission.BLUETOOTH_ADVERTISE)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_AUDIO)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant only produces a toast; a full grant needs no action
                        // here, because scanning is started from onResume.
                        if (!all) {
                            toast("Some permissions are obtained successfully, but some permissions are not granted properly.")//授权成功，但是部分权限未正常授予
                            return
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // When never is set, the user is sent to the settings screen for the
                        // denied permissions, using the application context; if that context is
                        // null, nothing is opened.
                        if (never) {
                            toast("If authorization is permanently denied, manually grant storage and location permissions.")//如果是被永久拒绝就跳转到应用权限系统设置页面
                            BaseApplication.context?.let {
                                XXPermissions.startPermissionActivity(
                                    it,
                                    permissions
                                )
                            }
                        } else {
                            toast("Failed to obtain storage and location permissions. Procedure") //获取存储权和定位权限失败
                        }
                    }

                })
        } else {
            XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.BLUETOOTH_SCAN)
                .permission(Manifest.permission.BLUETOOTH_CONNECT)
                .permission(Manifest.permission.BLUETOOTH_ADVERTISE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_AUDIO)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (!all) {
                            toast("Some permissions are obtained successfully, but some permissions are not granted properly.")//授权成功，但是部分权限未正常授予
                            return
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            toast("If authorization is permanently denied, manually grant storage and location permissions.")//如果是被永久拒绝就跳转到应用权限系统设置页面
                            BaseApplication.context?.let {
                                XXPermissions.startPermissionActivity(
                                    it,
                                    permissions
                                )
                            }
                        } else {
                            toast("Failed to obtain storage and location permissions. Procedure")//获取存储权和定位权限失败
                        }
                    }

                })
        }
    }

    /**
     *  检查权限
     */
    private fun checkPermissions() {
        // With Bluetooth off, the method stops after the toast, so the location and GPS checks
        // below are skipped until Bluetooth is on.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            toast(getString(R.string.please_open_blue))
            return
        }
        // Only fine location is checked here; the wider set is requested in requestPermissions.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val needPermissionList = ArrayList<String>()
        for (permission in permissions) {
            // Granted permissions go straight to onPermissionGranted, and missing ones are
            // collected so that one system request covers them all.
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onPermissionGranted(permission)
            } else {
                needPermissionList.add(permission)
            }
        }

        if (!needPermissionList.isEmpty()) {//如果存在未允许的权限
            val requestPermissions = needPermissionList.toTypedArray()
            // The answer comes back in onRequestPermissionsResult under this request code.
            ActivityCompat.requestPermissions(this, requestPermissions, HomeActivity.REQUEST_CODE_PERMISSION_LOCATION)
        }
    }

    private fun onPermissionGranted(permission: String) {
        when (permission) {
            // For fine location on API 23 and later, a GPS provider that is off raises a dialog
            // that back and outside touches cannot dismiss: cancel closes the activity, and
            // setting opens location settings under the GPS request code handled in
            // onActivityResult.
            Manifest.permission.ACCESS_FINE_LOCATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen()) {
                AlertDialog.Builder(this)
                    .setTitle(R.string.notifyTitle)
                    .setMessage(R.string.gpsNotifyMsg)
                    .setNegativeButton(
                        R.string.cancel
                    ) { dialog, which -> finish() }
                    .setPositiveButton(R.string.setting
                    ) { dialog, which ->
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            HomeActivity.REQUEST_CODE_OPEN_GPS
                        )
                    }.setCancelable(false).show()
            }
            else -> {}
        }
    }


    private fun checkGPSIsOpen(): Boolean {
        val locationManager = this.getSystemService(LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is tested; other location providers being on does not count.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun createFile() {
        try {
            // The folder is made only when external storage is mounted, and an existing folder is
            // left as it is.
            if (isOk()) {
                val file = File("/storage/emulated/0/RILWEIGHT")
                if (!file.exists()) {
                    file.mkdirs()
                    Log.i("Create_file", "文件夹不存在创建文件夹")
                } else {
                    Log.i("Create_file", "文件夹存在不需要创建")
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so startup goes on without the folder.
            e.printStackTrace()
        }
    }


    /**
     * 检查手机内存是否可用（每次创建文件前先检查下内存是否可读写）
     */
    private fun isOk(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED //判断该手机是否有内存卡
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // permissions and grantResults are parallel arrays, so each granted entry is passed on
            // by its index; an empty result array does nothing.
            HomeActivity.REQUEST_CODE_PERMISSION_LOCATION -> if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i])
                    }
                }
            }
            // Handled the same way; onPermissionGranted ignores every name other than fine
            // location.
            HomeActivity.REQUEST_CODE_STORE -> if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted(permissions[i])
                    }
                }
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from location settings, a scan starts only if GPS is now on; only the
        // provider state is checked, not resultCode.
        if (requestCode == HomeActivity.REQUEST_CODE_OPEN_GPS) { //GPS setting
            if (checkGPSIsOpen()) {
                BleHelp.get().scan()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, including a rescan posted by onRefresh.
        handler.removeCallbacksAndMessages(null)
        // After unregistering, no more events are delivered, so onScanEvent no longer touches the
        // binding.
        EventBus.getDefault().unregister(this)
    }

}
