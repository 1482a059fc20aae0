/*
 * Manages BLE scanning, connecting and notification handling through the FastBle BleManager, and
 * reports each change to the rest of the app by posting events on the default EventBus. A scan
 * posts a BleEvent for each device whose name contains "kitchen". connect then stores a BleModel
 * for the device in successList, reads its GATT services and subscribes to the weight and battery
 * characteristics it finds there. The notify callbacks write the parsed weight, unit and battery
 * values into the matching model and repost the whole list. successList and isOta are shared by
 * all callbacks, and readBleServer must run after the model is in successList, since it only
 * updates entries already listed.
 */
package github.ril.bt.utils

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.utils.HexUtil

import github.ril.bt.event.BleEvent
import github.ril.bt.event.ConnectEvent
import github.ril.bt.event.ConnectListEvent
import github.ril.bt.event.DisConnectEvent
import github.ril.bt.model.BleModel

import java.io.IOException

import org.greenrobot.eventbus.EventBus

import unnamed.ProgressLoading

/**
 * 蓝牙操作工具
 * */
class BleUtil private constructor() {
    /**
     * Holds the connected devices. Entries are written by MAC key in onConnectSuccess and read by
     * position in the loops below, and the notify callbacks, readBleServer and disAllConnect all
     * work on this one shared map.
     */
    var successList = RndLinkedHashMap<String, BleModel>()
    /**
     * While true, both notify callbacks drop incoming data and post nothing. readBleServer sets it
     * back to false whenever it finds a weight or battery characteristic.
     */
    var isOta = false
    /**
     * Keeps the device it was registered for, so that notifications arriving through the shared
     * manager can be matched to a model by MAC.
     */
    private inner class WeightNotifyCallback(private val bleDevice: BleDevice) : BleNotifyCallback() {
        override fun onNotifySuccess() {
        }

        /**
         * A failed subscription is only logged, and no event is posted for it.
         */
        override fun onNotifyFailure(exception: BleException) {
            Log.i("Error", exception.toString())
        }

        /**
         * Each notification is applied to the connected model of the device this callback was
         * registered for, matched by MAC, when that model has a weight characteristic.
         */
        override fun onCharacteristicChanged(data: ByteArray) {
            try {
                Log.e("weight is :", HexUtil.formatHexString(data, true))

                if (isOta == false) {
                    for (i in 0 until successList.size) {
                        val bleModel = successList[i]
                        if (bleModel.weightCharacter != null && bleModel.bleDevice!!.mac == bleDevice.mac) {
                            val weight = DataParser.getNewWeight(data)
                            if (weight.isNotEmpty()) {
                                // The parsed weight is a comma-separated string whose first part
                                // becomes the unit, while the full string, unit included, is
                                // stored as weight. For example, "kg,12.5" sets unit to "kg" and
                                // weight to "kg,12.5".
                                val split = weight.split(",")
                                if (split[0].isNotEmpty()) {
                                    bleModel.unit = split[0]
                                }
                                bleModel.weight = weight
                            }
                        }
                    }
                    // The list is reposted even when no model matched, so listeners get an event
                    // for every notification received outside OTA mode.
                    EventBus.getDefault().post(ConnectListEvent(successList))
                }
            }catch (e:IOException){
                e.printStackTrace()
            }
        }
    }

    /**
     * Follows the same flow as WeightNotifyCallback, but for battery readings, matched against
     * models that have a battery characteristic.
     */
    private inner class BatNotifyCallback(private val bleDevice: BleDevice) : BleNotifyCallback() {
        override fun onNotifySuccess() {

        }

        override fun onNotifyFailure(exception: BleException) {
            Log.i("Error", exception.toString())
        }

        override fun onCharacteristicChanged(data: ByteArray) {
            try {
                Log.e("bat is :", HexUtil.formatHexString(data, true))

                if (isOta == false) {
                    for (i in 0 until successList.size) {
                        val bleModel = successList[i]
                        if (bleModel.batteryCharacter != null && bleModel.bleDevice!!.mac == bleDevice.mac) {
                            // getBatteries yields two comma-separated numbers. The first goes to
                            // extbattery and the second to battery, so "80,95" sets extbattery to
                            // 80 and battery to 95.
                            val split = DataParser.getBatteries(data).split(",")
                            bleModel.battery = split[1].toInt()
                            bleModel.extbattery = split[0].toInt()
                        }
                    }
                    EventBus.getDefault().post(ConnectListEvent(successList))
                }
            }catch (e:IOException){
                e.printStackTrace()
            }
        }
    }

    /**
     *初始化参数
     */
    fun init() {
        // Connection is retried up to 10 times, 2000 ms apart, and each attempt is limited to
        // 15000 ms. operateTimeout reuses SCAN_PERIOD, which is 20000 ms.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(10, 2000)
                .setConnectOverTime(15000)
                .operateTimeout=SCAN_PERIOD
    }

    /**
     *初始化扫描参数
     */
    fun setScanRule() {
        // No service or MAC filter is set, and the name option gets true with no names given. The
        // actual filtering on "kitchen" happens in startScan's onScanning.
        val builder = BleScanRuleConfig.Builder()
                .setServiceUuids(null)      // 只扫描指定的服务的设备，可选
                .setDeviceName(true)    // 只扫描指定广播名的设备，可选
                .setDeviceMac(null)                  // 只扫描指定mac的设备，可选
                .setAutoConnect(false)      // 连接时的autoConnect参数，可选，默认false
                .setScanTimeOut(0)              // 扫描超时时间，可选，默认10秒
        val scanRuleConfig = builder.build()
        // The rule is stored in the manager and must be set before startScan so that the scan uses
        // it.
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    /**
     *开始扫描
     */
    fun startScan() {
        try {
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanFinished(scanResultList: List<BleDevice>) {}

                override fun onScanStarted(success: Boolean) {}

                override fun onLeScan(bleDevice: BleDevice) {
                    super.onLeScan(bleDevice)
                    Log.i("Begin...", "Start")
                }

                // Each scan hit whose name contains "kitchen" (case-sensitive) is wrapped in a new
                // BleModel and posted as a BleEvent. Nothing here skips a device that has already
                // been posted.
                override fun onScanning(bleDevice: BleDevice) {
                    //过滤devicename中的name
                    if (null != bleDevice.name && bleDevice.name != "") {
                        if (bleDevice.name.contains("kitchen")) {
                            val model = BleModel()
                            model.bleDevice = bleDevice
                            val event = BleEvent(model)
                            EventBus.getDefault().post(event)
                        }
                    }
                }
            })
        }catch (e:IOException){
            e.printStackTrace()
        }
    }

    /**
     *取消扫描
     */
    fun cancelScan() {
        try {
            BleManager.getInstance().cancelScan()
        }catch (e:IOException){
            e.printStackTrace()
        }
    }

    /**
     * 连接蓝牙
     */
    fun connect(bleDevice: BleDevice, loading: ProgressLoading) {
        // Devices enter successList only through this callback. A failed connection removes the
        // device again, while a disconnect only posts an event and leaves the entry in place.
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
            }

            // Removes the failed device from the connected list by position and reports it; the
            // event is posted before remove(i), while the entry at i is still that device, and the
            // loop ends there, as a MAC is listed once.
            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                try{
                    if (successList.size>0){
                        for (i in 0 until successList.size){
                            if (bleDevice.mac== successList[i]!!.bleDevice!!.mac){
                                EventBus.getDefault().post(DisConnectEvent(successList[i]!!))
                                successList.remove(i)
                                break
                            }
                        }
                    }
                    EventBus.getDefault().post(ConnectListEvent(successList))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The model is stored under its MAC first, because readBleServer only fills in
            // characteristics for devices already in successList. After a 500 ms pause the
            // services are read and notifications registered, then an MTU of 512 is requested and
            // the updated list is posted. A null device disconnects everything instead.
            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt, status: Int) {
                try {
                    Log.e("==== 连接成功 ====", "可以运行了！")
                    if (bleDevice != null) {
                        val model = BleModel()
                        model.bleDevice = bleDevice
                        model.select = true
                        successList[model.bleDevice!!.mac]= model

                        Thread.sleep(500)
                        readBleServer(model.bleDevice!!)
                        sendMtu(bleDevice)
                        EventBus.getDefault().post(ConnectListEvent(successList))
                    } else {
                        disAllConnect()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Posts a fresh model carrying only the device, and leaves successList unchanged.
            override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice?, gatt: BluetoothGatt, status: Int) {
                if (bleDevice != null) {
                    try{
                        val model = BleModel()
                        model.bleDevice = bleDevice
                        EventBus.getDefault().post(DisConnectEvent(model))
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 连接蓝牙
     */
    fun connectnew(bleDevice: BleDevice, loading: ProgressLoading) {
        // Unlike connect, this path never adds the device to successList, so readBleServer
        // registers notifications only if the device is already listed. Listeners get a single
        // ConnectEvent rather than a list event.
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
            }
            // A failed connection is reported as a DisConnectEvent holding a new model for the
            // device.
            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                val model = BleModel()
                model.bleDevice = bleDevice
                EventBus.getDefault().post(DisConnectEvent(model))
            }
            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt, status: Int) {
                if (bleDevice != null) {
                    // Here the MTU is requested before the services are read, the reverse of the
                    // order used in connect.
                    sendMtu(bleDevice)
                    val model = BleModel()
                    model.bleDevice = bleDevice
                    model.select = true
                    Thread.sleep(500)
                    readBleServer(model.bleDevice!!)
                    EventBus.getDefault().post(ConnectEvent(model))
                }
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice?, gatt: BluetoothGatt, status: Int) {
                if (bleDevice != null) {
                    val model = BleModel()
                    model.bleDevice = bleDevice
                    EventBus.getDefault().post(DisConnectEvent(model))
                }
            }
        })
    }

    /**
     *读BLE上的服务
     */
    @Throws(InterruptedException::class)
    fun readBleServer(bleDevice: BleDevice) {
        try {
            // If the manager has no GATT handle for the device, the method returns without doing
            // anything.
            val gatt = BleManager.getInstance().getBluetoothGatt(bleDevice)
                    ?: //断开连接
                    return
            //遍历service
            for (service in gatt.services) {
                val serviceUUID = service.uuid.toString()
                //遍历character
                val characteristics = service.characteristics
                for (characteristic in characteristics) {
                    val currentCharacter = characteristic.uuid.toString()
                    // The weight characteristic is matched case-insensitively, while the battery
                    // one below must match the exact lowercase string.
                    if (currentCharacter.equals("0000ffe0-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
                        isOta=false
                        // Each listed model with this device's MAC gets the characteristic and
                        // service recorded, followed by a notify subscription. When several
                        // characteristics match, service ends up holding the service of the last
                        // one matched.
                        for (i in 0 until successList.size) {
                            if (bleDevice.mac == successList!![i]!!.bleDevice!!.mac) {
                                val bleModel = successList!![i]
                                bleModel!!.weightCharacter = characteristic.uuid.toString()
                                bleModel.service = serviceUUID
                                sendWeightNotify(bleDevice, serviceUUID, characteristic)
                            }
                        }
                    }else if(currentCharacter=="00002a19-0000-1000-8000-00805f9b34fb"){
                        isOta=false
                        for (i in 0 until successList.size) {
                            if (bleDevice.mac == successList!![i]!!.bleDevice!!.mac) {
                                val bleModel = successList!![i]
                                bleModel!!.batteryCharacter = characteristic.uuid.toString()
                                bleModel.service = serviceUUID
                                // Each battery subscription waits 500 ms before notify is called.
                                Thread.sleep(500)
                                sendBatNotify(bleDevice, serviceUUID, characteristic)
                            }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     *发送体重指令
     */
    private fun sendWeightNotify(bleDevice: BleDevice, serviceUUID: String, characteristic: BluetoothGattCharacteristic) {
        // Each subscription gets a new callback bound to this device, which the callback later
        // uses for MAC matching.
        BleManager.getInstance().notify(
                bleDevice,
                serviceUUID,
                characteristic.uuid.toString(),
                WeightNotifyCallback(bleDevice))
    }

    /**
     *发送电量指令
     */
    private fun sendBatNotify(bleDevice: BleDevice, serviceUUID: String, characteristic: BluetoothGattCharacteristic) {
        BleManager.getInstance().notify(
                bleDevice,
                serviceUUID,
                characteristic.uuid.toString(),
                BatNotifyCallback(bleDevice))
    }

    /**
     *发送指令的UUID通道
     */
    fun writeByte(bleDevice: BleDevice, service: String, character: String, data: ByteArray) {
        try {
            // Results are only logged. Neither success nor failure is returned to the caller, so a
            // failed write leaves no trace beyond the log.
            BleManager.getInstance().write(
                    bleDevice,
                    service,
                    character,
                    data,
                    object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                            Log.i("Success", justWrite.toString())
                        }

                        override fun onWriteFailure(exception: BleException) {
                            Log.i("Error", exception.toString())
                        }
                    })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 设置MTU
     */
    private fun sendMtu(device: BleDevice) {
        // Requests a 512-byte MTU. A failure is ignored, and the device keeps whatever MTU it
        // already had.
        BleManager.getInstance().setMtu(device, 512, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {}
            override fun onMtuChanged(mtu: Int) {
                Log.i("Send mtu tag is ", mtu.toString() + " success!")
            }
        })
    }

    /**
     *断开蓝牙
     */
    fun disConnect(bleDevice: BleDevice) {
        // Sets the MEDIA_ISFIRST preference to false before disconnecting. The device stays in
        // successList.
        AppSPrefsUtils.putBoolean("MEDIA_ISFIRST", false)
        BleManager.getInstance().disconnect(bleDevice)
    }

    /**
     *断开所有设备
     */
    fun disAllConnect() {
        AppSPrefsUtils.putBoolean("MEDIA_ISFIRST", false)
        // Disconnects each listed device one by one and empties the list. It then asks the manager
        // to drop any remaining connections, including ones never added to successList.
        if (successList.size > 0) {
            for (i in 0 until successList.size) {
                BleManager.getInstance().disconnect(successList!![i]!!.bleDevice)
            }
            successList.clear()
        }
        BleManager.getInstance().disconnectAllDevice()
    }

    companion object {
        //20秒后扫描超时
        const val SCAN_PERIOD = 20000
        /**
         * Backs get(), which builds the single instance on its first call and returns that same
         * instance afterwards. The private constructor leaves get() as the only way to obtain a
         * BleUtil.
         */
        private var instance: BleUtil? = null

        private val lazyInstance: BleUtil?
            get() {
                if (instance == null) {
                    instance = BleUtil()
                }
                return instance
            }

        fun get(): BleUtil {
            return lazyInstance!!
        }
    }


}
