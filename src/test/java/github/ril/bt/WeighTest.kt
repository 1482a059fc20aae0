/*
 * Connects scales that AppRun.scales makes advertise, going through HomeActivity. It then checks
 * WeightActivity's rows as each scale object sends weight and battery notifications. weigh()
 * follows the full user path, and the helpers read a row's weight labels, its battery icon and the
 * newest popup window. AppRun.idle runs after each notification and before any view is read. Links
 * are checked through BleManager and BleUtil's successList, and disconnects through a
 * DisConnectEvent subscriber on the default EventBus.
 */
package github.ril.bt

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import github.ril.bt.AppRun.click
import github.ril.bt.AppRun.rows
import github.ril.bt.AppRun.shown
import github.ril.bt.AppRun.text
import github.ril.bt.event.DisConnectEvent
import github.ril.bt.scale.ScaleStandIn
import github.ril.bt.ui.activity.WeightActivity
import github.ril.bt.utils.BleUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ProgressLoading

/** Jobs 4-6: connect a scale from HomeActivity, weigh in WeightActivity, its two popups. */
@RunWith(RobolectricTestRunner::class)
class WeighTest {

    @Before
    fun setUp() = AppRun.readyDevice()

    /**
     * From the start: taps [name] in HomeActivity, Connect, and opens the WeightActivity it starts
     * before the link comes up (the stand-in answers at once, a scale takes its time).
     */
    private fun weigh(name: String = "kitchen scale A"): WeightActivity {
        val home = AppRun.start()
        // The row is matched by name, so the order of scan results does not matter; first throws
        // if the name is not listed.
        home.findViewById<RecyclerView>(R.id.mSinglesRv).rows().first { it.text(R.id.mDeviceName) == name }.performClick()
        // The negative button confirms the connect dialog.
        AppRun.latestDialog().findViewById<View>(R.id.negativeButton).performClick()
        return AppRun.follow(home) as WeightActivity
    }

    /**
     * WeightActivity reuses the id mSinglesRv for its list of connected scales.
     */
    private fun WeightActivity.rows() = findViewById<RecyclerView>(R.id.mSinglesRv).rows()

    /** The weight a row shows. */
    private fun View.shown(): String =
        shown(R.id.mFuHaoLb, R.id.mKWeightLb, R.id.mKUnitLb, R.id.mWeightLb, R.id.mFenziLb, R.id.mNumVw, R.id.mFenmuLb, R.id.mUnitLb)

    /**
     * The battery level is checked through the resource id its icon was created from.
     */
    private fun View.battery(): Int = shadowOf(findViewById<ImageView>(R.id.mBatteryIv).drawable).createdFromResId

    /** The popup window shown last (EditPopWindow, AddPopupWindow). */
    private fun popup(): View = WindowManagerGlobal.getInstance().windowViews.last()

    /**
     * Idles after notifying, so the row shows the new value before anything reads it.
     */
    private fun ScaleStandIn.weight(vararg bytes: Int) {
        notifyWeight(*bytes)
        AppRun.idle()
    }

    @Test
    fun connectShowsLiveWeightAndBattery() {
        // a is the first element of the list that scales returns.
        val (a) = AppRun.scales("kitchen scale A", "kitchen scale B")
        val weight = weigh()
        // The single ProgressLoading shown while connecting is hidden once the link is up.
        assertFalse(ShadowDialog.getShownDialogs().filterIsInstance<ProgressLoading>().single().isShowing)
        assertTrue(BleManager.getInstance().isConnected(BleUtil.get().successList[0].bleDevice))

        // The weight and then the battery update the same single row, and level 80 maps to dlfour.
        a.weight(0x00, 0xF4, 0x01)
        a.notifyBattery(80)
        AppRun.idle()
        val row = weight.rows().single()
        assertEquals("S/N:AABBCCDDEE01", row.text(R.id.mDeviceMac))
        assertEquals("500 g", row.shown())
        assertEquals("Max: 5 Kg", row.text(R.id.mMaxLb))
        assertEquals(R.drawable.dlfour, row.battery())

        // A second reading replaces the first in place, and the list still has one row.
        a.weight(0x00, 0xD2, 0x04)
        assertEquals("1 kg 234 g", weight.rows().single().shown())
    }

    @Test
    fun moreOpensTheEditPopupWhoseDisconnectDropsTheScale() {
        AppRun.scales("kitchen scale A")
        val weight = weigh()
        val scale = BleUtil.get().successList[0].bleDevice
        weight.rows().single().findViewById<View>(R.id.mMoreBtn).performClick()
        // Cancel closes the edit popup, so the last window no longer holds the disconnect button.
        popup().findViewById<View>(R.id.mCancelBtn).performClick()
        assertNull(popup().findViewById<View>(R.id.mDisconBtn))

        weight.rows().single().findViewById<View>(R.id.mMoreBtn).performClick()
        // Disconnect drops the link, shows a toast and finishes WeightActivity.
        popup().findViewById<View>(R.id.mDisconBtn).performClick()
        AppRun.idle()
        assertFalse(BleManager.getInstance().isConnected(scale))
        assertEquals("Bluetooth is disconnect!", ShadowToast.getTextOfLatestToast())
        assertTrue(weight.isFinishing)
    }

    @Test
    fun rightIconListsTheScannedScalesAndConnectsASecond() {
        val (a, b) = AppRun.scales("kitchen scale A", "kitchen scale B")
        val weight = weigh()
        // The right icon's popup offers only the scale that is not connected yet.
        weight.findViewById<View>(R.id.mRightIv).performClick()
        AppRun.idle()
        val offered = popup().findViewById<RecyclerView>(R.id.nSinglesRv).rows().single()
        assertEquals("kitchen scale B", offered.text(R.id.mDeviceName))
        assertEquals("S/N:AABBCCDDEE02", offered.text(R.id.mDeviceMac))

        // The progress dialog shows until idle lets the second connect finish; after that the rows
        // follow connect order.
        offered.performClick()
        assertTrue(AppRun.latestDialog().isShowing)
        AppRun.idle()
        assertEquals(listOf("S/N:AABBCCDDEE01", "S/N:AABBCCDDEE02"), weight.rows().map { it.text(R.id.mDeviceMac) })
        assertFalse(AppRun.latestDialog().isShowing)

        // Each scale's notifications reach only its own row, so 15 shows dlone and 100 shows
        // dlfull.
        a.weight(0x00, 0x39, 0x05)
        b.weight(0x00, 0x64, 0x00)
        a.notifyBattery(15)
        b.notifyBattery(100)
        AppRun.idle()
        assertEquals(listOf("1 kg 337 g", "100 g"), weight.rows().map { it.shown() })
        assertEquals(listOf(R.drawable.dlone, R.drawable.dlfull), weight.rows().map { it.battery() })
    }

    @Test
    fun aFailedConnectDropsThatScaleOnlyAndItConnectsAgain() {
        AppRun.scales("kitchen scale A", "kitchen scale B")
        val weight = weigh()
        weight.findViewById<View>(R.id.mRightIv).performClick()
        AppRun.idle()
        popup().findViewById<RecyclerView>(R.id.nSinglesRv).rows().single().performClick()
        AppRun.idle()
        val connected = BleUtil.get().successList
        // macs() reads connected again on every call.
        fun macs() = (0 until connected.size).map { connected[it].bleDevice!!.mac }
        val (a, b) = (0..1).map { connected[it].bleDevice!! }
        val reported = mutableListOf<String>()
        // Collects the MAC of each DisConnectEvent posted on the default bus.
        val listener = object {
            @Subscribe fun on(event: DisConnectEvent) { reported += event.data.bleDevice!!.mac }
        }
        EventBus.getDefault().register(listener)

        // With Bluetooth off, reconnecting a fails: a DisConnectEvent is posted for a only, and
        // only b stays in successList.
        AppRun.bluetooth(false)
        BleUtil.get().connect(a, ProgressLoading.create(weight))
        AppRun.idle()
        assertEquals(listOf(a.mac), reported)
        assertEquals(listOf(b.mac), macs())

        // Once Bluetooth is back, a connects again and is appended after b.
        AppRun.bluetooth(true)
        BleUtil.get().connect(a, ProgressLoading.create(weight))
        AppRun.idle()
        assertEquals(listOf(b.mac, a.mac), macs())
        // Unregistered so that the process-wide default bus no longer delivers to this listener.
        EventBus.getDefault().unregister(listener)
    }

    @Test
    fun weightFormatsAsTheRowShowsThem() {
        val (a) = AppRun.scales("kitchen scale A")
        val weight = weigh()
        // Reads the weight and the max label after each notification, since the max label changes
        // along with the reading.
        fun shows(vararg bytes: Int): String {
            a.weight(*bytes)
            val row = weight.rows().single()
            return row.shown() + " | " + row.text(R.id.mMaxLb)
        }
        assertEquals("- 1 kg | Max: 5 Kg", shows(0x00, 0x18, 0xFC))
        assertEquals("- 100 g | Max: 10 Kg", shows(0x04, 0x9C, 0xFF))
        // IEEE-style: 37 oz and 3/8 (low 4 bits), sign in bit 15
        assertEquals("2 lb 5 3/8 oz | Max: 11 Lb", shows(0x01, 0x53, 0x02))
        assertEquals("- 2 lb 5 3/8 oz | Max: 22 Lb", shows(0x05, 0x53, 0x82))
        assertEquals("5 1/2 oz | Max: 11 Lb", shows(0x01, 0x54, 0x00))
        // Both of these readings show HHH in place of a weight, so only the text before " |" is
        // compared.
        assertEquals("HHH", shows(0x00, 0xFF, 0x7F).substringBefore(" |"))
        assertEquals("HHH", shows(0x01, 0xF0, 0x7F).substringBefore(" |"))
        assertEquals("0 g | Max: 5 Kg", shows(0x00, 0x00, 0x00))
    }

    @Test
    fun batteryIconFollowsLevelAndChargingFlag() {
        val (a) = AppRun.scales("kitchen scale A")
        val weight = weigh()
        // Sends one battery notification for each level and reads the single row's icon.
        fun icon(level: Int): Int {
            a.notifyBattery(level)
            AppRun.idle()
            return weight.rows().single().battery()
        }
        assertEquals(R.drawable.dlfull, icon(100))
        assertEquals(R.drawable.dlone, icon(15))
        // Level 90 with bit 0x80 set shows the same dy icon as level 1.
        assertEquals(R.drawable.dy, icon(0x80 or 90))
        assertEquals(R.drawable.dy, icon(1))
    }
}
