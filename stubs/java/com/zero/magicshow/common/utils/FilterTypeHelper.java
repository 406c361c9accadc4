package com.zero.magicshow.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.zero.magicshow.R;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

/**
 * Stand-in for the filter library: each type's thumbnail and name, and a plain colour matrix per
 * type in place of the GPU renderer.
 */
public class FilterTypeHelper {
    private static final int[] THUMBNAILS = {R.drawable.filter_none, R.drawable.filter_gray,
            R.drawable.filter_sepia, R.drawable.filter_warm, R.drawable.filter_cool};
    private static final int[] NAMES = {R.string.filter_none, R.string.filter_gray,
            R.string.filter_sepia, R.string.filter_warm, R.string.filter_cool};

    /** The type's thumbnail drawable. */
    public static int FilterType2Thumb(MagicFilterType type) {
        return THUMBNAILS[type.ordinal()];
    }

    /** The type's name string. */
    public static int FilterType2Name(MagicFilterType type) {
        return NAMES[type.ordinal()];
    }

    /** A new bitmap: the source seen through the type's filter. */
    public static Bitmap applyFilter(MagicFilterType type, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        switch (type) {
            case GRAY:
                matrix.setSaturation(0);
                break;
            case SEPIA:
                matrix.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1.07f, 0.74f, 0.43f, 1);
                matrix.postConcat(tint);
                break;
            case WARM:
                matrix.setScale(1.15f, 1.0f, 0.8f, 1);
                break;
            case COOL:
                matrix.setScale(0.8f, 1.0f, 1.2f, 1);
                break;
            default:
                break;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
