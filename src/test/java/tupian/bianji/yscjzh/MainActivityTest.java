/*
 * Starts MainActivity under Robolectric and checks that each bottom tab shows its own fragment,
 * identified by the topbar title in the visible fragment. A second test renders the launched
 * window into a PNG file.
 */
package tupian.bianji.yscjzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zilnxh.aipaao.ouuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import tupian.bianji.yscjzh.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the topbar title of the first visible fragment, or null when none is visible; every
     * visible fragment is expected to have an R.id.topbar view.
     */
    private static String title(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                QMUITopBarLayout topbar = fragment.requireView().findViewById(R.id.topbar);
                return topbar.getTopBar().getTitle().toString();
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("首页", title(activity));
        // tab1 comes last, so the loop also checks returning to the first tab. Each tab must also
        // report itself selected after its click.
        int[] tabs = {R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab1};
        String[] titles = {"拼接", "复古头像", "我的", "首页"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(titles[i], title(activity));
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
    }

    /**
     * The README's start command: launches the app and writes its screen to target/screen.png.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        // setupActivity must already have laid out the decor view, because Bitmap.createBitmap
        // throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, otherwise FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
