/*
 * Shows tab entries with an image loaded from img, with ic_empty as placeholder, and two titles.
 */
package tupian.bianji.yscjzh.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zilnxh.aipaao.ouuf.R;

import tupian.bianji.yscjzh.entity.TabModel;

public class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabModel tabModel) {
        Glide
                .with(getContext())
                .load(tabModel.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        // The title id comes from androidx.media's R, while title2 comes from the app's R.
        holder.setText(androidx.media.R.id.title, tabModel.title);
        holder.setText(R.id.title2, tabModel.title2);
    }

    /**
     * Protected, so only subclasses or classes in this package can create it. It passes 0 as the
     * layout id and no starting list.
     */
    protected TabAdapter() {
        super(0);
    }
}
