/*
 * Builds a settings-style list from typed items. getItemViewType maps each item's dataType string
 * to a view-type constant, onCreateViewHolder inflates the matching row layout, and
 * onBindViewHolder casts the item's payload to the bean for that row. Only image rows and content
 * rows get bound data. The content row at position 3 also shows a unit switch and label read from
 * the "UNIT" preference. Row taps and switch changes go to two optional listeners set by the host,
 * and setData must run before the list is laid out because the item list is lateinit.
 */
package github.ril.bt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import github.ril.bt.R
import github.ril.bt.base.adapter.RecycleViewItemData
import github.ril.bt.bean.MeConBean
import github.ril.bt.bean.MeImageBean
import github.ril.bt.utils.AppSPrefsUtils

class OperationAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    //设置列表数据
    private lateinit var dataList: List<RecycleViewItemData<*>>

    /**
     * These codes are returned by getItemViewType. An unrecognised dataType falls to the default 0
     * from super, so it gets the empty layout.
     */
    companion object {
        const val EMPTY_VIEW = 0
        const val IMAGE_VIEW = 1
        const val CON_VIEW = 2
        const val DAVID_VIEW = 3
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            IMAGE_VIEW -> ImageViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_set_image_item, viewGroup, false)
            )
            DAVID_VIEW -> DavidViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_set_david_item, viewGroup, false)
            )
            EMPTY_VIEW -> EmptyViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_set_empty_item, viewGroup, false)
            )
            else -> ConViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_set_con_item, viewGroup, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // t is cast to MeImageBean or MeConBean according to the holder, so a dataType that
        // disagrees with its payload throws ClassCastException. img must be non-null.
        val t = dataList[i].t
        when (holder) {
            is ImageViewHolder -> {
                val b = t as MeImageBean
                holder.mTopImg.setImageResource(b.img!!)
            }
            is ConViewHolder -> {
                val b = t as MeConBean
                holder.mConImg.setImageResource(b.img!!)
                holder.mConTv.text = b.con
                // Only the fourth row is the unit row. Other content rows set the switch, arrow
                // and right text back because holders are reused across positions.
                if (i==3) {
                    holder.switch_BtnS.visibility= View.VISIBLE
                    holder.mRightIv.visibility= View.GONE
                    holder.mRightTv.visibility=View.VISIBLE
                    val unit = AppSPrefsUtils.getString("UNIT")
                    // A stored "0" checks the switch. "1" shows lb and any other value shows kg,
                    // so "0" gives a checked switch labelled "kg".
                    holder.switch_BtnS.isChecked = unit == "0"
                    if (unit == "1") {
                        holder.mRightTv.text = "lb"
                    }else{
                        holder.mRightTv.text = "kg"
                    }
                }else{
                    holder.switch_BtnS.visibility= View.GONE
                    holder.mRightIv.visibility= View.VISIBLE
                    holder.mRightTv.visibility=View.GONE
                }
                holder.itemView.setOnClickListener{
                    if (mItemClickListener != null) {
                        // The listener receives the row's label text, not its position.
                        mItemClickListener!!.onItemClick(holder.mConTv.text as String)
                    }
                }
                // Forwards the new checked state unchanged to mCheckListener. Nothing here writes
                // "UNIT" back.
                holder.switch_BtnS.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        if (mCheckListener!=null){
                            mCheckListener!!.onChecked(true)
                        }
                    }else{
                        if (mCheckListener!=null){
                            mCheckListener!!.onChecked(false)
                        }
                    }
                }
            }
        }
    }

    fun setData(sources: List<RecycleViewItemData<*>>){
        this.dataList = sources
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            dataList.isEmpty() -> {
                EMPTY_VIEW
            } dataList[position].dataType == "ME_IMAGE" -> {
                IMAGE_VIEW
            } dataList[position].dataType == "ME_CON" -> {
                CON_VIEW
            } dataList[position].dataType == "ME_DAVID"->{
                DAVID_VIEW
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }



    /**
     * Optional; while it is null, switch changes are dropped.
     */
    var mCheckListener:OnCheckListener?=null
    interface OnCheckListener {
        fun onChecked(check:Boolean)
    }

    fun setCheckListener(listener:OnCheckListener) {
        mCheckListener = listener
    }


    /**
     * Optional; while it is null, row taps are ignored.
     */
    var mItemClickListener: OnItemClickListener? =null
    interface OnItemClickListener {
        fun onItemClick(label:String)
    }

    fun setOnItemClickListener(listener:OnItemClickListener) {
        mItemClickListener = listener
    }


    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mTopImg: ImageView = view.findViewById(R.id.mTopImg)
    }

    inner class ConViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mConImg: ImageView = view.findViewById(R.id.mConImg)
        val mConTv: TextView = view.findViewById(R.id.mConTv)
        var switch_BtnS:Switch=view.findViewById(R.id.switch_Btn)
        val mRightTv: TextView = view.findViewById(R.id.mRightTv)
        val mRightIv: ImageView = view.findViewById(R.id.mRightIv)
    }

    /**
     * Empty and DAVID rows have no branch in onBindViewHolder and show their layouts as inflated.
     */
    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class DavidViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
