/*
 * Drives the control screen for a connected BLE scale. It shows a list of actions that opens a
 * cooking menu, edits the weighing range in lb/oz or kg/g, or starts an OTA upgrade. initData
 * takes the device and the service/characteristic UUID strings from the launching intent, and
 * every BLE write depends on them through `!!`. Range and alarm settings persist in
 * AppSPrefsUtils: CURRENT_DATA holds grams as a string, and CURRENT_ALARM holds the alarm state.
 * Range values reach the scale as 3-byte packets through setWeightData or setWeight1Data. An
 * EventBus disconnect event closes the screen; registration happens in onCreate and ends in
 * onDestroy.
 */
package github.ril.bt.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.DocumentsContract
import android.util.Log
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import github.ril.bt.R
import github.ril.bt.base.adapter.RecycleViewItemData
import github.ril.bt.bean.DavidingItem
import github.ril.bt.bean.MeConBean
import github.ril.bt.bean.MeImageBean
import github.ril.bt.databinding.ActivityOperationBinding
import github.ril.bt.event.DisConnectEvent
import github.ril.bt.ext.gcd1
import github.ril.bt.ext.onClick
import github.ril.bt.ext.startActivity
import github.ril.bt.ext.toast
import github.ril.bt.model.BleModel
import github.ril.bt.ui.adapter.OperationAdapter
import github.ril.bt.utils.AppSPrefsUtils
import github.ril.bt.utils.BleUtil
import github.ril.bt.widgets.CustomDialog
import github.ril.bt.widgets.KGDialog
import github.ril.bt.widgets.OZDialog
import java.io.File
import java.util.Locale
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseActivity

/**
 * Implements OnCheckListener so that the adapter's unit switch calls onChecked, which writes the
 * unit byte to the scale.
 */
class OperationActivity : BaseActivity(), OperationAdapter.OnCheckListener {

    /**
     * Filled from the BLUE_MODEL intent extra; a null here makes every write and the cooking-menu
     * launch throw.
     */
    private var bleModel: BleModel? = null
    /**
     * Service and characteristic UUID strings stay null until initData copies them from intent
     * extras; writes pair each service with its characteristic.
     */
    private var unitService: String? = null
    private var otaService: String? = null
    private var weightService: String? = null
    private var otaCharacter: String? = null
    private var unitCharacter: String? = null
    private var weightCharacter: String? = null

    private lateinit var binding: ActivityOperationBinding
    private lateinit var dialog: CustomDialog
    private lateinit var ozDialog: OZDialog
    private lateinit var kgDialog: KGDialog
    private lateinit var opAdapter: OperationAdapter

    private val dataList = arrayListOf<RecycleViewItemData<*>>()

    /**
     * "1" selects the lb/oz dialog; any other value selects the kg/g dialog.
     */
    private var unit = "0"
    /**
     * Weighing-range target in grams, kept as a string; it may carry a leading minus sign.
     */
    private var currentData = "0"
    private var maxvalue = "0"

    /**
     * Parallel to images and switches: initData walks this array by index and reads the same index
     * from the other two, so all three must stay the same length and order.
     */
    private val contents = arrayOf(
        "Cooking menu", "Set lb/kg", "Set weighing range", "Ota upgrade"
    )
    /**
     * These strings go as-is into MeConBean.swtch; only the "Set lb/kg" row gets "View.VISIBLE".
     */
    private val switches = arrayOf("View.GONE", "View.VISIBLE", "View.GONE", "View.GONE")
    private val images = arrayOf(R.drawable.cook, R.drawable.change, R.drawable.weightset, R.drawable.ota)

    /**
     * The theme is set before super.onCreate so that it applies to the inflated layout. initView
     * must run before initData, because initData hands rows to the lateinit opAdapter created in
     * initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = ActivityOperationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    override fun initView() {
        super.initView()
        binding.mOpRecyView.layoutManager = LinearLayoutManager(this)
        opAdapter = OperationAdapter(this)
        binding.mOpRecyView.adapter = opAdapter
        opAdapter.setCheckListener(this)
        opAdapter.setOnItemClickListener(object :
            OperationAdapter.OnItemClickListener {
            // Labels arrive as the row text from contents, so these branches must match those
            // strings exactly.
            override fun onItemClick(label: String) {
                when (label) {
                    "Cooking menu" -> { startActivity<MenuActivity>("BLUE_MODEL" to bleModel!!) }
                    "Set weighing range" -> {
                        // Each open re-reads unit, target and maximum from preferences, so the
                        // dialog reflects changes made by onChecked or by earlier saves.
                        AppSPrefsUtils.putBoolean("MEDIA_ISFIRST", true)
                        unit = AppSPrefsUtils.getString("UNIT")
                        currentData = AppSPrefsUtils.getString("CURRENT_DATA")
                        maxvalue = AppSPrefsUtils.getString("MAXVALUE")

                        // With no stored target, the dialog opens at 1000 g here, while initData
                        // falls back to "0".
                        if (currentData == "") {
                            currentData = "1000"
                        }
                        // Grams become tenths of an ounce (×0.0353×10), rounded. lb takes each 160
                        // tenths, oz takes whole ounces from the remainder, and fz rounds the last
                        // tenth to eighths. For example, 1000 g gives 353, then 2 lb with rest 33,
                        // 3 oz, and fz=(3·8+5)/10=2. The value 3530 (10000 g) yields 22 lb and
                        // forces oz to 0.
                        if (unit == "1") {
                            var lb = 0
                            var oz = 0
                            var fz = 0
                            val order = currentData.toDouble().toInt()
                            var c = order * 0.0353 * 10
                            val n = String.format("%1.0f", c).toDouble().toInt()
                            val i = abs(n)
                            lb = i / 160
                            val rest = i % 160
                            oz = if (n == 3530) 0 else rest / 10
                            fz = (rest % 10 * 8 + 5) / 10
                            // The magnitude goes through abs, so the sign travels separately as
                            // "+" or "-".
                            val fh = if (order >= 0) "+" else "-"
                            showOzDialog(fh, lb.toString(), oz.toString(), fz.toString())
                        } else {
                            // Values of at least 1000 g are split at the decimal point of
                            // order/1000 printed to three places. For example, 1250 gives "1.250",
                            // so kg=1 and g=250, and -1250 gives kg=-1 and g=250. Smaller values
                            // become whole grams only, with kg left at 0.
                            var kg = 0
                            var g = 0
                            val order = currentData.toDouble()
                            val temp = if (order < 0) abs(order) else order
                            if (temp >= 1000 || temp <= -1000) {
                                var k = order / 1000
                                val n = String.format(Locale.US, "%.3f", k)
                                kg = n.split(".").get(0).toInt()
                                if (n.split(".").get(1).toInt() > 0) {
                                    g = n.split(".").get(1).toFloat().toInt() * 1
                                    g = if (g > 0) g else 0
                                }
                            } else {
                                g = String.format("%1.0f", order).toInt()
                            }

                            val fh = if (order >= 0) "+" else "-"
                            showKgDialog(fh, kg.toString(), g.toString(), maxvalue)
                        }
                    }
                    "Ota upgrade" -> {
                        // Proceeds only when the RILWEIGHT folder holds a .cyacd file. The button
                        // labeled cancel is set as positive and just dismisses, while the one
                        // labeled ok sends the four-byte command.
                        if (checkCyacdFileExists(this@OperationActivity, "Documents/RILWEIGHT")) {
                            val meBuild = CustomDialog.Builder(this@OperationActivity)
                            meBuild.setTitle("Tips")
                            meBuild.setMessage("Are you sure to do ota?")
                            meBuild.setPositiveButton(R.string.cancel) { dialog, which ->
                                dialog.dismiss()
                            }.setNegativeButton(R.string.ok) { dialog, which ->
                                dialog.dismiss()
                                // The write comes first. The click thread then blocks for 200 ms
                                // before every connection is dropped and the screen closes.
                                BleUtil.get().writeByte(bleModel!!.bleDevice!!, otaService!!, otaCharacter!!, byteArrayOf(0x5a, 0xa5.toByte(), 0x67, 0x76))
                                Thread.sleep(200)
                                BleUtil.get().disAllConnect()
                                finish()
                            }
                            dialog = meBuild.create()
                            dialog.show()
                            dialog.setCanceledOnTouchOutside(true)
                        } else {
                            // Without a .cyacd file, it asks for read access to external storage
                            // instead of opening the confirmation.
                            toast("There are no OTA files yet!")
                            requestStoragePermission()
                        }
                    }
                }
            }
        })
    }

    /**
     * Runtime permission requests exist only from API 23 on, so older devices skip this call.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE_STORAGE_PERMISSION)
        }
    }

    /**
     * Handles only REQUEST_CODE_RILWEIGHT_ACCESS. On success it persists read and write grants on
     * the chosen tree URI, so the SAF query in hasCyacdFile keeps working after a restart. A
     * denial or an empty result closes the screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_RILWEIGHT_ACCESS) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val treeUri: Uri? = data.data
                if (treeUri != null) {
                    contentResolver.takePersistableUriPermission(
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            } else {
                toast("Folder access denied")
                finish()
            }
        }
    }

    /**
     * On API 31 and above, a fixed tree URI for Documents/RILWEIGHT on primary storage is queried
     * and path is not used. Older versions join path onto the external storage root.
     */
    fun checkCyacdFileExists(context: Context, path: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ 需要使用 SAF 检查
            val treeUri =  "content://com.android.externalstorage.documents/tree/primary:Documents%2FRILWEIGHT".toUri()
            hasCyacdFile(context, treeUri)
        } else {
            // 旧版本直接文件访问
            hasCyacdFileLegacy("${Environment.getExternalStorageDirectory().absolutePath}/${path}")
        }
    }

    /**
     * Lists the tree's direct children and returns true at the first display name ending in
     * ".cyacd", ignoring case. A null cursor gives false, and any exception, such as a missing
     * grant, is logged and gives false.
     */
    private fun hasCyacdFile(context: Context, treeUri: Uri): Boolean {
        return try {
            val documentTree = DocumentsContract.buildChildDocumentsUriUsingTree(
                treeUri,
                DocumentsContract.getTreeDocumentId(treeUri)
            )

            context.contentResolver.query(
                documentTree,
                arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME),
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column 0 is the display name, because the projection asks for that single
                    // column.
                    val fileName = cursor.getString(0)
                    if (fileName.endsWith(".cyacd", ignoreCase = true)) {
                        // Returning from inside use still closes the cursor.
                        return true
                    }
                }
            }
            false
        } catch (e: Exception) {
            Log.e("hasCyacdFile", "Error checking files: ${e.message}")
            false
        }
    }

    /**
     * Counts only regular files in the folder, not subfolders. A missing path, a non-directory, or
     * a null from listFiles all give false.
     */
    private fun hasCyacdFileLegacy(folderPath: String): Boolean {
        return try {
            val folder = File(folderPath)
            if (!folder.exists() || !folder.isDirectory) {
                return false
            }

            folder.listFiles()?.any { file ->
                file.isFile && file.name.endsWith(".cyacd", ignoreCase = true)
            } ?: false
        } catch (e: SecurityException) {
            Log.e("hasCyacdFileLegacy", "Permission denied: ${e.message}")
            false
        } catch (e: Exception) {
            Log.e("hasCyacdFileLegacy", "Error: ${e.message}")
            false
        }
    }

    /**
     * Restores the unit and target (an empty target becomes "0"), then copies the device and the
     * UUID strings from the intent. It then builds the rows in display order: scale image,
     * divider, the four actions, and a closing divider.
     */
    override fun initData() {
        super.initData()
        unit = AppSPrefsUtils.getString("UNIT")
        currentData = AppSPrefsUtils.getString("CURRENT_DATA")
        if (currentData == "") {
            currentData = "0"
        }
        bleModel = intent.getParcelableExtra<BleModel>("BLUE_MODEL")
        otaCharacter = intent.getStringExtra("OTA_UUID")
        unitCharacter = intent.getStringExtra("UNIT_UUID")
        weightCharacter = intent.getStringExtra("WEIGHT_UUID")
        unitService = intent.getStringExtra("UNIT_SERVICE")
        otaService = intent.getStringExtra("OTA_SERVICE")
        weightService = intent.getStringExtra("WEIGHT_SERVICE")

        /**
         * 界面显示
         */
        val scaleImage = MeImageBean()
        scaleImage.img = R.drawable.weight
        val rvItemData1 = RecycleViewItemData<Any>()
        rvItemData1.t = scaleImage
        // dataType tags each row's kind, and the generic item holds the matching bean in t.
        rvItemData1.dataType = "ME_IMAGE"
        dataList.add(rvItemData1)
        val david = DavidingItem()
        var rvItemDataCon0 = RecycleViewItemData<Any>()
        david.text = "GO1"
        rvItemDataCon0.t = david
        rvItemDataCon0.dataType = "ME_DAVID"
        dataList.add(rvItemDataCon0)
        /**
         * 界面显示
         */

        contents.forEachIndexed { index, msg ->
            val bean = MeConBean()
            bean.img = images[index]
            bean.con = contents[index]
            bean.swtch = switches[index]
            val rvItemDataCon2 = RecycleViewItemData<Any>()
            rvItemDataCon2.t = bean
            rvItemDataCon2.dataType = "ME_CON"
            dataList.add(rvItemDataCon2)
        }
        /**
         * 界面显示
         */
        val davidOut = DavidingItem()
        var rvItemDataCon1 = RecycleViewItemData<Any>()
        david.text = "GO1"
        rvItemDataCon1.t = davidOut
        rvItemDataCon1.dataType = "ME_DAVID"
        dataList.add(rvItemDataCon1)

        if (dataList.size > 0) {
            opAdapter.setData(dataList)
        }
    }

    /**
     * When unchecked, it sends 0x01 and stores UNIT "1", so the range dialog works in lb/oz. When
     * checked, it sends 0x00 and stores "0" for kg/g. A full refresh then lets the rows redraw
     * from the new state.
     */
    @SuppressLint("MissingPermission")
    override fun onChecked(check: Boolean) {
        if (!check) {
            BleUtil.get().writeByte(bleModel!!.bleDevice!!, unitService!!, unitCharacter!!, byteArrayOf(0x01))
            AppSPrefsUtils.putString("UNIT", "1")
        } else {
            BleUtil.get().writeByte(bleModel!!.bleDevice!!, unitService!!, unitCharacter!!, byteArrayOf(0x00))
            AppSPrefsUtils.putString("UNIT", "0")
        }
        opAdapter.notifyDataSetChanged()
    }

    /**
     * Pre-fills the lb, oz, eighths and sign fields. If the alarm is off at open, it first sends a
     * zero range through setWeightData. The ok button (set as negative) parses the fields,
     * treating blank as 0 and blank sign as "+". Non-numeric text makes toInt throw. Out-of-range
     * values toast and close without saving.
     */
    fun showOzDialog(fh: String, lb: String, oz: String, fz: String) {
        val builder = OZDialog.Builder(this)
        builder.setTitle("Set weighing range")
        builder.setMessage("")
        builder.setFh(fh)
        builder.setLb(lb)
        builder.setOz(oz)
        builder.setFz(fz)
        builder.setIsDisplay(true)
        var isAlarmOpen = AppSPrefsUtils.getBoolean("CURRENT_ALARM")
        builder.setIsOpen(isAlarmOpen)
        if (!isAlarmOpen) {
            setWeightData(0)
        }
        builder.setPositiveButton(R.string.cancel) {
                dialog, which -> dialog.dismiss()
        }.setNegativeButton(R.string.ok) {
                dialog, which ->
                val lss = builder.getLbEt()!!.text.toString()
                val ozs = builder.getOzEt()!!.text.toString()
                val fzs = builder.getFzEt()!!.text.toString()
                val fhs = builder.getFhEt()!!.text.toString()
                var lb = if (lss == "") "0" else lss
                var oz = if (ozs == "") "0" else ozs
                var fz = if (fzs == "") "0" else fzs
                var fh = if (fhs == "") "+" else fhs
                val lbInt = lb.toInt()
                val ozInt = oz.toInt()
                val fzInt = fz.toInt()

                when {
                    lbInt > 22 || lbInt < 0 -> {
                        toast("Only input 0-22 can be set")
                        dialog.dismiss()
                        return@setNegativeButton
                    }
                    fzInt > 8 || fzInt < 0 -> {
                        toast("Only input 0-7 can be set")
                        dialog.dismiss()
                        return@setNegativeButton
                    }
                    ozInt > 16 || ozInt < 0 -> {
                        toast("Only input 0-16 can be set")
                        dialog.dismiss()
                        return@setNegativeButton
                    }
                    else -> {
                        // The total is in ounces: lb×16 plus oz plus the eighths term. This is
                        // rounded to one decimal and divided by 0.0353 to get grams. For example,
                        // 2 lb 3 oz with an eighths term of 0.25 gives 35.25, which rounds to 35.3
                        // and then to 1000 g, matching the reverse conversion.
                        val tempLb = lbInt * 16
                        val fz = if (fzInt == 0) 0.0
                        else {
                            val value = fzInt.gcd1(8)
                            (fzInt / value).toDouble() / (8 / value)
                        }
                        // Total weight in ounces, converted to grams
                        val totalOz = tempLb + (ozInt + fz)
                        val grams = String.format(Locale.US, "%.1f", totalOz).toDouble() / 0.0353
                        currentData = String.format("%1.0f", if (fh == "-") -grams else grams)
                    }
                }

                // Results above 10000 g are refused before anything is stored.
                if (currentData.toInt() > 10000) {
                    toast("Only input 0-22 lb can be set")
                    dialog.dismiss()
                    return@setNegativeButton
                }
                // The target is always saved, but it is sent only when the alarm is on and the
                // value is positive. This dialog uses the 0x01-tagged packet.
                AppSPrefsUtils.putString("CURRENT_DATA", currentData)
                isAlarmOpen = AppSPrefsUtils.getBoolean("CURRENT_ALARM")
                if (isAlarmOpen) {
                    // Set weight
                    if (currentData.toInt() > 0) {
                        setWeight1Data(currentData.toInt())
                    } else {
                        toast("Only input overtake 0 numbers")
                    }
                }
                dialog.dismiss()
            }
        ozDialog = builder.create()
        ozDialog.show()
        ozDialog.setCanceledOnTouchOutside(true)
        // The alarm switch swaps its icon, flips the builder state and stores it. Turning off
        // sends 0. Turning on sends the stored target, with empty treated as 0.
        val mSwitchAlarm = ozDialog.findViewById<ImageView>(R.id.mSwitchAlarm)
        builder.setIsOpen(isAlarmOpen)
        builder.getSwitch()?.onClick {
            if (builder.getIsOpen()) {
                mSwitchAlarm.setImageResource(R.drawable.switchoff)
                builder.setIsOpen(false)
                setWeight1Data(0)
                AppSPrefsUtils.putBoolean("CURRENT_ALARM", false)
            } else {
                mSwitchAlarm.setImageResource(R.drawable.switchon)
                var temp = AppSPrefsUtils.getString("CURRENT_DATA")
                temp = if (temp == "") "0" else temp
                setWeight1Data(temp.toInt())
                builder.setIsOpen(true)
                AppSPrefsUtils.putBoolean("CURRENT_ALARM", true)
            }
        }
    }

    /**
     * Shows kg and g as magnitudes, with the sign passed separately. Here confirm is the positive
     * button and cancel the negative, the reverse of the oz dialog. maxdate must be an integer
     * string, because toInt throws otherwise.
     */
    fun showKgDialog(fh: String, kg: String, g: String, maxdate: String) {
        val builder = KGDialog.Builder(this)
        builder.setTitle("Set weighing range")
        builder.setMessage("")
        builder.setFh(fh)
        var isOpenAlarm = AppSPrefsUtils.getBoolean("CURRENT_ALARM")
        builder.setIsOpen(isOpenAlarm)
        if (!isOpenAlarm) {
            setWeightData(0)
        }
        builder.setIsDisplay(true)
        val tempKg = kg.toInt()
        val tempG = g.toInt()
        val tk = if (tempKg < 0) abs(tempKg) else tempKg
        val tg = if (tempG < 0) abs(tempG) else tempG
        builder.setKg(tk.toString())
        builder.setG(tg.toString())
        builder.setPositiveButton(R.string.confirm) { dialog, which ->
            val ks = builder.getKgEt()!!.text.toString()
            val gs = builder.getGEt()!!.text.toString()
            val fhs = builder.getFhEt()!!.text.toString()

            val ksf = if (ks == "") "0" else ks
            val gsf = if (gs == "") "0" else gs
            val fhsf = if (fhs == "") "+" else fhs
            val ksi = ksf.toInt()
            val gsi = gsf.toInt()
            val maxvalueInt = maxdate.toInt()
            // kg must lie in 0..maxdate and g in 0..1000. The combined grams must also not exceed
            // maxdate×1000, so 10 kg 1 g is refused when the maximum is 10.
            if (ksi > maxvalueInt || ksi < 0) {
                toast("Only input 0-10 can be set")
                dialog.dismiss()
                return@setPositiveButton
            }
            if (gsi > 1000 || gsi < 0) {
                toast("Only input 0-1000 can be set")
                dialog.dismiss()
                return@setPositiveButton
            }

            // This local shadows the field. For example, 1 kg 250 g with "-" gives -1250, which is
            // then stored as the field's string.
            var currentData = ksi * 1000 + gsi
            currentData = if (fhsf == "-") -currentData else currentData
            this.currentData = currentData.toString()

            // Check weight range
            if (this.currentData.toInt() > maxvalueInt * 1000) {
                toast("Only input 0-10 kg can be set")
                dialog.dismiss()
                return@setPositiveButton
            }
            // Update SPrefs
            AppSPrefsUtils.putString("CURRENT_DATA", this.currentData)
            // Update alarm
            isOpenAlarm = AppSPrefsUtils.getBoolean("CURRENT_ALARM")
            if (isOpenAlarm) {
                // Set weight data
                if (this.currentData.toInt() > 0) {
                    // The kg path sends the 0x00-tagged packet, and only for a positive target.
                    setWeightData(this.currentData.toInt())
                } else {
                    toast("Only input overtake 0 numbers")
                }
            }
            dialog.dismiss()
        }.setNegativeButton(R.string.cancel) {
                dialog, id -> dialog.dismiss()
        }
        kgDialog = builder.create()
        kgDialog.show()
        kgDialog.setCanceledOnTouchOutside(true)
        val mSwitchAlarm = kgDialog.findViewById<ImageView>(R.id.mSwitchAlarm)
        // Mirrors the oz dialog's toggle, except that every write here uses setWeightData.
        builder.getSwitch()?.onClick {
            if (builder.getIsOpen()) {
                mSwitchAlarm.setImageResource(R.drawable.switchoff)
                builder.setIsOpen(false)
                setWeightData(0)
                AppSPrefsUtils.putBoolean("CURRENT_ALARM", false)
            } else {
                mSwitchAlarm.setImageResource(R.drawable.switchon)
                var temp = AppSPrefsUtils.getString("CURRENT_DATA")
                temp = if (temp == "") "0" else temp
                setWeightData(temp.toInt())
                builder.setIsOpen(true)
                AppSPrefsUtils.putBoolean("CURRENT_ALARM", true)
            }
        }
    }

    /**
     * Sends [0x00, low byte, high byte]. A negative value is first offset by 32768, so -1 becomes
     * 32767 and is sent as 0xFF, 0x7F. 1250 is sent as 0xE2, 0x04. Only the low 16 bits survive
     * the masks.
     */
    @SuppressLint("MissingPermission")
    internal fun setWeightData(value: Int) {
        var currentData = value
        currentData = if (value < 0) 32768 + value else value
        BleUtil.get().writeByte(bleModel!!.bleDevice!!, weightService!!, weightCharacter!!,
            byteArrayOf(0x00, (currentData and 0xFF).toByte(), ((currentData and 0xFF00) shr 8).toByte())
        )
    }

    /**
     * Same encoding as setWeightData, except that the first byte is 0x01.
     */
    @SuppressLint("MissingPermission")
    internal fun setWeight1Data(value: Int) {
        var currentData = value
        currentData = if (value < 0) 32768 + value else value
        BleUtil.get().writeByte(bleModel!!.bleDevice!!, weightService!!, weightCharacter!!,
            byteArrayOf(0x01, (currentData and 0xFF).toByte(), ((currentData and 0xFF00) shr 8).toByte())
        )
    }

    /**
     * Delivered on the main thread, so finishing here is done from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisConnectEvent(event: DisConnectEvent) {
        finish()
    }

    /**
     * Message 0 re-posts itself every second while kgDialog is showing. Any other code cancels
     * kgDialog. Either path throws if kgDialog was never created by showKgDialog.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 ->  {
                    if (kgDialog.isShowing) {
                        sendEmptyMessageDelayed(0, 1000)
                    }
                }
                else ->  {
                    kgDialog.cancel()
                }
            }
        }
    }

    /**
     * Pairs with the registration in onCreate, so the bus stops delivering disconnect events to a
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 1001 is matched in onActivityResult, and 1002 is passed with the storage permission request.
     */
    companion object {
        private const val REQUEST_CODE_RILWEIGHT_ACCESS = 1001
        private const val REQUEST_CODE_STORAGE_PERMISSION = 1002
    }

}
