/*
 * Runs the camera scanning screen and acts on each decoded text. The camera opens once the preview
 * surface exists, and CaptureActivityHandler decodes frames. hasSurface links the surface
 * callbacks to onResume and onPause, so the camera opens only when a surface is ready and closes
 * on pause. A decoded text goes back to the caller, to WebTopZActivity for mall.example hosts, or
 * into a result dialog. A photo picked from the gallery is decoded on a worker thread by
 * DecodeImageRunnable, which reports through mainHandler. Dismissing the result dialog restarts
 * the preview so scanning can go on.
 */
package com.jalvadex.wxd.ui.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.AmbientLightManager;
import com.google.zxing.client.BeepManager;
import com.google.zxing.client.FinishListener;
import com.google.zxing.client.InactivityTimer;
import com.google.zxing.client.IntentSource;
import com.google.zxing.client.camera.CameraManager;
import com.google.zxing.client.decode.CaptureActivityHandler;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.view.ViewfinderView;
import com.jalvadex.base.util.IntentUtils;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * This activity opens the camera and does the actual scanning on a background
 * thread. It draws a viewfinder to help the user place the barcode correctly,
 * shows feedback as the image processing is happening, and then overlays the
 * results when a scan is successful.
 */
public final class CaptureActivity extends TopZActivity implements SurfaceHolder.Callback, View.OnClickListener {

	private static final String TAG = CaptureActivity.class.getSimpleName();

	/**
	 * Created once in onResume with the application context and reused after that; openDriver and
	 * closeDriver open and release the real camera.
	 */
	private CameraManager cameraManager;
	/**
	 * Non-null only while the camera is open. onPause quits and clears it, onResume clears it, and
	 * initCamera builds a new one.
	 */
	private CaptureActivityHandler captureHandler;
	/**
	 * A non-null value means a result is on screen. While it is set, the back key and dialog
	 * dismissal restart the preview instead of leaving.
	 */
	Result lastResult;
	/**
	 * True from surfaceCreated until surfaceDestroyed. It decides whether onResume can open the
	 * camera at once or must wait for the surface callback.
	 */
	private boolean hasSurface;
	// 声明InactivityTimer
	private InactivityTimer inactivityTimer;
	// 声明BeepManager
	private BeepManager beepManager;
	// 声明AmbientLightManager
	private AmbientLightManager ambientLightManager;

	private ViewfinderView viewfinderView; // 声明viewfinderView

	private boolean torchOn; // 开灯/关灯

	/**
	 * Receives the outcome of DecodeImageRunnable: message 200 carries the parsed text, and
	 * message 300 means no code was found in the photo.
	 */
	Handler mainHandler = new ImageDecodeHandler(this, this);

	// 图片识别过程
	String photoPath;
	/**
	 * Set to NONE on every resume. Together with lastResult it decides whether back or dismissal
	 * restarts the preview.
	 */
	IntentSource intentSource;
	private String characterSet;
	private Collection<BarcodeFormat> decodeFormats;
	private Map<DecodeHintType, ?> decodeHints;
	/**
	 * Holds a result that arrived before captureHandler existed, so sendDecodeResult can forward
	 * it once the handler is created.
	 */
	private Result pendingResult;

	// 图片识别结束

	// 单独返回结果
	boolean onlyReturn = false;

	/**
	 * Counts RuntimeExceptions in a row while opening the camera. It resets to 0 after a
	 * successful open or after the busy dialog is shown.
	 */
	private int cameraRetryCount = 0;

	/**
	 * Clearing lastResult here means a later back press or dialog dismissal no longer counts as a
	 * result being shown.
	 */
	private void resetViewfinder() {
		viewfinderView.setVisibility(View.VISIBLE);
		lastResult = null;
	}

	/**
	 * Both the OK button and cancelling the dialog finish the activity through FinishListener.
	 */
	private void showCameraBusyDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_tip));
		builder.setMessage("相机暂时被其它应用占用，请重试。");
		builder.setPositiveButton("确定", new FinishListener(this));
		builder.setOnCancelListener(new FinishListener(this));
		builder.show();
	}

	/**
	 * With no handler, the result is parked in pendingResult. With a handler, the new result (or
	 * else the parked one) is posted as decode_succeeded and the parked slot is emptied. Calling
	 * it with (null, null), as initCamera does, only flushes what was parked.
	 */
	private void sendDecodeResult(Bitmap barcode, Result rawResult) {
		if (captureHandler == null) {
			pendingResult = rawResult;
		} else {
			if (rawResult != null) {
				pendingResult = rawResult;
			}
			if (pendingResult != null) {
				Message message = Message.obtain(captureHandler, R.id.decode_succeeded, pendingResult);
				captureHandler.sendMessage(message);
			}
			pendingResult = null;
		}
	}

	/**
	 * A second call while the camera is already open is ignored. This covers a late surfaceCreated
	 * arriving after onResume has already opened the camera.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			// Creating the handler starts the preview, which can also throw a
			// RuntimeException.
			if (captureHandler == null) {
				captureHandler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet,
						cameraManager);
			}
			sendDecodeResult(null, null);
			// A successful open clears the count, so a later failure gets its own retry.
			cameraRetryCount = 0;
		} catch (IOException ioe) {
			// An IOException from openDriver is not retried; the busy dialog is shown straight
			// away.
			Log.w(TAG, ioe);
			showCameraBusyDialog();
		} catch (RuntimeException e) {
			// Barcode Scanner has seen crashes in the wild of this variety:
			// java.?lang.?RuntimeException: Fail to connect to camera service
			cameraManager.stopPreview();
			// The camera is stopped and closed so the retry starts from a closed camera.
			cameraManager.closeDriver();
			cameraRetryCount++;
			// The first failure sets the count to 1 and retries once. A second failure sets it to
			// 2, resets it to 0 and shows the busy dialog, so there are at most two attempts.
			if (cameraRetryCount != 2) {
				initCamera(surfaceHolder);
			} else {
				cameraRetryCount = 0;
				showCameraBusyDialog();
			}
		}
	}

	// Lets the image decode handler pass a decoded result on.
	static void deliverResult(CaptureActivity activity, String result, String type) {
		activity.handleResult(result, type);
	}

	private void handleResult(String result, String type) {
		if (onlyReturn) {
			setResult(RESULT_OK, IntentUtils.createIntent("code", result));
			finish();
		} else if (null != result && result.indexOf("http") == 0) {
			try {
				URL url = new URL(result);
				// Lowercasing with Locale.US lets "MALL.EXAMPLE" match too.
				String host = url.getHost().toLowerCase(java.util.Locale.US);
				if (host.equals("mall.example") || host.endsWith(".mall.example")) {
					WebTopZActivity.start(activity, "", result, false, true);
					finish();
				} else {
					showResultDialog(result, type);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				showResultDialog(result, type);
			}
		} else {
			showResultDialog(result, type);
		}
	}

	/**
	 * Shows the text and its type label in a full-screen dialog. Dismissing the dialog, whether by
	 * tapping the outer frame or otherwise, restarts the preview through
	 * RestartPreviewOnDismissListener.
	 */
	private void showResultDialog(String result, String type) {
		@SuppressLint("InflateParams")
		View dialogView = View.inflate(activity, R.layout.dialog_decode_result, null);

		FrameLayout fl = (FrameLayout) dialogView.findViewById(R.id.fl_dialog);
		LinearLayout lltv = (LinearLayout) dialogView.findViewById(R.id.lltv);
		TextView tv_type = (TextView) dialogView.findViewById(R.id.tv_type);
		TextView tv_rv = (TextView) dialogView.findViewById(R.id.tv_rv);
		ImageView iv_jump = (ImageView) dialogView.findViewById(R.id.iv_jump);

		tv_type.setText(type + "内容");
		tv_rv.setText(result);
		if (result.trim().indexOf("http") == 0) {
			iv_jump.setVisibility(View.VISIBLE);
			lltv.setOnClickListener(new UrlOpenClickListener(this, result));
		} else {
			iv_jump.setVisibility(View.GONE);
		}

		Dialog dialog = new Dialog(activity, R.style.FullScreenDialog);
		dialog.setContentView(dialogView);
		dialog.setOnDismissListener(new RestartPreviewOnDismissListener(this));
		dialog.show();

		fl.setOnClickListener(new DismissDialogClickListener(this, dialog));
	}

	/**
	 * Posts restart_preview to the decode handler after delayMS. Without a handler, only the
	 * viewfinder is reset.
	 */
	public void restartPreviewDelayed(long delayMS) {
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
		}
		resetViewfinder();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕开启
		setContentView(R.layout.common_capture);
		// 初始化完成后，相机都没打开
		hasSurface = false;
		// InactivityTimer(this);其构造函数需要一个context。
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);
		ambientLightManager = new AmbientLightManager(this);

		Intent intent = getIntent();
		if (null != intent) {
			// When true, the activity returns the scanned text to its caller instead of acting on
			// it.
			onlyReturn = intent.getBooleanExtra("onlyReturn", false);
		}

		findViewById(R.id.btn_from_photo).setOnClickListener(this);
		findViewById(R.id.btn_toggle_torch).setOnClickListener(this);
		findViewById(R.id.btn_close).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	// 点击上一步
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// Back while a result is on screen resumes scanning instead of leaving the screen.
			if (intentSource == IntentSource.NONE && lastResult != null) {
				restartPreviewDelayed(0L);
				return true;
			}
			break;
		case KeyEvent.KEYCODE_FOCUS:
		case KeyEvent.KEYCODE_CAMERA:
			// Handle these events so they don't launch the Camera app
			return true;
		// Use volume up/down to zoom
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			cameraManager.zoomOut();
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			cameraManager.zoomIn();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// The decode handler is quit and dropped before the camera is closed. initCamera builds a
		// new handler on the next resume.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		inactivityTimer.onPause();
		ambientLightManager.stop();
		beepManager.close();
		cameraManager.stopPreview();
		cameraManager.closeDriver();

		// If the surface never arrived, the callback added in onResume is removed, so the next
		// resume does not register it twice.
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(R.id.sv_capture);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (cameraManager == null)
			cameraManager = new CameraManager(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.avf_capture);
		viewfinderView.setCameraManager(cameraManager);
		viewfinderView.setInfo("将二维码放入框内，即可自动扫描");

		// Forgets any handler and result from before the pause, so initCamera builds the handler
		// fresh.
		captureHandler = null;
		lastResult = null;

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.sv_capture);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// If this is a new activity running in the same process
			// as a previous one. The new instance will have
			// started the camera in onResume(), so we need to
			// really make sure it's started here
			initCamera(surfaceHolder);
		} else {
			// 3.0之前则需要设置该类型
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			surfaceHolder.addCallback(this);
		}

		beepManager.updatePrefs();
		ambientLightManager.start(cameraManager);

		inactivityTimer.onResume();

		// intentSource NONE lets the back key and dialog dismissal restart the preview after a
		// result.
		intentSource = IntentSource.NONE;
		decodeFormats = null;
		characterSet = null;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Returns null before the camera opens and after onPause.
	 */
	public Handler getCaptureHandler() {
		return captureHandler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * A valid barcode has been found, so give an indication of success and show
	 * the results.
	 * 
	 * @param result
	 *            The contents of the barcode.
	 * @param barcode
	 *            A greyscale bitmap of the camera data which was decoded.
	 * @param scaleFactor
	 *            amount by which thumbnail was scaled
	 */
	public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
		inactivityTimer.onActivity();
		lastResult = result;
		viewfinderView.drawResultBitmap(barcode);
		beepManager.playBeepSoundAndVibrate();

		// Formats not listed in the switch keep the default label 二维码. The label appears in the
		// dialog as "<label>内容".
		String tipText = "二维码";
		BarcodeFormat format = result.getBarcodeFormat();
		switch (format) {
		case UPC_A:
		case EAN_13:
		case UPC_E:
		case EAN_8:
		case RSS_EXPANDED:
		case RSS_14:
		case CODE_39:
		case CODE_93:
		case CODE_128:
		case ITF:
		case CODABAR:
		case UPC_EAN_EXTENSION:
			tipText = "一维码";
			break;

		case QR_CODE:
		case PDF_417:
		case DATA_MATRIX:
		case AZTEC:
		case MAXICODE:
			tipText = "二维码";
			break;
		}

		// ResultParser turns the raw result into a typed result, and its toString text is what
		// handleResult receives.
		ParsedResult parsedResult = ResultParser.parseResult(result);
		handleResult(parsedResult.toString(), tipText);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A null holder is only logged here; initCamera then throws IllegalStateException.
		if (holder == null) {
			Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// Only the first surfaceCreated opens the camera. While the surface exists, later opens
		// happen in onResume.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing hasSurface makes the next onResume wait for surfaceCreated before opening the
		// camera.
		hasSurface = false;
		cameraManager.stopPreview();
		cameraManager.closeDriver();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 100, the photo picker, is handled, and only the first chosen photo is
		// decoded.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case 100:
				ArrayList<PhotoItem> photos = (ArrayList<PhotoItem>) data.getSerializableExtra("photos");
				if (null == photos || photos.size() == 0)
					return;
				photoPath = photos.get(0).getPath();
				if (!StringUtils.isEmpty(photoPath)) {

					// The dialog cannot be cancelled; DecodeImageRunnable dismisses it when
					// decoding ends.
					ProgressDialog dialog = new ProgressDialog(this);
					dialog.setMessage("正在扫描...");
					dialog.setCancelable(false);
					dialog.show();

					new Thread(new DecodeImageRunnable(this, dialog)).start();
				}
				break;

			}
		}
	}

	@Override
	public Object getMenuTitle() {
		return "相册";
	}

	@Override
	public void onMenuClick() {
		// The menu and btn_from_photo both open the picker limited to one photo, under request
		// code 100.
		Intent intent2 = new Intent(activity, PhotoPickerActivity.class);
		intent2.putExtra("key_max", 1);
		intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivityForResult(intent2, 100);
	}

	@Override
	public Object getTitleText() {
		return "扫一扫";
	}

	@Override
	public boolean isTitleBarVisible() {

		return true;
	}

	@Override
	public boolean isMenuVisible() {

		return true;
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	public boolean isShareEnabled() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_from_photo:

			Intent intent2 = new Intent(activity, PhotoPickerActivity.class);
			intent2.putExtra("key_max", 1);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivityForResult(intent2, 100);
			break;
		case R.id.btn_toggle_torch:

			// torchOn mirrors the value last sent to setTorch, and each tap flips it.
			if (torchOn) {
				cameraManager.setTorch(false);
				torchOn = false;
			} else {
				cameraManager.setTorch(true);
				torchOn = true;
			}
			break;
		case R.id.btn_close:
			finish();
			break;
		}
	}
}
