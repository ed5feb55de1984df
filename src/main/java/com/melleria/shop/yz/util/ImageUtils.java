package com.melleria.shop.yz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片判断、读取与压缩。
 */
public class ImageUtils {
    private static final int MAX_BYTES = 1024 * 1024;

    /**
     * True when the file decodes as an image (only its bounds are read).
     */
    public static boolean isImage(String path) {
        if (path == null) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public static boolean isImage(File file) {
        return file != null && isImage(file.getAbsolutePath());
    }

    public static Bitmap getBitmap(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Writes the bitmap as JPEG, lowering the quality until it is under 1 MB (quality 10 at least).
     * Returns false, with no file left, when the file can't be written.
     */
    public static boolean compressBitmapToFile(Bitmap bitmap, File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
            return true;
        } catch (IOException e) {
            LogUtil.e("compressBitmapToFile: " + e);
            file.delete();
            return false;
        }
    }
}
