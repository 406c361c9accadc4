package tupian.bianji.yscjzh.util;

import android.graphics.Bitmap;

/**
 * Hands a decoded picture from HomeFrament to MattingActivity.
 */
public class BitmapHolder {
    public static Bitmap bitmap;
}
