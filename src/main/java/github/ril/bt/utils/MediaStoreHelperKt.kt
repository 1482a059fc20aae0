@file:JvmName("MediaStoreHelperKt")

package github.ril.bt.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Prefers the provider's display name; if the query fails, the cursor is empty or the column is
 * missing, the last path segment is used instead.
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
