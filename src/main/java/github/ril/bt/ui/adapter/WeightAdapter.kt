/*
 * Shows scanned scale devices as RecyclerView rows, each with a serial number, weight labels, a
 * battery icon and click handlers. Callers add devices through onAddModel, which stores them in
 * scanList keyed by MAC and refreshes the list. The RecyclerView then calls getItemCount and
 * onBindViewHolder, which read scanList by row position. One WeightManager fills the weight labels
 * for every row, and the ProgressLoading passed in is hidden each time a row is bound.
 */
package github.ril.bt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import github.ril.bt.R
import github.ril.bt.manager.WeightManager
import github.ril.bt.model.BleModel
import github.ril.bt.utils.RndLinkedHashMap

import unnamed.BaseRecyclerViewAdapter
import unnamed.ProgressLoading

/**
 * 蓝牙适配器
 */
class WeightAdapter(context: Context, private val loading: ProgressLoading)
    : BaseRecyclerViewAdapter<BleModel, WeightAdapter.ViewHolder>(context) {
    /**
     * Holds one entry per MAC address; a model whose MAC is already present is put under the same
     * key.
     */
    var scanList: RndLinkedHashMap<String, BleModel> = RndLinkedHashMap()

    private val manager = WeightManager()

    fun onAddModel(model: BleModel) {
        // bleDevice must be non-null here; notifyDataSetChanged rebinds every row, not only the
        // new one.
        scanList[model.bleDevice!!.mac] = model
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_weight_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            loading.hideLoading()
            val model = scanList[position]
            // 显示去掉冒号的MAC地址作为序列号
            if (model.bleDevice!!.mac.isNotEmpty()) {
                val splitTemp = model.bleDevice!!.mac.split(":")
                // The MAC is shown without colons, so AA:BB:CC:DD:EE:FF becomes S/N:AABBCCDDEEFF.
                holder.mDeviceMac.text = "S/N:" + splitTemp[0] + splitTemp[1] + splitTemp[2] + splitTemp[3] + splitTemp[4] + splitTemp[5]
            }
            //切换单位的操作
            val weight = model.weight
            if (weight != null) {
                // This runs only when a weight is present, so a recycled row without one keeps the
                // labels from its previous binding.
                manager.updateLabelDisplay(model.unit, weight, holder.mKUnitLb, holder.mKWeightLb,
                        holder.mUnitLb, holder.mWeightLb, holder.mFenziLb, holder.mNumVw, holder.mFenmuLb,
                        holder.mFuHaoLb, holder.mWeighImage, holder.mMaxLb)
            }
            //根据电量变化状态，改变电量图标
            if (model.extbattery == 1) {
                holder.mBatteryIv.setImageResource(R.drawable.dy)
            } else {
                val battery = model.battery
                // Battery levels map to icons by band, so a level of 35 falls in 21..40 and shows
                // dltwo; a level outside 0..100 matches no branch and leaves the icon as it was.
                if (battery in 0..1) {
                    holder.mBatteryIv.setImageResource(R.drawable.dy)
                } else if (battery in 2..20) {
                    holder.mBatteryIv.setImageResource(R.drawable.dlone)
                } else if (battery in 21..40) {
                    holder.mBatteryIv.setImageResource(R.drawable.dltwo)
                } else if (battery in 41..60) {
                    holder.mBatteryIv.setImageResource(R.drawable.dlthree)
                } else if (battery in 61..80) {
                    holder.mBatteryIv.setImageResource(R.drawable.dlfour)
                } else if (battery in 81..100) {
                    holder.mBatteryIv.setImageResource(R.drawable.dlfull)
                }
            }
            // position is captured at bind time, so both listeners report the row index and the
            // entry as of this binding.
            holder.itemView.setOnClickListener {_ ->
                if (mItemClickListener != null){
                    mItemClickListener!!.onItemClick(scanList[position],position)
                }
            }
            holder.mMoreBtn.setOnClickListener { mMoreClickListener?.onMoreClick(holder.mMoreBtn, scanList[position], position) }

        } catch (e: Exception) {
            // Any exception while binding is printed, and the remaining steps for this row are
            // skipped.
            e.printStackTrace()
        }


    }

    override fun getItemCount(): Int = scanList.size

    /**
     * Set by the caller; a row's More button invokes it.
     */
    var mMoreClickListener: OnMoreClickListener<in BleModel>? = null

    /**
     * T is contravariant, so a listener written for a supertype of BleModel can be assigned to
     * mMoreClickListener.
     */
    interface OnMoreClickListener<in T> {
        fun onMoreClick(view: Button, item: T, pos: Int)
    }

    /**
     * Each child view is looked up once, when the row is inflated; every id must exist in
     * layout_weight_item because the fields are non-null.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mKWeightLb: TextView = view.findViewById(R.id.mKWeightLb)//公斤
        var mDeviceMac: TextView = view.findViewById(R.id.mDeviceMac)
        var mKUnitLb: TextView = view.findViewById(R.id.mKUnitLb)//"KG:"
        var mWeightLb: TextView = view.findViewById(R.id.mWeightLb)//重量
        var mUnitLb: TextView = view.findViewById(R.id.mUnitLb)//单位
        var mFenziLb: TextView = view.findViewById(R.id.mFenziLb)//分子
        var mNumVw: View = view.findViewById(R.id.mNumVw)
        var mFenmuLb: TextView = view.findViewById(R.id.mFenmuLb)//分母
        var mFuHaoLb: TextView = view.findViewById(R.id.mFuHaoLb)//负号
        var mWeighImage: ImageView = view.findViewById(R.id.mWeightImage)//秤图标
        var mBatteryIv: ImageView = view.findViewById(R.id.mBatteryIv)//电池图标
        var mMaxLb: TextView = view.findViewById(R.id.mMaxLb)//最大量程
        var mMoreBtn: Button = view.findViewById(R.id.mMoreBtn)//更多

    }
}
