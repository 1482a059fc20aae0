/*
 * Sets a Window's status bar colour and whether its icons are drawn for a light background. On
 * Android 14 and up, the colour is also painted by an overlay view. An insets listener keeps that
 * overlay at the top of the decor view and sizes it to the status bar inset on each pass. Earlier
 * releases rely only on the window's statusBarColor.
 */
package github.ril.bt.utils

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import github.ril.bt.R

@SuppressLint("ObsoleteSdkInt")
object StatusBarUtils {

    /**
     * 设置状态栏颜色（自动适配异形屏）
     * @param color 目标颜色（支持任意透明度）
     */
    fun setStatusBarColor(window: Window, color: Int) {
        // 旧版本兼容方案
        @Suppress("DEPRECATION")
        window.statusBarColor = color

        // Edge-to-Edge 模式处理
        window.decorView.setOnApplyWindowInsetsListener(null) // 清除默认监听器
        // Below API 34 the listener cleared just above stays cleared, so only statusBarColor
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
                val insetsCompat = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                updateStatusBarView(getOrCreateStatusBarView(view), insetsCompat.top, color)
                insets
            }
        }
    }

    private fun getOrCreateStatusBarView(rootView: View): View {
        // The overlay is found by id, so repeated inset passes reuse one view instead of adding
        // more. rootView must be a ViewGroup for the first add.
        return rootView.findViewById<View>(R.id.status_bar_overlay)
            ?: View(rootView.context).apply {
                id = R.id.status_bar_overlay
                (rootView as ViewGroup).addView(this)
            }
    }

    private fun updateStatusBarView(statusBarView: View, statusBarHeight: Int, color: Int) {
        statusBarView.setBackgroundColor(color)
        val layoutParams = statusBarView.layoutParams
        // Existing FrameLayout params are reused and any other type is replaced; height and TOP
        // gravity are set either way.
        val params = layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            statusBarHeight
        )
        params.height = statusBarHeight
        params.gravity = Gravity.TOP
        statusBarView.layoutParams = params
    }


    /**
     * 强制状态栏文字颜色（兼容 Android 6.0+）
     * @param isLight 是否为浅色背景（决定深色文字）
     */
    fun setStatusBarTextColor(window: Window, isLight: Boolean) {
        val decorView = window.decorView
        // Below API 23 neither branch matches and nothing changes.
        when {
            // Android 11+ (API 30)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // This also stops the decor from fitting system windows. The mask limits the
                // change to the light-status-bar flag, setting it when isLight and clearing it
                // otherwise.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                val controller = decorView.windowInsetsController
                controller?.setSystemBarsAppearance(
                    if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
            // Android 6.0-10
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                @Suppress("DEPRECATION")
                val flags = decorView.systemUiVisibility
                decorView.systemUiVisibility = if (isLight) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
    }
}
