// Stand-in for the ZXing Android client's CaptureActivityHandler: the scanner screen's message
// loop. With no camera frames, results only arrive as decode_succeeded messages the screen sends
// itself; they are handed to CaptureActivity.handleDecode.
package com.google.zxing.client.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.camera.CameraManager;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.CaptureActivity;

import java.util.Collection;
import java.util.Map;

public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private State state;

    /**
     * The ZXing client hands the formats, hints and character set to a decode thread; this stub
     * ignores them and starts no thread.
     */
    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
            Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded && state == State.PREVIEW) {
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj, null, 1.0f);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.restart_preview);
    }

    private void restartPreviewAndDecode() {
        if (state != State.DONE) {
            state = State.PREVIEW;
            activity.drawViewfinder();
        }
    }
}
