/*
 * Last step of the M+ capture chain: creates the temp photo file through the register activity,
 * wraps it in a FileProvider URI and opens the camera with that URI as the output. The fields it
 * writes into the activity are the same ones onActivityResult reads.
 */
package com.module.common.view.main.mypage.mytranslate;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.module.common.util.PopupMessages;
import com.module.common.util.camera.Callback;
import com.toryworks.torycomics.R;

import java.io.File;

class CameraLaunchCallback implements Callback {
    final PhotoPermissionCallback owner;

    CameraLaunchCallback(PhotoPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles the capture intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(owner.activity.getPackageManager()) != null) {
            File photoFile = null;

            try {
                photoFile = owner.activity.createImageFile();
                owner.activity.currentPhotoPath = photoFile.getAbsolutePath();
                // The authority has to match a FileProvider declared for the app, or getUriForFile
                // throws and the catch below runs.
                owner.activity.photoUri = FileProvider.getUriForFile(owner.activity, "com.toryworks.torycomics.camera", photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, owner.activity.photoUri);
                owner.activity.startActivityForResult(takePictureIntent, owner.requestCode);

            } catch (Exception e) {
                e.printStackTrace();
                // Goes back to the last successful capture so that submit never points at a
                // half-made file.
                owner.activity.currentPhotoPath = owner.activity.capturedPhotoPath;
                owner.activity.photoUri = null;
                PopupMessages.showToast(owner.activity, owner.activity.getString(R.string.ids_extern_memory_err));
            }
        }
    }
}
