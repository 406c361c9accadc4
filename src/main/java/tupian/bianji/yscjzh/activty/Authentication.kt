/*
 * Collects a name and an ID number and refuses to submit while either is blank. It stores both
 * under the keys name and id of the status PrefStore and then replaces itself with the next
 * screen. CheckIdCardActivity reads back the same keys.
 */
package tupian.bianji.yscjzh.activty

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.util.PrefStore

/**
 * 实名认证：保存姓名和身份证号，然后打开图片处理（0）或证件信息（1）
 * Real-name form: saves the name and ID number in PrefStore "status", then opens
 * ImageProcessActivity (type 0) or CheckIdCardActivity (type 1).
 */
class Authentication : AdActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, type: Int) {
            activity.startActivity(Intent(activity, Authentication::class.java).putExtra("type", type))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_authentication

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("实名认证")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<View>(R.id.btn_submit).setOnClickListener { v ->
            val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
            val id = findViewById<EditText>(R.id.et_id).text.toString().trim()
            // Entries of only spaces count as blank, because both values were trimmed first.
            if (name.isEmpty() || id.isEmpty()) {
                showErrorTip(v, "请填写姓名和身份证号")
                return@setOnClickListener
            }
            val store = PrefStore(this, "status")
            store.setValue("name", name)
            store.setValue("id", id)
            // A missing extra reads as 0, so a caller that passes nothing goes to
            // ImageProcessActivity; any value other than 0, not only 1, leads to
            // CheckIdCardActivity.
            val next = if (intent.getIntExtra("type", 0) == 0) ImageProcessActivity::class.java else CheckIdCardActivity::class.java
            startActivity(Intent(this, next))
            // Closing the form here keeps Back on the next screen from landing on it again.
            finish()
        }
    }
}
