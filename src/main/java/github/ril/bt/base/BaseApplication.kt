/*
 * Keeps the application context in a companion field once startup runs, so code without its own
 * Context can reach it.
 */
package github.ril.bt.base

import android.annotation.SuppressLint
import android.content.Context

import org.litepal.LitePalApplication

class BaseApplication : LitePalApplication() {
    override fun onCreate() {
        super.onCreate()
        // Until onCreate sets this, both accessors return null.
        appContext = applicationContext
    }

    companion object {
        private var appContext: Context? = null
            @SuppressLint("StaticFieldLeak")
            get() = field
        val context: Context? @JvmName("context") get() = appContext
        fun getContext(): Context? {
            return appContext
        }
    }
}
