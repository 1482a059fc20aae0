/*
 * Drives SettingActivity and the screens its rows open. Ringtones is installed before each test,
 * so the alarm screen lists three titles and every media player that is created lands in players.
 * settings() reaches the settings screen the way a user does, from HomeActivity's right icon.
 * tap() clicks a labelled row and returns whatever activity that started. Assertions read stored
 * choices through AppSPrefsUtils, dialog texts through AppRun, and icons by the resource id they
 * were created from.
 */
package github.ril.bt

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import github.ril.bt.AppRun.click
import github.ril.bt.AppRun.list
import github.ril.bt.AppRun.text
import github.ril.bt.ui.activity.AboutActivity
import github.ril.bt.ui.activity.SettingActivity
import github.ril.bt.ui.activity.SoundActivity
import github.ril.bt.utils.AppSPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Filled in creation order by the create listener, so last() is the newest player and first()
     * the oldest.
     */
    private val players = ArrayList<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        AppRun.readyDevice()
        Ringtones.install(players)
    }

    /** SettingActivity as HomeActivity's right icon opens it. */
    private fun settings(): SettingActivity {
        val home = AppRun.start()
        home.findViewById<View>(R.id.mRightIv).performClick()
        return (AppRun.follow(home) as SettingActivity).also { shadowOf(home).clearNextStartedActivities() }
    }

    /** Taps the settings row labelled [label] and opens what it started, if anything. */
    private fun SettingActivity.tap(label: String): Activity? {
        // The header and divider rows have no mConTv, so the null check keeps text() off them;
        // first throws if no row carries the label.
        list(R.id.mSetRecyView).first { it.findViewById<View>(R.id.mConTv) != null && it.text(R.id.mConTv) == label }.performClick()
        AppRun.idle()
        // Null when the row started no activity, as with Version.
        return AppRun.follow(this)
    }

    private fun Drawable.resId() = shadowOf(this).createdFromResId

    @Test
    fun settingsListsTheHeaderTheFourRowsAndTheDividers() {
        val settings = settings()
        val rows = settings.list(R.id.mSetRecyView)
        // Seven rows: the header at 0, dividers at 1 and 6, and the four menu rows at 2 to 5.
        assertEquals(7, rows.size)
        assertEquals(R.drawable.weight, rows[0].findViewById<ImageView>(R.id.mTopImg).drawable.resId())
        // Dividers are view groups with no children.
        for (divider in listOf(rows[1], rows[6])) assertEquals(0, (divider as android.view.ViewGroup).childCount)
        val menu = rows.subList(2, 6)
        assertEquals(listOf("Version", "Alarm audio", "Clear cache", "About me"), menu.map { it.text(R.id.mConTv) })
        assertEquals(listOf(R.drawable.version, R.drawable.music, R.drawable.clearc, R.drawable.aboutme),
            menu.map { it.findViewById<ImageView>(R.id.mConImg).drawable.resId() })
        // Every menu row shows its arrow and hides its switch.
        assertTrue(menu.all { it.findViewById<View>(R.id.mRightIv).visibility == View.VISIBLE && it.findViewById<View>(R.id.switch_Btn).visibility == View.GONE })

        // The dialog count is taken before the tap, so the check afterwards shows that Version
        // opens neither a screen nor a dialog.
        val dialogs = ShadowDialog.getShownDialogs().size
        assertNull(settings.tap("Version"))
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun alarmAudioListsTheRingtonesAndSelectPlaysAndStoresTheChoice() {
        // A choice stored when the device had more ringtones marks no row.
        AppSPrefsUtils.putInt("MEDIA_PLAYER_INT", 3)
        // Only three rows exist (indices 0 to 2), so stored index 3 matches none of them.
        val sound = settings().tap("Alarm audio") as SoundActivity
        val rows = sound.list(R.id.mSdRecyView)
        assertEquals(Ringtones.titles, rows.map { it.text(R.id.mMusicTv) })
        assertTrue(rows.all { it.findViewById<View>(R.id.mDuiIm).visibility == View.GONE })

        // Tapping a row asks for confirmation. On this dialog the negative button accepts and the
        // positive button cancels.
        rows[1].performClick()
        assertEquals("Please select music!", AppRun.latestDialog().text(R.id.mContent))
        AppRun.latestDialog().click(R.id.negativeButton)

        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        // Row index 1 maps to provider _id 2, so the stored uri ends in /2 while the stored index
        // is 1.
        assertEquals("content://media/internal/audio/media/2", AppSPrefsUtils.getString("MEDIA_PLAYER"))
        assertEquals(1, AppSPrefsUtils.getInt("MEDIA_PLAYER_INT"))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), sound.list(R.id.mSdRecyView).map { it.findViewById<View>(R.id.mDuiIm).visibility })

        // Leaving through the left icon ends the playing player and finishes the screen.
        sound.findViewById<View>(R.id.mLeftIv).performClick()
        assertEquals(ShadowMediaPlayer.State.END, players.last().state)
        assertTrue(sound.isFinishing)
    }

    @Test
    fun aRingtoneThatCannotBePlayedLeavesTheScreenWorking() {
        // The third ringtone's file is one the player cannot read; players act as a device's do.
        ShadowMediaPlayer.setMediaInfoProvider { if (Ringtones.opened?.lastPathSegment == "3") null else ShadowMediaPlayer.MediaInfo(2000, 0) }
        // This replaces the listener that install set, so players still has to be appended here.
        ShadowMediaPlayer.setCreateListener { _, player -> player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE; players += player }
        val sound = settings().tap("Alarm audio") as SoundActivity
        // Chooses the second row, then chooses the unplayable third row twice, confirming each
        // time.
        for (row in listOf(1, 2, 2)) {
            sound.list(R.id.mSdRecyView)[row].performClick()
            AppRun.latestDialog().click(R.id.negativeButton)
        }
        // The third row's index is stored even though its file cannot play.
        assertEquals(2, AppSPrefsUtils.getInt("MEDIA_PLAYER_INT"))
        sound.findViewById<View>(R.id.mLeftIv).performClick()
        // Leaving still ends the first player that was created, despite the failed players after
        // it.
        assertEquals(ShadowMediaPlayer.State.END, players.first().state)
        assertTrue(sound.isFinishing)
    }

    @Test
    fun theChosenRowStaysMarkedAndCancelKeepsIt() {
        val settings = settings()
        var sound = settings.tap("Alarm audio") as SoundActivity
        // Confirms row 2, then taps row 0 and cancels with the positive button, so the stored
        // index stays 2.
        sound.list(R.id.mSdRecyView)[2].performClick()
        AppRun.latestDialog().click(R.id.negativeButton)
        sound.list(R.id.mSdRecyView)[0].performClick()
        AppRun.latestDialog().click(R.id.positiveButton)
        assertEquals(2, AppSPrefsUtils.getInt("MEDIA_PLAYER_INT"))
        sound.findViewById<View>(R.id.mLeftIv).performClick()

        // Reopening from the same settings screen reads the stored index and marks row 2 only.
        sound = settings.tap("Alarm audio") as SoundActivity
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), sound.list(R.id.mSdRecyView).map { it.findViewById<View>(R.id.mDuiIm).visibility })
    }

    @Test
    fun clearCacheShowsTheSizeAndOkEmptiesTheCaches() {
        val settings = settings()
        // External storage has to read as mounted for its cache to be counted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // 1 MiB inside plus 512 KiB outside gives 1,572,864 bytes, which shows as 1.50M.
        val inside = File(settings.cacheDir, "images/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1024 * 1024)) }
        val outside = File(settings.externalCacheDir, "b.bin").apply { writeBytes(ByteArray(512 * 1024)) }

        settings.tap("Clear cache")
        // The message keeps two spaces on each side of the size.
        assertEquals("Do you want to delete  1.50M  the data?", AppRun.latestDialog().text(R.id.mContent))
        // Negative accepts here, so both cache files are deleted.
        AppRun.latestDialog().click(R.id.negativeButton)
        assertFalse(inside.exists() || outside.exists())
    }

    @Test
    fun cacheSizeLeavesOutAnUnmountedExternalCacheAndCancelKeepsFiles() {
        val settings = settings()
        // With external storage unmounted, the 4096 external bytes are left out and only 1536
        // count: 1536 / 1024 = 1.50K.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        val inside = File(settings.cacheDir, "a.bin").apply { writeBytes(ByteArray(1536)) }
        File(settings.externalCacheDir, "b.bin").writeBytes(ByteArray(4096))

        settings.tap("Clear cache")
        assertEquals("Do you want to delete  1.50K  the data?", AppRun.latestDialog().text(R.id.mContent))
        // Positive cancels and leaves the file in place.
        AppRun.latestDialog().click(R.id.positiveButton)
        assertTrue(inside.exists())

        // 1000 bytes is under 1 KiB, so the size shows as 0K rather than as a byte count.
        inside.writeBytes(ByteArray(1000))
        settings.tap("Clear cache")
        assertEquals("Do you want to delete  0K  the data?", AppRun.latestDialog().text(R.id.mContent))
    }

    @Test
    fun aboutMeShowsTheManifestVersion() {
        val about = settings().tap("About me") as AboutActivity
        // The expected text is the version name and code from the app's manifest as built for
        // tests.
        assertEquals("Current Version: 1.0 1", about.findViewById<android.widget.TextView>(R.id.currentVersion).text.toString())
    }
}
