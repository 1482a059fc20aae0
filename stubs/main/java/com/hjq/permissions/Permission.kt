// Stand-in for XXPermissions' Permission names, written from this app's calls: the
// android.permission.* names the app asks for.
package com.hjq.permissions

import android.Manifest

object Permission {
    const val ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    const val ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    const val BLUETOOTH_SCAN = Manifest.permission.BLUETOOTH_SCAN
    const val BLUETOOTH_CONNECT = Manifest.permission.BLUETOOTH_CONNECT
    const val BLUETOOTH_ADVERTISE = Manifest.permission.BLUETOOTH_ADVERTISE
    const val READ_MEDIA_AUDIO = Manifest.permission.READ_MEDIA_AUDIO
    const val WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS
}
