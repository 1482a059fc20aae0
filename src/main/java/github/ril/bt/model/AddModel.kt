/*
 * Stores a named value with its operation and type as a LitePal-persisted row that can also travel
 * between Android components as a Parcel. writeToParcel and createFromParcel must keep the same
 * field order.
 */
package github.ril.bt.model

import android.os.Parcel
import android.os.Parcelable
import org.litepal.crud.LitePalSupport

data class AddModel(
    var _id: Int = 0,
    var name: String? = null,
    var value: String? = null,
    var operating: String? = null,
    var type: String? = null,
) : LitePalSupport(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(_id)
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(operating)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddModel> {
        override fun createFromParcel(parcel: Parcel): AddModel {
            // Reads fields in the order writeToParcel wrote them: _id, name, value, operating,
            // type. Reordering either side would put values into the wrong fields.
            return AddModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddModel?> {
            return arrayOfNulls(size)
        }
    }
}
