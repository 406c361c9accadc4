/*
 * Drives the avatar tab and its category screens under Robolectric. The tests check that a tapped
 * avatar opens the image preview with the right index and list size, that saving from the preview
 * writes one gallery file, and that the way to the preview depends on all-files access. Access is
 * switched through the shadow AppOpsManager, and dialog and preview buttons are found by their
 * visible text.
 */
package tupian.bianji.yscjzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tupian.bianji.yscjzh.TestSupport.*;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zilnxh.aipaao.ouuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import cc.shinichi.library.PreviewActivity;
import tupian.bianji.yscjzh.activty.MainActivity;
import tupian.bianji.yscjzh.activty.function.MoreActivit;

@RunWith(RobolectricTestRunner.class)
public class AvatarsTest {

    /** Grants or refuses all-files access, as the system's settings screen would. */
    private static void allFilesAccess(boolean granted) {
        // The mode is set on the all-files app op for this process's uid and the app's package;
        // MODE_ERRORED is used for a refusal.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Searches depth-first for the first view, this one or a descendant, whose text equals the
     * string exactly. It returns null when none matches, so a missing label surfaces as a
     * NullPointerException at the click.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must already be on screen.
     */
    private static void tapAvatar(Activity activity, int list, int position) {
        ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Checks the preview intent's "index" extra and the size of its "images" list; the -1 default
     * makes a missing index fail.
     */
    private static PreviewActivity preview(Activity from, int index, int count) {
        PreviewActivity preview = next(from, PreviewActivity.class);
        assertEquals(index, preview.getIntent().getIntExtra("index", -1));
        assertEquals(count, preview.getIntent().getStringArrayListExtra("images").size());
        return preview;
    }

    @Test
    public void anAvatarOpensThePreviewWhoseSaveLandsInTheGallery() {
        allFilesAccess(true);
        MainActivity main = startOnTab(R.id.tab3);
        // list1 holds 8 avatars, the same count that list1's preview later reports.
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.list1)).getAdapter().getItemCount());
        tapAvatar(main, R.id.list2, 4);
        // Row 4 of list2 opens at index 4 of a 30-image list, so the preview receives the whole
        // list and not just the tapped avatar.
        PreviewActivity preview = preview(main, 4, 30);
        withText(preview.getWindow().getDecorView(), "保存").performClick();
        assertEquals("已保存到相册", toast());
        assertEquals(1, gallery().length);
        withText(preview.getWindow().getDecorView(), "关闭").performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void withoutThePermissionTheDialogAsksForIt() {
        allFilesAccess(false);
        MainActivity main = startOnTab(R.id.tab3);
        tapAvatar(main, R.id.list1, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertNotNull(withText(content, "未授予储存权限，无法保存头像"));
        withText(content, "取消").performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The cancelled avatar is dropped: a menu tap opens its page, not the dialog again.
        tap(main, R.id.menu0);
        next(main, MoreActivit.class);

        tapAvatar(main, R.id.list1, 2);
        dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "去授权").performClick();
        idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Coming back without the permission opens nothing.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(settings, shadowOf(main).getNextStartedActivity());

        tapAvatar(main, R.id.list1, 2);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去授权").performClick();
        idle();
        settings = shadowOf(main).getNextStartedActivityForResult().intent;
        // Access is granted before the result arrives while the result code stays RESULT_CANCELED,
        // so the preview opening here shows that the granted state decides the outcome and the
        // result code does not.
        allFilesAccess(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        preview(main, 2, 8);
    }

    @Test
    public void eachMenuOpensItsCategory() {
        MainActivity main = startOnTab(R.id.tab3);
        // Entries are paired by index: menu0 is 复古男生 with 12, menu1 is 复古女生 with 12, and more is
        // 励志头像 with 38, the counts ImageResources gives those categories.
        int[] menus = {R.id.menu0, R.id.menu1, R.id.more};
        String[] titles = {"复古男生", "复古女生", "励志头像"};
        int[] counts = {12, 12, 38};
        for (int i = 0; i < menus.length; i++) {
            tap(main, menus[i]);
            MoreActivit more = next(main, MoreActivit.class);
            QMUITopBarLayout topbar = more.findViewById(R.id.topbar);
            assertEquals(titles[i], topbar.getTopBar().getTitle().toString());
            assertEquals(counts[i], ((RecyclerView) more.findViewById(R.id.recycler)).getAdapter().getItemCount());
            // Only the first category's preview is checked: row 3 of its 12 avatars.
            if (i == 0) {
                tapAvatar(more, R.id.recycler, 3);
                preview(more, 3, 12);
            }
        }
    }
}
