package com.melleria.shop.yz.util;

import android.content.Context;
import android.os.Environment;

import com.melleria.shop.yz.MyApplication;

import java.io.File;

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
}
