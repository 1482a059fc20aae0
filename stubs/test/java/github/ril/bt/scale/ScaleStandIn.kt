/*
 * Stand-in for a Bluetooth LE kitchen scale (a device, not rebuilt): it plays one scale over
 * Robolectric's Bluetooth shadows. It advertises its name and MAC to LE scans, answers a connection
 * and service discovery with the scale's GATT (ffe0 weight notify, 2a19 battery notify, ffe2
 * unit/zero write, ffd0 OTA write), records every write it receives, and notifies the weight and
 * battery bytes it is handed.
 */
package github.ril.bt.scale

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

open class ScaleStandIn(val name: String, val mac: String) {

    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(mac)
    /** Every write the app made to the scale, in order: characteristic UUID and the bytes. */
    val written = mutableListOf<Pair<UUID, ByteArray>>()
    var gatt: BluetoothGatt? = null
        private set
    private var appCallback: BluetoothGattCallback? = null

    init {
        shadowOf(device).setName(name)
        // Every connection attempt is answered and succeeds, unlike a real scale, which can be out
        // of range or drop the link.
        shadowOf(device).setGattConnectionInterceptor { connected -> answer(connected) }
    }

    /** The services this scale offers; a bootloader scale offers others. */
    protected open fun services(): List<BluetoothGattService> {
        val scale = BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        scale.addCharacteristic(characteristic(WEIGHT, NOTIFY or WRITE))
        scale.addCharacteristic(characteristic(UNIT, WRITE))
        scale.addCharacteristic(characteristic(OTA, WRITE))
        val battery = BluetoothGattService(uuid("180f"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        battery.addCharacteristic(characteristic(BATTERY, NOTIFY))
        return listOf(scale, battery)
    }

    /** Puts this scale's advertisement in the air: scans running now and later see it. */
    fun advertise() {
        val scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner)
        // The result carries no scan record, unlike a real advertisement, so only the device's
        // name and MAC can identify it.
        val result = ScanResult(device, null, -60, System.nanoTime())
        scanner.addScanResult(result)
        // The shadow hands stored results to scans that start later; running ones hear it here.
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    fun notifyWeight(vararg bytes: Int) = notify(WEIGHT, bytes)

    fun notifyBattery(vararg bytes: Int) = notify(BATTERY, bytes)

    fun writesTo(characteristic: UUID): List<ByteArray> = written.filter { it.first == characteristic }.map { it.second }

    protected fun notify(uuid: UUID, bytes: IntArray) {
        val gatt = gatt ?: return
        val value = ByteArray(bytes.size) { bytes[it].toByte() }
        val characteristic = gatt.services.flatMap { it.characteristics }.firstOrNull { it.uuid == uuid } ?: return
        characteristic.value = value
        appCallback?.onCharacteristicChanged(gatt, characteristic, value)
    }

    /** What the scale sends back to a write; a plain scale sends nothing. */
    protected open fun onWrite(characteristic: BluetoothGattCharacteristic, value: ByteArray) {}

    private fun answer(connected: BluetoothGatt) {
        gatt = connected
        val shadow = shadowOf(connected)
        val app = shadow.gattCallback
        appCallback = app
        services().forEach { service ->
            shadow.addDiscoverableService(service)
            service.characteristics.forEach { shadow.allowCharacteristicNotification(it) }
        }
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
                app.onConnectionStateChange(gatt, status, newState)

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
                app.onDescriptorWrite(gatt, descriptor, status)

            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                val value = characteristic.value.copyOf()
                written.add(characteristic.uuid to value)
                app.onCharacteristicWrite(gatt, characteristic, status)
                onWrite(characteristic, value)
            }
        })
        // The link comes up once the app's connect call has returned.
        Handler(Looper.getMainLooper()).post { shadow.notifyConnection(mac) }
    }

    protected fun characteristic(uuid: UUID, properties: Int): BluetoothGattCharacteristic {
        val characteristic = BluetoothGattCharacteristic(uuid, properties, PERMISSIONS)
        if (properties and NOTIFY != 0) {
            characteristic.addDescriptor(BluetoothGattDescriptor(uuid("2902"), PERMISSIONS))
        }
        return characteristic
    }

    companion object {
        val WEIGHT: UUID = uuid("ffe0")
        val UNIT: UUID = uuid("ffe2")
        val OTA: UUID = uuid("ffd0")
        val BATTERY: UUID = uuid("2a19")
        const val NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ
        const val WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE
        private const val PERMISSIONS = BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE

        fun uuid(short: String): UUID = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
    }
}
