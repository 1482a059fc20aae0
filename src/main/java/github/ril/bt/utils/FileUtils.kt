/*
 * Stores and retrieves one OTA text file named .cyacd in a RILWEIGHT folder of shared storage, and
 * copies bundled .cyacd assets into the app's private OTA folder. Each shared-storage method
 * branches on the SDK level. From Android 10 it goes through MediaStore in Download/RILWEIGHT,
 * matching rows by display name and relative path; before that it uses java.io.File in
 * Documents/RILWEIGHT. writeOtaFile deletes any earlier row of that name before inserting, so
 * readOtaFile finds the latest write, and no state is kept between calls beyond the files
 * themselves.
 */
package github.ril.bt.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException

object FileUtils {

    /**
     * Copies every root-level asset whose name ends in .cyacd into filesDir/OTA, creating that
     * folder first; these copies are private to the app and separate from the shared RILWEIGHT
     * folder.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun copyAssetsToStorage(context: Context) {
        val otaDir = File(context.filesDir, "OTA")
        otaDir.mkdirs()

        try {
            // assets.list("") lists only the root of the assets folder; an IOException ends the
            // loop and leaves already copied files in place.
            context.assets.list("")?.forEach { fileName ->
                if (fileName.endsWith(".cyacd")) {
                    // FileOutputStream truncates, so a repeated call overwrites each copy rather
                    // than appending to it.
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

    /**
     * FOLDER_NAME is placed under Downloads on Android 10 and later and under Documents before
     * that, so the two paths differ by version.
     */
    private const val FOLDER_NAME = "RILWEIGHT"
    /**
     * FILE_NAME serves both as the full display name written and read, and as the suffix matched
     * when listing.
     */
    private const val FILE_NAME = ".cyacd"

    private fun getDocumentsDir(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    }

    //创建文件夹
    fun createRilWeightFolder(context: Context): Boolean {
        return when {
            // Inserting a .nomedia entry with a RELATIVE_PATH makes MediaStore create
            // Download/RILWEIGHT; the result is true whenever insert does not throw.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // Android 10+ 使用 MediaStore
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, ".nomedia")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/$FOLDER_NAME")
                }
                try {
                    context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                    true
                } catch (e: Exception) {
                    Log.e("FileUtils", "创建文件夹失败: ${e.message}")
                    false
                }
            }
            else -> {
                // Android 9 及以下直接使用文件系统
                val directory = File(getDocumentsDir(), FOLDER_NAME)
                // mkdirs returns false when the folder already exists, so a repeated call on these
                // versions returns false.
                val result = directory.mkdirs()
                result && directory.exists()
            }
        }
    }

    //写入文件
    fun writeOtaFile(context: Context, content: String): Boolean {
        // 验证文件名
        if (!FILE_NAME.endsWith(".cyacd")) {
            Log.e("FileUtils", "文件名必须以.cyard结尾")
            return false
        }
        // MediaStore keeps RELATIVE_PATH with a trailing slash, which is why the delete below and
        // the queries match the path followed by "/".
        val relativePath = "${Environment.DIRECTORY_DOWNLOADS}/$FOLDER_NAME"
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // Android 10+ 使用 MediaStore
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, FILE_NAME)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                }
                try {
                    // Each insert adds a new row, and MediaStore would rename one that meets an
                    // earlier file of this name, so that file is deleted first for readOtaFile.
                    context.contentResolver.delete(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND ${MediaStore.MediaColumns.RELATIVE_PATH} = ?",
                        arrayOf(FILE_NAME, "$relativePath/"))
                    // A null Uri or a null output stream yields false; toByteArray encodes the
                    // text as UTF-8.
                    val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                    uri?.let {
                        context.contentResolver.openOutputStream(it)?.use { outputStream ->
                            outputStream.write(content.toByteArray())
                            true
                        } ?: false
                    } ?: false
                } catch (e: Exception) {
                    Log.e("FileUtils", "写入文件失败: ${e.message}")
                    false
                }
            }
            else -> {
                // Android 9 及以下直接使用文件系统
                val file = File(getDocumentsDir(), "$FOLDER_NAME/$FILE_NAME")
                // Before Android 10 the file sits in the public Documents folder, and outputStream
                // truncates any earlier content.
                try {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { outputStream ->
                        outputStream.write(content.toByteArray())
                        true
                    }
                } catch (e: Exception) {
                    Log.e("FileUtils", "写入文件失败: ${e.message}")
                    false
                }
            }
        }
    }

    // 获取文件列表
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun getFileList(context: Context): List<String> {
        val fileList = mutableListOf<String>()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val projection = arrayOf(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.RELATIVE_PATH
                )

                // LIKE with "%" plus FILE_NAME matches every display name ending in .cyacd, and
                // only within the Download/RILWEIGHT/ folder.
                val selection = "${MediaStore.MediaColumns.RELATIVE_PATH} = ? AND " +
                        "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?"
                val selectionArgs = arrayOf("${Environment.DIRECTORY_DOWNLOADS}/$FOLDER_NAME/", "%$FILE_NAME")
                val cursor = context.contentResolver.query(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )
                cursor?.use {
                    while (it.moveToNext()) {
                        // Only the display name is kept, not the path or row id, so the list holds
                        // bare file names.
                        val fileName = it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                        fileList.add(fileName)
                    }
                }
            }
            else -> {
                // Android 9 及以下直接使用文件系统
                val directory = File(getDocumentsDir(), FOLDER_NAME)
                if (directory.exists()) {
                    val files = directory.listFiles { _, name -> name?.endsWith(FILE_NAME) == true }
                    files?.forEach { file ->
                        fileList.add(file.name)
                    }
                }
            }
        }
        // An empty list means no matching file or, before Android 10, no folder.
        return fileList
    }
    //读取文件
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun readOtaFile(context: Context): String? {
        // On Android 10 and later, query and stream errors propagate to the caller; before Android
        // 10, read errors are logged and turned into null, as is a missing file.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // Android 10+ 使用 MediaStore
                val relativePath = "${Environment.DIRECTORY_DOWNLOADS}/$FOLDER_NAME/"

                val projection = arrayOf(
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DISPLAY_NAME
                )
                val selection = "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND " +
                        "${MediaStore.MediaColumns.RELATIVE_PATH} = ?"
                val selectionArgs = arrayOf(FILE_NAME, relativePath)

                context.contentResolver.query(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Only the first matching row is read, and its _ID is appended to the
                        // Downloads content URI to open the file.
                        val idIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                        val fileId = cursor.getLong(idIndex)
                        val fileUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileId)

                        // A null stream makes the method return null; readText decodes the content
                        // as UTF-8.
                        context.contentResolver.openInputStream(fileUri)?.use { inputStream ->
                            inputStream.bufferedReader().readText()
                        }
                    } else {
                        null
                    }
                }
            }
            else -> {
                // Android 9 及以下直接使用文件系统
                val file = File(getDocumentsDir(), "$FOLDER_NAME/$FILE_NAME")
                if (file.exists()) {
                    try {
                        file.readText()
                    } catch (e: Exception) {
                        Log.e("FileUtils", "读取文件失败: ${e.message}")
                        null
                    }
                } else {
                    null
                }
            }
        }
    }
}
