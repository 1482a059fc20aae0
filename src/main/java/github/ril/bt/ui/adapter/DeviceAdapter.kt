/*
 * Lists ScanModel results in a RecyclerView, using the same row layout and holder class as
 * BleDeviceAdapter. add stores each model in scanList under its scan result's MAC address.
 * onBindViewHolder reads the model back by row position and fills in the device name, a "S/N:"
 * serial built from the address and a signal icon chosen from the model's RSSI. Tapping a row
 * passes the model and its position to the base adapter's mItemClickListener.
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
import github.ril.bt.model.ScanModel
import github.ril.bt.utils.RndLinkedHashMap

import kotlin.math.abs

import unnamed.BaseRecyclerViewAdapter

/**
 * Binds to BleDeviceAdapter.ViewHolder, not the nested ViewHolder declared below, so both adapters
 * share the view ids of layout_device_item.
 */
class DeviceAdapter(context: Context) : BaseRecyclerViewAdapter<ScanModel, BleDeviceAdapter.ViewHolder>(context) {

    private var scanList = RndLinkedHashMap<String, ScanModel>()

    fun clear(){
        scanList.clear()
    }

    fun add(model: ScanModel){
        // Only stores the model; unlike BleDeviceAdapter.add nothing is notified here, so the
        // caller has to refresh the list before the new entry shows.
        this.scanList.put(model.scanResult!!.macAddress, model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleDeviceAdapter.ViewHolder {
        return  BleDeviceAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_device_item, parent, false))
    }

    override fun onBindViewHolder(holder: BleDeviceAdapter.ViewHolder, position: Int) {

        try {
            val model = this.scanList.get(position)
            // The platform's device name can be null, so it is null, not an empty name, that
            // selects "UnKnown".
            if(model.scanResult!!.bluetoothDevice.name != null){
                holder.mDeviceName.text = model.scanResult!!.bluetoothDevice.name
            }else{
                holder.mDeviceName.text =  "UnKnown"
            }

            if(model.scanResult!!.bluetoothDevice.address  != null){
                // Same six-group join as in BleDeviceAdapter; an address with fewer groups throws,
                // and the catch skips the rest of the bind.
                val macStr = "S/N:" + model.scanResult!!.bluetoothDevice.address?.split(":")!![0]+
                        model.scanResult!!.bluetoothDevice.address?.split(":")!![1] +
                        model.scanResult!!.bluetoothDevice.address?.split(":")!![2]+
                        model.scanResult!!.bluetoothDevice.address?.split(":")!![3] +
                        model.scanResult!!.bluetoothDevice.address?.split(":")!![4] +
                        model.scanResult!!.bluetoothDevice.address?.split(":")!![5]
                holder.mDeviceMac.text = macStr
            }

            // Signal icon chosen by RSSI strength
            val rssiVal = abs(model.rssi)
            when {
                rssiVal in 1..54 -> holder.mSignalIv.setImageResource(R.drawable.signal3)
                rssiVal in 55..78 -> holder.mSignalIv.setImageResource(R.drawable.signal2)
                rssiVal in 79..88 -> holder.mSignalIv.setImageResource(R.drawable.signal1)
                else -> holder.mSignalIv.setImageResource(R.drawable.signal1)
            }

            holder.itemView.setOnClickListener {
                if (mItemClickListener != null) {
                    // There is no empty-list rescan here, unlike in BleDeviceAdapter, and the
                    // listener gets the position from this bind.
                    mItemClickListener!!.onItemClick(model, position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return this.scanList.size
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mDeviceName: TextView = view.findViewById(R.id.mDeviceName)
        var mDeviceMac: TextView = view.findViewById(R.id.mDeviceMac)
        var mSignalIv: ImageView = view.findViewById(R.id.mSignalIv)
    }

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

}
