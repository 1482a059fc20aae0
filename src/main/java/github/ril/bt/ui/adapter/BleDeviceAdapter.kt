/*
 * Shows BLE scan results in a RecyclerView, one row per MAC address. Callers feed BleModel entries
 * through add, which stores them in scanList keyed by MAC and redraws every row. onBindViewHolder
 * reads an entry back by row position and fills in the name, a "S/N:" serial built from the MAC
 * and a signal icon. Tapping a row hands the model to the base adapter's mItemClickListener, or,
 * when the list is empty, clears it and starts a new scan through BleUtil.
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
import github.ril.bt.utils.BleUtil
import github.ril.bt.utils.RndLinkedHashMap

import kotlin.math.abs

import unnamed.BaseRecyclerViewAdapter

class BleDeviceAdapter (context: Context) : BaseRecyclerViewAdapter<BleModel, BleDeviceAdapter.ViewHolder>(context) {

    /**
     * Entries are put under a MAC string and read back by Int position in onBindViewHolder, and
     * getItemCount reports its size.
     */
    private var scanList = RndLinkedHashMap<String, BleModel>()

    fun add(model: BleModel){
        // Only models whose device has a MAC are stored and trigger a redraw.
        if(model.bleDevice!!.mac != null){
            this.scanList.put(model.bleDevice!!.mac, model)
            notifyDataSetChanged()
        }
    }

    fun clear(){
        // Empties the map without notifying, so the shown rows change at the next notify, such as
        // the one add triggers.
        scanList.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return  ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_device_item, parent, false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mDeviceName: TextView = view.findViewById(R.id.mDeviceName)
        var mDeviceMac: TextView = view.findViewById(R.id.mDeviceMac)
        var mSignalIv: ImageView = view.findViewById(R.id.mSignalIv)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            // Any exception while binding, such as no entry at this position, is caught at the end
            // and leaves the row partly filled.
            val model = this.scanList.get(position)
            if(model.bleDevice!!.name.isNotEmpty()){
                holder.mDeviceName.text = model.bleDevice!!.name
            }else{
                holder.mDeviceName.text =  "UnKnown"
            }

            if(model.bleDevice!!.mac.isNotEmpty()){
                // Joins the six colon-separated groups of the MAC after "S/N:" without the colons;
                // a MAC with fewer groups throws, and the catch skips the rest of the bind.
                val macStr = "S/N:" + model.bleDevice!!.mac.split(":")[0]+  model.bleDevice!!.mac.split(":")[1] +
                        model.bleDevice!!.mac.split(":")[2] + model.bleDevice!!.mac.split(":")[3] +
                        model.bleDevice!!.mac.split(":")[4] + model.bleDevice!!.mac.split(":")[5]
                holder.mDeviceMac.text = macStr
            }

            // Signal icon chosen by RSSI strength
            val rssiVal = abs(model.bleDevice!!.rssi)
            // Works on the magnitude: an RSSI of -60 gives 60, which is in 55..78 and shows
            // signal2; 0 and anything above 88 fall to else and show signal1.
            when {
                rssiVal in 1..54 -> holder.mSignalIv.setImageResource(R.drawable.signal3)
                rssiVal in 55..78 -> holder.mSignalIv.setImageResource(R.drawable.signal2)
                rssiVal in 79..88 -> holder.mSignalIv.setImageResource(R.drawable.signal1)
                else -> holder.mSignalIv.setImageResource(R.drawable.signal1)
            }


            holder.itemView.setOnClickListener {
                if (mItemClickListener != null) {
                    // With rows present, the tapped model and its bound position go to the
                    // listener; otherwise the list is cleared, the scan rule is set and a fresh
                    // scan starts.
                    if(scanList.size > 0){
                        mItemClickListener!!.onItemClick(model, position)
                    }else{
                        clear()
                        BleUtil.get().setScanRule()
                        BleUtil.get().startScan()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
       return this.scanList.size
    }


    interface OnItemClickListener<T> {
        fun onItemClick(item: T?, position: Int)
    }

}
