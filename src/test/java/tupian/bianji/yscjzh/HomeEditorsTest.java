/*
 * Opens each editor from the home tab with a generated picture, then checks what it shows in
 * iv_picture and what it saves. The filter must turn pixels grey, the crop must cut the centre to
 * each ratio, and matting must clear only background joined to the border and save that
 * transparency. A missing matting picture must produce a toast and close the screen. Each save is
 * confirmed by its toast and a gallery of exactly one file.
 */
package tupian.bianji.yscjzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static tupian.bianji.yscjzh.TestSupport.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zilnxh.aipaao.ouuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import tupian.bianji.yscjzh.activty.MainActivity;
import tupian.bianji.yscjzh.activty.function.MattingActivity;
import tupian.bianji.yscjzh.activty.function.PsCropActivity;
import tupian.bianji.yscjzh.activty.function.PsFilterActivity;
import tupian.bianji.yscjzh.util.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class HomeEditorsTest {

    /**
     * Starts on tab1, taps the home button, hands the picture to the pick step and returns the
     * editor that opens next.
     */
    private static <T extends Activity> T openFromHome(int button, File picture, Class<T> screen) {
        MainActivity main = startOnTab(R.id.tab1);
        tap(main, button);
        pick(main, picture);
        return next(main, screen);
    }

    private static Bitmap shown(Activity screen) {
        // The cast expects the editor to show its result as a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_picture)).getDrawable()).getBitmap();
    }

    private static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Scrolling first lays the row out; without it, findViewHolderForAdapterPosition could
        // return null for a row off screen.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * topbar_right_btn is each editor's save button. The helper returns the single gallery file.
     */
    private static File save(Activity screen) {
        tap(screen, R.id.topbar_right_btn);
        assertEquals("已保存到相册", toast());
        assertEquals(1, gallery().length);
        return gallery()[0];
    }

    @Test
    public void filterShowsThePictureThroughTheTappedFilterAndSavesIt() throws Exception {
        PsFilterActivity screen = openFromHome(R.id.qib2, picture("colours", 120, 90), PsFilterActivity.class);
        Bitmap original = shown(screen);
        tapRow(screen, 1);
        Bitmap filtered = shown(screen);
        int pixel = filtered.getPixel(10, 10);
        assertNotEquals(original.getPixel(10, 10), pixel);
        // Equal red, green and blue mean the sampled pixel became a grey, which also differs from
        // the coloured original there.
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        // The saved width is still 120, so applying the filter does not rescale the picture.
        assertEquals(120, BitmapFactory.decodeFile(save(screen).getPath()).getWidth());
    }

    @Test
    public void cropCutsTheCentreToTheTappedRatioAndSavesIt() throws Exception {
        PsCropActivity screen = openFromHome(R.id.qib4, picture("wide", 200, 100), PsCropActivity.class);
        tapRow(screen, 1);
        // Every ratio keeps the full height of 100 from the 200x100 picture; row 1 gives a 1:1
        // square.
        assertEquals(100, shown(screen).getWidth());
        assertEquals(100, shown(screen).getHeight());
        tapRow(screen, 4);
        // Row 4 fits 9:16, since 100 * 9 / 16 = 56.25 gives 56. Row 5 fits 16:9, since 100 * 16 /
        // 9 ≈ 177.8 gives 178, so the width is rounded, not truncated.
        assertEquals(56, shown(screen).getWidth());
        assertEquals(100, shown(screen).getHeight());
        tapRow(screen, 5);
        assertEquals(178, shown(screen).getWidth());
        assertEquals(100, shown(screen).getHeight());
        // Row 0 brings back the full 200 width after the 178 crop, so each crop starts from the
        // original picture and not from the previous crop.
        tapRow(screen, 0);
        assertEquals(200, shown(screen).getWidth());
        Bitmap saved = BitmapFactory.decodeFile(save(screen).getPath());
        assertEquals(100, saved.getHeight());
    }

    @Test
    public void mattingClearsTheBackgroundJoinedToTheBorderAndSavesTransparency() throws Exception {
        // A white picture with a red ring; the white inside the ring is not joined to the border.
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        // Clipping out the centre first and then clipping to the larger square leaves a ring: red
        // covers 20..80 except 40..60, which stays white.
        canvas.clipOutRect(40, 40, 60, 60);
        canvas.clipRect(20, 20, 80, 80);
        canvas.drawColor(Color.RED);
        MattingActivity screen = openFromHome(R.id.qib5, write("ring", picture), MattingActivity.class);
        Bitmap cut = shown(screen);
        // The white at (5,5) touches the border and is cleared; the white at (50,50) is enclosed
        // by red and is kept.
        assertEquals(Color.TRANSPARENT, cut.getPixel(5, 5));
        assertEquals(Color.RED, cut.getPixel(30, 30));
        assertEquals(Color.WHITE, cut.getPixel(50, 50));
        Bitmap saved = BitmapFactory.decodeFile(save(screen).getPath());
        // A zero alpha survives decoding, so the save must use a format with an alpha channel; a
        // JPEG would come back opaque.
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertEquals(Color.RED, saved.getPixel(30, 30));
    }

    @Test
    public void mattingWithoutAPictureSaysSoAndCloses() {
        // BitmapHolder.bitmap is static, so it is cleared here to give the screen no picture at
        // all.
        BitmapHolder.bitmap = null;
        MattingActivity screen = Robolectric.buildActivity(MattingActivity.class).setup().get();
        assertEquals("图片无法读取", toast());
        assertTrue(screen.isFinishing());
    }
}
