/*
 * Serves three internal ringtones through a content provider registered under the MediaStore
 * authority, and hooks Robolectric's media players so tests can inspect them. install clears
 * opened, registers the provider, gives every player the same media info and adds each new player
 * to the caller's list, so it must run before the app reads ringtones. query builds rows from
 * titles, and openFile records the uri it was asked for in the shared opened field, which a test's
 * media-info provider can read to decide whether that file plays.
 */
package github.ril.bt

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * The device's internal ringtones as MediaStore serves them: a row each, and a file behind each
 * uri; records the uri last opened for playing.
 */
class Ringtones : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        // Any uri other than the internal audio table gets an empty cursor that still has the
        // requested columns.
        if (uri != MediaStore.Audio.Media.INTERNAL_CONTENT_URI) return cursor
        // Ids start at 1, so the second title (index 1) gets _id 2; any column other than _id,
        // title and title_key gets the query uri as its value.
        titles.forEachIndexed { i, title ->
            cursor.addRow(projection!!.map { column ->
                when (column) { "_id" -> i + 1; "title", "title_key" -> title; else -> uri.toString() }
            })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        opened = uri
        // Writes 64 zero bytes on each open, into a file named after the uri's last segment.
        val file = File(context!!.filesDir, "ringtone-${uri.lastPathSegment}.ogg").apply { writeBytes(ByteArray(64)) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        val titles = listOf("Andromeda", "Bell", "Chime")
        var opened: Uri? = null

        /** Serves the ringtones to the app and adds each media player it makes to [players]. */
        fun install(players: MutableList<ShadowMediaPlayer>) {
            opened = null
            Robolectric.setupContentProvider(Ringtones::class.java, MediaStore.AUTHORITY)
            // Every player reports a 2000 ms duration and no preparation delay, whichever file it
            // opens.
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
            ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        }
    }
}
