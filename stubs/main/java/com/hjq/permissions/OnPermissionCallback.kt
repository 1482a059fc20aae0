// Stand-in for XXPermissions' OnPermissionCallback, written from this app's calls.
package com.hjq.permissions

interface OnPermissionCallback {

    /** [all] is true when every requested permission is granted. */
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    /** [never] is true when a denied permission may no longer be asked for ("don't ask again"). */
    fun onDenied(permissions: MutableList<String>, never: Boolean)
}
