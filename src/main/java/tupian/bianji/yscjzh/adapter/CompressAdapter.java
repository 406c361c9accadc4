/*
 * Shows media items as rows, each with an image loaded by Glide and two text lines built from the
 * item's own getters.
 */
package tupian.bianji.yscjzh.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.n;
import com.zilnxh.aipaao.ouuf.R;

public class CompressAdapter extends BaseQuickAdapter<n, BaseViewHolder> {

    public CompressAdapter() {
        // No list is given here, so rows appear only once data is set through the base adapter.
        super(R.layout.item_compress);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, n media) {
        ImageView iv_item1 = holder.getView(R.id.iv_item1);
        // Each row loads the image from getPath() into iv_item1.
        Glide
                .with(getContext())
                .load(media.getPath())
                .into(iv_item1);
        holder.setText(R.id.tv_item1, media.m());
        // Joins o(), a full-width comma, then p() and l() with an asterisk between them. For
        // example, "a", 1080 and 720 give "a，1080*720".
        holder.setText(R.id.tv_item2, media.o() + "，" + media.p() + "*" + media.l());
    }
}
