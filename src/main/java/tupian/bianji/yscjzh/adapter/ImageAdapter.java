package tupian.bianji.yscjzh.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zilnxh.aipaao.ouuf.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> pathList) {
        super(R.layout.item_image, pathList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String path) {
        // Each row loads its own path from the list given to the constructor, and
        // R.mipmap.ic_empty is its placeholder while it loads.
        Glide
                .with(getContext())
                .load(path)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
    }
}
