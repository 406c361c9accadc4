/*
 * Lists filter types with their thumbnail and name, and swaps the row background to mark the
 * checked filter. Checking goes through setCheckedPosition from the base class.
 */
package tupian.bianji.yscjzh.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;
import com.zilnxh.aipaao.ouuf.R;

import java.util.Arrays;

/**
 * 滤镜Adapter
 */
public class FilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {

    public FilterAdapter() {
        // This keeps every filter type, unlike CameraFilterAdapter, which drops the first.
        // Position 0 starts checked.
        super(R.layout.item_filter, Arrays.asList(Constants.FILTER_TYPES));
        checkedPosition = 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MagicFilterType value) {
        holder.setImageResource(R.id.iv_item,
                FilterTypeHelper.FilterType2Thumb(value));
        holder.setText(R.id.tv_item,
                FilterTypeHelper.FilterType2Name(value));
        // A background image marks the checked row: ic_filter_item_bg1 for the checked row and
        // ic_filter_item_bg for the rest. With the starting value of 0, the first type begins
        // highlighted.
        holder.setBackgroundResource(R.id.fl_item,
                getItemPosition(value) == checkedPosition ?
                        R.mipmap.ic_filter_item_bg1 : R.mipmap.ic_filter_item_bg);
    }
}
