package github.ril.bt

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import github.ril.bt.AppRun.click
import github.ril.bt.AppRun.rows
import github.ril.bt.AppRun.text
import github.ril.bt.ota.CyacdFile
import github.ril.bt.ota.activity.OTAActivity
import github.ril.bt.ota.activity.OTAFilesListingActivity
import github.ril.bt.ota.view.TextProgressBar
import github.ril.bt.scale.BootloaderStandIn
import github.rnd.upgrade.model.OTAFileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class OtaTest {

    /**
     * All test files are written here and the listing screen reads from this folder. setUp
     * recreates it because one test turns this path into a plain file.
     */
    private val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "RILWEIGHT")
    /**
     * Three rows, 0x10 to 0x12, of 200 bytes each, where byte i is (i * 7 + row) cut to a byte.
     * For example, row 0x10 byte 40 is 296, which is stored as 0x28, so the rows differ and a
     * swapped row would show.
     */
    private val rows = (0x10..0x12).associateWith { row -> ByteArray(200) { (it * 7 + row).toByte() } }

    @Before
    fun setUp() {
        // AppRun.readyDevice runs before the folder is made, ahead of every test.
        AppRun.readyDevice()
        folder.mkdirs()
    }

    /** A .cyacd in Documents/RILWEIGHT: header, then one line per row of array 0. */
    private fun cyacd(name: String, header: String = "04A611931100", rows: Map<Int, ByteArray> = this.rows): File {
        // Each line is ':' and then hex of array 0, row high, row low, length high, length low,
        // the data and one checksum byte. Row 0x10 with 200 bytes starts ":00001000C8".
        val lines = rows.map { (row, data) ->
            val bytes = byteArrayOf(0, (row shr 8).toByte(), row.toByte(), (data.size shr 8).toByte(), data.size.toByte()) + data
            // bytes.sum() adds the signed bytes as an Int. Negating it and cutting it to a byte
            // gives a checksum that brings the sum of the whole line to 0 mod 256.
            val line = bytes + (-bytes.sum()).toByte()
            ":" + line.joinToString("") { "%02X".format(it) }
        }
        // The header comes first and each row follows on its own line, joined by "\n" with no
        // trailing newline.
        return File(folder, name).apply { writeText((listOf(header) + lines).joinToString("\n")) }
    }

    /** From the start: tap the scale in bootloader mode, Connect, and Connect on OTAActivity. */
    private fun otaScreen(scale: BootloaderStandIn): OTAActivity {
        scale.advertise()
        val home = AppRun.start()
        home.findViewById<RecyclerView>(R.id.mSinglesRv).rows().single().performClick()
        AppRun.latestDialog().click(R.id.negativeButton)
        val ota = AppRun.follow(home) as OTAActivity
        ota.tap(R.id.mPairBtn)
        // Connecting has finished only once this label shows "(connected)". The later steps need
        // that.
        assertEquals("kitchen scale OTA (connected)", ota.text(R.id.mPairTv))
        return ota
    }

    /** Select file: picks name in the file list, Next, Upgrade; the result goes back. */
    private fun OTAActivity.select(name: String) {
        tap(R.id.mSelectFile)
        // The request is read before the listing is followed, so the listing's result can be
        // handed back against that same request.
        val request = shadowOf(this).nextStartedActivityForResult.intent
        val listing = AppRun.follow(this) as OTAFilesListingActivity
        val list = listing.findViewById<ListView>(R.id.listView)
        // first() throws if no listed file has this name, so a misspelled name fails here and not
        // later.
        val i = (0 until list.count).first { (list.adapter.getItem(it) as OTAFileModel).fileName == name }
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        listing.tap(R.id.next_button)
        listing.tap(R.id.upgrade_button)
        // The listing must be finishing before its result code and intent are delivered back to
        // OTAActivity.
        assertTrue(listing.isFinishing)
        shadowOf(this).receiveResult(request, shadowOf(listing).resultCode, shadowOf(listing).resultIntent)
    }

    private fun android.app.Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Idling after the click lets the posted work finish before the next assertion.
        AppRun.idle()
    }

    private fun OTAActivity.progress() = findViewById<TextProgressBar>(R.id.mProgressBar).progress

    @Test
    fun upgradesTheScaleFromTheStart() {
        cyacd("app.cyacd")
        val scale = BootloaderStandIn()
        val ota = otaScreen(scale)
        ota.select("app.cyacd")
        ota.tap(R.id.mStartOta)
        assertEquals("Firmware upgrade complete", ota.text(R.id.mUpdateTv))
        assertEquals(100, ota.progress())
        assertEquals(rows.mapKeys { 0 to it.key }.mapValues { it.value.toList() }, scale.rows.mapValues { it.value.toList() })
        assertTrue(scale.exited)
    }

    @Test
    fun aFolderThatCannotBeListedListsNoFiles() {
        val ota = otaScreen(BootloaderStandIn())
        // Deleting the folder and writing an empty file at its path leaves a plain file where the
        // folder was. Listing it as a directory then finds nothing, and the screen must show no
        // rows instead of failing.
        folder.deleteRecursively()
        folder.writeText("")
        ota.tap(R.id.mSelectFile)
        val listing = AppRun.follow(ota) as OTAFilesListingActivity
        assertEquals(0, listing.findViewById<ListView>(R.id.listView).count)
    }

    @Test
    fun readsHeaderRowsAndChecksums() {
        // The assertions below fix the header layout as the first 8 hex digits for the silicon ID,
        // the next 2 for the revision and the last 2 for the checksum type.
        val file = CyacdFile(cyacd("a.cyacd", header = "1E9602AA0101"))
        assertEquals(0x1E9602AAL, file.mSiliconId)
        assertEquals(1, file.mSiliconRev)
        assertEquals(1, file.mCheckSumType)
        assertEquals(listOf("0010", "0011", "0012"), file.mRows.map { it.mRowNo })
        assertEquals(rows.values.map { it.toList() }, file.mRows.map { it.mData.toList() })
        assertEquals(listOf(200, 200, 200), file.mRows.map { it.mDataLength })
        // Only the last row of the file is flagged as the row end.
        assertEquals(listOf(false, false, true), file.mRows.map { it.mRowEnd })

        val lines = cyacd("b.cyacd").readLines()
        // The last two hex digits of the first data line are raised by one, mod 256. For example,
        // "FF" becomes "00", so the checksum no longer matches.
        val wrongSum = lines[1].dropLast(2) + "%02X".format((lines[1].takeLast(2).toInt(16) + 1) and 0xFF)
        File(folder, "c.cyacd").writeText((lines.take(1) + wrongSum + lines.drop(2)).joinToString("\n"))
        assertThrows(IOException::class.java) { CyacdFile(File(folder, "c.cyacd")) }
        // A trailing line with no ':' and too few bytes must also throw IOException.
        File(folder, "d.cyacd").writeText((lines + "0010").joinToString("\n"))
        assertThrows(IOException::class.java) { CyacdFile(File(folder, "d.cyacd")) }
    }

    @Test
    fun refusesBadFilesOtherSiliconAndFailedSteps() {
        cyacd("app.cyacd")
        cyacd("other.cyacd", header = "0E3411931100")
        // The row ":0000" is far shorter than a full row line, so the upgrade must reject the file
        // before it talks to the scale.
        File(folder, "bad.cyacd").writeText("04A611931100\n:0000")
        val scale = BootloaderStandIn()
        val ota = otaScreen(scale)

        ota.select("bad.cyacd")
        ota.tap(R.id.mStartOta)
        assertEquals("This is not a valid .cyacd file", ota.text(R.id.mUpdateTv))

        ota.select("other.cyacd")
        ota.tap(R.id.mStartOta)
        assertEquals("Silicon ID mismatch: this file is not for this scale", ota.text(R.id.mUpdateTv))
        // Neither rejected file may write a row to the scale.
        assertTrue(scale.rows.isEmpty())

        ota.select("app.cyacd")
        scale.failing = 0x39
        ota.tap(R.id.mStartOta)
        assertEquals("Write error: status 0x0A", ota.text(R.id.mUpdateTv))

        scale.failing = 0x3A
        ota.tap(R.id.mStartOta)
        assertEquals("Checksum error", ota.text(R.id.mUpdateTv))
        // After the checksum error the progress is back at 0 and the scale never left the
        // bootloader.
        assertEquals(0, ota.progress())
        assertFalse(scale.exited)
    }

    @Test
    fun stopAbortsTheExchange() {
        cyacd("app.cyacd")
        val scale = BootloaderStandIn()
        val ota = otaScreen(scale)
        ota.select("app.cyacd")
        ota.findViewById<View>(R.id.mStartOta).performClick()
        // The main looper runs one task at a time until the first row lands. This puts Stop in the
        // middle of the transfer, where a full idle would have finished the upgrade.
        while (scale.rows.isEmpty()) shadowOf(Looper.getMainLooper()).runOneTask()
        ota.findViewById<View>(R.id.mStopOta).performClick()
        val writes = scale.written.size
        // The write count taken before this idle must stay the same, which shows nothing more is
        // sent after Stop.
        AppRun.idle(10000)
        assertEquals("Firmware upgrade stopped", ota.text(R.id.mUpdateTv))
        assertEquals(writes, scale.written.size)
        assertEquals(1, scale.rows.size)
        assertTrue(ota.progress() < 100)
    }
}
