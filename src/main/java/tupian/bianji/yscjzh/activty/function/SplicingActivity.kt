/*
 * Keeps the pictures in order in pictures, their decoded bitmaps in bitmaps, and one template per
 * theme in layouts; load() rebuilds all three and shows the first template. The sort screen
 * receives pictures, and the order it returns goes through load() again. A template tap puts that
 * template, with all the bitmaps, into the puzzle view, which 保存 draws into a JPEG.
 */
package tupian.bianji.yscjzh.activty.function

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.n
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.SquarePuzzleView
import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout
import com.zilnxh.aipaao.ouuf.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.adapter.SplicingTemplateAdapter
import tupian.bianji.yscjzh.entity.PictureSortModel
import tupian.bianji.yscjzh.util.BitmapUtils

/**
 * 拼接页面
 * Splices the pictures with straight (mode 1) or slant (mode 2) templates.
 */
class SplicingActivity : AdActivity(), SplicingTemplateAdapter.TemplateClickListener {
    companion object helper {
        fun start(context: Context, mode: Int, media: List<n>) {
            // Each picture gets the time at which start runs, so pictures added together carry
            // nearly the same time.
            val pictures = ArrayList(media.map { PictureSortModel(it.path, System.currentTimeMillis()) })
            context.startActivity(Intent(context, SplicingActivity::class.java)
                .putExtra("mode", mode).putParcelableArrayListExtra("Picture", pictures))
        }
    }

    private var pictures = ArrayList<PictureSortModel>()
    /**
     * bitmaps and layouts are the list objects the adapter was built with, so load() clears and
     * refills them instead of assigning new lists.
     */
    private val bitmaps = ArrayList<Bitmap>()
    private val layouts = ArrayList<PuzzleLayout>()
    /**
     * Built with the field lists and with this activity as its TemplateClickListener, so template
     * taps arrive in onTemplateClick.
     */
    private val adapter = SplicingTemplateAdapter(layouts, bitmaps, this)
    private lateinit var puzzleView: SquarePuzzleView

    override fun getLayoutResId(): Int = R.layout.activity_puzzle

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("拼接")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        puzzleView = findViewById(R.id.puzzle_view)
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@SplicingActivity, RecyclerView.HORIZONTAL, false)
            adapter = this@SplicingActivity.adapter
        }
        val sortLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val sorted = result.data?.getParcelableArrayListExtra<PictureSortModel>("Picture")
            // A cancelled sort, or a result without the list, keeps the current order.
            if (result.resultCode == Activity.RESULT_OK && sorted != null) load(sorted)
        }
        findViewById<Button>(R.id.btn_action).apply {
            text = "排序"
            setOnClickListener {
                sortLauncher.launch(Intent(this@SplicingActivity, PictureSortActivity::class.java)
                    .putParcelableArrayListExtra("Picture", pictures))
            }
        }
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener { v ->
            val bitmap = Bitmap.createBitmap(puzzleView.width, puzzleView.height, Bitmap.Config.ARGB_8888)
            puzzleView.draw(Canvas(bitmap))
            showErrorTip(v, if (BitmapUtils.saveToGallery(this, bitmap, Bitmap.CompressFormat.JPEG, 95) != null) "已保存到相册" else "保存失败")
        }
        // This runs last because load() ends in onTemplateClick, which needs puzzleView already
        // found; without the extra the list is empty.
        load(intent.getParcelableArrayListExtra("Picture") ?: ArrayList())
    }

    /**
     * Takes the pictures in this order, makes the templates for their number, and shows the first.
     */
    private fun load(list: ArrayList<PictureSortModel>) {
        pictures = list
        bitmaps.clear()
        pictures.mapNotNullTo(bitmaps) { BitmapUtils.decodeSampled(it.path, 400, 400) }
        layouts.clear()
        // Mode 1, which is also the default when the extra is missing, gives straight templates;
        // any other mode gives slant ones.
        if (intent.getIntExtra("mode", 1) == 1) {
            // Templates are sized by bitmaps.size, not pictures.size: with four pictures and one
            // unreadable, each template has three areas.
            for (theme in 0 until NumberStraightLayout.THEME_COUNT) layouts.add(NumberStraightLayout(bitmaps.size, theme))
        } else {
            for (theme in 0 until NumberSlantLayout.THEME_COUNT) layouts.add(NumberSlantLayout(bitmaps.size, theme))
        }
        adapter.notifyDataSetChanged()
        onTemplateClick(layouts[0], 0)
    }

    /**
     * i is not used. The layout is set first, so the bitmaps are added as pieces of the new
     * template.
     */
    override fun onTemplateClick(puzzleLayout: PuzzleLayout, i: Int) {
        puzzleView.setPuzzleLayout(puzzleLayout)
        puzzleView.addPieces(bitmaps)
    }
}
