/*
 * Checks the splicing flow. The tab2 menu and the home qib3 button both open the layout screen,
 * which refuses to pick before a layout is chosen and refuses to save before pictures are picked.
 * After layout 0 is chosen, the pick request allows several pictures, and the saved result must
 * put the first pick in the left column and the second in the right.
 */
package tupian.bianji.yscjzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tupian.bianji.yscjzh.TestSupport.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.zilnxh.aipaao.ouuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import tupian.bianji.yscjzh.activty.MainActivity;
import tupian.bianji.yscjzh.activty.function.JigsawModelActivity;

@RunWith(RobolectricTestRunner.class)
public class JigsawTest {

    /**
     * A 60x60 picture of one colour makes each column of the result easy to tell apart by colour
     * alone.
     */
    static File solid(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return write(name, bitmap);
    }

    @Test
    public void splicingTabOpensTheTemplateScreen() {
        MainActivity main = startOnTab(R.id.tab2);
        tap(main, R.id.menu1);
        next(main, JigsawModelActivity.class);
    }

    @Test
    public void aChosenLayoutIsFilledFromThePickAndSaved() throws Exception {
        MainActivity main = startOnTab(R.id.tab1);
        tap(main, R.id.qib3);
        JigsawModelActivity screen = next(main, JigsawModelActivity.class);
        // Both refusals happen before any layout or picture exists: btn_action needs a layout, and
        // the save button needs pictures.
        tap(screen, R.id.btn_action);
        assertEquals("请先选择模板", toast());
        tap(screen, R.id.topbar_right_btn);
        assertEquals("请先选择图片", toast());

        // The first layout: two columns.
        RecyclerView grid = screen.findViewById(R.id.recycler);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        tap(screen, R.id.btn_action);
        // peek reads the pick request without removing it from the started-activity queue.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(true, request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        pick(screen, solid("red", Color.RED), solid("blue", Color.BLUE));
        tap(screen, R.id.topbar_right_btn);
        assertEquals("已保存到相册", toast());
        Bitmap saved = BitmapFactory.decodeFile(gallery()[0].getPath());
        // width / 4 and width * 3 / 4 at half height sample the middle of each column of the
        // two-column layout.
        int width = saved.getWidth(), middle = saved.getHeight() / 2;
        // JPEG keeps the colours close, not exact.
        int left = saved.getPixel(width / 4, middle), right = saved.getPixel(width * 3 / 4, middle);
        // The left sample must be strongly red and the right strongly blue, which confirms the
        // picks were placed in order.
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
    }
}
