/*
 * Helpers for tests that drive the app through Robolectric. They start MainActivity on a tab,
 * click views by id, run queued main-looper work, launch the activity another one started, and
 * answer the system picker with files. They also write test pictures into the app's cache and read
 * the shared Pictures folder and the latest toast. tap, next and pick each end with idle(), so
 * callers see the effects at once.
 */
package tupian.bianji.yscjzh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import tupian.bianji.yscjzh.activty.MainActivity;

/** Drives the app as a person would: its start, taps, the system picker's answer. */
final class TestSupport {

    static MainActivity startOnTab(int tabId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity, tabId);
        return activity;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or another class was. getNextStartedActivity also takes
        // the intent off the queue, so each call sees the next start.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // The activity is built from the very intent that was started, so it sees the same extras.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Answers the picker that `activity` opened last with these files. */
    static void pick(Activity activity, File... files) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only a picker request is accepted; any other request fails the test.
        if (!Intent.ACTION_GET_CONTENT.equals(request.getAction())) throw new AssertionError(request);
        Intent data = new Intent();
        // At least one file is needed, since files[0] is read. Every file goes into ClipData, the
        // form a multi-select picker answers with.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        data.setClipData(clip);
        // RESULT_OK is delivered, as though the user had chosen these files.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    /** A noisy picture file, so that its PNG is large. */
    static File picture(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Seeded by the name's hash, so the same name gives the same pixels on every run.
        Random random = new Random(name.hashCode());
        for (int x = 0; x < width; x++) {
            // Alpha is forced to full and the lower 24 bits are random.
            for (int y = 0; y < height; y++) bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
        }
        return write(name, bitmap);
    }

    static File write(String name, Bitmap bitmap) throws IOException {
        // Written as name.png in the app cache, replacing any earlier file of that name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static File[] gallery() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null while the folder doesn't exist; that case counts as empty here.
        return files == null ? new File[0] : files;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
