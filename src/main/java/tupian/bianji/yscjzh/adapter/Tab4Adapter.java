/*
 * Shows video entries as a cover image loaded from img, with the launcher icon as placeholder, and
 * a title.
 */
package tupian.bianji.yscjzh.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zilnxh.aipaao.ouuf.R;

import tupian.bianji.yscjzh.entity.VideoModel;

public class Tab4Adapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public Tab4Adapter() {
        // No list is given here, so items are set later through the base adapter.
        super(R.layout.item_tab4);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoModel item) {
        Glide
                .with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
        // The title view id comes from the R class of androidx.media, not from the app's own R.
        holder.setText(androidx.media.R.id.title, item.title);
    }
}
