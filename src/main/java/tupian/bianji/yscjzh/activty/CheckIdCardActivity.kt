/*
 * Reads the name and id keys that Authentication writes into the status PrefStore and shows them
 * as two labelled lines. A key that was never saved yields the empty default, so its label shows
 * with nothing after it.
 */
package tupian.bianji.yscjzh.activty

import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.util.PrefStore

/**
 * 证件信息：显示已保存的姓名和身份证号
 * Shows the saved name and ID number.
 */
class CheckIdCardActivity : AdActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_text

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("实名信息")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        val store = PrefStore(this, "status")
        findViewById<TextView>(R.id.tv_content).text =
            "姓名：" + store.getValue("name", "") + "\n身份证号：" + store.getValue("id", "")
    }
}
