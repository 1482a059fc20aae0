// Stand-in for XXPermissions, written from this app's calls; asks Android's runtime permissions
// through the activity's ActivityResultRegistry, so the result comes back without the activity
// overriding onRequestPermissionsResult.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val activity: ComponentActivity) {

    private val permissions = ArrayList<String>()

    fun permission(vararg names: String): XXPermissions {
        names.filterNotTo(permissions) { it in permissions }
        return this
    }

    /**
     * Calls onGranted(all, true) at once when nothing is left to ask; otherwise asks the system,
     * then calls onGranted for the granted ones (if any) and onDenied for the rest.
     */
    fun request(callback: OnPermissionCallback) {
        val asked = permissions.filterNot { isGranted(activity, it) }
        if (asked.isEmpty()) {
            callback.onGranted(ArrayList(permissions), true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#${requests++}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val denied = asked.filterNot { result[it] == true || isGranted(activity, it) }
            val granted = permissions.filterNot { it in denied }
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.onDenied(denied.toMutableList(),
                    denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(asked.toTypedArray())
    }

    companion object {

        private var requests = 0

        @JvmStatic
        fun with(activity: ComponentActivity) = XXPermissions(activity)

        /** Opens the system's details page of this app, where permissions are switched on. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: MutableList<String>) {
            // The permissions are ignored here and the app details page always opens;
            // XXPermissions picks the settings page from them.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * A permission the running SDK does not have counts as granted: the Bluetooth ones before
         * 12 (S), notifications and media before 13, and write storage from 11 on, where scoped
         * storage (targetSdk 34) makes it grant nothing.
         */
        private fun isGranted(context: Context, permission: String): Boolean {
            val sdk = Build.VERSION.SDK_INT
            val absent = when (permission) {
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE -> sdk < Build.VERSION_CODES.S
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO ->
                    sdk < Build.VERSION_CODES.TIRAMISU
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> sdk >= Build.VERSION_CODES.R
                else -> false
            }
            return absent ||
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
