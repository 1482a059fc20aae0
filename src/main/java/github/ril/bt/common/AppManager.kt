/*
 * Keeps one shared stack of Activities so the app can get the top one, finish one or all of them,
 * or end the process. The single instance is built lazily on first use. Callers must add each
 * Activity themselves, since nothing here pushes them.
 */
package github.ril.bt.common

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack

class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    // 伴生对象
    companion object {
        val instance by lazy { AppManager() }
    }

    /*
      * 添加Activity到堆栈
      */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /*
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity) {
        activity.finish()
        // The Activity is finished first and then dropped from the stack, so it is no longer
        // returned as the current one.
        activityStack.remove(activity)
    }

    /*
     * 获取当前Activity
     */
    fun currentActivity(): Activity {
        // Throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement()
    }

    /*
     * 结束所有Activity
     */
    fun finishAllActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    /*
     * 退出应用程序
     */
    fun exitApp(context: Context) {
        finishAllActivity()
        val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This is reached only if System.exit returns.
        activityMgr.killBackgroundProcesses(context.packageName)
        System.exit(0)
        // This is reached only if System.exit returns.
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }
}
