/*
 * Checks two rules the app's screens share. BitmapUtils.decodeSampled must shrink a picture by the
 * largest power of two that keeps both sides at least as large as asked. The avatar grid on the
 * third tab must lay out three equal columns with 12dp gaps between cells and rows, and no gap at
 * its left, right or top edge.
 */
package tupian.bianji.yscjzh;

import static org.junit.Assert.assertEquals;
import static tupian.bianji.yscjzh.TestSupport.*;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zilnxh.aipaao.ouuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tupian.bianji.yscjzh.activty.MainActivity;
import tupian.bianji.yscjzh.util.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void decodingTakesTheLargestPowerOfTwoThatStillCoversTheRequest() throws Exception {
        String path = picture("big", 400, 300).getPath();
        // 400 by 300 sampled by 4 is exactly 100 by 75, which meets the request, so 4 is expected.
        Bitmap covered = BitmapUtils.decodeSampled(path, 100, 75);
        assertEquals(100, covered.getWidth());
        assertEquals(75, covered.getHeight());
        // 300 / 4 = 75 falls one short of 76, so the sample drops to 2 and the picture is 200 by
        // 150.
        assertEquals(200, BitmapUtils.decodeSampled(path, 100, 76).getWidth());
        // 400 / 2 = 200 falls short of 201, so there is no sampling at all; the height request of
        // 10 never limits it.
        assertEquals(400, BitmapUtils.decodeSampled(path, 201, 10).getWidth());
    }

    @Test
    public void theAvatarGridHasEvenGapsAndEqualCells() {
        MainActivity main = startOnTab(R.id.tab3);
        RecyclerView grid = main.findViewById(R.id.list2);
        int gap = QMUIDisplayHelper.dp2px(main, 12);
        View[] cells = new View[6];
        for (int i = 0; i < cells.length; i++) cells[i] = grid.findViewHolderForAdapterPosition(i).itemView;
        assertEquals(0, cells[0].getLeft());
        assertEquals(grid.getWidth(), cells[2].getRight());
        for (int i = 0; i < 3; i++) {
            // A one-pixel slack, since the width left after two gaps need not split evenly into
            // three.
            assertEquals(cells[0].getWidth(), cells[i].getWidth(), 1);
            if (i > 0) assertEquals(gap, cells[i].getLeft() - cells[i - 1].getRight(), 1);
            // Each cell is compared with the one three positions on, directly under it.
            assertEquals(gap, cells[i + 3].getTop() - cells[i].getBottom());
        }
        assertEquals(0, cells[0].getTop());
    }
}
