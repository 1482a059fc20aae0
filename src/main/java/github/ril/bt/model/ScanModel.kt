/*
 * Wraps one BLE scan result with its signal strength, an error code and a success flag. It is
 * Parcelable so the whole bundle can cross Android parcel boundaries.
 */
package github.ril.bt.model

import android.os.Parcel
import android.os.Parcelable
import com.a1anwang.okble.client.scan.BLEScanResult

data class ScanModel(
    var scanResult: BLEScanResult? = null,
    var rssi: Int = 0,
    var errorCode: Int = 0,
    var success: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // scanResult may be null; a null written here is read back as null.
        dest.writeParcelable(scanResult, flags)
        dest.writeInt(rssi)
        dest.writeInt(errorCode)
        // The flag is sent as an int, 1 for true and 0 for false; any nonzero value read back
        // means true.
        dest.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanModel> {
        override fun createFromParcel(parcel: Parcel): ScanModel {
            return ScanModel(
                parcel.readParcelable(BLEScanResult::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ScanModel?> {
            return arrayOfNulls(size)
        }
    }


}
