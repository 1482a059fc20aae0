/*
 * Holds one record: an integer id and nullable strings. It extends LitePalSupport for LitePal
 * storage and is Parcelable so it can pass between Android components.
 */
package github.ril.bt.model

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

data class DataModel(
    var _id: Int = 0,
    var name: String? = null,
    var value: String? = null,
    var operating: String? = null,
    var plusminus: String? = null,
    var type: String? = null) : LitePalSupport(), Parcelable {

    /**
     * Fields are written in a fixed order, the id and then five strings; createFromParcel must
     * read them in exactly this order, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(_id)
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(operating)
        dest.writeString(plusminus)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's parcel code can find the required creator field.
     */
    companion object CREATOR : Parcelable.Creator<DataModel> {
        override fun createFromParcel(parcel: Parcel): DataModel {
            return DataModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<DataModel?> {
            return arrayOfNulls(size)
        }
    }

}
