/*
 * Frames are decoded one at a time: the constructor starts the preview and requests one frame,
 * which reaches the decode thread as DECODE. decode posts DECODE_SUCCEEDED or DECODE_FAILED back
 * to this main-thread handler. A failure requests the next frame; a success requests none, so
 * scanning stops there. The reader is used only on the decode thread, and quit stops the preview
 * and that thread.
 */
package com.solranex.etrip.camera.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.solranex.etrip.activity.QrScanActivity;
import com.solranex.etrip.camera.device.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan: takes preview frames one by one, decodes each on a background thread with
 * ZXing, and hands the first code found to QrScanActivity.handleDecode.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final QrScanActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    /** formats null means QR codes and the common product and 1D codes. */
    public CaptureActivityHandler(QrScanActivity activity, Vector<BarcodeFormat> formats, String characterSet) {
        // Bound to the main looper, so handleMessage, and with it activity.handleDecode, runs on
        // the UI thread whichever thread builds this.
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // An empty vector falls back to the same default set as null.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats != null && !formats.isEmpty() ? formats
                : EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39));
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // Decoding runs on its own thread so the UI thread is not blocked; decodeHandler is the
        // only way in.
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        CameraManager.getInstance().startPreview();
        activity.drawViewfinder();
        // Only one frame is requested here; each further frame is requested in handleMessage after
        // a failed decode.
        CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // Reset after every frame, found or not, so no reader state carries into the next
            // frame.
            reader.reset();
        }
        if (result != null) {
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DECODE_SUCCEEDED) {
            activity.handleDecode((Result) msg.obj, null);
        } else if (msg.what == DECODE_FAILED) {
            CameraManager.getInstance().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quit() {
        CameraManager.getInstance().stopPreview();
        decodeThread.quit();
        // Drops results already queued so they do not reach the activity after quit.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
