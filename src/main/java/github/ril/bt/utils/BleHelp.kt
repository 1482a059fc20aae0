/*
 * Wraps an OKBLE scan manager and one connected device behind a lazily created singleton reached
 * through get(). init must run before scan, since scan starts the manager and then installs a
 * callback. That callback turns each result into a ScanModel and posts it as a ScanEvent on the
 * default EventBus. connect replaces the held device, and discon and clear act on whichever device
 * connect created last.
 */
package github.ril.bt.utils

import android.content.Context

import com.a1anwang.okble.client.core.OKBLEDevice
import com.a1anwang.okble.client.core.OKBLEDeviceImp
import com.a1anwang.okble.client.scan.BLEScanResult
import com.a1anwang.okble.client.scan.DeviceScanCallBack
import com.a1anwang.okble.client.scan.OKBLEScanManager

import github.ril.bt.event.ScanEvent
import github.ril.bt.model.ScanModel

import org.greenrobot.eventbus.EventBus

/**
 * 蓝牙的相关帮助类
 */
class BleHelp {
    companion object {
        const val SCAN_PERIOD  = 10000
        private var instance: BleHelp? = null
            get() {
                if (field == null) {
                    field = BleHelp()
                }
                return field
            }
        fun get() = instance!!
    }

    //蓝牙管理类
    private lateinit var scanManager: OKBLEScanManager
    /**
     * Only connect sets this; calling discon or clear before any connect throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bleDevice: OKBLEDevice

    /**
     * 初始化蓝牙扫描管理类
     */
    fun init(context: Context) {
        scanManager = OKBLEScanManager(context)
    }

    /**
     * 扫描蓝牙设备
     */
    fun scan() {
        scanManager.startScan()
        start()
    }

    /**
     * 设置扫描回调，将扫描到的蓝牙设备通过EventBus发送出去
     */
    fun start() {
        scanManager.setScanCallBack( object : DeviceScanCallBack {
            override fun onStartSuccess() {

            }

            override fun onBLEDeviceScan(device: BLEScanResult?, rssi: Int) {
                // Each scan result is wrapped together with its signal strength and posted for
                // subscribers of ScanEvent.
                val obj = ScanModel()
                obj.scanResult = device
                obj.rssi = rssi
                EventBus.getDefault().post(ScanEvent(obj))
            }

            override fun onFailed(code: Int) {

            }

        })
    }

    /**
     * 连接指定的蓝牙设备
     */
    fun connect(context: Context,bleScanResult: BLEScanResult){
        // An earlier device is disconnected and released before it is replaced.
        if (::bleDevice.isInitialized) bleDevice.remove()
        bleDevice = OKBLEDeviceImp(context, bleScanResult)
        bleDevice.connect(false)
    }

    /**
     * 与蓝牙设备断开连接
     */
    fun discon(){
        bleDevice.disConnect(false)
    }

    /**
     * 清除蓝牙连接的缓存
     */
    fun clear(){
        bleDevice.remove()
    }

}
