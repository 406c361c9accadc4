/*
 * Takes the bitmap left in BitmapHolder, runs Segmenter.cutOut on it once while the screen is
 * built, and shows the result; each 保存 tap writes that same result again. The option list of the
 * shared activity_ps layout is hidden, because this screen has no options.
 */
package tupian.bianji.yscjzh.activty.function

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zilnxh.aipaao.ouuf.R
import segmentation.Segmenter
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.util.BitmapHolder
import tupian.bianji.yscjzh.util.BitmapUtils

/**
 * 抠图页面
 * Cuts the subject of BitmapHolder.bitmap out; 保存 saves a PNG that keeps the transparency.
 */
class MattingActivity : AdActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_ps

    override fun initViews() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("抠图")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        val source = BitmapHolder.bitmap
        // Without a picture the screen shows a tip, finishes and returns, so cutOut never runs on
        // null.
        if (source == null) {
            showErrorTip(topbar, "图片无法读取")
            finish()
            return
        }
        val cutOut = Segmenter.cutOut(source)
        findViewById<ImageView>(R.id.iv_picture).setImageBitmap(cutOut)
        findViewById<View>(R.id.recycler).visibility = View.GONE
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener { v ->
            showErrorTip(v, if (BitmapUtils.saveToGallery(this, cutOut, Bitmap.CompressFormat.PNG, 100) != null) "已保存到相册" else "保存失败")
        }
    }
}
