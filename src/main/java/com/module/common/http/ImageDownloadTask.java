/*
 * Downloads an image URL on a background thread, decodes it to a Bitmap and writes it as a JPEG to
 * the cache path that FileStorage gives for that URL. doInBackground returns the saved path, or
 * null on any failure. onPostExecute then calls onSuccess or onFailure on the UI thread. As with
 * any AsyncTask, each instance can be executed only once.
 */
package com.module.common.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import com.module.common.cfg.AdConfig;
import com.module.common.util.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class ImageDownloadTask extends AsyncTask<Void, Void, String> {
    private Context context;
    private String url;
    private OkHttpClient client;
    private DownloadCallback callback;

    public ImageDownloadTask(Context context, String url, DownloadCallback callback) {
        this.context = context;
        this.url     = url;
        this.callback = callback;

        HttpLoggingInterceptor.Level logLevel = AdConfig.getLogLevel();
        // The logging interceptor sees every request, and its level comes from AdConfig, so that
        // setting decides what gets logged.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor().setLevel(logLevel));
        // Older Android versions get their own TLS socket factory
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // If building the socket factory fails, the exception is only printed and the client
            // keeps its default socket factory.
            try {
                TlsSocketFactory socketFactory = new TlsSocketFactory();
                builder.sslSocketFactory(socketFactory,socketFactory.getTrustManager());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
        }
        client = builder.build();
    }

    /**
     * Re-encodes whatever format was downloaded as JPEG at quality 90, so a transparent PNG loses
     * its alpha channel. Errors are printed, not thrown.
     */
    private void saveBitmap(Bitmap bitmap, File destFile) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        try {
            Response httpResponse = client.newCall(request).execute();
            ResponseBody response = httpResponse.body();
            // A body from a non-success response is closed and dropped, so the code below treats
            // it like a missing body and the method returns null.
            if (!httpResponse.isSuccessful() && response != null) {
                response.close();
                response = null;
            }
            if (response != null) {
                InputStream is     = response.byteStream();
                Bitmap bitmap;
                // The body is closed in finally whether or not decoding throws, which releases the
                // connection before the file is written.
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    response.close();
                }
                // decodeStream yields null for bytes it cannot decode, such as an HTML error page
                // served with status 200.
                if (bitmap == null) {
                    return null;
                }

                String destPath = FileStorage.getInstance(context).getCachePath(url);
                File   destFile = new File(destPath);
                saveBitmap(bitmap, destFile);
                return destPath;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        // Every failure branch produces a null path, which maps to onFailure. Without a callback
        // the result is dropped.
        if (callback != null) {
            if (path == null) {
                callback.onFailure();
            } else {
                callback.onSuccess(path);
            }
        }
    }

    public interface DownloadCallback {
        void onSuccess(String fileCachePath);
        void onFailure();
    }

}
