/*
 * Base activity that registers itself with AppManager in onCreate and calls finishActivity in
 * onDestroy, and sets the status bar colour and text style. initData, initView and onClick are
 * empty hooks that this class never calls.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import github.ril.bt.R
import github.ril.bt.common.AppManager
import github.ril.bt.utils.StatusBarUtils
import kotlin.reflect.KClass

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.instance.addActivity(this)
        StatusBarUtils.setStatusBarColor(window, ContextCompat.getColor(this,R.color.colorGray))
        StatusBarUtils.setStatusBarTextColor(window, false)
    }

    open fun initData() {}

    open fun initView() {

    }

    open fun onClick(v: View) {

    }

    /**
     * **说明：从当前页面跳转到指定页面
     */
    fun <T : Activity> KClass<T>.routerTo() = startActivity(Intent(this@BaseActivity, java))

    override fun onDestroy() {
        super.onDestroy()
        AppManager.instance.finishActivity(this)
    }

}
