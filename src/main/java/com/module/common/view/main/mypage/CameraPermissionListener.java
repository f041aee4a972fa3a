/*
 * Runs once storage permission is granted: it asks for the camera permission, passing the
 * activity's root view, and on grant hands over to CameraCaptureListener, which reads the activity
 * and request code stored here.
 */
package com.module.common.view.main.mypage;

import android.Manifest;

import com.module.common.util.camera.Callback;
import com.module.common.util.camera.CameraPermissionHelper;

class CameraPermissionListener implements Callback {
    final AccountSettingActivity activity;
    final int requestCode;
    CameraPermissionListener(AccountSettingActivity activity, int requestCode){
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        CameraPermissionHelper.requestPermissionWithView(activity, activity.getWindow().getDecorView(), Manifest.permission.CAMERA,
                1, null, new CameraCaptureListener(CameraPermissionListener.this));
    }
}
