/*
 * Shows each puzzle layout as a preview that cannot be touched, filled with the given bitmaps. A
 * tap reports the layout and its theme number to the listener. When a layout has more areas than
 * there are bitmaps, the bitmaps are reused in turn.
 */
package tupian.bianji.yscjzh.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;
import com.zilnxh.aipaao.ouuf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图库模板RecyclerView适配器
 */
public class SplicingTemplateAdapter extends RecyclerView.Adapter<SplicingTemplateAdapter.PuzzleViewHolder> {
    /**
     * Both lists are replaced by the constructor arguments, which may be null. getItemCount treats
     * a null layouts list as empty, and onBindViewHolder skips adding pieces when bitmaps is null.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private List<PuzzleLayout> layouts = new ArrayList<>();
    private TemplateClickListener listener;

    public SplicingTemplateAdapter(List<PuzzleLayout> layouts, List<Bitmap> bitmaps, TemplateClickListener listener) {
        this.layouts = layouts;
        this.bitmaps = bitmaps;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PuzzleViewHolder holder, int position) {
        final PuzzleLayout layout = layouts.get(position);
        holder.puzzleView.setNeedDrawLine(true);
        holder.puzzleView.setNeedDrawOuterLine(true);
        holder.puzzleView.setTouchEnable(false);
        holder.puzzleView.setPuzzleLayout(layout);
        // A new listener is set on every bind, so a recycled view reports the layout it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The theme stays 0 for layouts that are neither NumberSlantLayout nor
                    // NumberStraightLayout.
                    int theme = 0;
                    if (layout instanceof NumberSlantLayout) {
                        theme = ((NumberSlantLayout) layout).getTheme();
                    } else if (layout instanceof NumberStraightLayout) {
                        theme = ((NumberStraightLayout) layout).getTheme();
                    }

                    listener.onTemplateClick(layout, theme);
                }
            }
        });
        // Returns only after the click listener is set, so taps still work without bitmaps.
        if (bitmaps == null) {
            return;
        }
        int size = bitmaps.size();
        // When there are more areas than bitmaps, each area is filled in turn, wrapping with i %
        // size. For example, 5 areas and 2 bitmaps use bitmaps 0, 1, 0, 1, 0.
        if (layout.getAreaCount() > size) {
            for (int i = 0; i < layout.getAreaCount(); i++) {
                holder.puzzleView.addPiece(bitmaps.get(i % size));
            }
        } else {
            // Otherwise the whole list is passed, even when it holds more bitmaps than the layout
            // has areas.
            holder.puzzleView.addPieces(bitmaps);
        }
    }

    @Override
    public PuzzleViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated against the parent with attachToRoot false, so the row layout's params are
        // applied.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_splicing_template, viewGroup, false);
        return new PuzzleViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (this.layouts == null) {
            return 0;
        }
        return layouts.size();
    }

    public interface TemplateClickListener {
        /**
         * The int is the theme number from the click handler, or 0 when the layout has none.
         */
        void onTemplateClick(PuzzleLayout puzzleLayout, int i);
    }

    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
        SquarePuzzleView puzzleView;

        public PuzzleViewHolder(View itemView) {
            super(itemView);
            puzzleView = itemView.findViewById(R.id.puzzle_item);
        }
    }
}
