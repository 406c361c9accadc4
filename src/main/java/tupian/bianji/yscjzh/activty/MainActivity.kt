/*
 * Switches the bottom tabs by hiding and showing fragments found by the tags tab0 to tab3, and
 * creates each one only on its first visit, so a tab keeps its state while another is shown.
 * tabIds gives both the click targets and the index that newTab maps to a fragment.
 */
package tupian.bianji.yscjzh.activty

import android.view.View
import androidx.fragment.app.Fragment
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.fragment.HomeFrament
import tupian.bianji.yscjzh.fragment.SettingFragment
import tupian.bianji.yscjzh.fragment.Tab2Frament
import tupian.bianji.yscjzh.fragment.Tab3Frament

/**
 * 主页面：底部四个标签，首页、拼接、复古头像、我的
 * The start: a bottom bar of four tabs, each showing its fragment; 首页 shows at launch.
 */
class MainActivity : AdActivity() {
    private val tabIds = intArrayOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4)

    override fun getLayoutResId(): Int = R.layout.activity_main

    override fun initViews() {
        tabIds.forEachIndexed { index, id -> findViewById<View>(id).setOnClickListener { showTab(index) } }
        showTab(0)
    }

    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        for (i in tabIds.indices) {
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
            // Tapping tab 2 for the first time finds no tab2 and adds a Tab3Frament; tabs created
            // earlier are hidden, never removed.
            if (i == index) {
                if (fragment == null) transaction.add(R.id.container, newTab(i), "tab$i") else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
            findViewById<View>(tabIds[i]).isSelected = i == index
        }
        // commitNow applies the change at once, so the next showTab call already finds the
        // fragment added here by its tag.
        transaction.commitNow()
    }

    private fun newTab(index: Int): Fragment = when (index) {
        0 -> HomeFrament()
        1 -> Tab2Frament()
        2 -> Tab3Frament()
        else -> SettingFragment()
    }
}
