/*
 * Shows drawable resources as images, one per item, and can add a fixed right-hand gap between
 * items.
 */
package tupian.bianji.yscjzh.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zilnxh.aipaao.ouuf.R;

import java.util.List;

public class PsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public PsAdapter(List<Integer> drawableList) {
        super(R.layout.item_ps, drawableList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer value) {
        // Each Integer is used directly as an image resource id.
        holder.setImageResource(R.id.qib_item, value);
    }

    /**
     * 为item之间加上间隔
     */
    public void addItemSpacing(int space) {
        // space is in dp. It is converted to pixels once here and reused for every item.
        int spacingPx = QMUIDisplayHelper.dp2px(getContext(), space);
        // Each call adds another decoration. RecyclerView adds up the offsets of all its
        // decorations, so calling this twice doubles the gap.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item except the last gets the gap, so none trails after the final item.
                // For example, with 4 items, positions 0 to 2 get it and position 3 does not.
                if (parent.getChildAdapterPosition(view) != getItemCount() - 1)
                    outRect.right = spacingPx;
            }
        });
    }
}
