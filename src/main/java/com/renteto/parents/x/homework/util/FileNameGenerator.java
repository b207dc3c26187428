package com.renteto.parents.x.homework.util;

import com.renteto.parents.x.ParentApplication;

import java.io.File;

/**
 * Paths for files written before an upload, in the app's cache folder.
 */
public class FileNameGenerator {

    public static String generate(String seed, FileType type) {
        File dir = new File(ParentApplication.getInstance().getCacheDir(), "upload");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, seed + type.extension).getAbsolutePath();
    }
}
