/*
 * Creates uniquely named JPEG files in a fixed folder under external storage and turns them into
 * content URIs through a FileProvider, so another app can be handed a place to write a photo.
 * createImageUri chains file creation and URI lookup and returns null when file creation throws
 * IOException. The last name and path are kept in static fields shared by every caller.
 */
package com.module.common.util.camera;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraImageUtil {

    private static final String TAG = "ProviderUtil";

    private static String  lastImageName = "";
    private static String  lastImageUri = "";

    public static File getPictureDir() {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/torycomics");
        if( !dir.isDirectory() ) dir.mkdirs();
        return dir;
    }

    private static File createImageFile() throws IOException {
        lastImageName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile adds random characters between prefix and suffix, so two calls in the
        // same second still get distinct files.
        File file = File.createTempFile(lastImageName, ".jpg", getPictureDir());
        lastImageUri = "file:" + file.getAbsolutePath();
        return file;
    }

    public static Uri createImageUri(Context context) {
        try {
            File file = createImageFile();
            return getUriForFile(context, file);
        } catch (IOException e) {
            Log.d("asd", e.getLocalizedMessage());
            e.printStackTrace();
        }

        return null;
    }

    public static Uri getUriForFile(Context context, File file) {
        Log.d("asd", "file:" + file);
        Log.d("asd", "BuildConfig.APPLICATION_ID:com.toryworks.torycomics");
        // The authority must match a FileProvider the app declares, and the file must sit under
        // one of its configured paths, or the call throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.toryworks.torycomics.camera", file);
    }
}
