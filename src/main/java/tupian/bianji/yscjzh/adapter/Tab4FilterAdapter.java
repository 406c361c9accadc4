/*
 * Shows filter types with their thumbnail and name, with no checked state.
 */
package tupian.bianji.yscjzh.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;
import com.zilnxh.aipaao.ouuf.R;

public class Tab4FilterAdapter extends BaseQuickAdapter<MagicFilterType, BaseViewHolder> {
    public Tab4FilterAdapter() {
        // Starts with no data; the filter list is set later through the base adapter.
        super(R.layout.item_tab4_filter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MagicFilterType filter) {
        holder.setImageResource(R.id.img, FilterTypeHelper.FilterType2Thumb(filter));
        // The name view uses the title id from androidx.media's R, as Tab4Adapter does.
        holder.setText(androidx.media.R.id.title, FilterTypeHelper.FilterType2Name(filter));
    }
}
