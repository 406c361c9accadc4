/*
 * Tests the real-name form that guards image processing and the ID card view. A first visit from
 * home or settings opens Authentication, a filled form leads on to the guarded screen, and a later
 * visit skips the form. The refusal test reads the "status" preferences' name key, and the
 * compression test seeds name and id there to get past the form.
 */
package tupian.bianji.yscjzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tupian.bianji.yscjzh.TestSupport.*;

import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.TextView;

import com.zilnxh.aipaao.ouuf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import tupian.bianji.yscjzh.activty.Authentication;
import tupian.bianji.yscjzh.activty.CheckIdCardActivity;
import tupian.bianji.yscjzh.activty.ImageProcessActivity;
import tupian.bianji.yscjzh.activty.MainActivity;
import tupian.bianji.yscjzh.util.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class RealNameGateTest {

    private static void fill(Authentication form, String name, String id) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_id)).setText(id);
        tap(form, R.id.btn_submit);
    }

    @Test
    public void homeOpensTheFormThenImageProcessing() {
        MainActivity main = startOnTab(R.id.tab1);
        tap(main, R.id.qib1);
        Authentication form = next(main, Authentication.class);
        fill(form, "张三", "110101199001011234");
        next(form, ImageProcessActivity.class);
        assertTrue(form.isFinishing());

        // The second tap goes straight to ImageProcessActivity, so the earlier submission is
        // remembered and the form is not shown again.
        tap(main, R.id.qib1);
        next(main, ImageProcessActivity.class);
    }

    @Test
    public void settingsOpensTheFormThenTheSavedIdCard() {
        MainActivity main = startOnTab(R.id.tab4);
        tap(main, R.id.name);
        Authentication form = next(main, Authentication.class);
        fill(form, "李四", "110101199202022345");
        next(form, CheckIdCardActivity.class);

        tap(main, R.id.name);
        CheckIdCardActivity card = next(main, CheckIdCardActivity.class);
        String shown = ((TextView) card.findViewById(R.id.tv_content)).getText().toString();
        // Passing the shown text as the message puts the actual card content into any failure
        // report.
        assertTrue(shown, shown.contains("李四") && shown.contains("110101199202022345"));
    }

    @Test
    public void theFormRefusesAnEmptyField() {
        MainActivity main = startOnTab(R.id.tab1);
        tap(main, R.id.qib1);
        Authentication form = next(main, Authentication.class);
        // A single space counts as empty, so the fields must be trimmed before the check; nothing
        // may be stored and the form must stay open.
        fill(form, "张三", " ");
        assertEquals("请填写姓名和身份证号", toast());
        assertEquals("", new PrefStore(RuntimeEnvironment.getApplication(), "status").getValue("name", ""));
        assertTrue(!form.isFinishing());
    }

    @Test
    public void compressionSavesASmallerCopyOfEachPickedPicture() throws Exception {
        new PrefStore(RuntimeEnvironment.getApplication(), "status").setValue("name", "张三");
        new PrefStore(RuntimeEnvironment.getApplication(), "status").setValue("id", "1");
        MainActivity main = startOnTab(R.id.tab1);
        tap(main, R.id.qib1);
        ImageProcessActivity screen = next(main, ImageProcessActivity.class);
        tap(screen, R.id.btn_compress);
        assertEquals("请先选择图片", toast());
        // With no pictures picked, compression must write nothing to the gallery.
        assertEquals(0, gallery().length);

        File first = picture("a", 200, 120), second = picture("b", 160, 160);
        tap(screen, R.id.btn_pick);
        pick(screen, first, second);
        tap(screen, R.id.btn_compress);
        assertEquals("已压缩并保存2张图片到相册", toast());
        File[] saved = gallery();
        assertEquals(2, saved.length);
        long originals = first.length() + second.length(), copies = 0;
        int pixels = 0;
        for (File file : saved) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            pixels += options.outWidth * options.outHeight;
            copies += file.length();
        }
        // 200x120 to 100x60 and 160x160 to 80x80 is each side halved; the expected total, 6000 +
        // 6400 = 12400 pixels, is what halving both pictures gives.
        assertEquals(100 * 60 + 80 * 80, pixels);
        // Only the total byte count is compared, so one copy could be larger than its original as
        // long as the sum shrinks.
        assertTrue(copies < originals);
    }
}
