/*
 * Feeds a RecyclerView from a list of tagged items and picks each row's layout from the item's
 * dataType string. A row shows a name, a fixed label, or a weight. A weight is the item's ratio
 * times its value, and weightUnit decides how it is shown: as grams, switching to kilograms and
 * grams at 1000, or as pounds, ounces and eighths of an ounce. setData must run before the list is
 * shown, because dataList has no value until then. Taps on name, ratio and weight-name text call
 * listeners kept in the companion object, so every adapter instance shares them.
 */
package github.ril.bt.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import github.ril.bt.R
import github.ril.bt.base.adapter.RecycleViewItemData
import github.ril.bt.bean.MeImageBean
import github.ril.bt.bean.NameItem
import github.ril.bt.bean.RatioItem
import github.ril.bt.ext.gcd1
import github.ril.bt.ext.onClick
import github.ril.bt.ext.setVisible
import java.util.Locale

/**
 * context is used only to get a LayoutInflater for each new row.
 */
class CookingAddAdapter(var context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the very list passed to setData, not a copy, so later changes to that list show up on
     * the next rebind. Reading it before setData, for instance in getItemCount, throws because it
     * is lateinit.
     */
    internal lateinit var dataList: MutableList<RecycleViewItemData<*>>
    var mItemClickListener: OnItemClickListener? = null


    /**
     * viewType comes from getItemViewType. Each known type gets its own layout and holder, and any
     * other value gets the David layout, whose holder binds nothing.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_VIEW -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.cooking_empty_ea_activity, viewGroup, false)
                EmptyViewHolder(view)
            }

            NAME_VIEW -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.cooking_setlist_ea_activity, viewGroup, false)
                ImageViewHolder(view)
            }
            RATIO_VIEW -> {

                val view: View = LayoutInflater.from(context).inflate(R.layout.cooking_two_setlist_activity, viewGroup, false)
                TwoEditViewHolder(view)
            }
            CONNENT_LIST -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.cooking_con_ea_activity, viewGroup, false)
                ConViewHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.cooking_david_ea_activity, viewGroup, false)
                DavidViewHolder(view)
            }
        }
    }


    /**
     * Picks the binding by the holder's class, so each payload must match the dataType that chose
     * the holder, or the cast throws. NAME rows need a NameItem, RATIO rows a MeImageBean and
     * CONNENT rows a RatioItem. Empty and David holders stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        var data = dataList[position].t

        if (holder is ImageViewHolder) {

            val item: NameItem = data as NameItem
            val mTopText = holder.mTopText
            val mPiecesTv = holder.mPiecesTv

            mTopText.text = item.name
            mPiecesTv.text= item.cook.ratio

            // Ratio taps report the adapter position unchanged, while name taps below report the
            // position minus two.
            mPiecesTv.onClick {
                Log.i("你点击了我 比列点击点击 ", "")
                onRatioClickListener?.onRatioClick(mPiecesTv.text.toString(),position)
            }

            mTopText.onClick {
                Log.i("你点击了我 文字名称点击 ", "")
                onNameClickListener?.onNameClick(mTopText.text.toString(),position-2)
            }

        } else if (holder is TwoEditViewHolder) {

            val item: MeImageBean = data as MeImageBean
            val mTwoEditText = holder.mTwoEditText
            // The cast above still checks the payload type, but the row only shows a fixed label.
            mTwoEditText.text = "Num"

        } else if (holder is ConViewHolder) {


                val item: RatioItem = data as RatioItem


            // Both branches set the visibility of every view a weight row uses, because a recycled
            // holder keeps whatever the other unit left visible.
            if (item.weightUnit=="0"){

                val mEditFenzi = holder.mEditFenziTv
                mEditFenzi.setVisible(false)
                val mEditFenmu = holder.mEditFenmuTv
                mEditFenmu.setVisible(false)
                val mEditFview = holder.mEditFviewTv
                mEditFview.setVisible(false)

                val mConText = holder.mConText
                // The row number shown is the adapter position minus one.
                val p = position-1
                mConText.text = p.toString()

                // cook.value must be non-null, and both strings must parse as doubles, or this
                // throws. The sign is shown apart from plusminus, so only the magnitude is used, as
                // in the lb branch.
                val mValue = Math.abs(item.cook.ratio.toDouble()*item.cook.value!!.toDouble())

                // plusminus alone decides the sign: "0" hides it, and anything else shows a minus.
                if (item.plusminus=="0"){
                    val mEditFuhaoLb = holder.mEditFuhaoTv
                    mEditFuhaoLb.setVisible(false)
                }else{
                    val mEditFuhaoLb = holder.mEditFuhaoTv
                    mEditFuhaoLb.setVisible(true)
                    mEditFuhaoLb.text="-"
                }

                // Values of 1000 g or more are split into kilograms and grams.
                if (mValue >= 1000 || mValue<=-1000) {
                                val mValueUnitTv = holder.mValueUnitTv
                                mValueUnitTv.setVisible(true)
                                holder.mEditgUnitTv.setVisible(false)
                                holder.mValueTv.setVisible(true)
                                val mEditWeightValue=holder.mEditWeightValueLb
                                mEditWeightValue.setVisible(true)
                                // Locale.US in the format below keeps the decimal separator a
                                // point, which the split depends on. A comma separator would leave
                                // one part, and index 1 would fail.
                                val mValueKg = mValue/1000

                                // The value is formatted with three decimals and split on the
                                // point. For example, 1234.5 g becomes 1.2345, then "1.235", so
                                // the display is 1 kg and 235 g.
                                val mReslutWeight = String.format(Locale.US, "%.3f",mValueKg).split(".")
                                val mkgValue = holder.mValueTv
                                mkgValue.text = String.format(mReslutWeight[0])
                                val mUnit = holder.mValueUnitTv
                                mUnit.text = "kg"

                                val mReslutW=mReslutWeight[1].toDouble().toInt()
                                if (mReslutW>=0){
                                    val mEditWeightValueLbTv = holder.mEditWeightValueLb
                                    mEditWeightValueLbTv.setVisible(true)
                                    holder.mEditgUnitTv.setVisible(true)
                                    mEditWeightValueLbTv.text = String.format(
                                            "%d",
                                            mReslutW
                                    )
                                    val mValueUnitLb = holder.mEditgUnitTv
                                    mValueUnitLb.text = "g"
                                }else{
                                    holder.mEditWeightValueLb.setVisible(false)
                                    holder.mEditgUnitTv.setVisible(false)

                                }
                                      } else {


                                // Below 1000, only the gram field and its unit stay visible.
                                val mEditUnit = holder.mEditgUnitTv
                                mEditUnit.text = "g"
                                holder.mValueUnitTv.setVisible(false)
                                mEditUnit.setVisible(true)
                                val mEditWeightValueLbTv = holder.mEditWeightValueLb
                                mEditWeightValueLbTv.setVisible(true)
                                holder.mValueTv.setVisible(false)

                                // %1.0f rounds to whole grams, so 999.6 g shows here as 1000 g,
                                // because the kilogram test uses the unrounded value.
                                mEditWeightValueLbTv.text = String.format("%1.0f",mValue)

                            }

            }else{

                // The pound branch shows the fraction views first, and hides them again below when
                // there are no eighths.
                val mEditFenzi = holder.mEditFenziTv
                mEditFenzi.setVisible(true)
                val mEditFenmu = holder.mEditFenmuTv
                mEditFenmu.setVisible(true)
                val mEditFview = holder.mEditFviewTv
                mEditFview.setVisible(true)
                val mValueUnit = holder.mValueUnitTv
                mValueUnit.text="lb"


                // Unlike the gram branch, this product keeps its sign, which carries into mOz.
                val mValue = item.cook.ratio.toDouble()*item.cook.value!!.toDouble()

                // 克转换盎司，盎司，磅
                val mConText = holder.mConText
                val p = position-1
                mConText.text = p.toString()

                // Grams are truncated to a whole number, converted at 0.0353 ounces per gram and
                // scaled by 10, so mOz counts tenths of an ounce. For 500 g, 500 × 0.0353 × 10 =
                // 176.5.
                val mOz = (mValue.toFloat().toInt())*0.0353*10

                val mLb:Int
                val mUnLb:Int
                val mUnitLb:Int
                val mEditUnitLb:Int
                val mConOz:Int
                // The sign text set here is overwritten or hidden by the plusminus check further
                // down, and only the magnitude mConOz is used after this.
                if(mOz<0){
                    holder.mEditFuhaoTv.text = "-"
                    mConOz = Math.abs(mOz).toInt()
                }else{
                    holder.mEditFuhaoTv.text = "+"
                    mConOz = mOz.toInt()
                }

                // 160 tenths of an ounce make 16 ounces, one pound. For 176 tenths this gives 1 lb
                // with 16 tenths left over, which is 1 whole ounce.
                val mMaxLb = 160
                mLb = mConOz/mMaxLb
                 mUnLb = mConOz%mMaxLb
                 mUnitLb = mUnLb/10

                // 剩余的十分之一盎司四舍五入为八分之几盎司
                val yu = mUnLb%10
                var n = 8
                // (yu × 8 + 5) / 10 rounds yu tenths to the nearest eighth, a value from 0 to 7.
                // Six tenths give 53 / 10 = 5, so 500 g reads 1 lb 1 5/8 oz, and 9 tenths give 7.
                mEditUnitLb = (yu*n+5)/10


                  if (item.plusminus=="0"){
                    val mEditFuhaoLb = holder.mEditFuhaoTv
                    mEditFuhaoLb.setVisible(false)

                }else{
                    val mEditFuhaoLb = holder.mEditFuhaoTv
                    mEditFuhaoLb.setVisible(true)
                    mEditFuhaoLb.text="-"
                }

                // The eighths count and 8 are both divided by what gcd1 returns for them. With no
                // eighths, all three fraction views are hidden.
                if (mEditUnitLb!=0){
                    n=gcd1(mEditUnitLb, n)
                    val mFenzi = mEditUnitLb/n
                    val mFenmu = 8/n
                    mEditFenzi.setVisible(true)
                    mEditFenmu.setVisible(true)
                    mEditFview.setVisible(true)
                    val mEditFenziTv = holder.mEditFenziTv
                    mEditFenziTv.text = String.format("%d",mFenzi)
                    val mEgitFenmuTv = holder.mEditFenmuTv
                    mEgitFenmuTv.text= String.format("%d",mFenmu)

                }else{

                    mEditFview.setVisible(false)
                    mEditFenzi.setVisible(false)
                    mEditFenmu.setVisible(false)

                }

                val mValueTv = holder.mValueTv
                // The pound value and its unit appear only when there is at least one whole pound.
                if (mLb!=0){
                    mValueTv.setVisible(true)
                    mValueUnit.setVisible(true)
                    val mMaxLbV = holder.mValueTv
                    mMaxLbV.text =  String.format("%d",mLb)
                    val mMaxLbU = holder.mValueUnitTv
                    mMaxLbU.text = "lb"
                }else{

                    mValueTv.setVisible(false)
                    mValueUnit.setVisible(false)

                }

                // The whole-ounce field is hidden at zero ounces. For example, 10 g is 3 tenths,
                // which rounds to 2/8, so the row shows only the fraction and oz.
                if (mUnitLb!=0){
                    val mUnitWeight = holder.mEditWeightValueLb
                    mUnitWeight.setVisible(true)
                    mUnitWeight.text = String.format("%d",mUnitLb)

                }else{
                    val mUnitWeight = holder.mEditWeightValueLb
                    mUnitWeight.setVisible(false)

                }

                // With neither whole ounces nor eighths, a 0 fills the ounce field so the oz unit
                // never stands alone, and exactly 160 tenths reads 1 lb 0 oz.
                if(mEditUnitLb==0&& mUnitLb==0){
                    val mUnitWeight = holder.mEditWeightValueLb
                    mUnitWeight.setVisible(true)
                    mUnitWeight.text = "0"
                }

                // The pound branch always shows the oz unit, in the same field that holds g in the
                // gram branch.
                holder.mEditgUnitTv.setVisible(true)
                holder.mEditgUnitTv.text="oz"

            }


            // The name is bound for both unit branches.
            // 展示名字
            val mConTv = holder.mConTv
           mConTv.text = item.cook.name
            // Name taps on weight rows report the position minus two, as name taps on NAME rows
            // do, but they go to the city listener.
            mConTv.onClick {
                Log.i("你点击了我 文字名称点击 ", "")
                onCityClickListener?.onCityClick(mConTv.text.toString(),position-2)
            }



        }

    }

    /**
     * Throws if setData has not run yet, because dataList is lateinit.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     *  自定义按钮点击事件
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * The empty and David holders look up no views, since nothing is bound into them.
     */
    internal class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    internal class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The name text uses the id mConTv, the same id ConViewHolder reads from the weight
         * layout.
         */
        val mTopText: TextView = view.findViewById(R.id.mConTv)
        val mPiecesTv: TextView = view.findViewById(R.id.mPieceTv)
    }

    internal class TwoEditViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mTwoEditText: TextView = view.findViewById(R.id.m_tConTv)
    }
    /**
     * Holds the views of one weight row: the row number, the name, the pound or kilogram value and
     * its unit, the eighths numerator, denominator and mEditFviewTv, the sign, and the ounce or
     * gram value and its unit.
     */
    internal class ConViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mConText: TextView = view.findViewById(R.id.mConText)
        val mConTv: TextView = view.findViewById(R.id.mConTv)

        val mValueTv: TextView = view.findViewById(R.id.EditWeightLb)
        val mValueUnitTv: TextView = view.findViewById(R.id.EditWeightUnitLb)

        val mEditFenziTv: TextView = view.findViewById(R.id.EditFenziLb)
        val mEditFenmuTv: TextView = view.findViewById(R.id.EditFenmuLb)
        val mEditFviewTv: View = view.findViewById(R.id.EditFview)

        val mEditFuhaoTv: TextView = view.findViewById(R.id.EditFuhaoLb)
        val mEditgUnitTv: TextView = view.findViewById(R.id.unitLb)
        val mEditWeightValueLb: TextView = view.findViewById(R.id.EditWeightValueLb)
    }

    internal class DavidViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.mItemClickListener = itemClickListener
    }

    /**
     * 根据数据类型判断展示的布局视图
     */
    override fun getItemViewType(position: Int): Int {
            // A dataType that matches none of these falls to the default RecyclerView type, 0,
            // which equals EMPTY_VIEW, so such rows get the empty layout.
            return when {
                dataList.isEmpty() -> {
                    EMPTY_VIEW
                }
                dataList[position].dataType == "NAME" -> {
                    NAME_VIEW
                }
                dataList[position].dataType == "RATIO" -> {
                    RATIO_VIEW
                }
                dataList[position].dataType == "CONNENT" -> {
                    CONNENT_LIST
                }
                else -> super.getItemViewType(position)
            }
    }

    /**
     * Replaces the list by reference and rebinds every row.
     */
    fun setData(sources: ArrayList<RecycleViewItemData<*>>) {
        dataList = sources
        notifyDataSetChanged()
    }
    /**
     * removeAt throws for a position outside the list. A full rebind, rather than a single removal
     * notice, also refreshes the row numbers and tap positions of the rows after it.
     */
    fun removeData(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }
    companion object {
        /**
         * The listeners live in the companion object, so setting one through any adapter replaces
         * it for all of them. They also stay referenced after the adapter itself is gone.
         */
        var onRatioClickListener: OnRatioClickListener? = null

        /**
         * These are the type ids that getItemViewType returns, and EMPTY_VIEW has the same value,
         * 0, as the default type.
         */
        internal const val EMPTY_VIEW = 0
        internal const val NAME_VIEW = 1
        internal const val RATIO_VIEW = 2
        internal const val CONNENT_LIST = 3

        interface OnNameClickListener {
            fun onNameClick(name: String?, id: Int?)
        }

        interface OnCityClickListener {
            fun onCityClick(name: String?, id: Int?)
        }
        interface OnRatioClickListener {
            fun onRatioClick(ratio: String?, id: Int?)
        }

        var onNameClickListener: OnNameClickListener? = null
        var onCityClickListener: OnCityClickListener? = null
    }
    /**
     * This setter and the two after it write the shared companion fields, not fields of this
     * adapter.
     */
    fun setOnNameClickListener(listener: OnNameClickListener) {
        onNameClickListener = listener
    }
    fun setOnCityClickListener(listener: OnCityClickListener) {
        onCityClickListener = listener
    }
    fun setOnRatioClickListener(listener: OnRatioClickListener) {
        onRatioClickListener = listener
    }

}
