package github.ril.bt.utils

import android.content.Context
import android.content.SharedPreferences

import github.ril.bt.base.BaseApplication

/**
 * App-wide key/value store over one SharedPreferences file of the application context. Unset keys
 * read as "", 0 and false. Throws if used before BaseApplication.onCreate has set the context.
 */
object AppSPrefsUtils {

    private const val PREFS_NAME = "ril_bt_prefs"

    /**
     * Looked up on every access rather than cached.
     */
    private val prefs: SharedPreferences
        get() = BaseApplication.getContext()!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    /**
     * apply updates memory at once and writes to disk in the background; a failed write is not
     * reported.
     */
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
