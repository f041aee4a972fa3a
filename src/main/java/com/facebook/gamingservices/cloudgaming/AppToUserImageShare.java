/*
 * Shares an image with the user as an app-to-user request: each public method wraps the request
 * details in a MediaUploadCallback and hands the image, tagged by a fresh parameter bundle, to
 * GamingMediaUploader. The three methods differ only in how the image is given, as a Bitmap, a Uri
 * or a File, which picks the matching uploader overload.
 */
package com.facebook.gamingservices.cloudgaming;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.GraphRequest;
import com.facebook.gamingservices.internal.GamingMediaUploader;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class AppToUserImageShare {
    private static final String UPLOAD_SOURCE_KEY = "upload_source";
    private static final String UPLOAD_SOURCE_VALUE = "A2U";

    // Extra upload parameters marking the media as coming from an app-to-user request.
    private static Bundle createUploadBundle() {
        // A new bundle per call keeps one upload's parameters apart from another's.
        Bundle bundle = new Bundle();
        bundle.putString(UPLOAD_SOURCE_KEY, UPLOAD_SOURCE_VALUE);
        return bundle;
    }

    /**
     * Title, body, interval, payload and callback travel only inside the MediaUploadCallback; the
     * uploader itself sees just the image, the fixed label and the bundle.
     */
    public static void shareBitmap(String title, String body, Bitmap media, int timeInterval, @Nullable String payload, GraphRequest.Callback callback) throws FileNotFoundException {
        MediaUploadCallback a2UUploadRequest = new MediaUploadCallback(title, body, timeInterval, payload, callback);
        GamingMediaUploader.uploadToGamingServices("A2U Image", media, createUploadBundle(), a2UUploadRequest);
    }

    public static void shareUri(String title, String body, Uri media, int timeInterval, @Nullable String payload, GraphRequest.Callback callback) throws FileNotFoundException {
        MediaUploadCallback a2UUploadRequest = new MediaUploadCallback(title, body, timeInterval, payload, callback);
        GamingMediaUploader.uploadToGamingServices("A2U Image", media, createUploadBundle(), a2UUploadRequest);
    }

    public static void shareFile(String title, String body, File media, int timeInterval, @Nullable String payload, GraphRequest.Callback callback) throws FileNotFoundException {
        MediaUploadCallback a2UUploadRequest = new MediaUploadCallback(title, body, timeInterval, payload, callback);
        GamingMediaUploader.uploadToGamingServices("A2U Image", media, createUploadBundle(), a2UUploadRequest);
    }
}
