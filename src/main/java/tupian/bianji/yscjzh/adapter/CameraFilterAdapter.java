/*
 * Lists filter types for a camera screen with each type's thumbnail and name, and shows a mark
 * over the checked one. No row starts checked unless a position is passed in.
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
 * Camera里的滤镜选择列表适配器
 */
public class CameraFilterAdapter
        extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {

    public CameraFilterAdapter() {
        // -1 means no row starts checked.
        this(-1);
    }

    public CameraFilterAdapter(int checkedPosition) {
        // The first type is dropped, so position p in this list is index p + 1 of FILTER_TYPES.
        super(R.layout.item_camera_filter, Arrays.asList(Constants.FILTER_TYPES)
                .subList(1, Constants.FILTER_TYPES.length));
        // Assigned after super so the given position replaces the base field's default of 0.
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MagicFilterType value) {
        holder.setImageResource(R.id.iv_item1,
                FilterTypeHelper.FilterType2Thumb(value));
        holder.setText(R.id.tv_item,
                FilterTypeHelper.FilterType2Name(value));
        // The row's position is looked up from its value, so only the row matching checkedPosition
        // shows the mark. For example, checkedPosition 2 marks the third row shown, which is
        // FILTER_TYPES[3].
        holder.setVisible(R.id.iv_item2, checkedPosition == getItemPosition(value));
    }
}
