package github.ril.bt

import androidx.recyclerview.widget.RecyclerView
import github.ril.bt.AppRun.rows
import github.ril.bt.AppRun.text
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): runs the app from its launcher with Bluetooth and location on, the
 * permissions granted, two stand-in scales and one other device advertising, and prints each
 * screen it reaches and the rows of its list. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AppRun.readyDevice()
        // The heart monitor advertises too but gets no row, so only two lines print.
        AppRun.scales("kitchen scale A", "kitchen scale B", "heart monitor")
        // Printed before start(), which runs these steps on the way to home.
        println("Screen: WelcomeActivity (launcher), folder picker answered OK, 3 s splash")
        val home = AppRun.start()
        println("Screen: ${home.javaClass.simpleName}")
        home.findViewById<RecyclerView>(R.id.mSinglesRv).rows().forEach {
            println("  ${it.text(R.id.mDeviceName)}  ${it.text(R.id.mDeviceMac)}")
        }
    }
}
