/*
 * A settings screen that fills a RecyclerView through SetAdapter with a header image, divider rows
 * and, when no BLUE_MODEL extra is present, four labelled rows, then reacts to taps by label text.
 * Tapping "Alarm audio" opens SoundActivity, "About me" opens AboutActivity, and "Clear cache"
 * opens a confirmation dialog before CacheUtil clears the cache. onCreate calls initView before
 * initData, and that order is required: initData hands the rows to meAdapter, which is a lateinit
 * set only in initView. Two further dialog builders handle a name entry and a value entry, and
 * keep their results in fields.
 */
package github.ril.bt.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import github.ril.bt.R
import github.ril.bt.base.adapter.RecycleViewItemData
import github.ril.bt.bean.DavidingItem
import github.ril.bt.bean.MeConBean
import github.ril.bt.bean.MeImageBean
import github.ril.bt.databinding.SettingActivityBinding
import github.ril.bt.ext.toast
import github.ril.bt.model.BleModel
import github.ril.bt.ui.adapter.SetAdapter
import github.ril.bt.utils.AppSPrefsUtils
import github.ril.bt.utils.CacheUtil
import github.ril.bt.widgets.CustomDialog
import github.ril.bt.widgets.UpdateDiaLog
import github.ril.bt.widgets.UpdateEditValueDiaLog
import unnamed.BaseActivity

class SettingActivity : BaseActivity() {
    //以视图绑定的形式引入控件
    private lateinit var binding: SettingActivityBinding
    private lateinit var meAdapter: SetAdapter
    private lateinit var dialog: CustomDialog
    private var utDialog: UpdateDiaLog? = null
    private var utValueDialog: UpdateEditValueDiaLog? = null
    /**
     * Rows shown by meAdapter in display order; each entry carries a dataType string ("ME_IMAGE",
     * "ME_DAVID" or "ME_CON") set in initData alongside its bean.
     */
    private val dataList = ArrayList<RecycleViewItemData<out Any>>()
    private var bleModel: BleModel? = null
    /**
     * unit, fh and currentData start as "0" and are replaced in initData with the stored
     * preference values under UNIT, FUHAO and CURRENT_DATA.
     */
    private var unit = "0"
    private var fh = "0"
    private var currentData = "0"
    /**
     * Service and characteristic identifiers are copied from the launching intent in initData;
     * each one stays null when its extra is absent.
     */
    private var bleService: String? = null
    private var otaCharacter: String? = null
    private var unitCharacter: String? = null
    private var weightCharacter: String? = null
    private var update_name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = SettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun initView() {
        // getParcelableExtra yields null when the intent has no BLUE_MODEL extra; initData reads
        // it again before it decides which rows to add.
        bleModel = intent.getParcelableExtra("BLUE_MODEL")
        binding.mSetRecyView.layoutManager = LinearLayoutManager(this)
        meAdapter = SetAdapter(this)
        binding.mSetRecyView.adapter = meAdapter
        meAdapter.mItemClickListener = object : SetAdapter.OnItemClickListener {
            // Dispatch is by exact string, so the labels in content_no must match these branches;
            // "Version" and any unknown label do nothing.
            override fun onItemClick(label: String) {
                when (label) {
                    "Alarm audio" -> {
                        SoundActivity::class.routerTo()
                    }
                    "Clear cache" -> {
                        // The size is read once, at tap time, so the dialog text shows the cache
                        // size at that moment.
                        val totalCacheSize = CacheUtil.getTotalCacheSize(this@SettingActivity)

                        val builder = CustomDialog.Builder(this@SettingActivity)
                        //设置对话框的标题
                        builder.setTitle("Tips")
                        //设置对话框消息的提示内容
                        builder.setMessage("Do you want to delete  $totalCacheSize  the data?")
                        // 设置Positive按钮资料 R.string.cancel取值就是strings文件当中的字符串
                        builder.setPositiveButton(R.string.cancel,DialogInterface.OnClickListener { dialog, which ->
                            //按钮事件
                            dialog.dismiss()
                        })
                        // 设置Negative按钮资料
                        builder.setNegativeButton(R.string.ok,
                            DialogInterface.OnClickListener { dialog, which ->
                                //按钮事件
                                dialog.dismiss()
                                // Clearing happens only in the ok button, which sits in the
                                // negative slot; the cancel label sits in the positive slot and
                                // only dismisses.
                                CacheUtil.clearAllCache(this@SettingActivity)
                            })
                        dialog = builder.create()//最后调用该函数实例化对象
                        dialog.show()//显示该对话框，不show是不显示的
                        // Tapping outside the dialog also dismisses it without clearing anything.
                        dialog.setCanceledOnTouchOutside(true)
                    }
                    "Version" -> {}
                    "About me" -> {
                        AboutActivity::class.routerTo()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showUpdateNameDialog() {
        val builder = UpdateDiaLog.Builder(this)
        //设置对话框的标题
        builder.setTitle("Set_MaxMin")
        //设置对话框消息的提示内容
        builder.setMessage("+")
        // 设置Positive按钮资料 R.string.cancel取值就是strings文件当中的字符串
        builder.setPositiveButton(R.string.cancelx, DialogInterface.OnClickListener { dialog, which ->
            //按钮事件
            dialog.dismiss()
        })
        // 设置Negative按钮资料
        builder.setNegativeButton(R.string.ok, DialogInterface.OnClickListener { dialog, which ->
            //按钮事件
            dialog.dismiss()
            // The dialog is dismissed before this check, so an empty entry only produces a toast
            // and leaves update_name as the empty string; otherwise update_name keeps the typed
            // text.
            update_name = builder.nameEt?.text.toString()
            if (update_name == "" || update_name == null) {
                "The name value cannot be empty!".toast()
                return@OnClickListener
            }
        })
        utDialog = builder.create()//最后调用该函数实例化对象
        utDialog!!.show()//显示该对话框，不show是不显示的
        utDialog!!.setCanceledOnTouchOutside(true)
    }

    /**
     * Pre-fills the dialog's fields with the previous values; a null argument is rendered as the
     * text "null" by the string templates, and a null edit_setTitle throws at the !!.
     */
    private fun showUpdateValueDialog(
        edit_setTitle: String?,
        posint: Int?,
        kgs: String?,
        s: String?,
        fenzi: String?,
        fuhaoValue: String?,
        setFenmuEdit: String?
    ){
        val builder = UpdateEditValueDiaLog.Builder(this)
        //设置对话框的标题
        builder.setTitle(edit_setTitle!!)
        //设置对话框消息的提示内容
        builder.setMessage(edit_setTitle)

        //之前的数据
        builder.setKgLbEdit("${kgs}")
        builder.setGLbEdit("${s}")
        builder.setFenziEdit("${fenzi}")
        builder.setUpdateEdit("${fuhaoValue}")
        builder.setFenmuEdit("${setFenmuEdit}")

        // 设置Positive按钮资料 R.string.cancel取值就是strings文件当中的字符串
        builder.setPositiveButton(R.string.cancel, DialogInterface.OnClickListener { dialog, which ->
            //按钮事件
            dialog.dismiss()
        })
        // 设置Negative按钮资料
        builder.setNegativeButton(R.string.ok, DialogInterface.OnClickListener { dialog, which ->
            //按钮事件
            var kg_lb_max = builder.getKgLbEdit()?.text.toString()
            var g_lb_max = builder.getGLbEdit()?.text.toString()
            var fuhao = builder.getUpdateEdit()?.text.toString()
            // Blank fields are replaced with "0" before conversion, so an untouched field counts
            // as zero in the sum below.
            kg_lb_max = if (kg_lb_max == "") {
                "0"
            }else{
                kg_lb_max
            }
            g_lb_max = if (g_lb_max == "") {
                "0"
            }else{
                g_lb_max
            }

            // Only a field containing exactly "-" gives 0; anything else, including an empty
            // field, gives 1.
            var symbol = if (fuhao == "-") {
                0
            } else {
                1
            }

            // Adds the second field to ten times the first: kg_lb_max "3" and g_lb_max "5" give
            // 3*10+5 = 35.
            var set_kb_max = (kg_lb_max.toInt())*10 + g_lb_max.toInt()
            // The toast is only a warning; the dialog is still dismissed below whatever the value.
            if (kg_lb_max.toInt() >= 10) {
                "The setting cannot be greater than 10 kg!".toast()
            }

            dialog.dismiss()
        })
        utValueDialog = builder.create()//最后调用该函数实例化对象
        utValueDialog!!.show()//显示该对话框，不show是不显示的
        utValueDialog!!.setCanceledOnTouchOutside(true)
    }

    override fun initData() {
        unit = AppSPrefsUtils.getString("UNIT")
        fh = AppSPrefsUtils.getString("FUHAO")
        currentData = AppSPrefsUtils.getString("CURRENT_DATA")
        bleModel = intent.getParcelableExtra("BLUE_MODEL")
        bleService = intent.getStringExtra("BLE_SERVICE")
        otaCharacter = intent.getStringExtra("OTA_UUID")
        unitCharacter = intent.getStringExtra("UNIT_UUID")
        weightCharacter = intent.getStringExtra("WEIGHT_UUID")
        val meImageBean = MeImageBean()
        meImageBean.img = R.drawable.weight
        val noData1 = RecycleViewItemData<MeImageBean>()
        noData1.t = meImageBean
        noData1.dataType = "ME_IMAGE"
        dataList.add(noData1)

        val davidingItem = DavidingItem()
        val noData2 = RecycleViewItemData<DavidingItem>()
        davidingItem.text = "GO1"
        noData2.t = davidingItem
        noData2.dataType = "ME_DAVID"
        dataList.add(noData2)
        var meConBean: MeConBean
        // The four labelled rows are added only when no BLUE_MODEL extra was supplied; otherwise
        // the list holds just the header image and two dividers.
        if (bleModel == null) {
            for (i in content_no.indices) {
                meConBean = MeConBean()
                meConBean.img = images_no[i]
                meConBean.con = content_no[i]
                val noData = RecycleViewItemData<MeConBean>()
                noData.t = meConBean
                noData.dataType = "ME_CON"
                dataList.add(noData)
            }
        }
        val davidingItem2 = DavidingItem()
        val noData3 = RecycleViewItemData<DavidingItem>()
        davidingItem2.text = "GO1"
        noData3.t = davidingItem2
        noData3.dataType = "ME_DAVID"
        dataList.add(noData3)
        // initData appends to the field dataList without clearing it first, so a second call would
        // add every row again.
        if (dataList.size > 0) {
            meAdapter.setData(dataList)
        }

    }

    /**
     * content_no and images_no are paired by index, so both arrays must keep the same length and
     * order.
     */
    private val content_no = arrayOf("Version", "Alarm audio", "Clear cache", "About me")
    private val images_no = arrayOf(
        R.drawable.version, R.drawable.music, R.drawable.clearc, R.drawable.aboutme
    )
}
