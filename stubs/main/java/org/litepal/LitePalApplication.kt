// Stand-in for LitePal's LitePalApplication, written from this app's calls; keeps the application
// context for the database.
package org.litepal

import android.app.Application
import android.content.Context

open class LitePalApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        sContext = applicationContext
    }

    companion object {
        internal lateinit var sContext: Context
    }
}
