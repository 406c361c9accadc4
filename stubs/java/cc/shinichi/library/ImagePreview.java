package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image preview library, which no registry serves: the builder that opens
 * PreviewActivity.
 */
public class ImagePreview {
    private Context context;
    private int index;
    private List<String> images = new ArrayList<>();
    private boolean showSave;
    private boolean showClose;

    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    /** The index of the picture shown first. */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** The addresses of the pictures to page through. */
    public ImagePreview setImageList(List<String> images) {
        this.images = images;
        return this;
    }

    /** Shows a save button. */
    public ImagePreview setShowDownButton(boolean showSave) {
        this.showSave = showSave;
        return this;
    }

    /** Shows a close button. */
    public ImagePreview setShowCloseButton(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /** Opens the preview. */
    public void start() {
        context.startActivity(new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.IMAGES, new ArrayList<>(images))
                .putExtra(PreviewActivity.INDEX, index)
                .putExtra(PreviewActivity.SAVE, showSave)
                .putExtra(PreviewActivity.CLOSE, showClose));
    }
}
