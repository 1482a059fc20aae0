/*
 * A RecyclerView adapter that renders a recipe editing list of name, ratio, ingredient weight and
 * add-button rows. getItemViewType maps each row's dataType string to a view type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder casts the row's payload and
 * fills the views; ingredient rows show ratio times value either as kg and g or as lb, oz and
 * eighths of an ounce. The ratio, name and weight listeners live in the companion object, so every
 * adapter instance shares them. The item listener belongs to one instance. setData must run before
 * RecyclerView queries the adapter, because dataList is lateinit.
 */
package github.ril.bt.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import github.ril.bt.R
import github.ril.bt.base.adapter.RecycleViewItemData
import github.ril.bt.bean.AddItem
import github.ril.bt.bean.MeImageBean
import github.ril.bt.bean.NameItem
import github.ril.bt.bean.RatioItem
import github.ril.bt.ext.gcd1
import github.ril.bt.ext.onClick
import github.ril.bt.ext.setVisible
import java.util.Locale

class CookingEditAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    /**
     * Holds the same list object passed to setData, so removeData also removes the row from the
     * caller's list. Reading it before setData throws UninitializedPropertyAccessException.
     */
    internal lateinit var dataList: MutableList<RecycleViewItemData<*>>
    /**
     * Per-instance listener for the ADD button; while it is null, clicks do nothing.
     */
    var mItemClickListener: OnItemClickListener? = null

    init {
        this.context = context
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class DavidViewHolder(view: View) : RecyclerView.ViewHolder(view)

    //名称布局
    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation throw if the inflated layout lacks one of these ids; the
         * same applies to every holder below.
         */
        val mTopText = view.findViewById<TextView>(R.id.mConTv)!!
        val mPiecesTv = view.findViewById<TextView>(R.id.mPieceTv)!!
    }

    class TwoEditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mTwoEditText = view.findViewById<TextView>(R.id.m_tConTv)!!
    }

    class ADD_BtnViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mEditAddBtn = view.findViewById<Button>(R.id.EditaddBtn)!!
    }

    class ConViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mConText = view.findViewById<TextView>(R.id.mConText)!!
        val mConTv = view.findViewById<TextView>(R.id.mConTv)!!
        val mValueTv = view.findViewById<TextView>(R.id.EditWeightLb)!!    //weight值
        val mValueUnitTv = view.findViewById<TextView>(R.id.EditWeightUnitLb)!! //weight单位
        val mEditFenziTv = view.findViewById<TextView>(R.id.EditFenziLb)!!//分子
        val mEditFenmuTv = view.findViewById<TextView>(R.id.EditFenmuLb)!!//分母
        val mEditFviewTv = view.findViewById<View>(R.id.EditFview)!!//分隔线
        val mEditFuhaoTv = view.findViewById<TextView>(R.id.EditFuhaoLb)!!//符号
        /**
         * Unit label after mEditWeightValueLb, set to "g" in the metric path and "oz" in the lb
         * path.
         */
        val mEditgUnitTv = view.findViewById<TextView>(R.id.unitLb)!!
        /**
         * Shows the gram remainder above 1 kg, the whole grams below it, or the ounce count in the
         * lb path.
         */
        val mEditWeightValueLb = view.findViewById<TextView>(R.id.EditWeightValueLb)!!
    }

    /**
     * A dataType not listed in getItemViewType comes back as 0, which equals EMPTY_VIEW, so such
     * rows get the empty layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            NAME_VIEW -> {
                val view = LayoutInflater.from(context).inflate(R.layout.cooking_setlist_ea_activity, viewGroup, false)
                return ImageViewHolder(view)
            }
            RATIO_VIEW -> {
                val view = LayoutInflater.from(context).inflate(R.layout.cooking_two_setlist_activity, viewGroup, false)
                return TwoEditViewHolder(view)
            }
            CONNENT_LIST -> {
                val view = LayoutInflater.from(context).inflate(R.layout.cooking_con_ea_activity, viewGroup, false)
                return ConViewHolder(view)
            }
            ADD_BTN -> {
                val view = LayoutInflater.from(context).inflate(R.layout.cooking_edit_add_btn, viewGroup, false)
                return ADD_BtnViewHolder(view)
            }
            EMPTY_VIEW -> {
                val view = LayoutInflater.from(context).inflate(R.layout.cooking_empty_ea_activity, viewGroup, false)
                return EmptyViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.cooking_david_ea_activity, viewGroup, false)
                return DavidViewHolder(view)
            }
        }
    }

    /**
     * The payload is cast to the type that matches the holder, and a mismatch throws
     * ClassCastException. Listeners set here capture the position i from bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val t = dataList.get(i).t
        when (holder) {
            is ImageViewHolder -> {
                val item = t as NameItem
                holder.mTopText.text = item.name
                holder.mPiecesTv.text = item.cook.ratio
                // onRatioClickListener is read at click time, so a listener set after binding
                // still receives the shown ratio text and this position.
                holder.mPiecesTv.onClick {
                    Log.i("你点击了我 比列点击点击 ", "")
                    if (onRatioClickListener != null)
                        onRatioClickListener!!.onRatioClick(holder.mPiecesTv.text.toString(),i)
                }
            }
            is TwoEditViewHolder -> {
                val bean = t as MeImageBean
                // Only a fixed label is shown, but the cast above still requires the payload to be
                // a MeImageBean.
                holder.mTwoEditText.text = "Num"
            }
            is ConViewHolder -> {
                // weightUnit "0" selects the metric display; any other string selects lb and oz.
                val item = t as RatioItem
                //锁定显示的布局 weightunit 单位是g还是oz
                if (item.weightUnit == "0") {
                    setVisible(holder.mEditFenziTv, false)//分子
                    setVisible(holder.mEditFenmuTv, false)//分母
                    setVisible(holder.mEditFviewTv, false) //分隔线
                    // The shown row number is the position minus one, so position 2 displays "1".
                    holder.mConText.text = (i - 1).toString()
                    // The displayed weight is ratio × value. The value must be non-null and both
                    // must parse as numbers, or binding throws. The sign is shown apart from
                    // plusminus, so only the magnitude is used, as in the lb branch.
                    val gWeight = Math.abs(item.cook.ratio.toDouble()* item.cook.value!!.toDouble())
                    if(item.plusminus == "0"){
                        setVisible(holder.mEditFuhaoTv, false)//符号
                    } else{
                        setVisible(holder.mEditFuhaoTv, true)//符号
                        holder.mEditFuhaoTv.text = "-"
                    }
                    // From 1000 g upward the value is shown as kg plus g.
                    // Below that, only whole grams are shown.
                    if (gWeight >= 1000 || gWeight <= -1000) {
                        setVisible(holder.mEditgUnitTv, false)
                        setVisible(holder.mValueUnitTv, true)
                        setVisible(holder.mValueTv, true)
                        setVisible(holder.mEditWeightValueLb, true)
                        // Locale.US forces "." as the separator, which the split below relies on.
                        // Example: 1050 g gives "1.050" and then ["1", "050"].
                        val Kstr = String.format(Locale.US, "%.3f", gWeight / 1000)
                        val kgList = Kstr.split(".")
                        //整数部分
                        holder.mValueTv.text = String.format(kgList[0])
                        holder.mValueUnitTv.text = "kg" //默认kg
                        //精度
                        val grams = kgList[1].toDouble().toInt()
                        if (grams >= 0) {
                            setVisible(holder.mEditWeightValueLb, true)
                            setVisible(holder.mEditgUnitTv, true)
                            holder.mEditWeightValueLb.text =
                                String.format("%d",grams)
                            holder.mEditgUnitTv.text = "g"
                        } else {
                            setVisible(holder.mEditWeightValueLb, false)
                            setVisible(holder.mEditgUnitTv, false)
                        }
                    } else {
                        holder.mEditgUnitTv.text = "g"
                        setVisible(holder.mValueUnitTv, false)
                        setVisible(holder.mEditgUnitTv, true)
                        setVisible(holder.mEditWeightValueLb, true)
                        setVisible(holder.mValueTv, false)
                        // Rounds to the nearest whole gram, so 249.6 is shown as "250".
                        holder.mEditWeightValueLb.text = String.format( "%1.0f", gWeight)

                    }
                } else {//lb:0z
                    setVisible(holder.mEditFenziTv, true)//分子
                    setVisible(holder.mEditFenmuTv, true)//分母
                    setVisible(holder.mEditFviewTv, true) //分隔线
                    holder.mValueUnitTv.text = "lb"
                    // Unlike the metric path, the product keeps its sign here, and the sign is
                    // read from ozTenths below.
                    val oZWeight = item.cook.ratio.toDouble() * item.cook.value!!.toDouble()
                    holder.mConText.text = (i - 1).toString()
                    // The grams are truncated toward zero to whole grams, then multiplied by
                    // 0.0353 oz per gram and by 10. The result is tenths of an ounce; for example,
                    // 1000 g gives 353.0.
                    var ozTenths = (oZWeight).toFloat().toInt() * 0.0353 * 10
                    //负数 数据
                    if (ozTenths < 0) {
                        ozTenths = Math.abs(ozTenths)
                        holder.mEditFuhaoTv.text = "-"
                    }else{
                        holder.mEditFuhaoTv.text = "+"
                    }
                    // Truncates to whole tenths of an ounce; 160 tenths make one pound of 16 oz.
                    val oZint = ozTenths.toInt()
                    //LB整数
                    val value = oZint / 160

                    //LB余数
                    val leLb = oZint % 160
                        // Whole ounces left after removing pounds. Example: 353 gives 2 lb,
                        // remainder 33, and so 3 oz.
                        val oz = leLb / 10
                        // Turns the leftover tenth into the nearest eighth: digit 3 gives (24 + 5)
                        // / 10 = 2, that is 2/8. Digits 0 to 9 map to 0 to 7, so the fraction
                        // never reaches a whole ounce.
                        var fenzi = ((oZint % 160) % 10 * 8 + 5) / 10
                        // plusminus then overrides the sign set just above: "0" hides the sign
                        // label, and any other value shows "-".
                        if(item.plusminus == "0"){
                            setVisible(holder.mEditFuhaoTv, false)//符号
                        } else{
                            setVisible(holder.mEditFuhaoTv, true)//符号
                            holder.mEditFuhaoTv.text = "-"
                        }
                        //分数
                        if (fenzi != 0) {
                            val fenmu = 8
                            //分数约分
                            val mGcd = gcd1(fenzi, fenmu)
                            fenzi /= mGcd
                            val fenmuTemp = fenmu / mGcd
                            setVisible(holder.mEditFenziTv, true)//分子
                            setVisible(holder.mEditFenmuTv, true)//分母
                            setVisible(holder.mEditFviewTv, true) //分隔线
                            //文字内容
                            holder.mEditFenziTv.text = String.format("%d", fenzi)
                            holder.mEditFenmuTv.text = String.format("%d", fenmuTemp)
                        } else {
                            setVisible(holder.mEditFviewTv, false)//分隔线
                            setVisible(holder.mEditFenziTv, false)
                            setVisible(holder.mEditFenmuTv, false)
                        }
                    //前面数字
                    if (value != 0) {
                        setVisible(holder.mValueTv, true)
                        setVisible(holder.mValueUnitTv, true)
                        holder.mValueTv.text = String.format("%d",value)
                        holder.mValueUnitTv.text = "lb"
                    } else {
                        setVisible(holder.mValueTv,false)
                        setVisible(holder.mValueUnitTv,false)
                    }
                    //后面的数字0:
                    if (oz!=0){
                        setVisible(holder.mEditWeightValueLb, true)
                        holder.mEditWeightValueLb.text = String.format("%d",oz)
                    }else{
                        setVisible(holder.mEditWeightValueLb, false)
                    }
                    // With no ounces and no fraction, "0" is shown so the oz label is never empty.
                    // Example: 320 tenths shows 2 lb 0 oz.
                    if ((fenzi==0)&& (oz == 0) ){
                        setVisible(holder.mEditWeightValueLb, true)
                        holder.mEditWeightValueLb.text = "0"
                    }
                    setVisible(holder.mEditgUnitTv,true)
                    holder.mEditgUnitTv.text = "oz"
                }
                holder.mConTv.text = item.cook.name
                // Only cook type "1" makes the ingredient name clickable.
                if (item.cook.type == "1") {
                    holder.mConTv.onClick {
                        Log.i("你点击了我 文字名称点击 ", "")
                        if (onNameClickListener != null)
                            // Reports the position minus two, one less than the shown row number:
                            // position 3 displays 2 and reports 1.
                            onNameClickListener!!.onNameClick(holder.mConTv.text.toString(),i -2)
                    }
                } else {
                    // A recycled holder may still carry a type "1" row's listener.
                    holder.mConTv.setOnClickListener(null)
                    holder.mConTv.isClickable = false
                }
            }
            //添加按钮
            is ADD_BtnViewHolder ->{
                //添加Btn
                val item = t as AddItem
                // The ADD button is configured and given its listener only when the cook type is
                // "1"; otherwise it is hidden, also in a recycled holder.
                if (item.cook.type == "1"){
                    setVisible(holder.mEditAddBtn,true)
                    holder.mEditAddBtn.text = "ADD"
                    // The listener is rebound on every bind with the current i, and
                    // mItemClickListener is read at click time.
                    holder.mEditAddBtn.setOnClickListener(View.OnClickListener { v ->
                        if (mItemClickListener != null) {
                            mItemClickListener!!.onItemClick(i)
                        }
                    })
                } else {
                    setVisible(holder.mEditAddBtn, false)
                }

            }
        }

    }

    /**
     * Throws before the first setData, because dataList is still uninitialised.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnNameClickListener(listener: OnNameClickListener) {
        onNameClickListener = listener
    }

    fun setOnRatioClickListener(listener: OnRatioClickListener) {
        onRatioClickListener = listener
    }

    fun setOnWeightClickListener(listener: OnWeightClickListener) {
        onWeightClickListener = listener
    }

    /**
     * Keeps the given list as is and rebinds every row.
     */
    fun setData(sources: ArrayList<RecycleViewItemData<*>>) {
        dataList = sources
        notifyDataSetChanged()
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException. The full refresh rebinds all
     * rows, so the positions captured by click listeners match the list after the removal.
     */
    fun removeData(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Exact, case-sensitive string matches. Any other dataType falls to the base class, which
     * returns 0, the same value as EMPTY_VIEW.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList.isEmpty()) {
            EMPTY_VIEW //空
        } else if (dataList.get(position).dataType == "NAME") {
            NAME_VIEW
        } else if (dataList.get(position).dataType == "RATIO") {
            RATIO_VIEW
        } else if (dataList.get(position).dataType == "CONNENT") {
            CONNENT_LIST
        }else if (dataList.get(position).dataType == "ADD_BTNC") {
            ADD_BTN}
            else {
            super.getItemViewType(position)
        }
    }

    //利用接口回调机制实现对应点击事件
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    /**
     * Static for all adapter instances: setting a listener through any adapter replaces it for
     * every other one, and it stays referenced after that adapter is gone.
     */
    companion object {
        const val EMPTY_VIEW = 0
        const val ADD_BTN = 4
        const val NAME_VIEW = 1
        const val RATIO_VIEW = 2
        const val CONNENT_LIST = 3
        //点击的时候把比列传回去
        var onRatioClickListener: OnRatioClickListener?=null //点击事件属性
        //点击的时候把名称传回去
        var onNameClickListener: OnNameClickListener?=null //点击事件属性
        var onWeightClickListener: OnWeightClickListener?=null //点击事件属性
        interface OnRatioClickListener{
            /**
             * Receives the ratio text shown in the name row and that row's adapter position.
             */
            fun onRatioClick(ratio:String?,id: Int?)
        }
        interface OnNameClickListener{
            /**
             * Receives the ingredient name and the row position minus two.
             */
            fun onNameClick(name:String?,id: Int?)
        }
        interface OnWeightClickListener{
            fun onWeightClick(position:Int)
        }

    }



}
