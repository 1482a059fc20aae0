/*
 * Carries one Bluetooth device's name, address, selection flag, characteristic and service
 * identifiers and its live reading, unit, battery, charging and signal values, and lets it pass
 * between Android components as a Parcel. writeToParcel and createFromParcel walk all twelve
 * fields in the same order, so a field added to one must be added to the other at the same
 * position.
 */
package github.ril.bt.model

import android.os.Parcel
import android.os.Parcelable
import com.clj.fastble.data.BleDevice

data class BleModel(
    var name: String? = null,
    var mac: String? = null,
    var select: Boolean = false,
    var weightCharacter: String? = null,
    var batteryCharacter: String? = null,
    var service: String? = null,
    var bleDevice: BleDevice? = null,
    var weight: String? = null,//当前称重的数值
    var unit: String = "0",//当前称重单位
    var battery: Int = 0,//电池电量
    var extbattery: Int = 0,//充电状态
    var rssi: Int = 0,//蓝牙信号
    ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mac)
        // The Boolean select is written as the int 1 or 0, and createFromParcel reads any nonzero
        // value as true.
        dest.writeInt(if (select) 1 else 0)
        dest.writeString(weightCharacter)
        dest.writeString(batteryCharacter)
        dest.writeString(service)
        // The BleDevice is written as a nested Parcelable, and createFromParcel restores it with
        // the BleDevice class loader.
        dest.writeParcelable(bleDevice, flags)
        dest.writeString(weight)
        dest.writeString(unit)
        dest.writeInt(battery)
        dest.writeInt(extbattery)
        dest.writeInt(rssi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BleModel> {
        override fun createFromParcel(parcel: Parcel): BleModel {
            return BleModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(BleDevice::class.java.classLoader),
                parcel.readString(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BleModel?> {
            return arrayOfNulls(size)
        }
    }
}
