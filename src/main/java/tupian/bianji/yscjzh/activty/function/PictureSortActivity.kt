/*
 * Shows the pictures passed in under the "Picture" extra in a four-column grid, lets the user
 * reorder them by dragging, and returns the list in its current order under the same key with
 * RESULT_OK. The adapter reports drag progress through this activity's listener callbacks, which
 * show the delete area and change its hint text. A media picker adds newly picked images whose
 * files still exist.
 */
package tupian.bianji.yscjzh.activty.function

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.quexin.pickmedialib.PickerMediaResult
import java.io.File
import tupian.bianji.yscjzh.R
import tupian.bianji.yscjzh.ad.AdActivity
import tupian.bianji.yscjzh.adapter.PictureSortAdapter
import tupian.bianji.yscjzh.entity.PictureSortModel

/**
 * 图片排序页面
 * Activity for picture sorting with drag-and-drop functionality
 */
class PictureSortActivity : AdActivity(), PictureSortAdapter.ItemActionListener {
    /**
     * Assigned in initViews only after a non-empty list arrives; the confirm handler reads it when
     * tapped.
     */
    private lateinit var adapter: PictureSortAdapter
    private lateinit var pictureList: ArrayList<PictureSortModel>

    override fun initViews() {
        // 初始化顶部栏
        // Initialize top bar
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }
        // Confirming needs at least two pictures: with one item the error tip is shown and the
        // screen stays open.
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton("确定", com.zilnxh.aipaao.ouuf.R.id.topbar_right_btn).setOnClickListener { v ->
            if (adapter.itemCount < 2) {
                showErrorTip(findViewById<QMUITopBarLayout>(R.id.topBar), "至少两张图片！")
            } else {
                val intent = Intent()
                // Sends the adapter's items rather than the incoming list, so any order changes
                // made by dragging are returned.
                intent.putParcelableArrayListExtra("Picture", adapter.items)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // 获取传入的图片列表
        // Get incoming picture list
        pictureList = intent.getParcelableArrayListExtra<PictureSortModel>("Picture") ?: ArrayList()
        // A missing extra becomes an empty list, so both cases close the screen and return before
        // the adapter is created.
        if (pictureList.isEmpty()) {
            finish()
            return
        }

        // 初始化RecyclerView
        // Initialize RecyclerView
        adapter = PictureSortAdapter(this, pictureList)
        findViewById<RecyclerView>(R.id.recycler_picture).apply {
            layoutManager = GridLayoutManager(this@PictureSortActivity, 4)
            setAdapter(this@PictureSortActivity.adapter)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Drag handling is attached to the same grid that shows the adapter, and the listener set
        // next receives its drag and delete-zone callbacks.
        adapter.setupTouchHelper(findViewById<RecyclerView>(R.id.recycler_picture))
        adapter.setItemListener(this)

        // 添加图片按钮
        // Add picture button
        val launcher = registerForActivityResult(PickerMediaContract()) { result: PickerMediaResult ->
            if (result.isPicked) {
                // Picked media whose path no longer exists on disk is skipped, so the list passed
                // to addItems may be empty.
                val list = ArrayList<PictureSortModel>()
                for (media in result.resultData) {
                    val path = media.path
                    if (File(path).exists()) {
                        list.add(PictureSortModel(media.path, System.currentTimeMillis()))
                    }
                }
                adapter.addItems(list)
            }
        }
        findViewById<FrameLayout>(R.id.fl_picture_add).setOnClickListener { v: View? ->
            val pickMediaIntentBuilder = PickerMediaParameter()
            // Limits one picker launch to at most 100 selections.
            pickMediaIntentBuilder.max(100)
            launcher.launch(pickMediaIntentBuilder)
        }
    }

    /**
     * Tapping a picture does nothing here.
     */
    override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, pictureList: ArrayList<PictureSortModel>?) {
    }

    /**
     * 拖拽状态变化回调
     * Drag state change callback
     */
    override fun onDragStateChanged(isDragging: Boolean) {
        // The delete area is visible only while a drag is in progress.
        findViewById<FrameLayout>(R.id.fl_picture_delete).visibility =
            if (isDragging) View.VISIBLE else View.GONE
    }

    /**
     * 删除区域状态变化回调
     * Delete zone state change callback
     */
    override fun onDeleteZoneChanged(isActive: Boolean) {
        // The hint switches to the release prompt while the dragged picture is over the delete
        // zone.
        findViewById<TextView>(R.id.tv_gif_frame_delete).text =
            if (isActive) "松手即可删除" else "拖动到此处删除"
    }

    /**
     * 获取布局资源ID
     * Get layout resource ID
     */
    override fun getLayoutResId(): Int {
        return com.zilnxh.aipaao.ouuf.R.layout.activity_picture_sort
    }
}
