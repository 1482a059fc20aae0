/*
 * Edits one saved cook record. The record arrives as a DataModel extra, and its JSON value is
 * parsed into a SingleModel. Each dialog writes its change into that model and then calls
 * updateView to rebuild the list rows. updateView lays the rows out as a name row, a ratio row,
 * one row per cook and an ADD row, so the cook at index i sits at row i + 2, which the click,
 * delete and weight dialogs all rely on. Weights are entered in kg and g or in lb, oz and eighths,
 * and are stored in grams divided by the cook's ratio. Scale readings from EventBus events redraw
 * the list while isSelect is true, and CookDb stores the record under mNameId when a save or
 * rename is confirmed.
 */
package github.ril.bt.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import github.ril.bt.R
import github.ril.bt.base.adapter.RecycleViewItemData
import github.ril.bt.bean.AddItem
import github.ril.bt.bean.MeImageBean
import github.ril.bt.bean.NameItem
import github.ril.bt.bean.RatioItem
import github.ril.bt.databinding.CookingeditActivityBinding
import github.ril.bt.db.CookDb
import github.ril.bt.event.ConnectEvent
import github.ril.bt.event.ConnectListEvent
import github.ril.bt.ext.gcd1
import github.ril.bt.ext.onClick
import github.ril.bt.ext.putExtras
import github.ril.bt.ext.toast
import github.ril.bt.model.BleModel
import github.ril.bt.model.CookModel
import github.ril.bt.model.DataModel
import github.ril.bt.model.SingleModel
import github.ril.bt.model.SlideModel
import github.ril.bt.ui.adapter.CookingEditAdapter
import github.ril.bt.ui.adapter.RvAdapter
import github.ril.bt.utils.AppSPrefsUtils
import github.ril.bt.utils.MediaHelper
import github.ril.bt.widgets.CustomDialog
import github.ril.bt.widgets.FreeView
import github.ril.bt.widgets.KGDialog
import github.ril.bt.widgets.OZDialog
import github.ril.bt.widgets.RatioEditDialog
import github.ril.bt.widgets.UpdateDiaLog
import github.ril.bt.widgets.UpdateEditDialog
import github.ril.bt.widgets.UpdateEditValueDiaLog

import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BaseActivity

/**
 * Screen state lives in single, which every dialog edits in place and updateView reads back;
 * dataList and the two adapters only mirror it.
 */
class CookingEditActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

    private lateinit var binding: CookingeditActivityBinding

    /**
     * Database id of the record, taken from the extra's _id and passed to every
     * CookDb.get().update call.
     */
    var mNameId:Int =0

    private lateinit var mRightIv:ImageView
    private lateinit var mLeftIv:ImageView
    private lateinit var swipe_layout:SwipeRefreshLayout
    private lateinit var iv_drag:FreeView
    private lateinit var rv_vertical:RecyclerView
    /**
     * Created in initView and handed to RvAdapter together with mediaHelper, which onDestroy
     * stops.
     */
    var ringtoneManager: RingtoneManager? = null
    private lateinit var mediaHelper: MediaHelper
    private lateinit var adapter:RvAdapter
    /**
     * Copied from single.cookname on each updateView and used as the starting text of the name and
     * ratio dialogs; the !! there needs it to be non-null.
     */
    private var update_name:String? = null
    /**
     * Unit of the last updateView call; "0" makes a cook-row tap open the kg and g dialog, and any
     * other value opens the lb dialog.
     */
    private var edit_unit:String? = null
    private var edit_weight:String? = null
    private var mAlertDialog: AlertDialog? = null
    /**
     * Index into ConnectListEvent.list that onConnectListEvent reads.
     */
    private var position:Int = 0
    private var scrollDistance = 0
    private var editDialog: UpdateEditDialog?=null
    private var utDialog: UpdateDiaLog?=null
    private var utValueDialog: UpdateEditValueDiaLog?=null
    /**
     * Replaced in initData by the "BLUE_MODEL" extra; its weight feeds updateView and the event
     * handlers write the unit into it.
     */
    private var bleModel:BleModel = BleModel()
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = CookingeditActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        this.initView()
        initData()
    }
    /**
     * Gates both event handlers; onStart sets it true again each time the screen becomes visible.
     */
    var isSelect = true

    override fun onStart() {
        super.onStart()
        isSelect = true
    }
    /**
     * Note text that the iv_drag click hands to NoteActivity; updateView and onRestart refresh it.
     */
    var operating:String? = ""
    override fun onRestart() {
        super.onRestart()
        // On return from another activity, reads the text stored under "noteActivity_data" in the
        // "noteActivity" preferences into both operating and single.operating, so the next save
        // through mLeftIv or mRightIv writes it with the record; an absent key gives "".
        var data = getSharedPreferences("noteActivity", Context.MODE_PRIVATE)
        operating = data.run { getString("noteActivity_data", "").toString() }
        single.operating = data.run { getString("noteActivity_data", "").toString() }
    }

    override fun initData() {
        // The "BLUE_MODEL" extra is required: the !! throws if it is missing, and its weight must
        // be non-null for the updateView call below.
        bleModel = intent.getParcelableExtra<BleModel>("BLUE_MODEL")!!
        single_unit = AppSPrefsUtils.getString("UNIT")
        // Without the extra initView has already finished the screen.
        val parcelableExtra = intent.getParcelableExtra<DataModel>("CooksDetail") ?: return
        mNameId = parcelableExtra._id!!
        // The record's JSON value becomes single, and the record's own name overrides cookname;
        // the first redraw uses the stored "UNIT" preference as its unit.
        single = Gson().fromJson(parcelableExtra.value, SingleModel::class.java)
        single.cookname = parcelableExtra.name
        updateView(single_unit,bleModel.weight!!,single_unit, single)
    }
    override fun initView() {
        mRightIv = findViewById(R.id.mRightIv)
        mLeftIv = findViewById(R.id.mLeftIv)
        swipe_layout = findViewById(R.id.swipe_layout)
        iv_drag = findViewById(R.id.iv_drag)
        rv_vertical = findViewById(R.id.rv_vertical)
        ringtoneManager = RingtoneManager(this@CookingEditActivity)
        ringtoneManager!!.cursor
        mediaHelper = MediaHelper(this@CookingEditActivity)

        binding.mCookEditRecyView .setLayoutManager(LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        ));
        val layoutManager = LinearLayoutManager(this@CookingEditActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.mCookEditRecyView.layoutManager = layoutManager

        // The list uses the default load-more footer, and the same loadMoreFinish(false, true) is
        // reported here, after each delete and from mLoadMoreListener.
        binding.mCookEditRecyView.useDefaultLoadMore()
        binding.mCookEditRecyView.loadMoreFinish(false, true)
        binding.mCookEditRecyView.setLoadMoreListener(mLoadMoreListener)

        // rv_vertical is laid out horizontally and, with the PagerSnapHelper attached below,
        // settles on one slide at a time.
        rv_vertical.setLayoutManager(LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        ));
        val layoutManager2 = LinearLayoutManager(this@CookingEditActivity)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        rv_vertical.layoutManager = layoutManager2


        // With no "CooksDetail" extra the screen finishes and the rest of initView is skipped.
        val parcelableExtra = intent.getParcelableExtra<DataModel>("CooksDetail")
         if (parcelableExtra == null){
             toast("It's not data yet.")
             finish()
             return
         }

        // Back arrow: a record of type "1" asks whether to save, and any other type finishes at
        // once. The button added with setPositiveButton, labelled cancel, finishes without saving.
        // The one added with setNegativeButton, labelled confirm, writes cookname, operating and
        // the JSON of single to CookDb and then finishes, skipping the write when no cooks are
        // left.
        mLeftIv.onClick {
            if (parcelableExtra!!.type == "1"){
                val builder = CustomDialog.Builder(this@CookingEditActivity)
                builder.setTitle("Tips")
                builder.setMessage("Do you need to save data?")
                builder.setPositiveButton(R.string.cancel) { cdialog: DialogInterface, i: Int ->
                        cdialog.dismiss()
                        finish()
                    }
                    .setNegativeButton(R.string.confirm) { cdialog: DialogInterface, i: Int ->
                        cdialog.dismiss()
                        val parcelableExtra = intent.getParcelableExtra<DataModel>("CooksDetail")
                        parcelableExtra?.name = single.cookname
                        parcelableExtra?.operating = single.operating
                        val gson = Gson()
                        parcelableExtra?.value =  gson.toJson(single)
                        if (single.cooks.size>0) {
                            CookDb.get().update(mNameId, parcelableExtra?.name!!, parcelableExtra.value!!)
                        }
                        finish()
                    }
                cdialog = builder.create()
                cdialog.show()
                cdialog.setCanceledOnTouchOutside(true)
            }else{
                finish()
            }
        }
        // Save arrow: with at least one cook it asks for confirmation, then updates the record
        // under mNameId and finishes; with none it only shows a toast and nothing is written.
        mRightIv.onClick {
            val parcelableExtra = intent.getParcelableExtra<DataModel>("CooksDetail")
            parcelableExtra?.name = single.cookname
            parcelableExtra?.operating = single.operating
            val gson = Gson()
            parcelableExtra?.value =  gson.toJson(single)
            if (single.cooks.size>0) {
                val builder = CustomDialog.Builder(this@CookingEditActivity)
                builder.setTitle("Tips")
                builder.setMessage("Are you sure save data?")
                builder.setPositiveButton(R.string.cancel) { cdialog: DialogInterface, i: Int ->
                        cdialog.dismiss()
                    }
                    .setNegativeButton(R.string.confirm) { cdialog: DialogInterface, i: Int ->
                        cdialog.dismiss()
                        CookDb.get().update(mNameId, parcelableExtra?.name!!, parcelableExtra.value!!)
                        finish()
                        toast("data save success!")
                    }
                cdialog = builder.create()
                cdialog.show()
                cdialog.setCanceledOnTouchOutside(true)
            }else{
                toast("Value cannot be empty!")
            }
        }
        // Opens NoteActivity with operating under "NOTE_TEXTCODE"; the !! needs operating to be
        // non-null, and onRestart later reads the note preference back into it.
        iv_drag.onClick {
            val noteIntent = Intent(this@CookingEditActivity, NoteActivity::class.java)
            noteIntent.putExtras("NOTE_TEXTCODE" to operating!!)
            startActivity(noteIntent)
        }
        //下拉刷新
        swipe_layout.setOnRefreshListener(this)

        binding.mCookEditRecyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // scrollDistance adds up the vertical scroll offset since creation. Once it passes
                // 300 px, the ratio header is shown, but only when the list has more than 8 rows.
                scrollDistance += dy
                Log.e("touch","dx========:" + scrollDistance + "," + dy)
                if (scrollDistance > 300) {
                    if(dataList.size<=8){
                        binding.RationHidde.visibility = View.GONE
                    }else{
                        binding.RationHidde.visibility = View.VISIBLE
                        binding.RationHidde.visibility = View.VISIBLE
                    }
                }else{
                    binding.RationHidde.visibility = View.GONE
                }
            }
        })

        val linearSnapHelper = PagerSnapHelper()
        linearSnapHelper.attachToRecyclerView(rv_vertical)

        // Only records of type "1" get a visible Delete item 180 px wide; other types get the same
        // item with a width of 0.
        if (parcelableExtra!!.type == "1"){
            binding.mCookEditRecyView.setSwipeMenuCreator { _, rightMenu, _ ->
                val closeItem = SwipeMenuItem(this).setBackground(R.color.colorRed).setText("Delete")
                    .setTextColor(resources.getColor(R.color.white)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(180)
                rightMenu.addMenuItem(closeItem)

            }
        }else{
            binding.mCookEditRecyView.setSwipeMenuCreator { _, rightMenu, _ ->
                val closeItem = SwipeMenuItem(this).setBackground(R.color.colorRed).setText("Delete")
                    .setTextColor(resources.getColor(R.color.white)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(0)
                rightMenu.addMenuItem(closeItem)
            }
        }

        // 菜单点击监听。
        binding.mCookEditRecyView.setSwipeMenuItemClickListener {
            val builder = CustomDialog.Builder(this@CookingEditActivity)
            builder.setTitle("Tips")
            builder.setMessage("Are you sure delete?")
            builder.setPositiveButton(R.string.cancel) { cdialog: DialogInterface, i: Int ->
                    cdialog.dismiss()
                }
                .setNegativeButton(R.string.confirm) { cdialog: DialogInterface, i: Int ->
                    cdialog.dismiss()
                    it.closeMenu()
                    val adapterPosition = it.adapterPosition
                    // Only cook rows are deleted: the last row (ADD) and rows 0 and 1 return with
                    // no change. For row 4 the loop meets i == 4 and removes cook 2, the row index
                    // minus 2, and the row itself is then dropped from the adapter.
                    if (dataList.size-1 == adapterPosition) return@setNegativeButton
                    if (adapterPosition>=2) {
                        for (i in dataList.indices) {
                            if (i == adapterPosition) {
                                single.cooks.removeAt(i-2)
                            }
                        }
                    }else{
                        return@setNegativeButton
                    }
                    binding.mCookEditRecyView.loadMoreFinish(false, true)
                    Toast.makeText(this, "successfully deleted!", Toast.LENGTH_SHORT).show()
                    // scrollDistance is reduced by a fixed 122 px per deleted row, so the 300 px
                    // header threshold follows the shorter list.
                    scrollDistance -= 122
                    cookingEditAdapter.removeData(adapterPosition)
                }
            cdialog = builder.create()
            cdialog.show()
            cdialog.setCanceledOnTouchOutside(true)
        }

        // Taps are mapped by row. Row 0 opens the record-name dialog, and row 1, the ratio row,
        // does nothing. A cook row opens the kg or lb dialog prefilled with ratio times that
        // cook's value. Both dialogs open only when the first cook's type is "1".
        binding.mCookEditRecyView.setSwipeItemClickListener {
                itemView, position ->
            when(position){
                0->{
                    // With every cook deleted there is no type to read, and the tap is ignored.
                    if (single.cooks.firstOrNull()?.type == "1") {
                        showUpdateNameDialog()
                    }else{
                        return@setSwipeItemClickListener
                    }
                }
                1->{ return@setSwipeItemClickListener }
                else->{
                    if (single.cooks.firstOrNull()?.type == "1") {
                        var lb:String = ""
                        var oz:String = ""
                        var kg:String? = ""
                        var g:String = ""
                        var fh:String = ""
                        for (i in 0 until single.cooks.size) {
                            // The loop only looks for the index position - 2, which is the cook
                            // behind the tapped row; the ADD row below the cooks finds none.
                            if (i == position - 2) {
                                val ratio = single.cooks[i].ratio.toDouble()
                                val weight = single.cooks[i].value!!.toDouble()
                                if (edit_unit == "0") {
                                    // The sign is shown apart through fh, so only the magnitude
                                    // is split into kg and g, as in the lb branch below.
                                    var weights = Math.abs(ratio * weight)
                                    fh = if (single.plusminus == "1") {
                                        "-"
                                    } else {
                                        "+"
                                    }

                                    // For example, ratio 1 and value 1500 give 1500, which becomes
                                    // 1.5, is formatted as "1.500" and splits into kg "1" and g
                                    // "500"; a product of 250 gives kg "0" and g "250".
                                    if (weights >= 1000) {
                                        weights /= 1000
                                        val weightsS = String.format(Locale.US, "%.3f", weights).split(".")
                                        kg = String.format("${weightsS[0]}")
                                        g = String.format("%.0f", weightsS[1].toDouble())
                                    } else if (weights < 1000) {
                                        kg = "0"
                                        g = String.format("%.0f", weights)
                                    }

                                    showKgDialog(fh, kg!!, g, position - 2)
                                } else {
                                    // The product is cut to a whole number and multiplied by
                                    // 0.0353 and by 10, so ounceInt counts tenths of an ounce. For
                                    // ratio 1 and value 1000, 1000 * 0.0353 * 10 = 353, so lb =
                                    // 353 / 160 = 2, oz = 33 / 10 = 3 and tenths = 3.
                                    var ounce  =
                                        (ratio * weight).toFloat().toInt()*0.0353*10
                                        if (ounce<0) ounce=Math.abs(ounce)
                                    val ounceInt = ounce.toInt()
                                    lb = (ounceInt / 160).toString()
                                    val rest = (ounceInt % 160).toString()
                                    oz = (rest.toInt() / 10).toString()
                                    val tenths = (ounceInt % 10).toString()
                                   val fp  = if (single.plusminus == "1"){
                                        "-"
                                    }else{
                                        "+"
                                    }
                                    val temp_k = (lb.toInt()).toDouble()
                                    val temp_j = (oz.toInt()).toDouble()
                                    // Tenths are rounded to the nearest eighth in integer
                                    // arithmetic: 3 tenths give (3 * 8 + 5) / 10 = 2, and 9 tenths
                                    // give 77 / 10 = 7.
                                    var eighths = tenths.toInt()
                                    eighths = eighths*8+5
                                    eighths /=10
                                    showOzDialog(fp,(temp_k).toInt().toString(), (temp_j).toInt().toString(), eighths.toString(), position-2)
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         *  Adapter 一
         */
        cookingEditAdapter = CookingEditAdapter(this)
        // Receives dataList through setData in updateView and initDataList; the callbacks below
        // edit single and redraw.
        binding.mCookEditRecyView.setAdapter(cookingEditAdapter)
        cookingEditAdapter.setOnItemClickListener(object : CookingEditAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A tap on the adapter's item callback inserts a new default cook at that
                // position.
                initDataList(position)
            }
        })

        cookingEditAdapter.setOnWeightClickListener(object : CookingEditAdapter.Companion.OnWeightClickListener {
            override fun onWeightClick(position: Int) {
            }
        })
        //修改名称 -监听事件
        cookingEditAdapter.setOnNameClickListener(object : CookingEditAdapter.Companion.OnNameClickListener {
            // Renames the cook at index mName in single and redraws; nothing reaches CookDb until
            // a later save. Empty input shows a toast and leaves all names unchanged.
            override fun onNameClick(name:String?,mName:Int?) {
                val builder = UpdateEditDialog.Builder(this@CookingEditActivity)
                builder.setTitle("Edit Name")
                builder.setMessage(update_name!!)
                builder.setPositiveButton(R.string.cancelx,DialogInterface.OnClickListener { di, i ->
                        di.dismiss()
                    })
                    .setNegativeButton(R.string.ok,DialogInterface.OnClickListener { di, i ->
                        di.dismiss()
                        update_name = builder.valueEt!!.getText().toString()
                        if (update_name == "" || update_name==null) {
                            toast("The name value cannot be empty!")
                            return@OnClickListener
                        }

                        for (i in 0 until single.cooks.size){
                            if(mName!=null && i == mName){
                                single.cooks[i].name = update_name!!
                            }
                        }
                        single_unit = AppSPrefsUtils.getString("UNIT")
                        updateView(single_unit,bleModel.weight!!,"1",single)
                    })
                editDialog = builder.create()
                editDialog!!.show()
                editDialog!!.setCanceledOnTouchOutside(true)
            }
        })

        cookingEditAdapter.setOnRatioClickListener(object : CookingEditAdapter.Companion.OnRatioClickListener {
            // Writes the entered ratio text into every cook, not only the tapped one, and then
            // redraws; an empty entry is refused with a toast.
            override fun onRatioClick(ratio: String?, mRatio: Int?) {
                val builder = RatioEditDialog.Builder(this@CookingEditActivity)
                builder.setTitle("Edit Ratio")
                builder.setMessage(update_name!!)
                builder.setPositiveButton(R.string.cancelx,DialogInterface.OnClickListener { di, i ->
                        di.dismiss()
                    })
                    .setNegativeButton(R.string.ok,DialogInterface.OnClickListener { di, i ->
                        di.dismiss()
                        val ratio = builder.valueEt!!.getText().toString()
                        if (ratio == "") {
                            toast("The ratio value cannot be empty!")
                            return@OnClickListener
                        }

                        for (i in 0 until single.cooks.size){
                            single.cooks[i].ratio = ratio
                        }

                        single_unit = AppSPrefsUtils.getString("UNIT")
                        updateView(single_unit,bleModel.weight!!,"1",single)

                    })
                editDialog = builder.create()
                editDialog!!.show()
                editDialog!!.setCanceledOnTouchOutside(true)
            }
        })
        /**
         * 适配器二
         */
        adapter = RvAdapter(mediaHelper,ringtoneManager!!)
        rv_vertical.setAdapter(adapter)
    }
    /**
     * Unlike the per-cook rename, this saves at once. The new cookname goes into single, single is
     * serialised into the extra's value, and CookDb is updated under mNameId before the list is
     * redrawn. Empty input shows a toast and saves nothing.
     */
    private fun showUpdateNameDialog() {
        val builder = UpdateDiaLog.Builder(this)
        builder.setTitle("Edit_Name")
        builder.setMessage(update_name!!)
        builder.setPositiveButton(R.string.cancelx,DialogInterface.OnClickListener { di, i ->
                di.dismiss()
            })
            .setNegativeButton(R.string.ok,DialogInterface.OnClickListener { di, i ->
                di.dismiss()
                update_name = builder.getNameEt()?.text.toString()
                if (update_name == "" || update_name == null) {
                    toast("The name value cannot be empty!")
                    return@OnClickListener
                }
                single.cookname = update_name!!
                val parcelableExtra = intent.getParcelableExtra<DataModel>("CooksDetail")
                val gson = Gson()
                parcelableExtra?.value = gson.toJson(single)
                CookDb.get().update(mNameId, update_name!!, parcelableExtra?.value!!)
                single_unit = AppSPrefsUtils.getString("UNIT")
                updateView(single_unit,bleModel.weight!!,"1",single)

            })
        utDialog = builder.create()
        utDialog!!.show()
        utDialog!!.setCanceledOnTouchOutside(true)
    }

    /**
     * Rows handed to cookingEditAdapter; updateView clears and refills it, and initDataList
     * inserts into it.
     */
    private val dataList = ArrayList<RecycleViewItemData<*>>()
    private lateinit var cookingEditAdapter:CookingEditAdapter
    /**
     * The confirmation dialog last built by the back, save or delete handlers.
     */
    lateinit var cdialog:CustomDialog
    lateinit var dialog:UpdateDiaLog

    /**
     * Each load-more request is answered 100 ms later with loadMoreFinish(false, true) and nothing
     * else, so no rows are added through it.
     */
    private val mLoadMoreListener: SwipeMenuRecyclerView.LoadMoreListener = SwipeMenuRecyclerView.LoadMoreListener {
        binding.mCookEditRecyView.postDelayed({
            binding.mCookEditRecyView.loadMoreFinish(false, true)
        }, 100)
    }

    private lateinit var ozDialog: OZDialog

    /**
     * Shows the lb dialog for the cook at index pos, prefilled with sign, pounds, ounces and
     * eighths (fz). OK turns the entries back into grams and stores them in that cook's value. An
     * entry out of range shows a toast and closes the dialog with nothing changed.
     */
    fun showOzDialog(fh:String,lb:String,oz:String,fz:String,pos:Int) {

        val builder = OZDialog.Builder(this)
        builder.setTitle("Setting Lb")
        builder.setMessage("")
        builder.setFh(fh)
        builder.setLb(lb)
        builder.setOz(oz)
        builder.setFz(fz)
        builder.setPositiveButton(
                R.string.cancel,
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                })
            .setNegativeButton(R.string.ok, DialogInterface.OnClickListener { dialog, id ->
                val lb = builder.getLbEt()!!.getText().toString()
                val oz = builder.getOzEt()!!.getText().toString()
                val fz = builder.getFzEt()!!.getText().toString()
                val fh = builder.getFhEt()!!.getText().toString()
                // An empty field reads as -1, so the range checks below refuse it.
                val lbInt = lb.toIntOrNull() ?: -1
                val ozInt =oz.toIntOrNull() ?: -1
                val fzInt =fz.toIntOrNull() ?: -1
                if(lbInt>22 || lbInt<0){
                    toast("Only input 0-22 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }
                if(fzInt>8 || fzInt<0){
                    toast("Only input 0-7 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }
                if(ozInt>16|| ozInt<0){
                    toast("Only input 0-16 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }

                // Pounds become ounces at 16 each; lb 2, oz 3 and fz 4 give 32 + 3 + 0.5 = 35.5.
                val weightResult = lbInt *16

                val weightVlue:Double
                if (fzInt == 0) {
                    weightVlue = 0.0
                }else {
                    val gcdVlue = gcd1(fzInt, 8)
                    val weightVlueTemp = fzInt / gcdVlue.toDouble()
                    // fzInt / 8 is computed through the reduced fraction, for example 2/8 gives
                    // (2 / 2) / (8 / 2) = 0.25.
                    weightVlue = weightVlueTemp / (8 / gcdVlue)
                }
                val weightTotal = weightResult + (ozInt+weightVlue)
                // The total is rounded to one decimal before conversion, then divided by 0.0353 to
                // turn ounces back into grams. The row shows ratio times value, so the grams are
                // stored divided by the ratio; a ratio of 0 shows 0 whatever is stored, so they are
                // kept.
                val format = "%.1f".format(Locale.US, weightTotal)
                val ratio = single.cooks[pos].ratio.toDouble()
                // Continuing the example, "35.5" / 0.0353 is about 1005.7 g, and with ratio 2
                // about 502.8 is stored.
                var resultWeight = if (ratio == 0.0) format.toDouble() / 0.0353 else format.toDouble() / 0.0353 / ratio

                var plusminusStr:String? = ""
                // A "-" sign negates the stored value and sets plusminus to "1", and any other
                // sign text gives "0"; plusminus is a single field on single, not one per cook.
                if(fh == "-") {  //-值
                    resultWeight = -resultWeight
                    plusminusStr = "1"
                }else{
                    plusminusStr = "0"
                }

                for (i in 0 until single.cooks.size){
                    if (i == pos) {
                        single.cooks[i].value = resultWeight.toString()
                        single.plusminus = plusminusStr
                    }
                }
                single.cooks.sortedByDescending { it.value!!.toDouble() }

                // The redraw takes its unit from the "UNIT" preference rather than from edit_unit.
                single_unit = AppSPrefsUtils.getString("UNIT")

               updateView(single_unit,bleModel.weight!!,"1",single)
                dialog.dismiss()
            })
        ozDialog = builder.create()
        ozDialog.show()
        ozDialog.setCanceledOnTouchOutside(true)
    }
    private lateinit var kgDialog: KGDialog

    /**
     * Shows the kg dialog for the cook at index pos, prefilled with sign, kilograms and grams. OK
     * stores kg * 1000 + g grams, divided by the ratio, in that cook's value. An entry out of
     * range shows a toast and closes the dialog with no change.
     */
    fun showKgDialog(fh:String,kg:String,g:String,pos:Int) {

        val builder = KGDialog.Builder(this)
        builder.setTitle("Setting Kg")
        builder.setMessage("")
        builder.setFh(fh)
        builder.setKg(kg)
        builder.setG(g)
        builder.setPositiveButton(
                R.string.cancel,
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                })
            .setNegativeButton(R.string.ok, DialogInterface.OnClickListener { dialog, id ->
                // An empty field reads as -1, so the range checks below refuse it.
                val kg = builder.getKgEt()!!.getText().toString().toIntOrNull() ?: -1
                val g = builder.getGEt()!!.getText().toString().toIntOrNull() ?: -1
                val fh = builder.getFhEt()!!.getText().toString()

                if(kg>10 || kg<0){
                    toast("Only input 0-10 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }
                if(g>1000 || g<0){
                    toast("Only input 0-1000 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }

                // kg and g are each checked as 0..10 and 0..1000, so only a "-" sign makes
                // weightKG negative and plusminus "1", as in the lb dialog.
                var weightKG = if (fh == "-") -(kg *1000 + g) else kg *1000 + g
                var plusminusStr:String? = ""
                    if(weightKG < 0){  //-值
                        plusminusStr = "1"
                    }else{
                        plusminusStr = "0"
                    }

                // For example, kg 1, g 500 and sign "+" give 1500, and with ratio 2 the cook's
                // value becomes "750.0".
                for (i in 0 until single.cooks.size){
                    if (i == pos) {
                        // The row shows ratio times value, so the grams entered are divided by
                        // the ratio; a ratio of 0 shows 0 whatever is stored, so they are kept.
                        val ratio = single.cooks[i].ratio.toDouble()
                        single.cooks[i].value = (if (ratio == 0.0) weightKG.toDouble() else weightKG / ratio).toString()
                        single.plusminus = plusminusStr
                    }
                }
                single.cooks.sortedByDescending { it.value!!.toDouble() }
                single_unit = AppSPrefsUtils.getString("UNIT")
                updateView(single_unit,bleModel.weight!!,"1",single)
                dialog.dismiss()
            })

        kgDialog = builder.create()
        kgDialog.show()
        kgDialog.setCanceledOnTouchOutside(true)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in onCreate.
        EventBus.getDefault().unregister(this)
        // Stops playback started through the slide adapter's MediaHelper.
        mediaHelper.stop()
    }

    /**
     * Only hides the refresh spinner after 2 s; no data is reloaded.
     */
    override fun onRefresh() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            swipe_layout.isRefreshing = false
        }, 2000)
    }

    /**
     * Reuses mAlertDialog while it belongs to the same Context, and creates a new one otherwise.
     * Each call inflates a fresh pop_item_window view and shows tip in it, with an empty tip shown
     * as blank.
     */
    fun Context.showWaitDialog(tip: String) {
        val content = if (TextUtils.isEmpty(tip)) "" else tip
        if (mAlertDialog == null || this != mAlertDialog!!.context) {
            mAlertDialog = AlertDialog.Builder(this,R.style.animScaleY).create()
        }

        val inflate = LayoutInflater.from(this).inflate(R.layout.pop_item_window, null, false)
        mAlertDialog!!.setView(inflate, 0, 0, 0, 0)
        mAlertDialog!!.setCanceledOnTouchOutside(true)
        val tvMsg: TextView = inflate.findViewById(R.id.btn_xixi)
        tvMsg.setText(content)

        mAlertDialog!!.show()
    }
    var single:SingleModel = SingleModel()
    private var single_unit: String = "0"

    /**
     * Delivered on the main thread. An empty list finishes the screen. Otherwise, while isSelect
     * is true, the entry at index position supplies the unit, which is written into bleModel, and
     * the weight for updateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectListEvent(event: ConnectListEvent) {
        if(event.list.size>0){
            if (isSelect){
                bleModel.unit = event.list[position].unit
                updateView(event.list[position].unit,event.list[position].weight!!,"0",single)
            }
        }else{
            finish()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectEvent(event: ConnectEvent) {
        if(isSelect) {
            bleModel.unit=event.data.unit
            updateView(event.data.unit,event.data.weight!!,"0",single)
        }
    }
    /**
     * Rebuilds dataList from single: a NAME row, a RATIO row, one CONNENT row per cook in list
     * order, then the ADD_BTNC row. Three cooks give six rows, with the cooks at rows 2 to 4. It
     * also refreshes edit_unit, edit_weight, update_name and operating, which the dialogs read
     * afterwards.
     */
    private fun updateView(unit:String?,weight:String,pd_init:String,single: SingleModel) {
        dataList.clear()
        swipe_layout.setOnRefreshListener(this)
        edit_unit=unit
        edit_weight=weight
        update_name =single.cookname
        val userBean = RecycleViewItemData<Any?>()
        val name = NameItem()
        name.name = update_name
        userBean.t = name
        userBean.dataType = "NAME"
        // The name row and the ADD row both carry the first cook when one exists, and no cook
        // otherwise.
        if (single.cooks.size>0) {
            name.cook = single.cooks[0]
        }
        dataList.add(userBean)

        val bottomBean = RecycleViewItemData<Any?>()
        bottomBean.t = MeImageBean()
        bottomBean.dataType = "RATIO"
        dataList.add(bottomBean)
        val parcelableExtra = intent.getParcelableExtra<DataModel>("CooksDetail")
        // operating prefers single.operating and falls back to the extra's operating only while
        // the model has none.
        operating = if(single.operating == null){
            parcelableExtra?.operating
        }else{
            single.operating
        }
        single.cooks.sortedByDescending { it.value!!.toDouble()  }
        for (i in single.cooks) {
            println(i)
        }
        for (i in single.cooks) {
            val bottomView = RecycleViewItemData<Any?>()
            val inner = RatioItem()
            inner.cook = i
            inner.plusminus = single.plusminus
            inner.weightUnit = unit
            inner.weightValue = "1,1,0,0,10"
            bottomView.t = inner
            bottomView.dataType = "CONNENT"
            dataList.add(bottomView)
        }
        val topView = RecycleViewItemData<Any?>()
        val topInner = AddItem()
        topInner.name = "ADD"
        topView.dataType = "ADD_BTNC"
        if (single.cooks.size>0) {
            topInner.cook = single.cooks[0]
        }
        topView.t = topInner
        dataList.add(topView)

        /**
         * 添加适配器
         */
        val nameList = ArrayList<SlideModel>()
        // One SlideModel is added per cook with a non-empty name, carrying the current scale
        // weight, the unit and the cook's stored value. The adapter gets the list each time it
        // grows, so with no named cook it is not updated. A cook with a null name throws at the
        // !!.
        for (i in single.cooks) {
            if (i.name!!.length >0){
                val name = SlideModel()
                name.current=weight
                name.unit=unit
                name.weight=i.value
                name.name=i.name
                nameList.add(name)
                adapter.setData(nameList)
            }
        }
        // The adapter is handed the rebuilt rows and redrawn in full.
        cookingEditAdapter.setData(dataList)
        cookingEditAdapter.notifyDataSetChanged()

    }
    /**
     * Adds a cook with name "xxx", value "100" and type "1". Its row is inserted into dataList at
     * pos, while the cook is appended to the end of single.cooks, so the two orders match when pos
     * is the ADD row's index, cooks + 2. The ratio comes from the last cook, or "1" when that
     * cook's ratio is empty; with no cooks the CookModel default stays. Without the "CooksDetail"
     * extra nothing happens.
     */
    private fun initDataList(pos:Int) {
        val parcelableExtra = intent.getParcelableExtra<DataModel>("CooksDetail")
        val gson = Gson()
        if (parcelableExtra!= null) {
            val bottomView = RecycleViewItemData<Any?>()
            val inner = RatioItem()
            val cookModel = CookModel()
            cookModel.name = "xxx"
            cookModel.gcd = "1"
            cookModel.value = "100"
            cookModel.type = "1"
            for (cook in single.cooks){
                if (cook.ratio!="")
                    cookModel.ratio = cook.ratio
                else
                    cookModel.ratio = "1"
            }
            inner.cook = cookModel
            inner.plusminus = single.plusminus
            inner.weightUnit = "0"
            inner.weightValue = "0,0"
            bottomView.t = inner
            bottomView.dataType = "CONNENT"
            dataList.add(pos,bottomView)
            single.cooks.add(inner.cook)
            cookingEditAdapter.setData(dataList)
        }
    }
}
