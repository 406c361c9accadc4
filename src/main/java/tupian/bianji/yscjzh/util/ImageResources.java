package tupian.bianji.yscjzh.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The avatars shipped under assets/avatar, by category.
 */
public class ImageResources {
    public static final String[] CATEGORIES = {"励志头像", "复古男生", "复古女生"};
    private static final String[] FOLDERS = {"lizhi", "nan", "nv"};
    private static final int[] COUNTS = {38, 12, 12};

    /**
     * Returns a new list of the category's avatar addresses; an unknown category has none.
     */
    public static List<String> getAvatars(String category) {
        List<String> avatars = new ArrayList<>();
        int index = Arrays.asList(CATEGORIES).indexOf(category);
        for (int i = 0; index >= 0 && i < COUNTS[index]; i++) {
            avatars.add(String.format(Locale.US, "file:///android_asset/avatar/%s_%02d.png", FOLDERS[index], i));
        }
        return avatars;
    }
}
