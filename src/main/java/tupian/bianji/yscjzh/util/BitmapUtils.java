package tupian.bianji.yscjzh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Decodes the file at the largest power-of-two sample size whose result still covers
     * reqWidth x reqHeight: 4000x3000 asked for 1000x1000 decodes at 2, as 2000x1500.
     */
    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the picture into the gallery (the shared Pictures folder) and has the media scanner
     * index it. Returns the file, or null when it could not be written.
     */
    public static File saveToGallery(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String suffix = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        try {
            dir.mkdirs();
            File file = File.createTempFile("IMG_", suffix, dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
