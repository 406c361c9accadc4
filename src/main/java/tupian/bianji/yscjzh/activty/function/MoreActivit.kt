/*
 * Turns the type extra into a category name that serves both as the title and as the key for
 * ImageResources.getAvatars. It lays the avatars out in a three-column grid and opens ImagePreview
 * on a tap.
 */
package tupian.bianji.yscjzh.activty.function

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.adapter.ImageAdapter
import tupian.bianji.yscjzh.decoration.GridSpaceItemDecoration
import tupian.bianji.yscjzh.util.ImageResources

/**
 * 更多头像：一个分类的全部头像
 * All avatars of one category (0 励志头像, 1 and 2 the categories of menu0 and menu1).
 */
class MoreActivit : AdActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, type: Int) {
            activity.startActivity(Intent(activity, MoreActivit::class.java).putExtra("type", type))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_list

    override fun initViews() {
        // The extra indexes CATEGORIES directly, so it must be a valid index; a missing extra
        // gives index 0.
        val category = ImageResources.CATEGORIES[intent.getIntExtra("type", 0)]
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle(category)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        val avatars = ImageResources.getAvatars(category)
        val adapter = ImageAdapter(avatars)
        // 12 dp is converted to pixels once and used for both the row gap and the column gap.
        val space = QMUIDisplayHelper.dp2px(this, 12)
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = GridLayoutManager(this@MoreActivit, 3)
            // The decoration's span count of 3 must match the GridLayoutManager's, or the gaps are
            // worked out for the wrong columns.
            addItemDecoration(GridSpaceItemDecoration(3, space, space))
            this.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            ImagePreview.getInstance().setContext(this).setIndex(position).setImageList(avatars)
                .setShowDownButton(true).setShowCloseButton(true).start()
        }
    }
}
