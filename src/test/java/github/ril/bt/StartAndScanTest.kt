/*
 * Covers the path from WelcomeActivity to HomeActivity and the Bluetooth scan that fills Home's
 * list, with each test starting from AppRun.readyDevice. Each test changes one condition on that
 * device (Bluetooth off, denied permissions, GPS off, or the devices that advertise). It then
 * checks the dialog, toast, permission request or list rows the app shows. Time-driven steps, the
 * splash delay and the end of a refresh, are advanced with AppRun.idle in milliseconds.
 */
package github.ril.bt

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import github.ril.bt.AppRun.click
import github.ril.bt.AppRun.rows
import github.ril.bt.AppRun.text
import github.ril.bt.ui.activity.HomeActivity
import github.ril.bt.ui.activity.SettingActivity
import github.ril.bt.ui.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartAndScanTest {

    @Before
    fun setUp() = AppRun.readyDevice()

    /**
     * The cast requires AppRun.start to land on HomeActivity.
     */
    private fun home(): HomeActivity = AppRun.start() as HomeActivity

    private fun HomeActivity.list(): RecyclerView = findViewById(R.id.mSinglesRv)

    @Test
    fun bluetoothOffShowsTheDialog() {
        // Bluetooth is turned off before WelcomeActivity is built, so its first check sees it off.
        AppRun.bluetooth(false)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = AppRun.latestDialog()
        assertEquals("Please turn on Bluetooth!", dialog.text(R.id.mContent))
        // On this dialog the negative button opens the system Bluetooth settings and the positive
        // button finishes the welcome screen.
        dialog.click(R.id.negativeButton)
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(welcome).nextStartedActivity.action)
        AppRun.latestDialog().click(R.id.positiveButton)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun bluetoothOnMakesTheFolderAndOpensHomeAfterTheSplash() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Creating the welcome screen makes a RILWEIGHT folder under public Documents and then
        // asks for a folder tree.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "RILWEIGHT").isDirectory)
        val picker = shadowOf(welcome).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // Answering the picker with RESULT_OK starts the splash delay.
        shadowOf(welcome).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent())
        // At 2900 ms the splash is still up. The next 100 ms brings the total to 3000 ms, and by
        // then Home has been started and the welcome screen is finishing.
        AppRun.idle(2900)
        assertTrue(!welcome.isFinishing)
        AppRun.idle(100)
        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun homeListsOnlyTheKitchenScalesAndRefreshes() {
        // There are three advertisers and Home lists only the two kitchen scales, so the heart
        // monitor is filtered out.
        AppRun.scales("kitchen scale A", "kitchen scale B", "heart monitor")
        val home = home()
        val rows = home.list().rows()
        assertEquals(setOf("kitchen scale A", "kitchen scale B"), rows.map { it.text(R.id.mDeviceName) }.toSet())
        // The row order is not fixed, so names and MACs are compared as sets.
        assertEquals(setOf("S/N:AABBCCDDEE01", "S/N:AABBCCDDEE02"), rows.map { it.text(R.id.mDeviceMac) }.toSet())

        home.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.mSwipesLayout).let {
            // The flag is set to true first, so the check after the 3000 ms wait shows that the
            // refresh cleared it.
            it.isRefreshing = true
            home.onRefresh()
            AppRun.idle(3000)
            assertTrue(!it.isRefreshing)
        }
        // A rescan leaves two rows, not four, so scales that are already listed are not added
        // again.
        assertEquals(2, home.list().rows().size)
    }

    @Test
    fun bluetoothOffInHomeToastsAndEmptiesTheList() {
        AppRun.scales("kitchen scale A")
        val home = home()
        // Bluetooth goes off after Home has loaded, so only the refresh sees it.
        AppRun.bluetooth(false)
        home.onRefresh()
        AppRun.idle(3000)
        assertEquals(home.getString(R.string.please_open_blue), ShadowToast.getTextOfLatestToast())
        assertEquals(0, home.list().rows().size)
    }

    @Test
    fun homeAsksForTheBluetoothPermissionsItLacks() {
        // Both permissions are denied before Home is created, and Home requests both in one call,
        // SCAN before CONNECT.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(home).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun gpsOffAsksForLocation() {
        // Only the GPS provider is switched off. Home then shows an AlertDialog with gpsNotifyMsg.
        shadowOf(AppRun.app.getSystemService(android.location.LocationManager::class.java))
            .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        home()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(AppRun.app.getString(R.string.gpsNotifyMsg), shadowOf(dialog).message)
    }

    @Test
    fun headerIconsAndBack() {
        val home = home()
        home.findViewById<android.view.View>(R.id.mRightIv).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // On the exit dialog the positive button cancels and keeps Home open. On the dialog from
        // the left icon the negative button finishes it.
        home.onBackPressed()
        assertEquals("Are you sure you want to exit?", AppRun.latestDialog().text(R.id.mContent))
        AppRun.latestDialog().click(R.id.positiveButton)
        assertTrue(!home.isFinishing)

        home.findViewById<android.view.View>(R.id.mLeftIv).performClick()
        AppRun.latestDialog().click(R.id.negativeButton)
        assertTrue(home.isFinishing)
    }
}
