/*
 * Shows a numbered list of SlideModel rows, each with unit and weight labels, an alarm label and
 * left/right buttons. setData replaces the whole list and redraws it. onCreateViewHolder inflates
 * each row and stores the parent's Context, which onBindViewHolder then passes to EditManager to
 * fill the labels and check the alarm. Taps on the buttons go to the two public listener fields,
 * which callers assign; while a field is null, its button does nothing.
 */
package github.ril.bt.ui.adapter

import android.content.Context
import android.media.RingtoneManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import github.ril.bt.R
import github.ril.bt.manager.EditManager
import github.ril.bt.model.SlideModel
import github.ril.bt.utils.MediaHelper

class RvAdapter(
    private val mediaHelper: MediaHelper,
    private val ringtoneManager: RingtoneManager,
) : RecyclerView.Adapter<RvAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so
     * onBindViewHolder reads this only after it has been assigned.
     */
    private lateinit var mContext: Context
    private var p: Int = 0
    /**
     * Owned by the adapter: setData copies the entries in, so adding or removing items in the
     * caller's list later has no effect here.
     */
    private var mDataList: MutableList<SlideModel> = ArrayList()
    var mLeftItemClickListener: OnDistanceLeftItemClickListener<SlideModel>? = null
    var mRightItemClickListener: OnDistanceRightItemClickListener<SlideModel>? = null
    /**
     * A single EditManager serves every row.
     */
    private val manager = EditManager()

    interface OnDistanceLeftItemClickListener<in T> {
        fun onLeftItemClick(item: T, position: Int)
    }

    interface OnDistanceRightItemClickListener<in T> {
        fun onRightItemClick(item: T, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mMKUnitLb: TextView = view.findViewById(R.id.mMKUnitLb)
        val mMKWeightLb: TextView = view.findViewById(R.id.mMKWeightLb)
        val mMUnitLb: TextView = view.findViewById(R.id.mMUnitLb)
        val mMWeightLb: TextView = view.findViewById(R.id.mMWeightLb)
        val mMFenziLb: TextView = view.findViewById(R.id.mMFenziLb)
        val mMChunumVw: View = view.findViewById(R.id.mMChunumVw)
        val mMFenmuLb: TextView = view.findViewById(R.id.mMFenmuLb)
        val mMFuhaoLb: TextView = view.findViewById(R.id.mMFuhaoLb)
        val mNameTv: TextView = view.findViewById(R.id.textView)
        val mNumberTv: TextView = view.findViewById(R.id.mNumberTv)

        val mLeftBtn: Button = view.findViewById(R.id.mLeftBtn)
        val mRightBtn: Button = view.findViewById(R.id.mRightBtn)
        val mAlarmTv: TextView = view.findViewById(R.id.mAlarmTv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mDataList[position]
        holder.mNameTv.text = model.name
        // The displayed number is 1-based, so position 0 shows "1".
        holder.mNumberTv.text = (position + 1).toString()
        // With 3 items, row 0 hides the left button, row 2 hides the right one and row 1 shows
        // both. A one-item list takes this first branch, so its only row shows just the right
        // button.
        if (position >= 0 && position == 0) {
            holder.mLeftBtn.visibility = View.GONE
            holder.mRightBtn.visibility = View.VISIBLE
        } else if (position != 0 && position == mDataList.size - 1) {
            holder.mLeftBtn.visibility = View.VISIBLE
            holder.mRightBtn.visibility = View.GONE
        } else {
            holder.mLeftBtn.visibility = View.VISIBLE
            holder.mRightBtn.visibility = View.VISIBLE
        }

        // unit and current must be non-null, or the !! throws NullPointerException during binding.
        manager.updateLabelDisplay(
            model.unit!!, model.current!!,
            holder.mMKUnitLb,
            holder.mMKWeightLb,
            holder.mMUnitLb,
            holder.mMWeightLb,
            holder.mMFenziLb,
            holder.mMChunumVw,
            holder.mMFenmuLb,
            holder.mMFuhaoLb
        )

        // Runs on every bind, so a row scrolled back into view repeats the alarm comparison;
        // weight must also be non-null here.
        manager.compareAlarm(
            mContext,
            model.unit!!,
            model.current!!,
            model.weight!!,
            ringtoneManager,
            mediaHelper,
            holder.mAlarmTv
        )

        holder.itemView.setOnClickListener {

            onItemClick(model)
        }
        // The model is the one captured at bind time, but the position is read at tap time;
        // adapterPosition is NO_POSITION (-1) if the row has since been removed.
        holder.mLeftBtn.setOnClickListener { mLeftItemClickListener?.onLeftItemClick(model, holder.adapterPosition) }
        holder.mRightBtn.setOnClickListener { mRightItemClickListener?.onRightItemClick(model, holder.adapterPosition) }
    }

    /**
     * notifyDataSetChanged rebinds every visible row without per-item animations.
     */
    fun setData(dataList: List<SlideModel>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.item_rv, parent, false
        )
        return ViewHolder(view)
    }

    private fun onItemClick(data: SlideModel) {
    }


}
