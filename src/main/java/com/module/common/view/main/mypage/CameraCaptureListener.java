/*
 * Final step of the API 23+ camera path, run after the camera permission is granted. It creates
 * the output file through the activity, exposes it as a content URI under the app's FileProvider
 * authority, and starts the capture with the original request code so the activity's
 * onActivityResult handles the result. It writes currentPhotoPath and photoUri straight onto the
 * activity.
 */
package com.module.common.view.main.mypage;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.module.common.util.PopupMessages;
import com.module.common.util.camera.Callback;
import com.toryworks.torycomics.BuildConfig;
import com.toryworks.torycomics.R;

import java.io.File;

/**
 * 카메라 실행을 정의한 클래스
 */

class CameraCaptureListener implements Callback {
    final CameraPermissionListener permissionListener;
    CameraCaptureListener(CameraPermissionListener permissionListener){
        this.permissionListener = permissionListener;
    }
    @Override
    public void execute() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Skips silently when no camera app resolves the intent.
        if(takePictureIntent.resolveActivity(permissionListener.activity.getPackageManager()) != null) {
            try {
                File photoFile = permissionListener.activity.createImageFile();
                permissionListener.activity.currentPhotoPath = photoFile.getAbsolutePath();
                Log.d("asd", "BuildConfig.APPLICATION_ID:" + BuildConfig.APPLICATION_ID);
                permissionListener.activity.photoUri = FileProvider.getUriForFile(permissionListener.activity, BuildConfig.APPLICATION_ID + ".camera", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, permissionListener.activity.photoUri);
                permissionListener.activity.startActivityForResult(takePictureIntent, permissionListener.requestCode);
            } catch (Exception error) {
                Log.d("photo", error.toString());
                PopupMessages.showToast(permissionListener.activity, permissionListener.activity.getString(R.string.ids_extern_memory_err));
            }
        }
    }
}
