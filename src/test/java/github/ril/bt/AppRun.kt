package github.ril.bt

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import github.ril.bt.scale.ScaleStandIn
import github.ril.bt.ui.activity.WelcomeActivity
import github.ril.bt.utils.BleUtil
import com.clj.fastble.BleManager
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the app as a person would: from WelcomeActivity, with Bluetooth on and the permissions given. */
object AppRun {

    val app: Context get() = RuntimeEnvironment.getApplication()

    fun bluetooth(on: Boolean) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)
    }

    /** Bluetooth and GPS on, every permission the app asks for granted. */
    fun readyDevice() {
        bluetooth(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Granted on the application itself, so the app's permission checks pass without a request
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    /**
     * Runs the main-looper tasks due within millis of looper time; 0 runs only those already due.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts the launcher, answers the folder picker with OK and waits out the splash. */
    fun start(): Activity {
        freshProcess()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The folder picker is started for a result; null when the app did not ask for one.
        val picker = shadowOf(welcome).nextStartedActivityForResult
        if (picker != null) {
            shadowOf(welcome).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        }
        idle(3000)
        // The splash must have started the next screen by now, or this fails.
        return follow(welcome)!!
    }

    /**
     * As in a new app process: the app's singletons (EventBus, BleUtil, the FastBle stand-in) forget
     * the screens, scan and links of earlier tests, which share their classes with this one.
     */
    fun freshProcess() {
        BleManager.getInstance().destroy()
        // With the static instance cleared, the next getDefault builds a bus without the earlier
        // tests' subscribers.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // Cleared so the next BleUtil.get() keeps none of the earlier tests' scan or links.
        BleUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Opens the screen that [from] started last, as Android would, or null if it started none. */
    fun follow(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        // The activity class the intent names, built with that intent.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    fun scales(vararg names: String): List<ScaleStandIn> = names.mapIndexed { i, name ->
        ScaleStandIn(name, "AA:BB:CC:DD:EE:%02X".format(i + 1)).also { it.advertise() }
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** The rows a RecyclerView shows, laid out as on a screen. */
    fun RecyclerView.rows(): List<View> {
        // A 1080-wide screen up to 4000 tall; without measure and layout the RecyclerView has no
        // child rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        // Only rows laid out within the 4000 px are returned.
        return (0 until childCount).map { getChildAt(it) }
    }

    /** The rows of the activity's RecyclerView [id], laid out as on a screen. */
    fun Activity.list(id: Int): List<View> = findViewById<RecyclerView>(id).rows()

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The labels of [ids] that are shown, in order, a fraction as n/d. */
    fun View.shown(vararg ids: Int): String = ids.map { findViewById<View>(it) }
        .filter { it.visibility == View.VISIBLE }
        .joinToString(" ") { (it as? TextView)?.text ?: "/" }.replace(" / ", "/")
}
