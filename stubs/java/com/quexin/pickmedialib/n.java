package com.quexin.pickmedialib;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the maker's media picker library: one picked file.
 */
public class n {
    private final String path;
    private final String name;
    private final String size;
    private final int width;
    private final int height;

    private n(Context context, File file) {
        path = file.getPath();
        name = file.getName();
        size = Formatter.formatShortFileSize(context, file.length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        height = options.outHeight;
    }

    /**
     * The picked file: a file address as it is, content with a file path behind it as that path,
     * other content copied into the app's cache first. Null when it can't be read.
     */
    static n from(Context context, Uri uri) {
        File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : filePath(context, uri);
        if (file == null || !file.canRead()) file = copyToCache(context, uri);
        return file == null ? null : new n(context, file);
    }

    private static File filePath(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return new File(cursor.getString(0));
        } catch (RuntimeException ignored) {
            // The provider keeps no file path: the content is copied instead.
        }
        return null;
    }

    private static File copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "pick_" + System.nanoTime() + "_" + new File(String.valueOf(uri.getLastPathSegment())).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
            return file;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    public String getPath() {
        return path;
    }

    /** The file's name. */
    public String m() {
        return name;
    }

    /** The file's size as text. */
    public String o() {
        return size;
    }

    /** Width in pixels. */
    public int p() {
        return width;
    }

    /** Height in pixels. */
    public int l() {
        return height;
    }
}
