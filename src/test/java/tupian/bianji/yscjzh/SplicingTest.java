/*
 * Drives the picture splicing flow under Robolectric. On the sort screen a row is reordered by a
 * long-press drag, each row is checked for its own picture, a row is dragged into the delete zone,
 * and the two-picture rule is tested. The straight and slant splicing screens are then reached
 * from the second tab's menus, and their saved output is sampled for colour. Touches are built as
 * MotionEvents sent to the RecyclerView, with frames drawn and the main looper advanced between
 * them, so the drag handling's callbacks and animations run. A save is checked by finding and
 * decoding the newest file in the shared Pictures folder.
 */
package tupian.bianji.yscjzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tupian.bianji.yscjzh.TestSupport.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zilnxh.aipaao.ouuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import tupian.bianji.yscjzh.activty.MainActivity;
import tupian.bianji.yscjzh.activty.function.PictureSortActivity;
import tupian.bianji.yscjzh.activty.function.SplicingActivity;
import tupian.bianji.yscjzh.entity.PictureSortModel;

@RunWith(RobolectricTestRunner.class)
public class SplicingTest {

    /**
     * The down time and the event time are both now, and the meta state is 0. The event goes
     * straight into the list's dispatch, as the window would send it, and is recycled once
     * dispatch returns.
     */
    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Long-presses the row and drags it by (dx, dy) in steps, drawing each frame; returns where it is. */
    private static float[] press(RecyclerView list, int position, float dx, float dy) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The drag starts at the row's centre, in the list's coordinates, because the events are
        // sent to the list.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Holding for a second on the main looper's clock lets the long-press timeout pass before
        // any move, so the drag can begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row moves in ten steps of a tenth each, with a frame drawn after each step. Step 10
        // lands on exactly (x + dx, y + dy), the point that is returned.
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
            frames(list, 1);
        }
        return new float[]{x + dx, y + dy};
    }

    private static void drop(RecyclerView list, float[] at) {
        touch(list, MotionEvent.ACTION_UP, at[0], at[1]);
        // Twenty 16ms frames, about a third of a second, let the release animation and any removal
        // finish before the caller checks the list.
        frames(list, 20);
    }

    private static void frames(RecyclerView list, int count) {
        for (int i = 0; i < count; i++) {
            // Drawing the list runs its item decorations on each pass. A fresh bitmap the list's
            // size gives the list something to draw onto, and idling 16ms advances the clock by
            // about one frame.
            list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static PictureSortActivity sortScreen(String... paths) {
        ArrayList<PictureSortModel> pictures = new ArrayList<>();
        // Each picture is given with 0 as its second argument. The list goes under the "Picture"
        // extra, the same key the sort screen's result is read from.
        for (String path : paths) pictures.add(new PictureSortModel(path, 0));
        Intent intent = new Intent().putParcelableArrayListExtra("Picture", pictures);
        return Robolectric.buildActivity(PictureSortActivity.class, intent).setup().get();
    }

    private static String labels(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        // Joins the tv_item labels of the rows in child order; for three rows that reads "123".
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_item)).getText());
        }
        return text.toString();
    }

    @Test
    public void aLongPressDragReordersThePictures() {
        PictureSortActivity screen = sortScreen("a", "b", "c");
        RecyclerView list = screen.findViewById(R.id.recycler_picture);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Row 0 moves right by the distance between the first two rows' left edges, plus 10
        // pixels. Its centre therefore ends 10 pixels past row 1's centre.
        drop(list, press(list, 0, second.getLeft() - list.getChildAt(0).getLeft() + 10, 0));
        tap(screen, R.id.topbar_right_btn);
        ArrayList<PictureSortModel> result = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("Picture");
        assertEquals("b", result.get(0).getPath());
        assertEquals("a", result.get(1).getPath());
        // The labels follow position, not picture, so they still read 1, 2, 3 after the swap.
        assertEquals("123", labels(list));
    }

    @Test
    public void eachRowShowsItsOwnPictureUnderItsLabel() throws Exception {
        PictureSortActivity screen = sortScreen(JigsawTest.solid("red", Color.RED).getPath(),
                JigsawTest.solid("blue", Color.BLUE).getPath());
        RecyclerView list = screen.findViewById(R.id.recycler_picture);
        // Glide decodes on its own threads and hands the pictures back to the main looper.
        for (int i = 0; i < 100 && ((ImageView) list.getChildAt(1).findViewById(R.id.iv_item)).getDrawable() == null; i++) {
            // Waits up to 100 rounds of 20ms, about two seconds, until the second row has a
            // drawable. The frame drawn each round gives the looper a chance to deliver the
            // result.
            Thread.sleep(20);
            frames(list, 1);
        }
        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            View row = list.getChildAt(i);
            Bitmap shown = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
            row.draw(new Canvas(shown));
            // The row's centre pixel must be that picture's colour. The label must be the 1-based
            // position.
            assertEquals(colours[i], shown.getPixel(row.getWidth() / 2, row.getHeight() / 2));
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.tv_item)).getText().toString());
        }
    }

    @Test
    public void aDropInTheDeleteZoneRemovesThePicture() {
        PictureSortActivity screen = sortScreen("a", "b", "c");
        RecyclerView list = screen.findViewById(R.id.recycler_picture);
        // Dropped with its bottom 40 pixels above the list's end: inside the 60dp zone.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // dy is the list height minus the row's bottom, minus 40, so the row's bottom stops 40
        // pixels short of the list's end. For example, a list 1000 high and a row ending at 300
        // give dy = 660.
        float[] at = press(list, 1, 0, list.getHeight() - second.getBottom() - 40);
        View zone = screen.findViewById(R.id.fl_picture_delete);
        // The zone must already be visible while the row is still held, before the drop.
        assertEquals(View.VISIBLE, zone.getVisibility());
        assertEquals("松手即可删除", ((TextView) screen.findViewById(R.id.tv_gif_frame_delete)).getText().toString());
        drop(list, at);
        // Three pictures less the dropped one leave two, and the zone must hide again.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.fl_picture_delete).getVisibility());
    }

    /**
     * Opens the second tab, taps the given menu entry and answers the picker with the files. It
     * then launches the SplicingActivity that was started, and fails if another activity was
     * started instead.
     */
    private static SplicingActivity splice(int menu, File... pictures) {
        MainActivity main = startOnTab(R.id.tab2);
        tap(main, menu);
        pick(main, pictures);
        return next(main, SplicingActivity.class);
    }

    /** Saves the big view and returns the colours at its left and right, or top and bottom. */
    private static int[] saved(SplicingActivity screen, boolean across) {
        int before = gallery().length;
        tap(screen, R.id.topbar_right_btn);
        // Each save must add exactly one file to the shared Pictures folder.
        assertEquals(before + 1, gallery().length);
        File newest = gallery()[0];
        // listFiles gives no set order, so the file with the latest modification time is searched
        // for. Because the test is >=, the last of any files with equal times wins.
        for (File file : gallery()) if (file.lastModified() >= newest.lastModified()) newest = file;
        Bitmap bitmap = BitmapFactory.decodeFile(newest.getPath());
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Pixels are read a quarter in from each end along the middle line. For a 400 by 400
        // picture the across case reads (100, 200) and (300, 200).
        return across ? new int[]{bitmap.getPixel(w / 4, h / 2), bitmap.getPixel(w * 3 / 4, h / 2)}
                : new int[]{bitmap.getPixel(w / 2, h / 4), bitmap.getPixel(w / 2, h * 3 / 4)};
    }

    private static boolean red(int colour) {
        // The test is loose, so filtering and compression don't matter. White lines and blue both
        // fail it, because their blue channel is high.
        return Color.red(colour) > 200 && Color.blue(colour) < 60;
    }

    @Test
    public void straightSplicingShowsItsTemplatesAndATappedOneOnTheBigView() throws Exception {
        SplicingActivity screen = splice(R.id.menu2, JigsawTest.solid("red", Color.RED), JigsawTest.solid("blue", Color.BLUE));
        RecyclerView templates = screen.findViewById(R.id.recycler);
        // One template is offered per straight theme.
        assertEquals(NumberStraightLayout.THEME_COUNT, templates.getAdapter().getItemCount());
        int[] columns = saved(screen, true);
        // The template first shown splits the view left and right, with the first picture (red) on
        // the left.
        assertTrue(red(columns[0]) && !red(columns[1]));
        // The template at position 1 splits the view top and bottom, again with red first.
        templates.findViewHolderForAdapterPosition(1).itemView.performClick();
        int[] rows = saved(screen, false);
        assertTrue(red(rows[0]) && !red(rows[1]));
    }

    @Test
    public void slantSplicingNeedsTwoPictures() throws Exception {
        MainActivity main = startOnTab(R.id.tab2);
        tap(main, R.id.menu3);
        // One picture is too few for slant splicing, so the pick must start nothing.
        pick(main, JigsawTest.solid("red", Color.RED));
        // Nothing but the picker itself was started.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivity().getAction());
        // With two pictures the slant screen does open, offering one template per slant theme.
        SplicingActivity screen = splice(R.id.menu3, JigsawTest.solid("red", Color.RED), JigsawTest.solid("blue", Color.BLUE));
        assertEquals(NumberSlantLayout.THEME_COUNT, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
        int[] columns = saved(screen, true);
        assertTrue(red(columns[0]) && !red(columns[1]));
    }

    @Test
    public void theSortedOrderComesBackToTheBigView() throws Exception {
        SplicingActivity screen = splice(R.id.menu2, JigsawTest.solid("red", Color.RED), JigsawTest.solid("blue", Color.BLUE));
        // btn_action asks for the sort screen for a result. That request is then built into a real
        // PictureSortActivity.
        tap(screen, R.id.btn_action);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        PictureSortActivity sort = Robolectric.buildActivity(PictureSortActivity.class, request).setup().get();
        RecyclerView list = sort.findViewById(R.id.recycler_picture);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // This is the same drag as in the reorder test: the first picture moves past the second.
        drop(list, press(list, 0, second.getLeft() - list.getChildAt(0).getLeft() + 10, 0));
        tap(sort, R.id.topbar_right_btn);
        // The sort screen's result is handed back to the splicing screen by hand, as the system
        // would deliver it.
        shadowOf(screen).receiveResult(request, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        idle();
        int[] columns = saved(screen, true);
        // Blue must now be on the left and red on the right, so the big view follows the sorted
        // order.
        assertTrue(!red(columns[0]) && red(columns[1]));
    }

    @Test
    public void addingPicturesAndTheTwoPictureRule() throws Exception {
        PictureSortActivity screen = sortScreen(JigsawTest.solid("red", Color.RED).getPath());
        // With only one picture, confirming must show a toast and leave the screen open.
        tap(screen, R.id.topbar_right_btn);
        assertEquals("至少两张图片！", toast());
        assertFalse(screen.isFinishing());
        // The add button opens the picker. The two files picked are appended, which makes three
        // pictures.
        tap(screen, R.id.fl_picture_add);
        pick(screen, JigsawTest.solid("blue", Color.BLUE), JigsawTest.solid("green", Color.GREEN));
        tap(screen, R.id.topbar_right_btn);
        ArrayList<PictureSortModel> result = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("Picture");
        assertEquals(3, result.size());
        assertTrue(screen.isFinishing());
        // A sort screen started with an empty list must finish at once.
        assertTrue(sortScreen().isFinishing());
    }
}
