/*
 * Keeps one checked row position for a BaseQuickAdapter list. Subclasses read checkedPosition in
 * convert to style the checked row. setCheckedPosition moves the mark and asks both the old and
 * the new row to rebind.
 */
package tupian.bianji.yscjzh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 可勾选一个Item的RecyclerView的Adapter的基类
 *
 * @param <T>  实体类型
 * @param <VH> ViewHolder类型
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {

    /**
     * Index of the checked row. It starts at 0, the int default, unless a subclass sets it; some
     * subclasses use -1 for nothing checked.
     */
    protected int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public T getCheckedItem() {
        // Any out-of-range value, such as -1, gives null instead of an exception.
        return checkedPosition >= 0 && checkedPosition < getItemCount() ?
                getItem(checkedPosition) : null;
    }

    public boolean setCheckedPosition(int position) {
        if (checkedPosition == position) return false;
        // Only positions past the last row are rejected. For example, with 5 items, 5 returns
        // false and 4 is stored.
        if (position > getItemCount() - 1) return false;

        int temp = checkedPosition;
        checkedPosition = position;
        // Both rows rebind, so the old row loses the checked look and the new row gains it.
        notifyItemChanged(temp);
        notifyItemChanged(checkedPosition);
        return true;
    }
}
