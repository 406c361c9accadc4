/*
 * Shows media items as images read from the file at each item's getPath(), cropped to the centre
 * and given rounded corners.
 */
package tupian.bianji.yscjzh.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.n;
import com.zilnxh.aipaao.ouuf.R;

import java.io.File;
import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<n, BaseViewHolder> {
    public Tab3Adapter(List<n> list) {
        super(R.layout.item_img, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, n item) {
        Glide
                .with(getContext())
                .load(new File(item.getPath()))
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(20)))
                .into((ImageView) holder.getView(R.id.iv));
    }
}
