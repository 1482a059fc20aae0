/*
 * Robolectric tests of DeviceActivity's scan list. Scales advertise, the activity is opened
 * directly, and the tests read its RecyclerView rows to check names, serials, the signal icon, the
 * connect dialog, rescanning, duplicates and the Bluetooth-off case. Before each test, Bluetooth
 * and GPS are on and the permissions are granted.
 */
package github.ril.bt

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import github.ril.bt.AppRun.click
import github.ril.bt.AppRun.rows
import github.ril.bt.AppRun.text
import github.ril.bt.ui.activity.DeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeviceListTest {

    @Before
    fun setUp() = AppRun.readyDevice()

    private fun open(): DeviceActivity = Robolectric.buildActivity(DeviceActivity::class.java,
        Intent(AppRun.app, DeviceActivity::class.java)).setup().get().also { AppRun.idle() }

    private fun DeviceActivity.list(): RecyclerView = findViewById(R.id.mSinglesRv)

    @Test
    fun listsTheAdvertisingDevicesAndRefreshListsThemAgain() {
        AppRun.scales("kitchen scale A", "heart monitor")
        val devices = open()
        val rows = devices.list().rows()
        assertEquals(setOf("kitchen scale A", "heart monitor"), rows.map { it.text(R.id.mDeviceName) }.toSet())
        // The serial is the MAC without colons, so AA:BB:CC:DD:EE:01 from AppRun.scales shows as
        // AABBCCDDEE01.
        assertEquals(setOf("S/N:AABBCCDDEE01", "S/N:AABBCCDDEE02"), rows.map { it.text(R.id.mDeviceMac) }.toSet())
        assertEquals(R.drawable.signal2, shadowOf(rows[0].findViewById<ImageView>(R.id.mSignalIv).drawable).createdFromResId)

        rows[0].performClick()
        val dialog = AppRun.latestDialog()
        assertEquals("Device Connect", dialog.text(R.id.mContent))
        // In this dialog Connect is the negative button, and clicking it closes the dialog.
        assertEquals("Connect", dialog.text(R.id.negativeButton))
        dialog.click(R.id.negativeButton)
        assertFalse(dialog.isShowing)

        devices.onRefresh()
        // onRefresh rescans; advancing the main looper 3 s lets the scales report again so the
        // list refills.
        AppRun.idle(3000)
        assertEquals(setOf("kitchen scale A", "heart monitor"), devices.list().rows().map { it.text(R.id.mDeviceName) }.toSet())
    }

    @Test
    fun connectConnectsTheTappedDeviceEvenANamelessOne() {
        val (scale) = AppRun.scales("kitchen scale A")
        // With the name cleared, the row falls back to "UnKnown". The tap must still connect,
        // which shows as scale.gatt being set.
        shadowOf(scale.device).setName(null)
        val row = open().list().rows().single()
        assertEquals("UnKnown", row.text(R.id.mDeviceName))
        row.performClick()
        AppRun.latestDialog().click(R.id.negativeButton)
        assertNotNull(scale.gatt)
    }

    @Test
    fun aDeviceSeenTwiceIsListedOnce() {
        val (scale) = AppRun.scales("kitchen scale A")
        scale.advertise()
        val devices = open()
        // The scale advertises twice before the screen opens and once after, and all three results
        // must land in the same row.
        scale.advertise()
        AppRun.idle()
        assertEquals(1, devices.list().rows().size)
    }

    @Test
    fun bluetoothOffToasts() {
        AppRun.bluetooth(false)
        val devices = open()
        assertEquals(devices.getString(R.string.please_open_blue), ShadowToast.getTextOfLatestToast())
        // With the adapter off, the screen only toasts and lists nothing.
        assertEquals(0, devices.list().rows().size)
    }
}
