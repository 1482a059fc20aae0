/*
 * Shows a list of BleModel devices, one row each with the device name, a serial string built from
 * the MAC and a signal icon chosen from RSSI. A tapped row's device and position go to the click
 * listener. Callers fill and clear mLeDevices directly, and the item count is that list's size.
 */
package github.ril.bt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import github.ril.bt.R
import github.ril.bt.model.BleModel

import kotlin.math.abs

import unnamed.BaseRecyclerViewAdapter

class PopDeviceAdapter constructor(context: Context) : BaseRecyclerViewAdapter<BleModel, PopDeviceAdapter.ViewHolder>(context) {

    var mLeDevices: MutableList<BleModel> = ArrayList()

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

    /**
     * Empties the list but does not notify the adapter, so the caller must refresh the view.
     */
    fun clearList(){
        mLeDevices.removeAll { true }
    }

    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        var mDeviceName: TextView = view.findViewById(R.id.mDeviceName)
        var mDeviceMac: TextView = view.findViewById(R.id.mDeviceMac)
        var mSignalIv: ImageView = view.findViewById(R.id.mSignalIv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(mContext).inflate(R.layout.pop_device_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any failure while binding, such as a null bleDevice or a MAC with fewer than six
        // colon-separated parts, is caught and printed, and the remaining row fields and click
        // listener are left unset.
        try {
            val bleModel = mLeDevices[position]
            if (bleModel.bleDevice!!.name.isNotEmpty()){
                holder.mDeviceName.text = bleModel.bleDevice!!.name
            }else{
                holder.mDeviceName.text = "UnKnown"
            }
            if (bleModel.bleDevice!!.mac.isNotEmpty()){
                // "AA:BB:CC:DD:EE:FF" becomes "S/N:AABBCCDDEEFF". An empty MAC leaves the text as
                // it was.
                val s=bleModel.bleDevice!!.mac.split(":")
                holder.mDeviceMac.text = "S/N:"+s[0]+s[1]+s[2]+s[3]+s[4]+s[5]
            }
            val abs= abs(bleModel.bleDevice!!.rssi)
            // Strength comes from the absolute RSSI, so -40 gives 40 and the strongest icon; 0
            // falls to the weakest.
            if (abs in 1..54) {
                holder.mSignalIv.setImageResource(R.drawable.signal3)
            }else if (abs in 55..78){
                holder.mSignalIv.setImageResource(R.drawable.signal2)
            }else if (abs in 79..88){
                holder.mSignalIv.setImageResource(R.drawable.signal1)
            }else{
                holder.mSignalIv.setImageResource(R.drawable.signal1)
            }
            //绑定事件
            holder.itemView.setOnClickListener {
                // The device bound to this row is handed on, even if the list has changed since;
                // the size check still skips a row left over from a list that shrank.
                if (mItemClickListener != null && position < mLeDevices.size) {
                    mItemClickListener!!.onItemClick(bleModel, position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun getItemCount(): Int {
        return mLeDevices.size
    }
}
