package com.module.common.util.camera;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Runs a callback once a runtime permission is held, asking the user first when needed. The
 * answer comes back through the activity's result registry, so the calling screen needs no
 * onRequestPermissionsResult. A refused permission runs nothing.
 */
public class CameraPermissionHelper {

    public static void requestPermission(ComponentActivity activity, String permission, int requestCode, Callback granted) {
        requestPermissionWithView(activity, null, permission, requestCode, null, granted);
    }

    /**
     * When a rationale is given and the system says one should be shown, it appears in a
     * snackbar on view and the request follows its OK button.
     */
    public static void requestPermissionWithView(ComponentActivity activity, View view, String permission, int requestCode,
                                                 String rationale, Callback granted) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            granted.execute();
            return;
        }
        if (rationale != null && view != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Snackbar.make(view, rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, v -> ask(activity, permission, requestCode, granted))
                    .show();
        } else {
            ask(activity, permission, requestCode, granted);
        }
    }

    public static void requestPermissionWithRationale(ComponentActivity activity, View view, String permission, int requestCode,
                                                      String rationale, Callback granted) {
        requestPermissionWithView(activity, view, permission, requestCode, rationale, granted);
    }

    private static void ask(ComponentActivity activity, String permission, int requestCode, Callback granted) {
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String> launcher = activity.getActivityResultRegistry().register(
                "permission_" + requestCode, new ActivityResultContracts.RequestPermission(), isGranted -> {
                    holder[0].unregister();
                    if (isGranted) {
                        granted.execute();
                    }
                });
        holder[0] = launcher;
        launcher.launch(permission);
    }
}
