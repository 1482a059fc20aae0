/*
 * Reads the current process ID by calling the platform's process class through reflection.
 */
package com.lorsalix.apollo.core

import android.annotation.SuppressLint
import java.lang.reflect.InvocationTargetException

object ProcessUtil {
    @get:SuppressLint("PrivateApi")
    @get:Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    val pid: Int
        get() {
            val processClass = Class.forName("android.os.Process")
            // myPid is static, so invoke takes a null receiver, and its boxed result is cast to
            // Int.
            return processClass.getMethod("myPid").invoke(null)  as Int
        }
}
