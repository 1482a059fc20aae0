/*
 * Small top-level helpers shared across the app: click and visibility setters on views, two
 * greatest-common-divisor routines, toasts through the application context, typed activity
 * launches, view lookups and background work. Activity launches build an Intent and pass each
 * key-value pair to putExtras, which picks the putExtra overload from the value's runtime type.
 * Background work shares one fixed thread pool created with the file's top-level state and a
 * main-looper Handler built on first use. doAsync runs a task on the pool, and uiThread brings
 * work back to the main thread.
 */
package github.ril.bt.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import github.ril.bt.base.BaseApplication

import java.io.Serializable
import java.util.concurrent.Executors

/**
 * **说明：View的点击事件
 * @receiver View
 * @return 当前View
 */
inline fun View.onClick(listener: View.OnClickListener): View {
    // Returning the receiver lets setup calls be chained on the same view.
    setOnClickListener(listener)
    return this
}

/**
 * **说明：View的点击事件
 * @receiver View
 * @return 当前View
 */
inline fun View.onClick(crossinline method: () -> Unit): View {
    setOnClickListener { method() }
    return this
}

/**
 * **说明：设置View可见还是消失
 */
fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * **说明：设置View可见还是消失，View作为参数
 * @param view View
 * @param visible Boolean
 */
@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/**
 * **说明：最大公约数
 * @param a Int
 * @param b Int
 * @return Int
 */
tailrec fun gcd(a: Int, b: Int): Int {
    var a = a
    var b = b
    // Swapping first keeps a as the larger value. For example, gcd(12, 18) becomes a=18, b=12.
    if (a < b) {
        val t = a
        a = b
        b = t
    }
    // Euclid's remainder steps. With 18 and 12, r=6, then a=12, b=6, r=0, then a=6, b=0, and 6 is
    // returned.
    var r = a % b
    while (true) {
        a = b
        b = r
        if (b == 0) {
            return a
        }
        r = a % b
    }
}

/**
 * **说明：最大公约数
 * @param m Int
 * @param n Int
 * @return Int
 */
fun gcd1(m: Int, n: Int): Int {
    // Counts down from the smaller argument until a value divides both. gcd1(12, 18) tries 12, 11,
    // … and stops at 6.
    var x = if (m < n) m else n
    while (true) {
        // The infix and evaluates both remainder checks on every pass.
        if ((m % x == 0) and (n % x == 0))
            return x
        else x -= 1
    }
}

/**
 * **说明：最大公约数，扩展函数
 * @receiver Int
 * @param n Int
 * @return Int
 */
@JvmName("gcd1Of")
fun Int.gcd1(n: Int): Int = gcd1(this, n)

/**
 * **说明：toast吐司提示
 * @param message String
 */
fun toast(message: String) = Toast.makeText(BaseApplication.context, message, Toast.LENGTH_SHORT).show()

/**
 * **说明：toast吐司提示，扩展函数
 * @receiver String
 */
@JvmName("toastText")
fun String.toast() = toast(this)


/**
 * **说明：扩展函数跳转指定页面
 */
inline fun <reified T : Any> Context.startActivity(vararg params: Pair<String, Any?>) {
    // T is reified, so its class is known at the call site without passing a Class argument.
    val intent = Intent(this, T::class.java)
    // Each pair goes through putExtras, which throws IllegalArgumentException for a value type it
    // does not handle.
    intent.putExtras(*params)
    startActivity(intent)
}

/**
 * **说明：扩展函数跳转指定页面
 */
inline fun <reified T : Any> Activity.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(*params)
    startActivity(intent)
}


/**
 * The branches below are tested in order, so a Bundle is stored by the Bundle overload before the
 * broader Parcelable branch is reached.
 */
fun Intent.putExtras(vararg params: Pair<String, Any?>) {
    params.forEach { extra ->
        val key = extra.first
        val value = extra.second

        // 对基本数据类型进行逐一判断放到intent
        when (value) {
            is Int -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            is Array<*> -> handleArrayType(key, value) // 处理数组类型
            is IntArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            // The cast selects the Serializable overload, so a null value still stores its key in
            // the extras.
            null -> putExtra(key, null as Serializable?)
            else -> throw IllegalArgumentException("Unsupported extra type: ${value?.javaClass}")
        }
    }
}

// 处理数组类型的辅助函数
private fun Intent.handleArrayType(key: String, array: Array<*>) {
    // The component type is checked, so a String array, being a CharSequence array too, takes the
    // first branch.
    when {
        array.isArrayOf<CharSequence>() -> putExtra(key, array as Array<CharSequence>)
        array.isArrayOf<String>() -> putExtra(key, array as Array<String>)
        array.isArrayOf<Parcelable>() -> putExtra(key, array as Array<Parcelable>)
        else -> throw IllegalArgumentException("Unsupported array type: ${array.javaClass.componentType}")
    }
}

/********************************************查找view函数扩展********************************************/

inline fun <T : View> Activity.find(id: Int): T = findViewById(id)

/**
 * requireView throws if the fragment's view has not been created yet. findOptional returns null in
 * that case instead.
 */
inline fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

inline fun <T : View> View.find(id: Int): T = findViewById(id)

inline fun <T : View> Dialog.find(id: Int): T = findViewById(id)

/**
 * 可选查找 View - 适用于 Activity
 */
inline fun <T : View> Activity.findOptional(id: Int): T? = findViewById(id)

/**
 * 可选查找 View - 适用于 Fragment
 */
inline fun <T : View> Fragment.findOptional(id: Int): T? = view?.findViewById(id)

/**
 * 可选查找 View - 适用于任何 View（包括其子类）
 */
inline fun <T : View> View.findOptional(id: Int): T? = findViewById(id)

/**
 * 可选查找 View - 适用于 Dialog
 */
inline fun <T : View> Dialog.findOptional(id: Int): T? = findViewById(id)


/********************************************线程工具类********************************************/
// 线程池：固定线程数=CPU核心数x2
private val executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2)
// 主线程
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }


// 在子线程执行耗时操作，带有可选的异常处理
fun doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: () -> Unit) {
    // The catch keeps a task's exception inside the submitted block rather than letting it reach
    // the pool's worker thread.
    executor.execute {
        try {
            task()
        } catch (e: Throwable) {
            // A supplied handler is called on the pool thread, so any UI work inside it needs
            // uiThread.
            exceptionHandler?.invoke(e) ?: e.printStackTrace() // 默认打印异常堆栈
        }
    }
}

// 回到主线程更新 UI
fun uiThread(f: () -> Unit) {
    // Work requested from the main thread runs at once, before uiThread returns.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f()
    } else {
        // Work from other threads is posted to the main looper's queue and runs later, in posting
        // order.
        mainHandler.post { f() }
    }
}

// 让任意对象支持 runOnUiThread 调用（模拟 Activity）
fun <T : Any> T.runOnUiThread(f: () -> Unit) = uiThread(f)
