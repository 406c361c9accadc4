/*
 * A single click handler on btn_submit chooses between the two outcomes from the et_feedback text
 * alone. The screen keeps no other state, so reopening it always starts from an empty form.
 */
package tupian.bianji.yscjzh.activty

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity

/**
 * 意见反馈
 * Feedback: an empty text is refused; otherwise it says the feedback was sent and closes.
 */
class FeedbackActivity : AdActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_feedback

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("意见反馈")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<View>(R.id.btn_submit).setOnClickListener { v ->
            if (findViewById<EditText>(R.id.et_feedback).text.toString().trim().isEmpty()) {
                showErrorTip(v, "请输入反馈内容")
            } else {
                Toast.makeText(this, "反馈已提交，感谢您的意见", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
