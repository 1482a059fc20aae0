/*
 * Lists SoundModel entries by title, marking the selected one with a check image and red text and
 * the others with gray text. The data list, the Context and the click listener come from
 * BaseRecyclerViewAdapter. A tap on a row is passed to that listener with the entry and the
 * position it was bound at.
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
import github.ril.bt.model.SoundModel

import unnamed.BaseRecyclerViewAdapter

class SoundAdapter(context: Context) : BaseRecyclerViewAdapter<SoundModel, SoundAdapter.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mMusicTv: TextView = view.findViewById(R.id.mMusicTv)
        var mSelectIm: ImageView = view.findViewById(R.id.mDuiIm)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception here is only printed, which can leave the row partly bound.
        try {
            val model = dataList[position]
            // A null title leaves the TextView's previous text, which on a recycled row is another
            // entry's title.
            if (model.title != null) {
                holder.mMusicTv.text = model.title
            }
            if (model.isSelect == true) {
                holder.mSelectIm.visibility = View.VISIBLE
                holder.mMusicTv.setTextColor(mContext.resources.getColor(R.color.colorRed))
            } else {
                holder.mSelectIm.visibility = View.GONE
                holder.mMusicTv.setTextColor(mContext.resources.getColor(R.color.colorGray))
            }
            // The position is captured at bind time, but dataList is read at tap time, so the
            // listener gets whatever entry sits at that index when tapped.
            holder.itemView.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(dataList[position], position)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the adapter's own Context rather than the parent's, and with attachToRoot
        // false so RecyclerView attaches the view itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_sound_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
