package com.melleria.shop.yz.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.melleria.shop.yz.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件路径。
 */
public class FileUtils {

    /**
     * A new .jpg path in the app's pictures folder (internal files when there is no external
     * storage). The folder is created, the file is not.
     */
    public static String generateImagePath() {
        Context context = MyApplication.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * Copies a picked image (any content Uri) into the cache under name, so it can be uploaded as
     * a file; null when it can't be read.
     */
    public static File copyToCache(Context context, Uri uri, String name) {
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
