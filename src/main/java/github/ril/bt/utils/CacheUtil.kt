/*
 * Measures and clears the app's cache directories. The internal cache is always included, and the
 * external cache only while external storage is mounted. getTotalCacheSize sums both trees with
 * the recursive getFolderSize and turns the byte count into short text with getFormatSize.
 * clearAllCache removes both trees with the recursive deleteDir.
 */
package github.ril.bt.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal

object CacheUtil {

    /**
     * 获取缓存大小
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }

        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除所有缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Deletes depth-first, children before the directory itself, and returns false at the first
     * child that cannot be deleted. A plain file skips the loop and is deleted directly.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children!!.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * 获取文件夹大小
     * @param file File实例
     * @return 文件夹大小
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File?): Long {
        // Any exception while listing is printed, and the size counted so far is returned, so a
        // folder that cannot be read adds only what was counted before it.
        var size: Long = 0
        try {
            val fileList = file!!.listFiles()
            for (i in fileList!!.indices) {
                // 如果下面还有文件
                if (fileList[i].isDirectory) {
                    size += getFolderSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return size
    }

    /**
     * 格式化单位
     */
    fun getFormatSize(size: Double): String {
        // Each step divides by 1024, and the first unit whose value is at least 1 is used, rounded
        // half-up to two decimals. For example, 500 bytes gives "0K", 1536 bytes gives "1.50K",
        // and 3145728 bytes gives "3.00M".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }


}
