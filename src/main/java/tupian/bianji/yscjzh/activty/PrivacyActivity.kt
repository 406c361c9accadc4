/*
 * One screen serves both texts. The type extra picks the title and the content string resources
 * together, so the two always belong to the same document.
 */
package tupian.bianji.yscjzh.activty

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity

/**
 * 隐私政策（0）与用户协议（1）
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
class PrivacyActivity : AdActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, PrivacyActivity::class.java).putExtra("type", type))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_text

    override fun initViews() {
        // A missing extra reads as 0 and shows the privacy policy; every value other than 0, not
        // only 1, shows the user agreement.
        val privacy = intent.getIntExtra("type", 0) == 0
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle(if (privacy) R.string.privacy_title else R.string.agreement_title)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_content).setText(if (privacy) R.string.privacy_content else R.string.agreement_content)
    }
}
