package com.module.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Manages the app's file storage.
 */
public class FileStorage {
    // Singleton instance
    private static FileStorage instance;

    private static Context appContext;

    // The name of the app's root directory
    private static final String rootDirName = "Abner";

    // The name of the directory for temp files
    private static final String tempDirName = rootDirName + "/" + "TEMP";

    /**
     * Directories are made under the internal files directory, whatever the external storage state.
     */
    private FileStorage() {
        createDir(rootDirName);
        createDir(tempDirName);
    }

    /**
     * Only the first call's context is kept, as its application context. Later calls return the
     * same instance and ignore their argument.
     */
    public static FileStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (FileStorage.class) {
                if (instance == null) {
                    appContext = context.getApplicationContext();
                    instance = new FileStorage();
                }
            }
        }

        return instance;
    }
    private static String getFilesDirPath(){
        return appContext.getFilesDir().getAbsolutePath() + "/";
    }

    /**
     * Saves the bitmap as a JPEG temp file.
     *
     * @param bitmap the bitmap to save
     * @param cxt    a context used to get the storage instance
     * @return the saved file path of the bitmap or null if failed
     */
    public static String saveBitmap(Bitmap bitmap, Context cxt) {
        try {
            // The name lives in the TEMP directory from the constructor. If that directory was
            // never created, createNewFile throws IOException and this method returns null.
            File destFile = FileStorage.getInstance(cxt).createTempFile
                    ("IMG_", ".jpg");

            FileOutputStream fileOut = new FileOutputStream(destFile);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
            fileOut.flush();
            fileOut.close();

            // Return the temp file's absolute path
            return destFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only when creating or writing the file threw.
        return null;
    }

    /**
     * Returns the file path for the cached file.
     *
     * @param url a path or URL string; its last segment is used as the file name
     * @return the path inside the app's cache directory
     */
    public String getCachePath(String url) {
        File dir = appContext.getCacheDir();

        // Keep only the part after the last slash, prefixed with a slash
        String filename = "/" + url.substring(url.lastIndexOf("/") + 1);

        return dir.getAbsolutePath() + filename;
    }

    public File createDir(String path) {
        File dir = new File(getFilesDirPath() + path);
        dir.mkdirs();
        return dir;
    }

    public File createTempFile(String prefix, String suffix) throws IOException {
        // The name is made unique only by the millisecond clock, for example "IMG_123456.jpg". Two
        // calls in the same millisecond get the same path, and createNewFile then leaves the
        // existing file in place.
        File file = new File(getRootPath() + "TEMP/" + prefix + System
                .currentTimeMillis() + suffix);
        file.createNewFile();
        return file;
    }

    public String getRootPath() {
        if (getFilesDirPath() != null) {
            return getFilesDirPath() + rootDirName + "/";
        }
        return null;
    }

    /**
     * A null url is reported as not cached, without building a path.
     */
    public boolean isCached(String url) {
        if (url != null) {
            File file = new File(getCachePath(url));
            return file.exists();
        }
        return false;
    }

    /**
     * Test if the external storage is available for file storage.
     *
     * @return True if external storage is mounted and can be written to and read from
     */
    public boolean isExternalStorageReady() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)
                && Environment.getExternalStorageDirectory().canWrite()
                && Environment.getExternalStorageDirectory().canRead()) {
            return true;
        }

        return false;
    }
}
