/*
 * Shows each picture in a plain ImageView with no zooming, unlike the library's preview, whose
 * pictures can be pinched to zoom.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Stand-in for the image preview library: pages through the pictures from the given index, with
 * an optional save button that copies the shown picture into the gallery and a close button.
 */
public class PreviewActivity extends Activity {
    static final String IMAGES = "images", INDEX = "index", SAVE = "save", CLOSE = "close";
    private static final String ASSET = "file:///android_asset/";
    private List<String> images;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(IMAGES);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                Glide.with(image).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(INDEX, 0));
        LinearLayout buttons = new LinearLayout(this);
        if (getIntent().getBooleanExtra(CLOSE, false)) addButton(buttons, "关闭", v -> finish());
        if (getIntent().getBooleanExtra(SAVE, false)) addButton(buttons, "保存", v -> save());
        FrameLayout root = new FrameLayout(this);
        root.addView(pager);
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    private void addButton(LinearLayout buttons, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
    }

    /** Copies the shown picture into the shared Pictures folder and says whether it could. */
    private void save() {
        String image = images.get(pager.getCurrentItem());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + "_" + Uri.parse(image).getLastPathSegment());
        dir.mkdirs();
        try (InputStream in = open(image); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
            Toast.makeText(this, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            file.delete();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private InputStream open(String image) throws IOException {
        if (image.startsWith(ASSET)) return getAssets().open(image.substring(ASSET.length()));
        if (image.startsWith("/")) return new FileInputStream(image);
        return getContentResolver().openInputStream(Uri.parse(image));
    }
}
