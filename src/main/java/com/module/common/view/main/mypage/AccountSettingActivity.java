/*
 * Account settings screen that shows the signed-in user's nickname and profile photo from stored
 * login data, and lets the user change the photo, nickname or password, withdraw, or log out. A
 * new photo comes either from the camera, which writes into a file made by createImageFile, or
 * from the gallery. onActivityResult then re-encodes it as a JPEG into currentPhotoPath, uploads
 * that file, and reloads profile data from the server to redraw the header. currentPhotoPath is
 * the shared state linking file creation, decoding and upload, and it is kept across recreation
 * through the saved instance state. From API 23 the camera and gallery paths first go through
 * runtime permission requests; the camera path continues through CameraPermissionListener and
 * CameraCaptureListener.
 */
package com.module.common.view.main.mypage;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.module.common.SubBaseActivity;
import com.module.common.cfg.DefaultViewFilter;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.AppPreferences;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.PopupMessages;
import com.module.common.util.camera.CameraPermissionHelper;
import com.module.common.util.camera.Callback;
import com.module.common.view.main.MainFrameActivity;
import com.module.model.UserInfo;
import com.toryworks.torycomics.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * requestManager, analyticsScreen and analyticsParam, used below but not declared here, are
 * inherited fields that onCreate fills in.
 */
public class AccountSettingActivity extends SubBaseActivity {
    public static int REQUEST_QUIT  = 0X1000;
    /**
     * Set as this screen's result after a confirmed withdrawal, so the activity that opened it can
     * react to the account being gone.
     */
    public static int RESULT_QUIT  = 0X1001;

    TextView nicknameText;
    ImageView profileImage;
    /**
     * Anchor for the photo popup menu; it is the same button that opens the menu.
     */
    View photoAnchorView;
    /**
     * One handler is shared by the five buttons wired in onCreate, and it dispatches on the
     * clicked view's id.
     */
    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.btn_photo)
                showPhotoMenu();
            else if(v.getId() == R.id.btn_change_nickname)
                openNicknameEditor();
            else if(v.getId() == R.id.btn_change_psw)
                openPasswordEditor();
            else if(v.getId() == R.id.btn_withdraw)
                openWithdraw();
            else if(v.getId() == R.id.btn_logout)
                logout();
        }
    };

    /**
     * onActivityResult matches these codes to decide whether the result image is currentPhotoPath
     * itself or a gallery item whose path must be resolved first.
     */
    final int REQUEST_CAMERA = 0x1280;
    final int REQUEST_ALBUM = 0x1281;
    /**
     * Content URI handed to the camera app on the API 23+ path; CameraCaptureListener sets it.
     */
    Uri photoUri;
    void openNicknameEditor(){
        startActivity(new Intent(this, ChangeNickNameActivity.class));
    }
    void openPasswordEditor(){
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }
    void openWithdraw(){
        startActivityForResult(new Intent(this, UserQuitActivity.class), UserQuitActivity.REQUEST_QUIT);
    }
    /**
     * Redraws the header from the locally stored login account. Only accounts whose login type is
     * "normal" (ignoring case) see the password button and its underline. Other types hide both
     * and use the uploaded profile when it is non-empty, otherwise the SNS profile URL; for
     * example, an empty profile plus an SNS URL gives the SNS URL. It runs on every resume and
     * after each profile reload.
     */
    void updateProfileView(){
        UserInfo userInfo = AppPreferences.loadLoginAccount(this);
        String profilePath = null;
        if (userInfo.getLoginType().equalsIgnoreCase("normal")) {
            profilePath = userInfo.getProfile();
            findViewById(R.id.btn_change_psw).setVisibility(View.VISIBLE);
            findViewById(R.id.underline_change_psw).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_change_psw).setVisibility(View.GONE);
            findViewById(R.id.underline_change_psw).setVisibility(View.GONE);
            profilePath = userInfo.getProfile() != null && !userInfo.getProfile().isEmpty() ? userInfo.getProfile() : userInfo.getSnsProfileUrl();
        }

        // The default picture shows both while the image loads and when loading fails.
        requestManager.load(CommonUtil.getImageUrl(this, profilePath))
                .placeholder(R.drawable.my_pic_d)
                .error(R.drawable.my_pic_d)
                .centerCrop().into(profileImage);
        nicknameText.setText(userInfo.getNickname());
    }

    /**
     * The device-id request for the current user must succeed before anything local changes. Only
     * a 200 reply clears the login data and restarts at the main frame with NEW_TASK and
     * CLEAR_TOP, so activities above an existing main frame are removed. Any other code keeps the
     * user signed in and shows the server message.
     */
    void logout() {
        ApiRequests.sendDeviceIdRequest(this, AppPreferences.loadLoginAccount(this).getUserId(), 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    AppPreferences.clearLoginData(AccountSettingActivity.this);
                    Intent toInitialActivity = new Intent(AccountSettingActivity.this, MainFrameActivity.class);
                    toInitialActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(toInitialActivity);
                } else {
                    PopupMessages.showToast(AccountSettingActivity.this, result.getResultMessage());
                }
            }
        });
    }

    /**
     * Absolute path of the JPEG that gets uploaded. The camera writes into it, and
     * resizeAndSaveImage then overwrites it with the re-encoded image.
     */
    String currentPhotoPath;
    static final String PROFILE_FILE_PREFIX = "TORYCOMICS_PROFILE";
    static final String JPEG_EXTENSION = ".jpg";
    /**
     * Creates an empty temp file in the photo directory, named from the prefix plus a
     * yyyyMMdd_HHmmss timestamp, and records its path. createTempFile adds random characters, so
     * two calls within the same second still give different files.
     */
    final File createImageFile() throws IOException {
        // create file for captured image
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = File.createTempFile(PROFILE_FILE_PREFIX + timeStamp, JPEG_EXTENSION, getPhotoDirectory());
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Subfolder of the app-specific external files directory, created on demand. If it cannot be
     * made, the later createTempFile call throws IOException, and callers turn that into the
     * storage error toast.
     */
    public File getPhotoDirectory() {
        File directory = null;
        directory = new File(getExternalFilesDir(null).getPath() + "/torycomics");
        if (!directory.isDirectory())
            directory.mkdirs();
        return directory;
    }

    public void openCamera(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(isIntentAvailable(getApplicationContext(), MediaStore.ACTION_IMAGE_CAPTURE)) {
            try {
                if (Build.VERSION.SDK_INT < 23) {
                    File photoFile = createImageFile();
                    currentPhotoPath = photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    startActivityForResult(takePictureIntent, requestCode);
                } else {
                    CameraPermissionHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2, new CameraPermissionListener(this, requestCode));
                }
            } catch (IOException e) {
                e.printStackTrace();
                PopupMessages.showToast(this, getString(R.string.ids_extern_memory_err));
            }
        }
    }
    /**
     * Maps the EXIF orientation tag to clockwise degrees: ROTATE_90, ROTATE_180 and ROTATE_270
     * give 90, 180 and 270. A missing tag or any other value, mirrored ones included, gives 0. A
     * non-numeric tag throws NumberFormatException, which the catch in onActivityResult turns into
     * a toast.
     */
    private int getExifRotation(String path) throws IOException {
        ExifInterface exif = new ExifInterface(path);
        String orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
        int orientationValue = orientation != null ? Integer.parseInt(orientation) : ExifInterface.ORIENTATION_NORMAL;

        int rotationAmount = 0;
        if (orientationValue == ExifInterface.ORIENTATION_ROTATE_90) rotationAmount = 90;
        else if (orientationValue == ExifInterface.ORIENTATION_ROTATE_180) rotationAmount = 180;
        else if (orientationValue == ExifInterface.ORIENTATION_ROTATE_270) rotationAmount = 270;

        return rotationAmount;
    }
    /**
     * True when at least one activity can take the bare action as an implicit intent, matching
     * with MATCH_DEFAULT_ONLY.
     */
    public static boolean isIntentAvailable(Context context, String action) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }
    private String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String filePath;
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                filePath = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
            return filePath;
        }
    }
    /**
     * currentPhotoPath is created before the picker opens because the chosen image is re-encoded
     * into that file rather than changed in place. The second setType replaces the first, so the
     * picker offers any image type. From API 23 the same steps run only inside the storage
     * permission callback.
     */
    public void openAlbum(int requestCode) {
        if (Build.VERSION.SDK_INT < 23) {
            try {
                File photoFile = createImageFile();
                currentPhotoPath = photoFile.getAbsolutePath();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
                intent.setType("image/*");
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                PopupMessages.showToast(this, getString(R.string.ids_extern_memory_err));
            }
        } else {
            CameraPermissionHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2, new Callback() {
                @Override
                public void execute() {
                    try {
                        File photoFile = createImageFile();
                        currentPhotoPath = photoFile.getAbsolutePath();
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
                        intent.setType("image/*");
                        startActivityForResult(intent, requestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        PopupMessages.showToast(AccountSettingActivity.this, getString(R.string.ids_extern_memory_err));
                    }
                }
            });
        }
    }

    /**
     * Decodes the image at photoPath at reduced size, applies EXIF rotation only on the pre-API-28
     * path, and writes the result as JPEG at quality 90 into currentPhotoPath. For camera shots
     * the source and destination are the same file. That works because decoding finishes before
     * the output stream opens and truncates the file.
     */
    public void resizeAndSaveImage(String photoPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        int scale = 1;
        File selectedFile = new File(photoPath);
        // length() 200Kb 초과시.. 샘플 사이이즈 조정
        DebugLog.logDebugTagged("===", "path : " + photoPath);
        DebugLog.logDebugTagged("===", "file length : " + selectedFile.length());
        // Files over 200 KB (204800 bytes) decode at a quarter of each dimension on the
        // BitmapFactory path, while scale only moves the rotation pivot. For example, a 300 KB
        // 4000x3000 photo decodes to 1000x750.
        if (selectedFile.length() > (200 * 1024)) {
            sampleSize = 4;
            scale = 2;
        }

        Matrix matrix = new Matrix();
        Bitmap image = null;

        // From API 28, ImageDecoder samples by 2 whatever the file size, and the matrix stays
        // identity. A path that is not a regular file leaves both src and image null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source src = null;
            if (selectedFile.isFile()) {
                src = ImageDecoder.createSource(selectedFile);
            }
            image = src != null ? ImageDecoder.decodeBitmap(src, new ImageDecoder.OnHeaderDecodedListener() {
                @Override
                @TargetApi(28)
                public void onHeaderDecoded(@NonNull ImageDecoder decoder,
                                            @NonNull ImageDecoder.ImageInfo info,
                                            @NonNull ImageDecoder.Source source) {
                    decoder.setTargetSampleSize(2);
                }
            }) : null;
        } else {
            options.inSampleSize = sampleSize;
            image = BitmapFactory.decodeFile(selectedFile.getAbsolutePath(), options);
            float degree = getExifRotation(photoPath);
            // The pivot is the decoded size divided by scale; for example, 1000x750 with scale 2
            // pivots at (500, 375). createBitmap moves the transformed image back to the origin,
            // so the pivot does not change the pixels written out.
            matrix.setRotate(degree, image.getWidth() / (float) scale, image.getHeight() / (float) scale);
        }

        Bitmap rotatedImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        File decodedFile = new File(currentPhotoPath);
        FileOutputStream out = null;
        try {
            // createNewFile leaves an existing file alone, and the stream truncates it either way.
            // Any failure while writing is rethrown as IOException, so onActivityResult shows the
            // storage error.
            decodedFile.createNewFile();
            out = new FileOutputStream(decodedFile);
            rotatedImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
            DebugLog.logDebugTagged("===", "decoded file length : " + decodedFile.length());
            DebugLog.logDebugTagged("===", "decoded file path : " + decodedFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //delete profile image
    void deleteProfileImage(){
        // On a 200 reply the profile data is reloaded and the header redrawn; any other code only
        // shows the server message.
        ApiRequests.sendUserRequest(this, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if(result.getResultCode() == 200){
                    loadProfile();
                }else{
                    PopupMessages.showToast(AccountSettingActivity.this, result.getResultMessage());
                }
            }
        });
    }
    /**
     * The header is redrawn in both branches. Only a 200 reply replaces the stored my-page info
     * with the response body first.
     */
    void loadProfile(){
        ApiRequests.sendDevicePoint(this, 0, false, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if(result.getResultCode() == 200) {
                    AppPreferences.setMyPageInfo(AccountSettingActivity.this, result.getResponseBody());
                    updateProfileView();
                }
                else{
                    updateProfileView();
                }
            }
        });
    }
    //upload profile image
    private void uploadProfileImage() {
        // Uploads the file at currentPhotoPath, which must already hold the re-encoded JPEG. On
        // 200 the profile is reloaded so the header shows the new photo.
        ApiRequests.sendUidMapRequest(this, currentPhotoPath, 0, true, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    loadProfile();
                } else {
                    PopupMessages.showToast(AccountSettingActivity.this, result.getResultMessage());
                }
            }
        });
    }

    void showPhotoMenu(){
        PopupMenu menu = null;
        // The PopupMenu constructor that takes a gravity exists only from API 19, hence the
        // version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            menu = new PopupMenu(this, this.photoAnchorView, Gravity.CENTER);
        } else {
            menu = new PopupMenu(this, this.photoAnchorView);
        }
        menu.getMenuInflater().inflate(R.menu.photo_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId() == R.id.menu_camera)
                    openCamera(REQUEST_CAMERA);
                else if(item.getItemId() == R.id.menu_album)
                    openAlbum(REQUEST_ALBUM);
                else if(item.getItemId() == R.id.menu_photo_delete)
                    deleteProfileImage();
                // Returning false reports the click as not consumed here; the chosen action has
                // already been started.
                return false;
            }
        });
        menu.show();
    }
    /**
     * Withdrawal results are handled apart from photo results: a confirmed quit clears local login
     * data and closes with RESULT_QUIT. For photos only RESULT_OK is acted on, and any exception
     * while resolving, decoding or saving becomes the storage error toast, with no upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == UserQuitActivity.REQUEST_QUIT){
            if(resultCode == UserQuitActivity.RESULT_QUIT_OK){
                AppPreferences.clearLoginData(this);
                setResult(RESULT_QUIT);
                finish();
            }
        } else
        try {
            // 촬영일 경우
            if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
                // The camera wrote straight into currentPhotoPath, so that one file is both source
                // and destination.
                resizeAndSaveImage( currentPhotoPath);
                // upload profile image
                uploadProfileImage();
            }
            // 앨범에서 가져올 경우
            else if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
                // A gallery pick is read from its own path and re-encoded into currentPhotoPath,
                // leaving the original file untouched.
                String currentImagePath = getPathFromUri(data.getData());
                resizeAndSaveImage(currentImagePath);
                // upload profile image
                uploadProfileImage();
            }
        } catch (Exception error) {
            error.printStackTrace();
            PopupMessages.showToast(this, getString(R.string.ids_extern_memory_err));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be recreated while the camera app is in front, and onActivityResult
        // still needs the path the camera wrote to.
        if (savedInstanceState != null)
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        addSubContentLayout(R.layout.activity_account_setting);
        setTitle(getString(R.string.ids_account));
        this.photoAnchorView = findViewById(R.id.btn_photo);
        findViewById(R.id.btn_photo).setOnClickListener(menuClickListener);
        findViewById(R.id.btn_change_nickname).setOnClickListener(menuClickListener);
        findViewById(R.id.btn_change_psw).setOnClickListener(menuClickListener);
        findViewById(R.id.btn_withdraw).setOnClickListener(menuClickListener);
        findViewById(R.id.btn_logout).setOnClickListener(menuClickListener);
        nicknameText = (TextView) findViewById(R.id.text_nickname);
        profileImage = (ImageView) findViewById(R.id.image_profie);

        // Glide manager bound to this activity's lifecycle, used by updateProfileView.
        requestManager = Glide.with(this);
        analyticsScreen = "계정관리";
        analyticsParam = AccountSettingActivity.class.getSimpleName();

        // The shared view filter hides these account actions. onResume repeats the call because
        // updateProfileView can make the password button visible again.
        DefaultViewFilter.getInstance().hideViews(this, new int[]{
                R.id.btn_change_nickname,
                R.id.btn_change_psw,
                R.id.btn_withdraw
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate.
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the header from stored data on every return to this screen, for example after
        // one of the editors closes.
        updateProfileView();

        DefaultViewFilter.getInstance().hideViews(this, new int[]{
                R.id.btn_change_nickname,
                R.id.btn_change_psw,
                R.id.btn_withdraw
        });
    }
}
