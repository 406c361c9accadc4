/*
 * Decodes the picture at path to about screen size and keeps it as source, then recrops source
 * each time a ratio is tapped. shown holds the latest crop and is what 保存 writes as a JPEG. The
 * ratio icons and RATIOS line up by position, so each list index picks the ratio drawn on its
 * icon.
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
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.adapter.PsAdapter
import tupian.bianji.yscjzh.util.BitmapUtils

/**
 * 裁剪页面
 * Crops the picture, centred, to the tapped ratio; 保存 saves the crop.
 */
class PsCropActivity : AdActivity() {
    companion object helper {
        /** Width over height of each ratio in the list; 0 keeps the original. */
        val RATIOS = floatArrayOf(0f, 1f, 3f / 4, 4f / 3, 9f / 16, 16f / 9)

        fun start(context: Context, path: String) {
            context.startActivity(Intent(context, PsCropActivity::class.java).putExtra("path", path))
        }

        /**
         * Takes the full width and derives the height; if that is too tall, it takes the full
         * height and derives the width. For 1000 by 800 at 9/16, the height of 1778 exceeds 800,
         * so the crop is 450 by 800 starting at x 275.
         */
        fun crop(source: Bitmap, ratio: Float): Bitmap {
            // Ratio 0 returns the same source object, uncropped.
            if (ratio == 0f) return source
            var width = source.width
            var height = Math.round(width / ratio)
            if (height > source.height) {
                height = source.height
                width = Math.round(height * ratio)
            }
            return Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        }
    }

    /**
     * Set from source before any handler is wired, so the save handler never sees it
     * uninitialised.
     */
    private lateinit var shown: Bitmap

    override fun getLayoutResId(): Int = R.layout.activity_ps

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("裁剪")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        val source = BitmapUtils.decodeSampled(intent.getStringExtra("path"),
            QMUIDisplayHelper.getScreenWidth(this), QMUIDisplayHelper.getScreenHeight(this))
        if (source == null) {
            showErrorTip(topbar, "图片无法读取")
            finish()
            return
        }
        shown = source
        val image = findViewById<ImageView>(R.id.iv_picture)
        image.setImageBitmap(shown)
        val adapter = PsAdapter(mutableListOf(R.mipmap.ic_crop_free, R.mipmap.ic_crop_1_1, R.mipmap.ic_crop_3_4,
            R.mipmap.ic_crop_4_3, R.mipmap.ic_crop_9_16, R.mipmap.ic_crop_16_9))
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@PsCropActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        adapter.addItemSpacing(16)
        adapter.setOnItemClickListener { _, _, position ->
            shown = crop(source, RATIOS[position])
            image.setImageBitmap(shown)
        }
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener { v ->
            showErrorTip(v, if (BitmapUtils.saveToGallery(this, shown, Bitmap.CompressFormat.JPEG, 95) != null) "已保存到相册" else "保存失败")
        }
    }
}
