/*
 * Decodes the picture at path to about screen size, keeps it as source, and shows it unfiltered at
 * first. Each newly checked filter is applied to source, the result replaces shown, and 保存 writes
 * shown as a JPEG of quality 95.
 */
package tupian.bianji.yscjzh.activty.function

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zero.magicshow.common.utils.FilterTypeHelper
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.adapter.FilterAdapter
import tupian.bianji.yscjzh.util.BitmapUtils

/**
 * 滤镜页面
 * Shows the picture through the checked filter; 保存 saves what is shown.
 */
class PsFilterActivity : AdActivity() {
    companion object helper {
        fun start(context: Context, path: String) {
            context.startActivity(Intent(context, PsFilterActivity::class.java).putExtra("path", path))
        }
    }

    /**
     * Holds the picture on screen; until a filter is chosen, it is the decoded source itself.
     */
    private lateinit var shown: Bitmap

    override fun getLayoutResId(): Int = R.layout.activity_ps

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("滤镜")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        val source = BitmapUtils.decodeSampled(intent.getStringExtra("path"),
            QMUIDisplayHelper.getScreenWidth(this), QMUIDisplayHelper.getScreenHeight(this))
        // If the picture cannot be decoded, the screen shows a tip and finishes before the filter
        // list is set up.
        if (source == null) {
            showErrorTip(topbar, "图片无法读取")
            finish()
            return
        }
        shown = source
        val image = findViewById<ImageView>(R.id.iv_picture)
        image.setImageBitmap(shown)
        val adapter = FilterAdapter()
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@PsFilterActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.setCheckedPosition(position)) {
                // Filters always start from source, so picking a second filter replaces the first
                // instead of stacking on it.
                shown = FilterTypeHelper.applyFilter(adapter.getItem(position), source)
                image.setImageBitmap(shown)
            }
        }
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener { v ->
            showErrorTip(v, if (BitmapUtils.saveToGallery(this, shown, Bitmap.CompressFormat.JPEG, 95) != null) "已保存到相册" else "保存失败")
        }
    }
}
