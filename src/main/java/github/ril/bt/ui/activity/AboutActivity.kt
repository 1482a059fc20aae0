/*
 * Shows an about screen whose version label comes from the installed package info. onCreate sets
 * the theme before super.onCreate, inflates the view binding, then calls initData, which needs
 * binding already assigned.
 */
package github.ril.bt.ui.activity

import android.content.Context
import android.os.Bundle
import github.ril.bt.R
import github.ril.bt.databinding.AboutActivityBinding
import unnamed.BaseActivity

class AboutActivity  : BaseActivity() {


    private lateinit var binding: AboutActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        binding = AboutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()

    }

    override fun initData() {
        super.initData()
        binding.currentVersion.text = "Current Version: " + this.getAppVersionName(this)

    }

    /**
     * Builds "versionName versionCode" joined by a space, so name 1.2 and code 5 give "1.2 5". If
     * the package lookup throws, the stack trace is printed and an empty string is returned.
     */
    private fun getAppVersionName(context: Context): String {
        var version = ""
        try {
            val pManager = context.packageManager
            val pInfo = pManager.getPackageInfo(context.packageName, 0)
            val verCode = pInfo.versionCode
            version = "${pInfo.versionName} $verCode"
            if (version.isEmpty()) {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return version
    }

}
