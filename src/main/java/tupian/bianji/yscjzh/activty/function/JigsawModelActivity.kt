/*
 * A grid of templates drives a SquarePuzzleView: tapping a template shows it empty, and the picker
 * fills the checked template with decoded pictures. 保存 then draws the view into a bitmap and
 * writes it as a JPEG. The filled flag ties these steps together, so saving is refused until
 * pictures were added to the current template.
 */
package tupian.bianji.yscjzh.activty.function

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.xiaopo.flying.puzzle.SquarePuzzleView
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.adapter.JigsawModelAdapter
import tupian.bianji.yscjzh.util.BitmapUtils

/**
 * 模板拼图
 * Choose a layout, fill its areas with as many picked pictures, and save the result.
 */
class JigsawModelActivity : AdActivity() {
    /**
     * True only after a pick has filled the checked template; choosing a new template resets it.
     */
    private var filled = false

    override fun getLayoutResId(): Int = R.layout.activity_puzzle

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("模板拼图")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        val preview = findViewById<SquarePuzzleView>(R.id.puzzle_view)
        preview.setNeedDrawLine(true)
        preview.setNeedDrawOuterLine(true)
        val adapter = JigsawModelAdapter()
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = GridLayoutManager(this@JigsawModelActivity, 3)
            this.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.setCheckedPosition(position)) {
                preview.setPuzzleLayout(adapter.getItem(position))
                filled = false
            }
        }
        val launcher = registerForActivityResult(PickerMediaContract()) { result ->
            val layout = adapter.checkedItem
            if (result.isPicked && layout != null) {
                preview.setPuzzleLayout(layout)
                // Each picture is decoded to about 500 by 500. mapNotNull drops unreadable ones,
                // so fewer pieces than areas can be added, and filled still turns true.
                preview.addPieces(result.resultData.mapNotNull { BitmapUtils.decodeSampled(it.path, 500, 500) })
                filled = true
            }
        }
        findViewById<Button>(R.id.btn_action).apply {
            text = "选择图片"
            setOnClickListener { v ->
                val layout = adapter.checkedItem
                // Without a checked template there is no areaCount to launch the picker with, so
                // it is not opened.
                if (layout == null) {
                    showErrorTip(v, "请先选择模板")
                } else {
                    launcher.launch(PickerMediaParameter().r().max(layout.areaCount).q(layout.areaCount))
                }
            }
        }
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener { v ->
            if (!filled) {
                showErrorTip(v, "请先选择图片")
                return@setOnClickListener
            }
            // The bitmap takes the view's current size in pixels, and draw() renders the pieces
            // and lines onto it.
            val bitmap = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
            preview.draw(Canvas(bitmap))
            showErrorTip(v, if (BitmapUtils.saveToGallery(this, bitmap, Bitmap.CompressFormat.JPEG, 95) != null) "已保存到相册" else "保存失败")
        }
    }
}
