package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image preview library, which no registry serves: the builder that opens
 * PreviewActivity.
 */
public class a {
    private Context context;
    private int index;
    private List<String> images = new ArrayList<>();
    private boolean showSave;
    private boolean showClose;

    public static a l() {
        return new a();
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    /** The index of the picture shown first. */
    public a I(int index) {
        this.index = index;
        return this;
    }

    /** The addresses of the pictures to page through. */
    public a H(List<String> images) {
        this.images = images;
        return this;
    }

    /** Shows a save button. */
    public a J(boolean showSave) {
        this.showSave = showSave;
        return this;
    }

    /** Shows a close button. */
    public a K(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /** Opens the preview. */
    public void L() {
        context.startActivity(new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.IMAGES, new ArrayList<>(images))
                .putExtra(PreviewActivity.INDEX, index)
                .putExtra(PreviewActivity.SAVE, showSave)
                .putExtra(PreviewActivity.CLOSE, showClose));
    }
}
