/*
 * Fills a RecyclerView from a list of tagged items. getItemViewType maps each item's dataType
 * string to one of three view types, and onCreateViewHolder inflates the matching row binding.
 * onBindViewHolder then casts the item's payload to the bean type that row expects. setData
 * replaces the whole list and redraws every row. The click listener is read only when a row is
 * clicked, so it can be set before or after the data.
 */
package github.ril.bt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import github.ril.bt.base.adapter.RecycleViewItemData
import github.ril.bt.bean.MeConBean
import github.ril.bt.bean.MeImageBean
import github.ril.bt.databinding.LayoutSetConItemBinding
import github.ril.bt.databinding.LayoutSetDavidItemBinding
import github.ril.bt.databinding.LayoutSetImageItemBinding

/**
 * Settings list: a header image, dividers and menu rows, picked by each item's dataType. A menu
 * row click hands the listener the row's label.
 */
class SetAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * It starts empty, so getItemCount returns 0 until setData is called.
     */
    private var dataList: List<RecycleViewItemData<out Any>> = emptyList()

    var mItemClickListener: OnItemClickListener? = null

    companion object {
        const val IMAGE_VIEW = 1
        const val CON_VIEW = 2
        const val DAVID_VIEW = 3
    }

    fun setData(sources: ArrayList<RecycleViewItemData<out Any>>) {
        // The caller's list is kept as is, not copied, so later changes the caller makes show only
        // after another notify.
        this.dataList = sources
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Any data type other than "ME_IMAGE" and "ME_CON" is drawn as a divider.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position].dataType) {
            "ME_IMAGE" -> IMAGE_VIEW
            "ME_CON" -> CON_VIEW
            else -> DAVID_VIEW
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            IMAGE_VIEW -> ImageViewHolder(LayoutSetImageItemBinding.inflate(inflater, viewGroup, false))
            CON_VIEW -> ConViewHolder(LayoutSetConItemBinding.inflate(inflater, viewGroup, false))
            else -> DavidViewHolder(LayoutSetDavidItemBinding.inflate(inflater, viewGroup, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The payload type must match dataType: an "ME_CON" item whose payload is not a MeConBean
        // throws ClassCastException at the cast below.
        val t = dataList[i].t
        // Divider holders fall through both branches, so a divider's payload is never read.
        when (holder) {
            is ImageViewHolder -> {
                val b = t as MeImageBean
                // When img is null the image view is left alone, so a recycled row keeps the image
                // from its earlier binding.
                b.img?.let { holder.binding.mTopImg.setImageResource(it) }
            }
            is ConViewHolder -> {
                val b = t as MeConBean
                b.img?.let { holder.binding.mConImg.setImageResource(it) }
                holder.binding.mConTv.text = b.con
                // Plain menu rows: the arrow shows, the switch and the right-hand text do not.
                holder.binding.switchBtn.visibility = View.GONE
                holder.binding.mRightTv.visibility = View.GONE
                holder.binding.mRightIv.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    // A row with a null label still fires the listener, with an empty string.
                    mItemClickListener?.onItemClick(b.con ?: "")
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(label: String)
    }

    class ImageViewHolder(val binding: LayoutSetImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ConViewHolder(val binding: LayoutSetConItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The divider needs no view access after creation, so its binding is not kept as a property.
     */
    class DavidViewHolder(binding: LayoutSetDavidItemBinding) : RecyclerView.ViewHolder(binding.root)
}
