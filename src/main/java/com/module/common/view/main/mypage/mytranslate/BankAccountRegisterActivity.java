/*
 * Collects a bank name, account number, holder name and a bankbook photo, then uploads them all
 * with ApiRequests.sendFileUpload. Tapping the photo button or the image starts a camera capture
 * into a new temp JPEG in app-private storage; on Android M and later this runs through
 * PhotoPermissionCallback and then CameraLaunchCallback, which write photoUri and currentPhotoPath
 * back into this activity. onActivityResult shrinks and rotates the returned JPEG in place and
 * shows it with Glide. currentPhotoPath is the shared state: it is set before the camera opens,
 * saved across recreation, required by submit, and deleted after a 200 response.
 */
package com.module.common.view.main.mypage.mytranslate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.module.common.SubBaseActivity;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.util.CommonUtil;
import com.module.common.util.DebugLog;
import com.module.common.util.PopupMessages;
import com.module.common.util.camera.CameraPermissionHelper;
import com.toryworks.torycomics.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BankAccountRegisterActivity extends SubBaseActivity {
	/**
	 * Intent extra read in onCreate into modifyMode, which submitRegistration passes to the
	 * upload; BankInfoRejectActivity sets it to true, and it defaults to false when absent.
	 */
	public static final String MODIFY_MODE_KEY = "MODIFY_MODE";

	/**
	 * Start of each temp photo name; createImageFile appends a timestamp, then createTempFile adds
	 * its own random part before the suffix.
	 */
	static final String BANKBOOK_FILE_PREFIX = "TORYCOMICS_BANKBOOK";
	static final String IMAGE_FILE_SUFFIX = ".jpg";

	EditText bankNameInput;
	EditText bankAccountInput;
	EditText bankUserNameInput;
	ImageView bankbookImage;

	/**
	 * FileProvider content URI set by CameraLaunchCallback on M and later and passed to the camera
	 * as EXTRA_OUTPUT; it is reset to null when preparing the file fails.
	 */
	Uri photoUri;
	/**
	 * File the camera writes into, and the same file that is resized, shown and uploaded. It is
	 * null until a capture starts, and submitRegistration refuses to upload while it is null.
	 */
	String currentPhotoPath;
	// Path of the last photo taken; a cancelled or failed capture goes back to it.
	String capturedPhotoPath;

	boolean modifyMode = false;

	// 클릭 1. 삭제 버튼 클릭 리스너
	View.OnClickListener clearButtonListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// One listener serves all three clear buttons and picks the field by the clicked
			// view's id; onCreate registers it on each button.
			if (v.getId() == R.id.btn_bank_name_clean) {
				clearText(bankNameInput);
			}
			else if(v.getId() == R.id.btn_bank_account_clean) {
				clearText(bankAccountInput);
			}
			else if(v.getId() == R.id.btn_bakn_user_name_clean) {
				clearText(bankUserNameInput);
			}
		}
	};

	// 클릭 2. 액션 버튼 클릭 리스너 : 통장사진 등록 or 등록 처리
	View.OnClickListener actionButtonListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			if (v.getId() == R.id.btn_bankbook_photo ||
				v.getId() == R.id.image_bankbook) {
				requestPhotoCapture();
			} else if (v.getId() == R.id.btn_done) {
				submitRegistration();
			}
		}
	};

	/**
	 * Throws IOException when the file can't be created. Callers then keep the previous
	 * currentPhotoPath, because it is assigned only after creation succeeds.
	 */
	final File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = BANKBOOK_FILE_PREFIX + timeStamp;

		File storageDir = getPhotoDirectory();
		// createTempFile puts random digits between the prefix and ".jpg", so two captures in the
		// same second still get different files.
		File image = File.createTempFile(
				imageFileName,  /* prefix */
				IMAGE_FILE_SUFFIX,         /* suffix */
				storageDir      /* directory */
		);
		// The path points at the new, still-empty file before the camera opens; onActivityResult
		// deletes this file if the capture is cancelled.
		currentPhotoPath = image.getAbsolutePath();

		return image;
	}

	/**
	 * onActivityResult acts only on results that carry this code; startPhotoCapture and the M+
	 * callback chain both use it.
	 */
	final int CAPTURE_REQUEST_CODE = 0x1280;

	//action을 처리할 수 있는 액티비티가 있는지 확인한다.
	public static boolean isIntentAvailable(Context context, String action) {

		// MATCH_DEFAULT_ONLY counts only activities that accept implicit intents, which are the
		// ones startActivityForResult can reach. An empty list means no camera app, and the caller
		// then does nothing and shows no message.
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> resolveInfo =
				packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (resolveInfo.size() > 0) {
			return true;
		}
		return false;
	}

	// 사진 촬영 요청
	void requestPhotoCapture() {
		startPhotoCapture(CAPTURE_REQUEST_CODE);
	}

	public void startPhotoCapture(int requestCode) {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		if (isIntentAvailable(getApplicationContext(), MediaStore.ACTION_IMAGE_CAPTURE)) {
			// Below M there are no runtime permissions, so the file is created here and passed as
			// a plain file URI. From M on, the storage request comes first, its callback asks for
			// the camera, and only that callback creates the file.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				try {
					File photoFile = createImageFile();
					currentPhotoPath = photoFile.getAbsolutePath();

					DebugLog.logDebugTagged("===", "mCurrentPhotoPath : " + currentPhotoPath);
					Uri photoURI = Uri.fromFile(photoFile);
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
					startActivityForResult(takePictureIntent, requestCode);
				} catch (IOException ex) {
					ex.printStackTrace();

					PopupMessages.showToast(this, getString(R.string.ids_extern_memory_err));
				}
			} else {
				// Hands the helper a PhotoPermissionCallback carrying this activity and the
				// request code; that callback's execute continues the chain toward
				// CameraLaunchCallback.
				CameraPermissionHelper.requestPermission(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						2,
						new PhotoPermissionCallback(BankAccountRegisterActivity.this, requestCode));
			}
		}
	}

	// 입력값 초기화
	void clearText(EditText input) {
		input.setText("");
	}

	// 사진 저장 폴더
	public File getPhotoDirectory() {
		// The folder is "torycomics" in the app's private files, which no other app can read. If
		// mkdirs fails, the failure shows up later as an IOException from createTempFile.
		File storageDir = new File(getFilesDir().getAbsolutePath() + "/torycomics");

		if (storageDir.isDirectory() == false) {
			storageDir.mkdirs();
		}

		return storageDir;
	}

	// 이미지 사이즈 변경 및 회전 방향으로 인해 돌아가 있는 이미지 원복
	public void resizeAndRotatePhoto() throws IOException {
		// ===== resize image ====
		File actualFile = new File(currentPhotoPath);
		// Works on the file at currentPhotoPath and overwrites it. Any exception goes up to
		// onActivityResult, which ignores it.
		BitmapFactory.Options options = new BitmapFactory.Options();
		int inSampleSize = 1;
		// 회전 기준점 계산용 나눗수
		int pivotDivisor = 1;
		long length = actualFile.length();
		// Files over 204800 bytes (200 KiB) are decoded at a quarter of each side. For example, a
		// 4000x3000 photo decodes to about 1000x750, while a 150 KB file keeps its full size.
		if (length > 204800L) {
			inSampleSize = 4; //1/4 크기로 줄임
			pivotDivisor = 2;
		}
		options.inSampleSize = inSampleSize;
		// decodeFile returns null for a file it can't read; the getWidth call below then throws,
		// and the caller's catch absorbs it.
		Bitmap cameraImage = BitmapFactory.decodeFile(currentPhotoPath, options);

		// ===== rotate image ====
		ExifInterface exifInterface = new ExifInterface(currentPhotoPath);
		String orientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
		// 1 is the Exif "normal" orientation, used when the tag is missing.
		int exifOrientation = 1;
		if (orientation != null) {
			exifOrientation = Integer.parseInt(orientation);
		}
		int exifDegree = 0;
		// Only the three pure rotations are handled; mirrored and transposed orientations, and any
		// other value, leave exifDegree at 0 and the image unrotated.
		switch (exifOrientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				exifDegree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				exifDegree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				exifDegree = 270;
				break;
		}

		Matrix matrix = new Matrix();
		// With pivotDivisor 2 the pivot is the bitmap's centre; with 1 it is the bottom-right
		// corner.
		matrix.setRotate(exifDegree, (float) cameraImage.getWidth() / pivotDivisor, (float) cameraImage.getHeight() / pivotDivisor);
		// The new bitmap is sized to the rotated bounds, so a 90-degree turn swaps the sides
		// (1000x750 becomes 750x1000). The final true turns on filtering.
		Bitmap rotatedCameraImage = Bitmap.createBitmap(cameraImage, 0, 0, cameraImage.getWidth(), cameraImage.getHeight(), matrix, true);

		File rotatedFile = new File(currentPhotoPath);
		OutputStream out = null;
		try {
			rotatedFile.createNewFile();
			out = new FileOutputStream(rotatedFile);
			// The rotated pixels replace the original at JPEG quality 90. Bitmap.compress writes
			// no Exif data, so no viewer rotates the result a second time.
			rotatedCameraImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * The checks run in field order and stop at the first failure, so only one toast shows. Text
	 * isn't trimmed, so a field holding only spaces passes.
	 */
	void submitRegistration() {
		String bankName = bankNameInput.getText().toString();
		String bankAccount = bankAccountInput.getText().toString();
		String bankUserName = bankUserNameInput.getText().toString();

		if (bankName.isEmpty()) {
			PopupMessages.showToast(this, getString(R.string.ids_bank_err_1));
			return;
		}

		if (bankAccount.isEmpty()) {
			PopupMessages.showToast(this, getString(R.string.ids_bank_err_2));
			return;
		}

		if (bankUserName.isEmpty()) {
			PopupMessages.showToast(this, getString(R.string.ids_bank_err_3));
			return;
		}

		if (currentPhotoPath == null) {
			PopupMessages.showToast(this, getString(R.string.ids_bank_err_4));
			return;
		}

		// modifyMode selects new or modified registration on the server side.
		ApiRequests.sendFileUpload(this, bankName, bankAccount, bankUserName, currentPhotoPath, modifyMode, 0, true, new HttpCallback() {
			@Override
			public void onResponse(HttpResult res) {
				// Only result code 200 counts as success; the uploaded photo is deleted and the
				// screen closes with RESULT_OK. Any other code shows the server message and keeps
				// the form open.
				if (res.getResultCode() == 200) {
					new File(currentPhotoPath).delete();
					PopupMessages.showToast(BankAccountRegisterActivity.this, getString(R.string.ids_account_reg_success));
					setResult(RESULT_OK);
					finish();
				} else {
					PopupMessages.showToast(BankAccountRegisterActivity.this, res.getResultMessage());
				}
			}
		});
	}

	/**
	 * 카메라를 통한 사진저장시 onActivityResult()에서 URI 처리를 위해 사용한다.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with any other request code fall through both branches untouched.
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture discards the prepared file and goes back to the last photo taken,
		// the one still displayed. If resizing throws, the file stays as captured and is still
		// displayed.
		if (requestCode == CAPTURE_REQUEST_CODE && resultCode != RESULT_OK) {
			if (currentPhotoPath != null) {
				new File(currentPhotoPath).delete();
			}
			currentPhotoPath = capturedPhotoPath;
		}
		if (requestCode == CAPTURE_REQUEST_CODE && resultCode == RESULT_OK) {
			String displayPath = null;
			// Records this capture as the fallback that a later cancelled or failed capture
			// returns to.
			capturedPhotoPath = currentPhotoPath;

			try {
				// The catch is empty, so a photo that can't be resized or rotated is still
				// displayed and uploaded as the camera wrote it.
				resizeAndRotatePhoto();
			} catch (Exception e) {
			}

			displayPath = CommonUtil.resolveImageSource(this, currentPhotoPath);

			// bank_dum is shown while loading and again if the load fails.
			requestManager.load(displayPath)
					.placeholder(R.drawable.bank_dum)
					.error(R.drawable.bank_dum)
					.into(bankbookImage);

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the capture target if the activity is destroyed while the camera app is in front,
		// so onActivityResult in the new instance still finds the file.
		outState.putString("currentPhotoPath", currentPhotoPath);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored before anything else so that a pending capture result can use it.
		if (savedInstanceState != null)
			currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
		// requestManager is set before the layout is added, since onActivityResult loads the photo
		// through it.
		requestManager = Glide.with(this);
		addSubContentLayout(R.layout.activity_bank_account_register);
		setTitle(getString(R.string.ids_bank_account_reg));

		findViewById(R.id.btn_bank_name_clean).setOnClickListener(clearButtonListener);
		findViewById(R.id.btn_bank_account_clean).setOnClickListener(clearButtonListener);
		findViewById(R.id.btn_bakn_user_name_clean).setOnClickListener(clearButtonListener);

		bankNameInput = (EditText) findViewById(R.id.edit_bank_name);
		bankAccountInput = (EditText) findViewById(R.id.edit_bank_account);
		bankUserNameInput = (EditText) findViewById(R.id.edit_bakn_user_name);

		bankbookImage = (ImageView) findViewById(R.id.image_bankbook);
		bankbookImage.setOnClickListener(actionButtonListener);
		findViewById(R.id.btn_bankbook_photo).setOnClickListener(actionButtonListener);

		findViewById(R.id.btn_done).setOnClickListener(actionButtonListener);

		Intent intent = getIntent();
		if (intent != null) {
			// Missing extra means a first-time registration (modifyMode false).
			modifyMode = intent.getBooleanExtra(MODIFY_MODE_KEY, false);
		}

		// Screen name and class name stored in the inherited analytics fields.
		analyticsScreen = "계좌 등록";
		analyticsParam = BankAccountRegisterActivity.class.getSimpleName();
	}
}
