package unnamed

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list adapters: holds the context, the rows in dataList and the row click listener.
 * Each subclass gives its own getItemCount, some from dataList, some from a list of their own.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(val mContext: Context) :
    RecyclerView.Adapter<VH>() {

    /**
     * Fields rather than properties, so the set functions below can carry the setter names.
     */
    @JvmField
    var dataList: MutableList<T> = ArrayList()

    @JvmField
    var mItemClickListener: OnItemClickListener<T>? = null

    /**
     * Keeps the caller's list itself, so removing from dataList also removes from it; the caller
     * notifies.
     */
    fun setDataList(list: MutableList<T>) {
        // No notify here; the caller refreshes the list.
        dataList = list
    }

    fun setData(list: MutableList<T>) {
        dataList = list
        // Redraws every row; no per-item animation.
        notifyDataSetChanged()
    }

    fun setMItemClickListener(listener: OnItemClickListener<T>?) {
        mItemClickListener = listener
    }

    /**
     * Gets the row's item and its adapter position.
     */
    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }
}
