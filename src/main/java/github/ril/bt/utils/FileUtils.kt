package github.ril.bt.utils

import android.content.Context

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException

object FileUtils {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun copyAssetsToStorage(context: Context) {
        // The files go to app-private storage, so no storage permission is needed; existing copies
        // are overwritten.
        val otaDir = File(context.filesDir, "OTA")
        otaDir.mkdirs()

        try {
            context.assets.list("")?.forEach { fileName ->
                if (fileName.endsWith(".cyacd")) {
                    context.assets.open(fileName).use { input ->
                        FileOutputStream(File(otaDir, fileName)).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
