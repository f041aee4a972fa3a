/*
 * Middle step of the capture chain: execute asks for the CAMERA permission with a rationale shown
 * against the activity's decor view, and hands a CameraLaunchCallback that holds this object's
 * activity and request code.
 */
package com.module.common.view.main.mypage.mytranslate;

import android.Manifest;

import com.module.common.util.camera.Callback;
import com.module.common.util.camera.CameraPermissionHelper;

class PhotoPermissionCallback implements Callback {
    final BankAccountRegisterActivity activity;
    final int requestCode;

    PhotoPermissionCallback(BankAccountRegisterActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        CameraPermissionHelper.requestPermissionWithRationale(activity, activity.getWindow().getDecorView(), Manifest.permission.CAMERA, 1, null,
                new CameraLaunchCallback(this));
    }
}
