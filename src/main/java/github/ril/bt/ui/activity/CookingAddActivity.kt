/*
 * Lets the user edit a named list of CookModel entries held in one SingleModel and save it as a
 * DataModel record. The screen shows a NAME row, a RATIO row and then one content row per cook.
 * Each dialog (recipe name, cook name, ratio, kg/g or lb/oz value) changes single on a valid entry
 * and then calls updateView, which rebuilds every row from single. The UNIT preference picks the
 * value dialog: "0" opens the kg/g one and any other value the lb/oz one, and both convert between
 * the stored grams and the fields shown. Every render dereferences the weight of the BLUE_MODEL
 * extra, content rows appear only when a CooksDetail extra is present, and saving round-trips
 * single through Gson before storing it after a confirm dialog.
 */
package github.ril.bt.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import github.ril.bt.R
import github.ril.bt.base.adapter.RecycleViewItemData
import github.ril.bt.bean.MeImageBean
import github.ril.bt.bean.NameItem
import github.ril.bt.bean.RatioItem
import github.ril.bt.databinding.CookingaddActivityBinding
import github.ril.bt.ext.gcd1
import github.ril.bt.ext.onClick
import github.ril.bt.ext.putExtras
import github.ril.bt.ext.toast
import github.ril.bt.manager.MenuManager
import github.ril.bt.model.BleModel
import github.ril.bt.model.CookModel
import github.ril.bt.model.DataModel
import github.ril.bt.model.SingleModel
import github.ril.bt.model.model
import github.ril.bt.ui.adapter.CookingAddAdapter
import github.ril.bt.utils.AppSPrefsUtils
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

import kotlin.math.abs

import unnamed.BaseActivity

/**
 * After each updateView, dataList mirrors the adapter rows: index 0 is the NAME row, index 1 the
 * RATIO row, and each index n from 2 up maps to single.cooks[n - 2]. This is why the click and
 * delete handlers skip positions 0 and 1 and subtract 2; e.g. tapping row 4 edits cooks[2].
 */
@SuppressLint("CheckResult")
class CookingAddActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private lateinit var binding: CookingaddActivityBinding
    private lateinit var swipe_layout: SwipeRefreshLayout
    private lateinit var mRightIv: ImageView
    private lateinit var mLeftIv: ImageView
    private var mAlertDialog: AlertDialog? = null
    private var editDialog: UpdateEditDialog? = null
    private var utDialog: UpdateDiaLog? = null
    private var utValueDialog: UpdateEditValueDiaLog? = null
    /**
     * Holds the recipe name shown in the NAME row; updateView sets it from single.cookname or the
     * placeholder "input name". The name, cook-name and ratio dialogs use it as their message with
     * !!, so they rely on updateView having run first.
     */
    private var update_name: String? = null
    private var Edit_btn: Button? = null
    private lateinit var cdialog: CustomDialog
    private val dataList: ArrayList<RecycleViewItemData<*>> = ArrayList()
    /**
     * The working model that every dialog mutates; nothing reads the rows back, so single is the
     * only source updateView renders from.
     */
    private var single = SingleModel()
    private var manager = MenuManager()
    private lateinit var cookingAddAdapter: CookingAddAdapter
    /**
     * "0" selects the kg/g dialog on item click; any other value selects the lb/oz dialog. It is
     * re-read from preferences before each render.
     */
    private var edit_unit: String? = null
    /**
     * Running sum of vertical scroll deltas, positive downward, used to toggle RationHidde.
     */
    private var scrollDistance = 0
    private var position = 0
    private lateinit var ozDialog: OZDialog
    private lateinit var kgDialog: KGDialog
    /**
     * Text passed to AddNoteActivity and stored on the saved record; onRestart reloads it from
     * preferences.
     */
    var operating: String? = null
    private lateinit var iv_drag: FreeView
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var bleModel: BleModel? = null

    /**
     * The theme is set before super so it applies to the inflated layout, and initView must run
     * before initData because initData renders through the adapter and swipe_layout that initView
     * sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = CookingaddActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    /**
     * Runs when the user comes back to this screen, e.g. from AddNoteActivity, and takes the value
     * under addNoteActivity_data so a later save stores it; a missing key gives an empty string.
     */
    override fun onRestart() {
        super.onRestart()
        operating = getSharedPreferences(
            "addNoteActivity",
            Context.MODE_PRIVATE
        ).getString("addNoteActivity_data", "").toString()
    }

    /**
     * Binds views, creates the adapter and registers every click, swipe and scroll handler; it has
     * to finish before the first updateView.
     */
    override fun initView() {
        mRightIv = findViewById(R.id.mRightIv)
        mLeftIv = findViewById(R.id.mLeftIv)
        swipe_layout = findViewById(R.id.swipe_layout)
        iv_drag = findViewById(R.id.iv_drag)
        edit_unit = AppSPrefsUtils.getString("UNIT")
        binding.mCookAddRecyView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.mCookAddRecyView.layoutManager = manager
        // The default load-more footer is shown and at once marked finished with no more data; the
        // listener below only repeats that after 100 ms.
        binding.mCookAddRecyView.useDefaultLoadMore()
        binding.mCookAddRecyView.loadMoreFinish(false, false)
        binding.mCookAddRecyView.setLoadMoreListener(mLoadMoreListener)
        // The weight in this extra is passed to every content row; each updateView call
        // dereferences it with !!, so the screen needs the extra to open.
        bleModel = intent.getParcelableExtra<BleModel>("BLUE_MODEL")
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL

        // The saved record is built from a Gson round trip: single is serialized into the
        // CooksDetail model, parsed back as data, and data supplies the name and JSON value of the
        // new DataModel. singleModel.cooks gets one entry per row from index 2 up, so it stays
        // empty when only the NAME and RATIO rows exist.
        mRightIv.onClick {
            val dataModel = intent.getParcelableExtra<DataModel>("CooksDetail")
            val g = Gson()
            dataModel?.name = single.cookname
            dataModel?.operating = single.cookname
            dataModel?.value = g.toJson(single)
            val singleModel = SingleModel()
            singleModel.cookname = dataModel?.name
            val data = g.fromJson(dataModel?.value, SingleModel::class.java)
            val cookModelList = ArrayList<CookModel>()
            val cookModel = CookModel()
            for (i in dataList.indices) {
                if (i >= 2) {
                    cookModel.name = data.cooks[i - 2].name
                    cookModel.value = data.cooks[i - 2].value
                    cookModel.ratio = data.cooks[i - 2].ratio
                    cookModel.gcd = data.cooks[i - 2].gcd
                    cookModelList.add(cookModel)
                }
                singleModel.cooks = cookModelList
            }
            // The new record takes its name from the parsed copy, the note text from operating,
            // and the fixed type "1".
            val model = DataModel()
            model.name = data.cookname
            model.value = g.toJson(data)
            model.operating = operating
            model.type = "1"


            //判断一个数组是否为空
            var builder: CustomDialog.Builder
            // A list with no content rows is refused with a toast instead of opening the confirm
            // dialog.
            if (singleModel.cooks.size > 0) {
                builder = CustomDialog.Builder(this)
                builder.setTitle("Tips")
                builder.setMessage("Are you sure save data?")
                // The positive slot carries the cancel label and only dismisses; the negative slot
                // carries the confirm label and performs the save.
                builder.setPositiveButton(R.string.cancel,
                    DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

                builder.setNegativeButton(R.string.confirm,
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // The record is saved and the activity closes only after the user
                        // confirms.
                        model.save()
                        finish()
                    })

                cdialog = builder.create()
                cdialog.show()
                cdialog.setCanceledOnTouchOutside(true)
            } else {
                toast("List cannot be empty!")
            }

            Log.e("touch", "d点击了保存了哦========:")
        }

        // Passing dataList.size + 1 makes initDataList insert at index dataList.size; e.g. with 5
        // rows the new row goes to index 5, the end.
        binding.aDDid.onClick {
            initDataList(dataList.size + 1)
        }

        // operating is set by initData and onRestart before this can be tapped, which the !!
        // relies on.
        iv_drag.onClick {
            val noteIntent = Intent(this, AddNoteActivity::class.java)
            noteIntent.putExtras("NOTE_TEXTCODE" to operating!!)
            startActivity(noteIntent)
        }

        Edit_btn?.setOnClickListener(this)
        swipe_layout.setOnRefreshListener(this)

        binding.mCookAddRecyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Because scrollDistance sums signed deltas, it tracks the offset from the top; e.g.
            // 400 down then 150 up gives 250, which hides RationHidde again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance += dy
                Log.e("touch", "dx========:$scrollDistance,$dy")
                if (scrollDistance > 300) {
                    binding.RationHidde.visibility = View.VISIBLE
                } else {
                    binding.RationHidde.visibility = View.GONE
                }
            }
        })
        //菜单创建，在Item要创建菜单的时候调用。
        binding.mCookAddRecyView.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            val addItem = SwipeMenuItem(this)
                .setBackground(R.color.colorRed)
                .setText("Delete")
                .setTextColor(resources.getColor(R.color.white))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(180)
            // Every row, the NAME and RATIO rows included, gets the same 180-px red Delete item;
            // the delete handler ignores positions 0 and 1.
            rightMenu.addMenuItem(addItem)


        }


        // Deleting asks for confirmation first; as in the save dialog, the confirm label sits in
        // the negative slot.
        binding.mCookAddRecyView.setSwipeMenuItemClickListener { bridge ->

            val builder = CustomDialog.Builder(this)
            builder.setTitle("Tips")

            builder.setMessage("Are you sure delete?")
            builder.setPositiveButton(R.string.cancel,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

            builder.setNegativeButton(R.string.confirm,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    bridge.closeMenu()
                    val adapterPosition: Int = bridge.adapterPosition
                    // Only content rows map to cooks: removing cooks[adapterPosition - 2] keeps
                    // single in step with the row removed from the adapter below, e.g. position 3
                    // removes cooks[1].
                    if (adapterPosition >= 2) {
                        for (i in dataList.indices) {
                            if (i == adapterPosition) {
                                single.cooks.removeAt(i - 2)
                            }
                        }
                        binding.mCookAddRecyView.loadMoreFinish(false, false)
                        Toast.makeText(
                            this,
                            "successfully deleted!",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        cookingAddAdapter.removeData(adapterPosition)
                    }
                })

            cdialog = builder.create()
            cdialog.show()
            cdialog.setCanceledOnTouchOutside(true)

        }


        // Tapping a content row opens the value dialog for cooks[position - 2], prefilled from the
        // stored value times its ratio.
        binding.mCookAddRecyView.setSwipeItemClickListener { itemView, position ->
            if (position != 0 && position != 1) {

                var fz: String? = null
                var oz: String? = null

                for (i in dataList.indices) {
                    if (i == position - 2) {
                        val ratioF = single.cooks[i].ratio.toDouble()

                        val valueF = single.cooks[i].value!!.toDouble()
                        if (edit_unit == "0") {
                            // The sign is shown separately through plusminus, so only the
                            // magnitude is split into kg and g, as in the lb branch below.
                            val v = abs(ratioF * valueF)
                            val operatingSigns = if (single.plusminus == "1") {
                                "-"
                            } else {
                                "+"
                            }

                            // The kg field is the whole part of v / 1000 and the g field the three
                            // decimals read as an integer; e.g. v = 1234.5 formats to "1.235",
                            // giving 1 kg and 235 g, while v = 500.4 gives 0 kg and 500 g.
                            if (v >= 1000) {
                                val values = String.format(Locale.US, "%.3f", v / 1000)
                                val parts = values.split(".")
                                fz = String.format(parts[0])
                                var g2 = parts[1]
                                oz = String.format("%.0f", g2.toDouble())
                            } else if (v < 1000) {
                                fz = "0"
                                oz = String.format("%.0f", v)
                            }

                            showKgDialog(operatingSigns, fz!!, oz!!, position - 2)
                        } else {

                            // Grams (ratio times value times gcd, truncated to an integer) times
                            // 0.0353 give ounces, and times 10 give tenths of an ounce, so that
                            // integer division can split them.
                            var result: Double = (single.cooks[i].ratio.toDouble()
                                    * single.cooks[i].value!!.toDouble()
                                    * single.cooks[i].gcd.toDouble()).toFloat().toInt() * 0.0353
                            result *= 10
                            if (result < 0) {
                                result = abs(result)
                            }

                            // Worked through: 1000 g gives about 35.3 oz, so rounds is 353; m =
                            // 353 / 160 = 2 lb, g1 = 33 / 10 = 3 oz and g = 3 tenths, which a1
                            // turns into 2 eighths.
                            val rounds = result.toInt()
                            /*将 g 换算成 lb 和 oz */
                            var m = rounds / 160//磅
                            var g1 = rounds % 160 / 10//盎司
                            var g = rounds % 160 % 10//分数
                            // Rounds the tenths digit to the nearest eighth of an ounce; e.g. g =
                            // 3 gives (24 + 5) / 10 = 2. a1 stays in eighths, as the lb dialog's
                            // fraction field over 8 takes it; only a2 is reduced.
                            var a1 = (g * 8 + 5) / 10
                            var a2 = 8
                            if (a1 != 0) {
                                val gcd = gcd1(a1, 8)
                                a2 /= gcd
                            }

                            fz = m.toString()
                            oz = g1.toString()

                            val operatingSigns = if (single.plusminus == "1") {
                                "-"
                            } else {
                                "+"
                            }


                            // The dialog receives the sign, pounds, whole ounces, eighths of an
                            // ounce and the index into single.cooks.
                            showOzDialog(operatingSigns, m.toString(), g1.toString(), a1.toString(), position - 2)

                        }
                    }
                }

            }
        }
        // The adapter is created here, after the swipe handlers, and has to exist before
        // initData's first updateView call.
        cookingAddAdapter = CookingAddAdapter(this)
        binding.mCookAddRecyView.adapter = cookingAddAdapter

        cookingAddAdapter.setOnItemClickListener(object :
            CookingAddAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The row goes in at index position - 1 of dataList; updateView then lays the rows
                // out again from single.cooks.
                initDataList(position)
            }
        })
        cookingAddAdapter.setOnNameClickListener(object : CookingAddAdapter.Companion.OnNameClickListener {
            override fun onNameClick(name: String?, position: Int?) {
                showUpdateNameDialog()
            }
        })
        // Renames one cook: the dialog opens with the recipe name as its message, and the entered
        // text goes into update_name only until updateView resets it from single.cookname.
        cookingAddAdapter.setOnCityClickListener(object : CookingAddAdapter.Companion.OnCityClickListener {
            override fun onCityClick(cook_name: String?, position: Int?) {

                val builder = UpdateEditDialog.Builder(this@CookingAddActivity)
                builder.setTitle("Edit")
                builder.setMessage(update_name!!)
                builder.setPositiveButton(R.string.cancelx,
                    DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

                builder.setNegativeButton(R.string.ok,
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        update_name = builder.valueEt!!.text.toString()

                        if (update_name == "" || update_name == null) {
                            toast("The name value cannot be empty!")

                        } else {

                            // position is treated as an index into single.cooks, so a null or
                            // out-of-range position changes no cook.
                            for (i in 0 until single.cooks.size) {
                                if (position != null && i == position) {
                                    single.cooks[i].name = update_name
                                }

                            }
                            edit_unit = AppSPrefsUtils.getString("UNIT")
                            updateView(edit_unit!!, bleModel!!.weight!!, single)
                        }

                    })

                editDialog = builder.create()
                editDialog!!.show()
                editDialog!!.setCanceledOnTouchOutside(true)

            }

        })
        cookingAddAdapter.setOnRatioClickListener(object :
            CookingAddAdapter.Companion.OnRatioClickListener {
            // The entered ratio is written to every cook, not only to the tapped row; cook_name
            // and position are not used.
            override fun onRatioClick(cook_name: String?, position: Int?) {
                val builder = RatioEditDialog.Builder(
                    this@CookingAddActivity
                )
                builder.setTitle("Edit Ratio")
                builder.setMessage(update_name!!)
                builder.setPositiveButton(R.string.cancelx
                ) { dialog, _ -> dialog.dismiss() }

                builder.setNegativeButton(R.string.ok
                ) { dialog, _ ->
                    dialog.dismiss()
                    val ratio = builder.valueEt!!.text.toString()
                    // An empty ratio is refused before any cook changes; any other text is stored
                    // as it stands.
                    if (ratio == "") {
                        toast("The ratio value cannot be empty!")
                        return@setNegativeButton
                    }
                    for (i in 0 until single.cooks.size) {
                        single.cooks[i].ratio = ratio

                    }
                    edit_unit = AppSPrefsUtils.getString("UNIT")
                    updateView(edit_unit!!, bleModel!!.weight!!, single)

                }

                editDialog = builder.create()
                editDialog!!.show()
                editDialog!!.setCanceledOnTouchOutside(true)
            }

        })
    }

    /**
     * fh is the sign, lb the pounds, oz the whole ounces, fz the eighths of an ounce and pos the
     * index into single.cooks; confirming converts the fields back to grams for that cook.
     */
    fun showOzDialog(fh: String, lb: String, oz: String, fz: String, pos: Int) {
        var builder = OZDialog.Builder(this@CookingAddActivity)
        builder.setTitle("Setting Lb")
        builder.setMessage("")
        builder.setFh(fh)
        builder.setLb(lb)
        builder.setOz(oz)
        builder.setFz(fz)
        builder.setNegativeButton(R.string.cancel,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
        builder.setPositiveButton(R.string.confirm,
            DialogInterface.OnClickListener { dialog, which ->
                val lb1 = builder.getLbEt()!!.text.toString()
                val oz1 = builder.getOzEt()!!.text.toString()
                val fz1 = builder.getFzEt()!!.text.toString()
                val fh1 = builder.getFhEt()!!.text.toString()
                // An empty field reads as -1, so the range checks below refuse it.
                val lb2 = lb1.toIntOrNull() ?: -1
                val oz2 = oz1.toIntOrNull() ?: -1
                val fz2 = fz1.toIntOrNull() ?: -1
                if (lb2 > 22 || lb2 < 0) {
                    toast("Only input 0-22 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }
                if (fz2 > 8 || fz2 < 0) {
                    toast("Only input 0-7 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }
                if (oz2 > 16 || oz2 < 0) {
                    toast("Only input 0-16 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }

                // The eighths are reduced before dividing, e.g. fz2 = 6 gives gcd 2 and 3.0 / 4 =
                // 0.75 oz, the same value as 6 / 8.
                var fz3: Double = if(fz2!=0){
                    val gcd = gcd1(fz2, 8)
                    (fz2 / gcd).toDouble() / (8/gcd)
                }else{
                  0.0
                }

                // Total ounces, e.g. 2 lb 3 oz 4/8 gives 32 + 3 + 0.5 = 35.5, which is about
                // 1005.7 g after dividing by 0.0353 below.
                val totalOz = (lb2 * 16 + (oz2 + fz3))
                val value = String.format(Locale.US, "%.1f", totalOz).toDouble()
                // Converts ounces back to grams with the same 0.0353 factor used for display; e.g.
                // 35.3 / 0.0353 = 1000. The row shows ratio times value, so the grams are stored
                // divided by the ratio; a ratio of 0 shows 0 whatever is stored, so they are kept.
                val ratio = single.cooks[pos].ratio.toDouble()
                val cksvalue = if (ratio == 0.0) value / 0.0353 else value / 0.0353 / ratio
                var plusminus: String? = null
                // A "-" sign field makes the value negative and sets plusminus to "1"; any other
                // text keeps it positive with "0". plusminus lives on single, so every content row
                // shares it.
                val signedValue = if (fh1 == "-") {
                    plusminus = "1"
                    -cksvalue
                } else {
                    plusminus = "0"
                    cksvalue
                }



                // Only the cook at pos gets the new value; an out-of-range pos leaves every cook
                // unchanged.
                for (i in 0 until single.cooks.size) {
                    if (i==pos){
                        single.cooks[i].value = signedValue.toString()
                        single.plusminus = plusminus
                    }

                }
                single.cooks.sortedByDescending { it.value!!.toDouble() }


                edit_unit = AppSPrefsUtils.getString("UNIT")
                updateView(edit_unit!!, bleModel!!.weight!!, single)

                dialog.dismiss()
            })
        ozDialog = builder.create()
        ozDialog.show()
        ozDialog.setCanceledOnTouchOutside(true)
    }

    /**
     * fh is the sign, kg and g the two fields and pos the index into single.cooks; confirming
     * checks the ranges and then stores the total grams for that cook.
     */
    fun showKgDialog(fh: String, kg: String, g: String, pos: Int) {
        var builder = KGDialog.Builder(this@CookingAddActivity)
        builder.setTitle("Setting KG")
        builder.setMessage("")
        builder.setFh(fh)
        builder.setKg(kg)
        builder.setG(g)
        builder.setPositiveButton(R.string.confirm,
            DialogInterface.OnClickListener { dialog, which ->
                val kg_dialog = builder.getKgEt()!!.text.toString()
                val g_dialog = builder.getGEt()!!.text.toString()
                val fh_dialog = builder.getFhEt()!!.text.toString()
                // An empty field reads as -1, so the range checks below refuse it.
                val kgs = kg_dialog.toIntOrNull() ?: -1
                val gs = g_dialog.toIntOrNull() ?: -1
                // Grams are kg times 1000 plus g, e.g. 1 kg 234 g gives 1234; a "-" sign makes
                // them negative, as in the lb dialog.
                val v = if (fh_dialog == "-") -(kgs * 1000 + gs) else kgs * 1000 + gs
                // plusminus is taken from the sign of the total, which the sign field sets.
                var plusminus = if (v < 0) {
                    "1"
                } else {
                    "0"
                }
                // The range checks run after v and plusminus are computed, but nothing is stored
                // when they fail, so a refused entry leaves single unchanged.
                if (kgs > 10 || kgs < 0) {
                    toast("Only input 0-10 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }

                if (gs > 1000 || gs < 0) {
                    toast("Only input 0-1000 can be set")
                    dialog.dismiss()
                    return@OnClickListener
                }


                for (i in 0 until single.cooks.size) {
                    if (i==pos){
                        // The row shows ratio times value, so the grams entered are divided by
                        // the ratio; a ratio of 0 shows 0 whatever is stored, so they are kept.
                        val ratio = single.cooks[i].ratio.toDouble()
                        // E.g. a ratio of 2 with 1 kg 500 g entered stores 750.0, so the row's
                        // ratio times value still shows 1500 g.
                        single.cooks[i].value = (if (ratio == 0.0) v.toDouble() else v / ratio).toString()
                        single.plusminus = plusminus
                    }

                }
                single.cooks.sortedByDescending { it.value!!.toDouble() }
                for (i in single.cooks) {
                    println(i)
                }

                edit_unit = AppSPrefsUtils.getString("UNIT")
                updateView(edit_unit!!, bleModel!!.weight!!, single)
                dialog.dismiss()

            })
        builder.setNegativeButton(R.string.cancel,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
        kgDialog = builder.create()
        kgDialog.show()
        kgDialog.setCanceledOnTouchOutside(true)
    }


    /**
     * Pull to refresh reloads nothing; the spinner simply stops after 3 seconds.
     */
    override fun onRefresh() {
        Handler().postDelayed({ swipe_layout.setRefreshing(false) }, 3000)
    }

    /**
     * Assigned when the activity is constructed, before onCreate; binding is read only when the
     * listener fires, after onCreate has set it.
     */
    private val mLoadMoreListener =
        SwipeMenuRecyclerView.LoadMoreListener {
            binding.mCookAddRecyView.postDelayed(Runnable {
                binding.mCookAddRecyView.loadMoreFinish(
                    false,
                    false
                )
            }, 100)

        }

    /**
     * Since the local list is always empty, single.cooks always takes model; the sign flag starts
     * at "0" and the recipe name is taken from the cooks.
     */
    override fun initData() {
        val cooks: MutableList<CookModel> = ArrayList()
        single.cooks = if (cooks.isEmpty()) {
            model
        } else {
            cooks
        }
        single.plusminus = "0"
        // Leaves cookname as the name of the last cook; with no cooks it stays null and updateView
        // shows "input name".
        for (i in  0 until single.cooks.size){
            single.cookname = single.cooks[i].name
        }
        // When called from onCreate, operating is still null here, so it becomes "xxx".
        operating = if (operating == null) {
            "xxx"
        } else {
            "create new something..."
        }
        edit_unit = AppSPrefsUtils.getString("UNIT")
        // First render; it relies on initView having created the adapter and on the BLUE_MODEL
        // extra.
        updateView(edit_unit!!, bleModel!!.weight!!, single)
    }

    /**
     * Reuses the cached dialog while it belongs to the same context and builds a new one
     * otherwise; the layout is inflated again on each call, so only the latest message is shown.
     * An empty tip shows an empty text.
     */
    fun Context.showWaitDialog(tip: String) {
        val msg: String = if (TextUtils.isEmpty(tip)) "" else tip

        if (mAlertDialog == null || this != mAlertDialog!!.context) {
            mAlertDialog = AlertDialog.Builder(this, R.style.animScaleY).create()
        }

        val view: View =
            LayoutInflater.from(this).inflate(R.layout.pop_item_window, null, false)
        val alertDialog = mAlertDialog!!
        alertDialog.setView(view, 0, 0, 0, 0)
        alertDialog.setCanceledOnTouchOutside(true)
        view.findViewById<TextView>(R.id.btn_xixi).text = msg
        alertDialog.show()
    }

    /**
     * Renames the whole list: a non-empty entry becomes single.cookname and appears in the NAME
     * row after the re-render, while an empty one only shows a toast.
     */
    private fun showUpdateNameDialog() {
        val builder = UpdateDiaLog.Builder(this)
        builder.setTitle("Add_Name")
        builder.setMessage(update_name!!)
        builder.setPositiveButton(R.string.cancelx,
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

        builder.setNegativeButton(R.string.ok,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                update_name = builder.nameEt?.text.toString()
                if (update_name != "" && update_name != null) {
                    single.cookname = update_name!!
                    val model = DataModel()
                    model.name = single.cookname

                    edit_unit = AppSPrefsUtils.getString("UNIT")
                    updateView(edit_unit!!, bleModel!!.weight!!, single)
                } else {
                    toast("The name value cannot be empty!")
                }
            })
        utDialog = builder.create()
        utDialog!!.show()
        utDialog!!.setCanceledOnTouchOutside(true)

    }

    /**
     * Rebuilds dataList from scratch on every call and rebinds the whole adapter. The CooksDetail
     * extra is only checked for presence, and all content rows share the same sign flag, unit and
     * weight.
     */
    private fun updateView(unit: String, weight: String, single: SingleModel) {
        dataList.clear()
        swipe_layout.setOnRefreshListener(this)
        edit_unit = unit
        val dataModel = intent.getParcelableExtra<DataModel>("CooksDetail")
        update_name = if (single.cookname == null) {
            "input name"
        } else {
            single.cookname
        }
        val data = RecycleViewItemData<Any>()
        val nameItem = NameItem()
        nameItem.name = update_name
        data.t = nameItem
        data.dataType = "NAME"
        // The NAME row also carries the first cook when there is one.
        if (single.cooks.size > 0) {
            nameItem.cook = single.cooks[0]
        }
        dataList.add(data)


        val data1 = RecycleViewItemData<Any>()
        val meImageBean = MeImageBean()
        data1.t = meImageBean
        data1.dataType = "RATIO"
        dataList.add(data1)

        if (dataModel != null) {
            for (cookModel in single.cooks) {
                val data2 = RecycleViewItemData<Any>()
                val ratioItem = RatioItem()
                ratioItem.cook = cookModel
                ratioItem.plusminus = single.plusminus
                ratioItem.weightUnit = unit
                ratioItem.weightValue = weight

                data2.t = ratioItem
                data2.dataType = "CONNENT"
                dataList.add(data2)
            }
        }
        // The whole list is handed to the adapter and redrawn, since rows can be inserted, removed
        // or reordered between calls.
        cookingAddAdapter.setData(dataList)
        cookingAddAdapter.notifyDataSetChanged()
    }

    /**
     * Adds a default cook named "New Add" with ratio 1, value 100 and gcd 1, and only when the
     * CooksDetail extra is present.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initDataList(position: Int) {
        Log.e("我运行了吗？","dasdasdas1111"
        )
        val dataModel = intent.getParcelableExtra<DataModel>("CooksDetail")
        if (dataModel != null) {
            val ratioItem = RatioItem()
            val cookModel = CookModel()

            cookModel.name = "New Add"
            cookModel.gcd = "1"
            cookModel.ratio = "1"
            cookModel.value = "100"
            cookModel.type = "1"
            val data = RecycleViewItemData<Any>()
            ratioItem.cook = cookModel
            ratioItem.plusminus = single.plusminus
            ratioItem.weightUnit = "0"
            ratioItem.weightValue = "0,0"

            data.t = ratioItem
            data.dataType = "CONNENT"
            // position must be between 1 and dataList.size + 1, or add throws
            // IndexOutOfBoundsException.
            dataList.add(position - 1, data)

            // The cook is appended at the end of single.cooks, and updateView rebuilds dataList
            // from that list, so the new row ends up last whatever position was.
            single.cooks.add(ratioItem.cook!!)

            cookingAddAdapter.setData(dataList)

            updateView(edit_unit!!, bleModel!!.weight!!, single)
        }

    }

}
