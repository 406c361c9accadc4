/*
 * Covers the settings tab: the report panel that the topbar button opens, which refuses empty
 * content, feedback submission, the privacy, agreement and about screens, and the personalised
 * recommendation switch kept in RecommendConfig. Labels, toasts and page texts are compared
 * literally, so changing one of those strings breaks these tests.
 */
package tupian.bianji.yscjzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tupian.bianji.yscjzh.TestSupport.*;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zilnxh.aipaao.ouuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import tupian.bianji.yscjzh.activty.AboutActivity;
import tupian.bianji.yscjzh.activty.FeedbackActivity;
import tupian.bianji.yscjzh.activty.MainActivity;
import tupian.bianji.yscjzh.activty.PrivacyActivity;
import tupian.bianji.yscjzh.ad.RecommendConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the panel's slide run to its end, drawing the frames as the screen would. */
    private static void slide(MainActivity main) {
        // 80 frames of 16 ms move the main looper forward about 1.28 seconds, invalidating the
        // decor view before each frame so the animation draws; a longer slide would need more
        // frames.
        for (int i = 0; i < 80; i++) {
            main.getWindow().getDecorView().invalidate();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void theReportPanelRefusesAnEmptyReportThenSubmitsOrCancels() {
        MainActivity main = startOnTab(R.id.tab4);
        // The user label must be 用户 followed only by digits.
        assertTrue(text(main, R.id.tv_user).matches("用户\\d+"));
        View panel = main.findViewById(R.id.report);
        tap(main, R.id.topbar_right_btn);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(main, R.id.qib_true);
        assertEquals("请填写举报内容", toast());
        // The refusal leaves the panel open and changes nothing else.
        assertEquals(View.VISIBLE, panel.getVisibility());

        ((EditText) main.findViewById(R.id.et_report)).setText("广告");
        ((EditText) main.findViewById(R.id.et_name)).setText("王五");
        tap(main, R.id.qib_true);
        assertEquals("举报内容已提交", toast());
        slide(main);
        assertEquals(View.GONE, panel.getVisibility());
        // Joining both texts checks with one assertion that both fields were cleared after
        // submitting.
        assertEquals("", text(main, R.id.et_report) + text(main, R.id.et_name));

        tap(main, R.id.topbar_right_btn);
        ((EditText) main.findViewById(R.id.et_phone)).setText("123");
        // qib_false closes without checking content, and it also clears the fields, as the phone
        // field shows.
        tap(main, R.id.qib_false);
        slide(main);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", text(main, R.id.et_phone));
    }

    @Test
    public void feedbackRefusesAnEmptyTextThenSends() {
        MainActivity main = startOnTab(R.id.tab4);
        tap(main, R.id.feedback);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        tap(feedback, R.id.btn_submit);
        assertEquals("请输入反馈内容", toast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("很好用");
        tap(feedback, R.id.btn_submit);
        assertEquals("反馈已提交，感谢您的意见", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPolicyAgreementAndAboutOpenTheirScreens() {
        MainActivity main = startOnTab(R.id.tab4);
        tap(main, R.id.layoutPrivacy);
        // Privacy and policy both open PrivacyActivity; only the string resource it shows tells
        // them apart.
        assertEquals(main.getString(R.string.privacy_content), text(next(main, PrivacyActivity.class), R.id.tv_content));
        tap(main, R.id.policy);
        assertEquals(main.getString(R.string.agreement_content), text(next(main, PrivacyActivity.class), R.id.tv_content));
        tap(main, R.id.about);
        assertEquals("图片编辑\n版本 1.0", text(next(main, AboutActivity.class), R.id.tv_content));
    }

    @Test
    public void theRecommendationSwitchFlipsBothWays() {
        MainActivity main = startOnTab(R.id.tab4);
        ImageView icon = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(RecommendConfig.isEnabled());
        // getCreatedFromResId shows which mipmap the icon was last set from, so the icon is
        // checked along with the flag.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(main, R.id.qib_user_notice);
        assertFalse(RecommendConfig.isEnabled());
        assertEquals("个性化推荐已关闭", toast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The second tap restores both the flag and the icon, so the switch toggles in both
        // directions.
        tap(main, R.id.qib_user_notice);
        assertTrue(RecommendConfig.isEnabled());
        assertEquals("个性化推荐已开启", toast());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
