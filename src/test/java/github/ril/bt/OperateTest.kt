/*
 * Robolectric tests that drive the app from the launcher to a connected scale, then through the
 * weight display, the operation menu, the weighing range dialogs, OTA upgrade and the live-value
 * screen. Each test advertises one scale, kitchen scale A, feeds it weight and battery
 * notifications, and checks what the screens show. It also checks the preferences they store and
 * the bytes they write to the scale's characteristics. Stored values such as CURRENT_DATA,
 * CURRENT_ALARM and UNIT carry state between screens within a test. The helpers build on each
 * other: weightScreen, then display, then operation.
 */
package github.ril.bt

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import github.ril.bt.AppRun.rows
import github.ril.bt.AppRun.click
import github.ril.bt.AppRun.list
import github.ril.bt.AppRun.shown
import github.ril.bt.AppRun.text
import github.ril.bt.scale.ScaleStandIn
import github.ril.bt.ui.activity.DisplayActivity
import github.ril.bt.ui.activity.MenuActivity
import github.ril.bt.ui.activity.OperationActivity
import github.ril.bt.ui.activity.WeightValueActivity
import github.ril.bt.utils.AppSPrefsUtils
import github.ril.bt.utils.BleUtil
import github.ril.bt.widgets.KGDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** Jobs 7-11: DisplayActivity from a WeightActivity row, OperationActivity's menu, WeightValueActivity. */
@RunWith(RobolectricTestRunner::class)
class OperateTest {

    /** The system's documents provider for the granted tree Documents/RILWEIGHT: names its files. */
    class Documents : ContentProvider() {
        override fun onCreate() = true

        /**
         * Answers any query with one row per file name in Documents/RILWEIGHT, whatever the uri,
         * selection or sort, so the app's listing of its granted folder sees the files a test
         * wrote. A missing folder gives an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { folder().list()?.forEach { addRow(arrayOf(it)) } }

        /**
         * The provider only needs to list; the other operations do nothing and report no rows
         * changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * The one scale every test connects, set again before each test.
     */
    private lateinit var scale: ScaleStandIn
    /**
     * Media players gathered through Ringtones.install; the tests read the last one as the alarm's
     * sound.
     */
    private val players = ArrayList<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        AppRun.readyDevice()
        scale = AppRun.scales("kitchen scale A").single()
        Ringtones.install(players)
        // Registers Documents under the external-storage documents authority, so the app's
        // document queries in these tests reach it.
        Robolectric.setupContentProvider(Documents::class.java, "com.android.externalstorage.documents")
    }

    /** From the start: Connect the scale in HomeActivity; WeightActivity once it weighs 1000 g. */
    private fun weightScreen(): Activity {
        val home = AppRun.start()
        home.list(R.id.mSinglesRv).first { it.text(R.id.mDeviceName) == "kitchen scale A" }.performClick()
        // Connect is the negative button here; follow then opens the screen the connection
        // started.
        AppRun.latestDialog().click(R.id.negativeButton)
        val weight = AppRun.follow(home)!!
        // After the 00 unit byte, E8 03 is 0x03E8 = 1000 with the low byte first, which the
        // screens show as "1 kg".
        weigh(0x00, 0xE8, 0x03)
        // 64 shows the dlfour icon, as the first test expects; the battery test maps 61 to the
        // same icon.
        scale.notifyBattery(64)
        AppRun.idle()
        return weight
    }

    /** Taps the scale's row in WeightActivity. */
    private fun display(): DisplayActivity {
        val weight = weightScreen()
        // The weight screen lists only the connected scale, hence single().
        weight.list(R.id.mSinglesRv).single().performClick()
        return AppRun.follow(weight) as DisplayActivity
    }

    private fun operation(from: Activity = display()): OperationActivity {
        // mRightIv is the header bar's right icon on these screens.
        from.findViewById<View>(R.id.mRightIv).performClick()
        return AppRun.follow(from) as OperationActivity
    }

    private fun weigh(vararg bytes: Int) {
        // Idling after each notification lets the screens handle it before the next assertion.
        scale.notifyWeight(*bytes)
        AppRun.idle()
    }

    private fun OperationActivity.tap(label: String) {
        // The safe call skips rows that have no mConTv view.
        list(R.id.mOpRecyView).first { it.findViewById<TextView>(R.id.mConTv)?.text == label }.performClick()
        AppRun.idle()
    }

    /**
     * Joins the visible weight labels. The mChunumVw divider is not a TextView, so it reads "/"
     * and the spaces around it are dropped, giving for example "2 lb 5 3/8 oz".
     */
    private fun Activity.weight() = window.decorView.shown(R.id.mFuhaoLb, R.id.mKWeightLb, R.id.mKUnitLb, R.id.mWeightLb, R.id.mFenziLb, R.id.mChunumVw, R.id.mFenmuLb, R.id.mUnitLb)

    /**
     * The same reading for the target labels.
     */
    private fun Activity.target() = window.decorView.shown(R.id.mMFuhaoLb, R.id.mMKWeightLb, R.id.mMKUnitLb, R.id.mMWeightLb, R.id.mMFenziLb, R.id.mMChunumVw, R.id.mMFenmuLb, R.id.mMUnitLb)

    private fun Activity.battery() = shadowOf(findViewById<ImageView>(R.id.mBatIv).drawable).createdFromResId

    /**
     * The layout background is red_checked while the alarm is on.
     */
    private fun Activity.alarming() = shadowOf(findViewById<View>(R.id.mLayoutBg).background).createdFromResId == R.drawable.red_checked

    /**
     * Each write to the characteristic as space-separated hex bytes, in order, for example "00 FC
     * 08".
     */
    private fun written(characteristic: java.util.UUID) = scale.writesTo(characteristic).map { bytes -> bytes.joinToString(" ") { "%02X".format(it) } }

    /** The fields of the weighing range dialog shown: sign, kg and g, or sign, lb, oz and eighths. */
    private fun fieldIds(dialog: Dialog) =
        if (dialog is KGDialog) listOf(R.id.mFhEt, R.id.mKgEt, R.id.mGEt) else listOf(R.id.mFhEt, R.id.mLbEt, R.id.mOzEt, R.id.mFzEt)

    private fun fields(): List<String> = AppRun.latestDialog().let { dialog -> fieldIds(dialog).map { dialog.text(it) } }

    /** Fills the fields and taps Confirm (KGDialog) or OK (OZDialog). */
    private fun enter(vararg fields: String) {
        val dialog = AppRun.latestDialog()
        // zip stops at the shorter list, so extra texts or fields are ignored.
        fieldIds(dialog).zip(fields).forEach { (id, text) -> dialog.findViewById<EditText>(id).setText(text) }
        // KGDialog confirms with positiveButton; the pounds dialog confirms with negativeButton.
        dialog.click(if (dialog is KGDialog) R.id.positiveButton else R.id.negativeButton)
    }

    private fun switchAlarm() = AppRun.latestDialog().click(R.id.mSwitchAlarm)

    @Test
    fun displayShowsTheScaleZeroesAndSoundsTheChosenRingtoneAtTheTarget() {
        // As the operation screen (job 9) and the sound screen (job 16) leave them.
        AppSPrefsUtils.putString("CURRENT_DATA", "500")
        AppSPrefsUtils.putBoolean("CURRENT_ALARM", true)
        AppSPrefsUtils.putBoolean("MEDIA_ISFIRST", true)
        AppSPrefsUtils.putInt("MEDIA_PLAYER_INT", 1)
        // The stored values are set before the screens open, so display reads them on creation.
        val display = display()
        assertEquals("S/N:AABBCCDDEE01", display.text(R.id.mMacLb))
        assertEquals("1 kg", display.weight())
        assertEquals("Max: 5 Kg", display.text(R.id.mMaxLb))
        // The target labels show the stored 500 as 500 g.
        assertEquals("500 g", display.target())
        assertEquals(R.drawable.dlfour, display.battery())

        display.findViewById<View>(R.id.mSendZero).performClick()
        // Zeroing writes the single byte C0 to the unit characteristic.
        assertEquals(listOf("C0"), written(ScaleStandIn.UNIT))

        // 0x01F4 is 500 g, exactly the target, so the alarm background and sound start.
        weigh(0x00, 0xF4, 0x01)
        assertEquals("500 g", display.weight())
        assertTrue(display.alarming())
        assertEquals("content://media/internal/audio/media/2", Ringtones.opened.toString())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)

        // At 0 g the alarm background clears and the player has ended.
        weigh(0x00, 0x00, 0x00)
        assertFalse(display.alarming())
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
    }

    @Test
    fun operationListsItsMenuAndTheUnitSwitchWritesAndStoresTheUnit() {
        val operation = operation()
        val rows = operation.list(R.id.mOpRecyView)
        // There are seven rows; among the labelled rows 2 to 5, only Set lb/kg carries a visible
        // switch.
        assertEquals(7, rows.size)
        assertEquals(R.drawable.weight, shadowOf(rows[0].findViewById<ImageView>(R.id.mTopImg).drawable).createdFromResId)
        assertEquals(listOf("Cooking menu", "Set lb/kg", "Set weighing range", "Ota upgrade"), rows.subList(2, 6).map { it.text(R.id.mConTv) })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE), rows.subList(2, 6).map { it.findViewById<View>(R.id.switch_Btn).visibility })
        // The row is looked up again each time, since its label changes after a switch.
        fun unitRow() = operation.list(R.id.mOpRecyView)[3]
        assertEquals("kg", unitRow().text(R.id.mRightTv))

        unitRow().findViewById<Switch>(R.id.switch_Btn).performClick()
        // Switching on stores "1" and shows lb; switching off stores "0" and shows kg.
        assertEquals("1", AppSPrefsUtils.getString("UNIT"))
        assertEquals("lb", unitRow().text(R.id.mRightTv))
        unitRow().findViewById<Switch>(R.id.switch_Btn).performClick()
        assertEquals("0", AppSPrefsUtils.getString("UNIT"))
        AppRun.idle()
        // Each switch wrote one byte to the unit characteristic: 01, then 00.
        assertEquals(listOf("01", "00"), written(ScaleStandIn.UNIT))

        operation.tap("Cooking menu")
        assertEquals(MenuActivity::class.java.name, shadowOf(operation).nextStartedActivity.component!!.className)
    }

    @Test
    fun weighingRangeStoresTheTargetAndTheAlarmSwitchWritesIt() {
        val display = display()
        val operation = operation(display)
        operation.tap("Set weighing range")
        // With no stored target, the dialog offers + 1 kg 0 g.
        assertEquals(listOf("+", "1", "0"), fields())
        enter("+", "2", "300")
        // Kilograms and grams are stored as one gram count: 2 × 1000 + 300 = 2300.
        assertEquals("2300", AppSPrefsUtils.getString("CURRENT_DATA"))

        operation.tap("Set weighing range")
        // Reopening splits the stored 2300 back into its fields.
        assertEquals(listOf("+", "2", "300"), fields())
        switchAlarm()
        assertTrue(AppSPrefsUtils.getBoolean("CURRENT_ALARM"))
        enter("+", "2", "400")
        assertEquals("2400", AppSPrefsUtils.getString("CURRENT_DATA"))
        operation.tap("Set weighing range")
        switchAlarm()
        assertFalse(AppSPrefsUtils.getBoolean("CURRENT_ALARM"))
        // In the expected writes, 0x08FC is 2300 and 0x0960 is 2400, low byte first after the 00
        // unit byte. The final 00 00 00 follows the third opening, where the alarm is switched
        // off.
        AppRun.idle()
        // Each opening with the alarm off clears the scale's target first.
        assertEquals(listOf("00 00 00", "00 00 00", "00 FC 08", "00 60 09", "00 00 00"), written(ScaleStandIn.WEIGHT))

        weigh(0x00, 0xE8, 0x03)
        // The target labels show 2 kg 400 g once a weight notification arrives.
        assertEquals("2 kg 400 g", display.target())
    }

    @Test
    fun otaUpgradeWithAFileSendsTheCommandDisconnectsAndCloses() {
        folder().mkdirs()
        // A .cyacd file in Documents/RILWEIGHT, listed through Documents, lets the upgrade go
        // ahead.
        File(folder(), "scale.cyacd").writeText(":0000\n")
        val operation = operation()
        // The device is taken before the tap, since the upgrade disconnects it.
        val device = BleUtil.get().successList[0].bleDevice
        operation.tap("Ota upgrade")
        assertEquals("Are you sure to do ota?", AppRun.latestDialog().text(R.id.mContent))
        // The negative button confirms here.
        AppRun.latestDialog().click(R.id.negativeButton)
        AppRun.idle()
        // One command goes to the OTA characteristic; then the link drops and the screen finishes.
        assertEquals(listOf("5A A5 67 76"), written(ScaleStandIn.OTA))
        assertFalse(BleManager.getInstance().isConnected(device))
        assertTrue(operation.isFinishing)
    }

    @Test
    fun otaUpgradeWithoutAFileToastsAndAsksForStorage() {
        val operation = operation()
        operation.tap("Ota upgrade")
        assertEquals("There are no OTA files yet!", ShadowToast.getTextOfLatestToast())
        // With no file, the app asks for read storage permission and writes nothing to the scale.
        assertEquals(listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), shadowOf(operation).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(written(ScaleStandIn.OTA).isEmpty())
    }

    @Test
    fun weightValueShowsTheLiveWeightAndOpensTheOperationMenu() {
        val weight = weightScreen()
        // The screen gets the connected model as the BLUE_MODEL extra.
        val intent = Intent(weight, WeightValueActivity::class.java).putExtra("BLUE_MODEL", BleUtil.get().successList[0])
        val value = Robolectric.buildActivity(WeightValueActivity::class.java, intent).setup().get()
        assertEquals("S/N:AABBCCDDEE01", value.text(R.id.mMacLb))
        assertEquals("1 kg", value.weight())

        // Unit byte 01 switches the reading to pounds, ounces and eighths, and the max label to 11
        // Lb.
        weigh(0x01, 0x53, 0x02)
        // 30 gives dltwo, the same icon as 21 in the battery test.
        scale.notifyBattery(30)
        AppRun.idle()
        assertEquals("2 lb 5 3/8 oz", value.weight())
        assertEquals("Max: 11 Lb", value.text(R.id.mMaxLb))
        assertEquals(R.drawable.dltwo, value.battery())

        val operation = operation(value)
        // This screen stores no UNIT, so the switch starts off; the write shows the UUIDs were handed on.
        operation.list(R.id.mOpRecyView)[3].findViewById<Switch>(R.id.switch_Btn).performClick()
        AppRun.idle()
        assertEquals(listOf("00"), written(ScaleStandIn.UNIT))
    }

    @Test
    fun weightValueFollowsItsOwnScaleAndLetsGoWhenDestroyed() {
        // A second scale, whose MAC ends in 02, advertises before the app starts.
        val b = ScaleStandIn("kitchen scale B", "AA:BB:CC:DD:EE:02").also { it.advertise() }
        val weight = weightScreen()
        weight.findViewById<View>(R.id.mRightIv).performClick()
        AppRun.idle()
        // The add popup lists only scales that are not connected, so B is its single row, and
        // tapping it connects B.
        WindowManagerGlobal.getInstance().windowViews.last().findViewById<RecyclerView>(R.id.nSinglesRv).rows().single().performClick()
        AppRun.idle()
        // 0x0064 is 100 g, reported by B alone.
        b.notifyWeight(0x00, 0x64, 0x00)
        AppRun.idle()
        // successList[1] is B, the second connection.
        val intent = Intent(weight, WeightValueActivity::class.java).putExtra("BLUE_MODEL", BleUtil.get().successList[1])
        val screen = Robolectric.buildActivity(WeightValueActivity::class.java, intent).setup()
        b.notifyWeight(0x00, 0xC8, 0x00)
        b.notifyBattery(100)
        // B reports 200 g and a full battery while A reports 1000 g; the screen must show only B's
        // values.
        weigh(0x00, 0xE8, 0x03)
        assertEquals("S/N:AABBCCDDEE02", screen.get().text(R.id.mMacLb))
        assertEquals("200 g", screen.get().weight())
        assertEquals(R.drawable.dlfull, screen.get().battery())

        screen.pause().stop().destroy()
        // Destroying the screen must unregister it from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(screen.get()))
    }

    @Test
    fun weightValueOpensForAScaleThatHasDroppedAndStillOffersTheMenu() {
        weightScreen()
        val model = BleUtil.get().successList[0]
        // The link drops before the screen opens, yet the screen still shows the last known 1 kg.
        BleManager.getInstance().disconnect(model.bleDevice)
        AppRun.idle()
        val value = Robolectric.buildActivity(WeightValueActivity::class.java, Intent(AppRun.app, WeightValueActivity::class.java).putExtra("BLUE_MODEL", model)).setup().get()
        assertEquals("1 kg", value.weight())
        assertTrue(operation(value).list(R.id.mOpRecyView).isNotEmpty())
    }

    @Test
    fun rangeDialogsWorkWhereTheDecimalSeparatorIsAComma() {
        val operation = operation()
        val default = Locale.getDefault()
        // German formats decimals with a comma, and the dialogs must still fill and parse their
        // fields.
        Locale.setDefault(Locale.GERMANY)
        try {
            AppSPrefsUtils.putString("CURRENT_DATA", "2300")
            operation.tap("Set weighing range")
            assertEquals(listOf("+", "2", "300"), fields())
            AppRun.latestDialog().click(R.id.negativeButton)
            // This switches to lb, so the next range dialog is the pounds one.
            operation.list(R.id.mOpRecyView)[3].findViewById<Switch>(R.id.switch_Btn).performClick()
            operation.tap("Set weighing range")
            // 2 lb 3 2/8 oz, that is 35.25 oz, is stored as 1000 g.
            enter("+", "2", "3", "2")
            assertEquals("1000", AppSPrefsUtils.getString("CURRENT_DATA"))
        } finally {
            // The default locale is restored even when an assertion fails, since later tests share
            // it.
            Locale.setDefault(default)
        }
    }

    @Test
    fun kgDialogChecksTheRangeAndFoldsNegativeTargetsIntoFifteenBits() {
        val operation = operation()
        // Each rejection reopens the dialog, enters the fields and returns the latest toast.
        fun rejects(vararg fields: String): String {
            operation.tap("Set weighing range")
            enter(*fields)
            return ShadowToast.getTextOfLatestToast()
        }
        // The scale's range is 5 kg.
        assertEquals("Only input 0-10 can be set", rejects("+", "6", "0"))
        assertEquals("Only input 0-1000 can be set", rejects("+", "1", "1001"))
        assertEquals("Only input 0-10 kg can be set", rejects("+", "5", "1"))
        // None of the rejected entries was stored.
        assertEquals("", AppSPrefsUtils.getString("CURRENT_DATA"))

        operation.tap("Set weighing range")
        enter("-", "2", "300")
        // A negative entry is stored with its sign.
        assertEquals("-2300", AppSPrefsUtils.getString("CURRENT_DATA"))
        operation.tap("Set weighing range")
        assertEquals(listOf("-", "2", "300"), fields())
        switchAlarm()
        AppRun.idle()
        // With the alarm on, -2300 is written as 04 77, that is 0x7704 = 30468 = 32768 - 2300.
        assertEquals("00 04 77", written(ScaleStandIn.WEIGHT).last())
        val writes = written(ScaleStandIn.WEIGHT).size
        // -999 is stored but answered with a toast and not written, so the write count stays the
        // same.
        enter("-", "0", "999")
        assertEquals("-999", AppSPrefsUtils.getString("CURRENT_DATA"))
        assertEquals("Only input overtake 0 numbers", ShadowToast.getTextOfLatestToast())
        AppRun.idle()
        assertEquals(writes, written(ScaleStandIn.WEIGHT).size)
    }

    @Test
    fun ozDialogConvertsGramsToPoundsOuncesAndEighthsAndBack() {
        val operation = operation()
        operation.list(R.id.mOpRecyView)[3].findViewById<Switch>(R.id.switch_Btn).performClick()
        operation.tap("Set weighing range")
        // No target yet: 1000 g, 35.3 oz.
        assertEquals(listOf("+", "2", "3", "2"), fields())
        switchAlarm()
        enter("+", "2", "3", "2")
        assertEquals("1000", AppSPrefsUtils.getString("CURRENT_DATA"))
        AppRun.idle()
        // Unit byte 01 for pounds, then 1000 as E8 03.
        assertEquals("01 E8 03", written(ScaleStandIn.WEIGHT).last())

        operation.tap("Set weighing range")
        enter("+", "22", "1", "0")
        // 22 lb 1 oz is stored as 10000 g; reopening converts that back to 22 lb 0 oz 0 eighths.
        assertEquals("10000", AppSPrefsUtils.getString("CURRENT_DATA"))
        operation.tap("Set weighing range")
        assertEquals(listOf("+", "22", "0", "0"), fields())

        fun rejects(vararg fields: String): String {
            operation.tap("Set weighing range")
            enter(*fields)
            return ShadowToast.getTextOfLatestToast()
        }
        // The limits: pounds up to 22, eighths up to 7, ounces up to 16, and no more than 22 lb in
        // total.
        assertEquals("Only input 0-22 can be set", rejects("+", "23", "0", "0"))
        assertEquals("Only input 0-7 can be set", rejects("+", "1", "0", "9"))
        assertEquals("Only input 0-16 can be set", rejects("+", "1", "17", "0"))
        assertEquals("Only input 0-22 lb can be set", rejects("+", "22", "1", "1"))
        // The rejected entries left 10000 stored.
        assertEquals("10000", AppSPrefsUtils.getString("CURRENT_DATA"))
        assertEquals("Only input overtake 0 numbers", rejects("-", "1", "0", "0"))
        // -1 lb is stored as -453 g even though the toast refuses it.
        assertEquals("-453", AppSPrefsUtils.getString("CURRENT_DATA"))
    }

    @Test
    fun batteryIconBandsOfTwentyAndExternalPower() {
        val display = display()
        fun icon(level: Int): Int {
            scale.notifyBattery(level)
            AppRun.idle()
            return display.battery()
        }
        assertEquals(R.drawable.dy, icon(1))
        assertEquals(R.drawable.dlone, icon(2))
        assertEquals(R.drawable.dlone, icon(20))
        assertEquals(R.drawable.dltwo, icon(21))
        assertEquals(R.drawable.dlthree, icon(60))
        assertEquals(R.drawable.dlfour, icon(61))
        assertEquals(R.drawable.dlfull, icon(100))
        // A level with bit 0x80 set, or any level over 100, also shows dy.
        assertEquals(R.drawable.dy, icon(0x80 or 50))
        assertEquals(R.drawable.dy, icon(101))
    }

    @Test
    fun alarmSoundsWithinTwoGramsOfTheTargetInKilogramsAndPounds() {
        AppSPrefsUtils.putBoolean("CURRENT_ALARM", true)
        AppSPrefsUtils.putBoolean("MEDIA_ISFIRST", true)
        val display = display()
        // No target stored yet: 1000 g, as the range dialog offers it.
        weigh(0x00, 0xE8, 0x03)
        assertTrue(display.alarming())
        fun alarms(target: Int, vararg bytes: Int): Boolean {
            AppSPrefsUtils.putString("CURRENT_DATA", target.toString())
            weigh(*bytes)
            return display.alarming()
        }
        // With a target of 500, 498 and 502 (0x01F2 and 0x01F6) alarm while 497 and 503 do not: a
        // window of two grams either side.
        assertTrue(alarms(500, 0x00, 0xF2, 0x01))
        assertTrue(alarms(500, 0x00, 0xF6, 0x01))
        assertFalse(alarms(500, 0x00, 0xF1, 0x01))
        assertFalse(alarms(500, 0x00, 0xF7, 0x01))
        // -1500 g, -1502 g; -1500 g is not -1 kg plus 500 g
        assertTrue(alarms(-1500, 0x00, 0x24, 0xFA))
        assertTrue(alarms(-1500, 0x00, 0x22, 0xFA))
        // The same -1500 g reading does not alarm against a -500 target.
        assertFalse(alarms(-500, 0x00, 0x24, 0xFA))
        // 35 2/8 oz is 35.3 oz, 1000 g; 35 oz is 991 g
        assertTrue(alarms(1000, 0x01, 0x32, 0x02))
        assertFalse(alarms(1000, 0x01, 0x30, 0x02))
    }

    @Test
    fun displayAndAlarmWorkWhereDecimalsTakeAComma() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            AppSPrefsUtils.putBoolean("CURRENT_ALARM", true)
            AppSPrefsUtils.putBoolean("MEDIA_ISFIRST", true)
            val display = display()
            assertEquals("1 kg", display.weight())
            // With no stored target, 1000 g shows as 1 kg 0 g.
            assertEquals("1 kg 0 g", display.target())
            AppSPrefsUtils.putString("CURRENT_DATA", "1234")
            // 0x04D2 is 1234 g, equal to the new target, so the alarm goes on.
            weigh(0x00, 0xD2, 0x04)
            assertEquals("1 kg 234 g", display.weight())
            assertEquals("1 kg 234 g", display.target())
            assertTrue(display.alarming())
            // 35 2/8 oz is 1000 g
            AppSPrefsUtils.putString("CURRENT_DATA", "1000")
            weigh(0x01, 0x32, 0x02)
            assertEquals("2 lb 3 1/4 oz", display.weight())
            assertTrue(display.alarming())
        } finally {
            Locale.setDefault(locale)
        }
    }

    private companion object {
        /**
         * The public Documents/RILWEIGHT folder that the provider lists and the OTA tests fill.
         */
        fun folder() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "RILWEIGHT")
    }
}
