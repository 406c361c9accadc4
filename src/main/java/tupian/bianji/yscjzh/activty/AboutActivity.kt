/*
 * Builds a two-line text from the app_name string and the installed package's versionName, and
 * shows it in the shared activity_text layout under a top bar whose back button closes the screen.
 */
package tupian.bianji.yscjzh.activty

import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity

/**
 * 关于我们：应用名称与版本
 * The app's name and its version, read from the package.
 */
class AboutActivity : AdActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_text

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("关于我们")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tv_content).text = getString(R.string.app_name) + "\n版本 " + version
    }
}
