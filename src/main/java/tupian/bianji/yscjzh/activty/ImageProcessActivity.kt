/*
 * Keeps one CompressAdapter for the life of the screen: the picker result fills it and the
 * compress button reads its data back. Compressing decodes and saves each listed picture in turn
 * inside the click handler, then reports how many reached the gallery.
 */
package tupian.bianji.yscjzh.activty

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.adapter.CompressAdapter
import tupian.bianji.yscjzh.util.BitmapUtils

/**
 * 图片处理：选择图片，压缩后保存到相册
 * Picks pictures, lists them, and writes a smaller JPEG of each into the gallery.
 */
class ImageProcessActivity : AdActivity() {
    private val adapter = CompressAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_image_process

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("图片处理")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@ImageProcessActivity)
            adapter = this@ImageProcessActivity.adapter
        }
        // The launcher is registered while initViews runs from onCreate, as the activity-result
        // API requires; registering it later, inside a click handler, would fail once the activity
        // is started.
        val launcher = registerForActivityResult(PickerMediaContract()) { result ->
            if (result.isPicked) adapter.setList(result.resultData)
        }
        findViewById<View>(R.id.btn_pick).setOnClickListener { launcher.launch(PickerMediaParameter().r().max(9)) }
        findViewById<View>(R.id.btn_compress).setOnClickListener { v -> compress(v) }
    }

    /**
     * Each picture is decoded at half its size and saved as a JPEG of quality 70.
     */
    private fun compress(view: View) {
        if (adapter.data.isEmpty()) {
            showErrorTip(view, "请先选择图片")
            return
        }
        var saved = 0
        for (media in adapter.data) {
            // An unreadable picture makes decodeSampled return null and is skipped without
            // stopping the rest.
            val bitmap = BitmapUtils.decodeSampled(media.path, media.p() / 2, media.l() / 2) ?: continue
            if (BitmapUtils.saveToGallery(this, bitmap, Bitmap.CompressFormat.JPEG, 70) != null) saved++
        }
        // saved counts only pictures that both decoded and saved: with three picked and one
        // unreadable, the tip reads 已压缩并保存2张图片到相册.
        showErrorTip(view, "已压缩并保存${saved}张图片到相册")
    }
}
