/*
 * Moves .cyacd files into a RILWEIGHT folder, either under the app's external files directory or
 * under the shared Downloads directory, and lists what each folder holds. On Android 10 and up,
 * shared Downloads go through MediaStore. A move there inserts a Downloads row and copies the
 * bytes into it, and a listing queries by name and relative path and returns content Uris. Below
 * Android 10, plain File moves and listings under the public Downloads directory are used, gated
 * on storage permissions. The extension at the end reads a display name for any Uri.
 */
@file:JvmName("MediaStoreHelperKt")

package github.ril.bt.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

object MediaStoreHelper {

    // 检查读取外部存储权限
    private fun checkPermissions(context: Context): Boolean {
        // From API 29 the MediaStore branch reads without a permission, so only older releases
        // check READ_EXTERNAL_STORAGE. queryLegacyFiles returns an empty list when this is false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore 不需要权限
            true
        } else {
            // Android 9 及以下需要权限
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    // 获取应用专属目录 (私有文件)
    private fun getPrivateDir(context: Context): File {
        // The folder is resolved and created if missing on every call. If mkdirs fails, listFiles
        // later gives null and a move throws an IOException.
        return File(context.getExternalFilesDir(null), "RILWEIGHT").apply {
            if (!exists()) mkdirs()
        }
    }

    /** 静默移动到应用私有目录 */
    fun moveToPrivateDir(context: Context, sourceFile: File): Boolean {
        val targetDir = getPrivateDir(context)
        val targetFile = File(targetDir, sourceFile.name)

        return try {
            // REPLACE_EXISTING overwrites a same-named file in the folder. Any IOException, such
            // as a missing source, is printed and turned into false.
            Files.move(
                sourceFile.toPath(),
                targetFile.toPath(),
                StandardCopyOption.REPLACE_EXISTING
            )
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /** 静默移动到共享下载目录 */
    fun moveToSharedDownloads(context: Context, sourceFile: File): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore API
            moveFileWithMediaStore(context, sourceFile)
        } else {
            // Android 9 及以下使用直接文件操作
            moveFileLegacy(context, sourceFile)
        }
    }

    // 方法1：获取私有文件列表
    fun getPrivateFiles(context: Context): List<File> {
        val privateDir = getPrivateDir(context)
        // The extension match ignores case, so FW.CYACD and fw.cyacd are both listed. A null from
        // listFiles (folder unreadable) becomes an empty list.
        return privateDir.listFiles { _, name ->
            name.endsWith(".cyacd", ignoreCase = true)
        }?.toList() ?: emptyList()
    }

    // 方法2：获取共享文件 Uri 列表
    fun getSharedFiles(context: Context): List<Uri> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryMediaStoreFiles(context)
        } else {
            queryLegacyFiles(context)
        }
    }

    // MediaStore 查询实现
    private fun queryMediaStoreFiles(context: Context): List<Uri> {
        val projection = arrayOf(MediaStore.Downloads._ID)
        // LIKE with "%.cyacd" matches names ending in .cyacd; the path must equal
        // Downloads/RILWEIGHT exactly, in MediaStore's stored form with a trailing slash.
        val selection = "${MediaStore.Downloads.DISPLAY_NAME} LIKE ? AND " +
                "${MediaStore.Downloads.RELATIVE_PATH}=?"
        val selectionArgs = arrayOf(
            "%.cyacd",
            "${Environment.DIRECTORY_DOWNLOADS}/RILWEIGHT/"
        )

        // A null cursor gives an empty list, and use closes the cursor once every row is read.
        return context.contentResolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            val uris = mutableListOf<Uri>()
            while (cursor.moveToNext()) {
                // _ID is the only projected column, so getColumnIndex finds it. For id 42 the
                // result is the Downloads collection Uri with /42 appended.
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Downloads._ID))
                uris.add(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id))
            }
            uris
        } ?: emptyList()
    }

    // 传统存储实现
    private fun queryLegacyFiles(context: Context): List<Uri> {
        if (!checkPermissions(context)) return emptyList()

        val downloadsDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        val targetDir = File(downloadsDir, "RILWEIGHT")

        return targetDir.listFiles { _, name ->
            name.endsWith(".cyacd", ignoreCase = true)
        }?.map { Uri.fromFile(it) } ?: emptyList()
    }

    // MediaStore 相关实现 (Android 10+)
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun moveFileWithMediaStore(context: Context, sourceFile: File): Boolean {
        return try {
            val contentResolver = context.contentResolver
            val fileName = sourceFile.name

            // 准备内容值
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, "application/x-cycad")
                put(MediaStore.Downloads.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/RILWEIGHT")
            }

            // 插入到 MediaStore
            val uri = contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                values
            ) ?: return false

            // 写入文件内容
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                sourceFile.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            // 删除源文件
            sourceFile.delete()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // 传统存储实现 (Android 9-)
    private fun moveFileLegacy(context: Context, sourceFile: File): Boolean {
        // 检查写入权限
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without WRITE_EXTERNAL_STORAGE it returns false before any folder is created.
            return false
        }

        val downloadsDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        val targetDir = File(downloadsDir, "RILWEIGHT").apply {
            if (!exists()) mkdirs()
        }

        val targetFile = File(targetDir, sourceFile.name)

        return try {
            Files.move(
                sourceFile.toPath(),
                targetFile.toPath(),
                StandardCopyOption.REPLACE_EXISTING
            )
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }


}

/**
 * The Range lint flags that getColumnIndex can return -1; the code checks for -1 itself.
 */
@SuppressLint("Range")
fun Context.getFileNameFromUri(uri: Uri): String? {
    return contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex != -1) cursor.getString(columnIndex) else null
        } else null
    } ?: uri.path?.substringAfterLast('/')
}
