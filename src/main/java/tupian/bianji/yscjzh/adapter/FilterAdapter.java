package tupian.bianji.yscjzh.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.a.b.a;
import com.zero.magicshow.b.b.c.b;
import com.zilnxh.aipaao.ouuf.R;

import java.util.Arrays;

/**
 * 滤镜Adapter
 */
public class FilterAdapter extends BaseCheckPositionAdapter<b, BaseViewHolder> {

    public FilterAdapter() {
        // This keeps every entry of a.a, unlike CameraFilterAdapter, which drops the first.
        // Position 0 starts checked.
        super(R.layout.item_filter, Arrays.asList(a.a));
        checkedPosition = 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, b value) {
        holder.setImageResource(R.id.iv_item,
                com.zero.magicshow.a.b.b.c(value));
        holder.setText(R.id.tv_item,
                com.zero.magicshow.a.b.b.b(value));
        // The checked row gets ic_filter_item_bg1 and every other row gets ic_filter_item_bg.
        // setCheckedPosition rebinds both affected rows.
        holder.setBackgroundResource(R.id.fl_item,
                getItemPosition(value) == checkedPosition ?
                        R.mipmap.ic_filter_item_bg1 : R.mipmap.ic_filter_item_bg);
    }
}
