package segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;

/**
 * Stand-in for the subject-segmentation service, which is not rebuilt: it takes the background to
 * be the pixels joined to the picture's border whose colour is close to the border's mean colour,
 * and clears them.
 */
public class Segmenter {
    private static final int TOLERANCE = 60;

    public static Bitmap cutOut(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        long r = 0, g = 0, b = 0;
        int count = 0;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width, y = i / width;
            if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                r += Color.red(pixels[i]);
                g += Color.green(pixels[i]);
                b += Color.blue(pixels[i]);
                count++;
                queue.add(i);
            }
        }
        int border = Color.rgb((int) (r / count), (int) (g / count), (int) (b / count));
        boolean[] seen = new boolean[pixels.length];
        while (!queue.isEmpty()) {
            int i = queue.poll();
            if (seen[i] || !close(pixels[i], border)) continue;
            seen[i] = true;
            pixels[i] = Color.TRANSPARENT;
            int x = i % width, y = i / width;
            if (x > 0) queue.add(i - 1);
            if (x < width - 1) queue.add(i + 1);
            if (y > 0) queue.add(i - width);
            if (y < height - 1) queue.add(i + width);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static boolean close(int color, int border) {
        return Math.abs(Color.red(color) - Color.red(border)) + Math.abs(Color.green(color) - Color.green(border))
                + Math.abs(Color.blue(color) - Color.blue(border)) <= TOLERANCE;
    }
}
