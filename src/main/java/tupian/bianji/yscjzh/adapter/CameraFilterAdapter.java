package tupian.bianji.yscjzh.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.a.b.a;
import com.zero.magicshow.b.b.c.b;
import com.zilnxh.aipaao.ouuf.R;

import java.util.Arrays;

/**
 * Camera里的滤镜选择列表适配器
 */
public class CameraFilterAdapter
        extends BaseCheckPositionAdapter<b, BaseViewHolder> {

    /**
     * A position of -1 means no row is checked at first.
     */
    public CameraFilterAdapter() {
        this(-1);
    }

    public CameraFilterAdapter(int checkedPosition) {
        // The first entry of a.a is dropped, so position p in this list is index p + 1 of a.a.
        super(R.layout.item_camera_filter, Arrays.asList(a.a)
                .subList(1, a.a.length));
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, b value) {
        holder.setImageResource(R.id.iv_item1,
                com.zero.magicshow.a.b.b.c(value));
        holder.setText(R.id.tv_item,
                com.zero.magicshow.a.b.b.b(value));
        holder.setVisible(R.id.iv_item2, checkedPosition == getItemPosition(value));
    }
}
