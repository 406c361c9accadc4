package tupian.bianji.yscjzh.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.b.b.c.b;
import com.zilnxh.aipaao.ouuf.R;

public class Tab4FilterAdapter extends BaseQuickAdapter<b, BaseViewHolder> {
    public Tab4FilterAdapter() {
        // No list is given to the constructor, so rows appear only after data is set on the
        // adapter.
        super(R.layout.item_tab4_filter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, b filter) {
        holder.setImageResource(R.id.img, com.zero.magicshow.a.b.b.c(filter));
        // The title id comes from androidx.media's R, while img comes from the app's R.
        holder.setText(androidx.media.R.id.title, com.zero.magicshow.a.b.b.b(filter));
    }
}
