/*
 * Shows DataModel entries from the base adapter's dataList as rows with a name, a type label and a
 * delete button. Row taps and delete taps go to two listeners that the owner sets through
 * setOnClickListener and setOnDelListener. Both listeners receive the row's position at the moment
 * of the click. The adapter removes nothing itself; removing the entry is left to the delete
 * listener.
 */
package github.ril.bt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import github.ril.bt.R
import github.ril.bt.ext.onClick
import github.ril.bt.ext.setVisible
import github.ril.bt.model.DataModel

import unnamed.BaseRecyclerViewAdapter

class MenuAdapter(context: Context) : BaseRecyclerViewAdapter<DataModel, MenuAdapter.ViewHolder>(context){

    /**
     * Declared with in DataModel, so a listener typed for a supertype of DataModel is accepted
     * too.
     */
    private var mOnClickListener: onItemClickListener<in DataModel>? = null
    private var mOnSwipeListener: onSwipeListener? = null
    /**
     * Inflation in onCreateViewHolder uses this field, which is set from the constructor argument.
     */
    var context: Context = context

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.menu_set_con_item,
                    viewGroup,
                    false
                )
            )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            val model = dataList[position]
            // A null or empty name shows "3".
            if (!model.name.isNullOrEmpty()) {
                 holder.mNameTv.setText(model.name)
            } else {
                holder.mNameTv.text =  "3"
            }
            // Type "0" hides the type label, and any other value shows it.
            if (model.type == "0"){
                holder.menuType.setVisible(false)
            }else{
                holder.menuType.setVisible(true)
            }
            holder.btnDelete.onClick {
                // Uses adapterPosition when clicked, not the bound position, so the index stays
                // right after rows above it move. A row being removed (NO_POSITION) is skipped.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) mOnSwipeListener?.onDel(holder.adapterPosition)
            }

            // This replaces any listener left from an earlier bind of this recycled holder, and it
            // captures the model from this bind.
            holder.clickView.setOnClickListener {
                // Passes the position at click time, as the delete button does, so rows moved up
                // by a delete without a rebind still open their own recipe.
                mOnClickListener?.onItemClick(model, holder.adapterPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Passing null removes the delete listener; the safe call in onBindViewHolder then makes
     * delete taps do nothing.
     */
    fun setOnDelListener(mOnDelListener: onSwipeListener?) {
        this.mOnSwipeListener = mOnDelListener
    }

    fun setOnClickListener(onClickListener: onItemClickListener<in DataModel>) {
        this.mOnClickListener = onClickListener
    }


    /**
     * The id mConTv maps to the name and mCilkView to the tappable area.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var btnDelete: Button = view.findViewById(R.id.btnDelete)
        var mNameTv: TextView = view.findViewById(R.id.mConTv)
        var menuType: TextView = view.findViewById(R.id.menuListType)
        var clickView: RelativeLayout = view.findViewById(R.id.mCilkView)
    }

    interface onItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }
    /**
     * onDel is called only from the delete button, with the row's current adapter position.
     */
    interface onSwipeListener {
        fun onDel(pos: Int)
    }

}
