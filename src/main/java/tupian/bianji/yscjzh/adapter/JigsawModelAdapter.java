/*
 * Shows each puzzle layout from PuzzleUtils as a preview that cannot be touched, inside a rounded
 * frame. The one checked layout gets a different frame colour and line colour. No layout is
 * checked at first.
 */
package tupian.bianji.yscjzh.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.zilnxh.aipaao.ouuf.R;

/**
 * 拼图库模板Adapter
 */
public class JigsawModelAdapter extends BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder> {

    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, PuzzleUtils.getAllPuzzleLayouts());
        // -1 starts with nothing checked, so every row first draws with the unchecked colours.
        checkedPosition = -1;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PuzzleLayout value) {
        QMUIFrameLayout layout = (QMUIFrameLayout) holder.findView(R.id.qfl_item);
        // 5 dp is converted to pixels for the screen density.
        layout.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));

        PuzzleView puzzleView = (SquarePuzzleView) holder.getView(R.id.item_puzzle);
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        // Touch is turned off so the preview only displays the layout.
        puzzleView.setTouchEnable(false);
        puzzleView.setPuzzleLayout(value);

        int colorFrame, colorPuzzle;
        // Both colours are set on every bind, because a recycled view would otherwise keep the
        // colours of the row it showed before.
        if (getItemPosition(value) == checkedPosition) {
            colorFrame = Color.parseColor("#FFEC44");
            colorPuzzle = Color.BLACK;
        } else {
            colorFrame = Color.parseColor("#412B5F");
            colorPuzzle = Color.WHITE;
        }

        layout.setBackgroundColor(colorFrame);
        puzzleView.setLineColor(colorPuzzle);
    }
}
