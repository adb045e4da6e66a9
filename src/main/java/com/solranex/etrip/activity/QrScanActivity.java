/*
 * Camera QR scanner: initView prepares the CameraManager singleton and the preview surface, and
 * each resume either opens the camera at once or waits for surfaceCreated. initCamera opens the
 * driver and creates the CaptureActivityHandler that getHandler exposes; onPause quits that
 * handler and closes the driver. handleDecode resets the inactivity timer and beeps in the
 * background, using a sine tone that generateBeepSamples writes as 16-bit PCM and playBeepSound
 * plays through AudioTrack.
 */
package com.solranex.etrip.activity;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.camera.decode.CaptureActivityHandler;
import com.solranex.etrip.camera.decode.InactivityTimer;
import com.solranex.etrip.camera.device.CameraManager;
import com.solranex.etrip.camera.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class QrScanActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

	private CaptureActivityHandler captureHandler;
	private ViewfinderView viewfinderView;

	/**
	 * True between surfaceCreated and surfaceDestroyed; prepareScanner uses it to choose between
	 * opening the camera now and waiting for the surface.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private boolean playBeep;
	private boolean vibrate;

	private SurfaceHolder surfaceHolder;
	private SurfaceView previewView;

	private static final float BEEP_VOLUME = 0.1F;

	private static final long VIBRATE_DURATION = 200L;

	@Override
	protected void setContent() {
		setContentView(R.layout.activity_zxing_qr_scan);
	}

	@Override
	protected void initView() {

		// The camera singleton is set up here, before initCamera and onPause call getInstance.
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

		hasSurface = false;

		inactivityTimer = new InactivityTimer(this);

		previewView = (SurfaceView) findViewById(R.id.preview_view);
		surfaceHolder = previewView.getHolder();

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_qr_scan);
		toolbar.setTitle(getString(R.string.qr_title));
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initClick() {

	}

	@Override
	protected void onResume() {
		super.onResume();

		prepareScanner();
	}

	private void prepareScanner() {
		if (hasSurface) {

			initCamera(surfaceHolder);
		} else {

			surfaceHolder.addCallback(this);
			// The push-buffer type is needed for camera preview on old Android versions and is
			// ignored on newer ones.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes turn playBeep off.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}


		vibrate = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Nulling the handler lets initCamera build a new one on the next resume.
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}

		// hasSurface stays set while the surface lives, so the next onResume reopens the camera; surfaceDestroyed clears it.
		CameraManager.getInstance().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a repeated callback from opening the camera twice for the same surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepInBackground();
		result.getText();
	}


	/**
	 * If opening the driver throws, the method logs and returns without creating a handler, so
	 * getHandler keeps returning null.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			Log.i("QR", "openDriver");
			CameraManager.getInstance().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			Log.i("QR", "IOException");
			return;
		} catch (RuntimeException e) {
			Log.e("QR", "", e);
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Null until initCamera has opened the camera, and null again after onPause.
	 */
	public Handler getHandler() {
		return captureHandler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case android.R.id.home:
				finish();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}


    private final int beepChannels = 1; // 声道数量，单声道

    private final int sampleCount = 2000; // 采样个数
    private final int bufferSize = 2000; // 播放缓冲区
    /**
     * Holds one sine value per sample; beepBuffer has two bytes per sample, 4000 in all.
     */
    private final double[] sineTable = new double[sampleCount];
    private final double beepFrequency = 1600.0;
    private final byte[] beepBuffer = new byte[bufferSize * 2];

    void generateBeepSamples() {
        // fill out the array
        // 填充声音缓冲区
        for (int i = 0; i < sampleCount; ++i) {
            // sampleCount / beepFrequency is 1.25, so each index advances the phase by 0.8 of a
            // cycle; i = 1 gives sin(1.6π), about -0.951.
            sineTable[i] = Math.sin(2.0 * Math.PI * i / (sampleCount / beepFrequency));
        }

        // convert to 16-bit pcm sound array
        // 转换为16位PCM声音数组
        // assumes the sample buffer is normalised.
        // 假定采样缓冲区为标准的
        int idx = 0;
        short sample;
        for (double dVal : sineTable) {
            // scale to maximum amplitude
            // 转换到最大振幅
            sample = (short) ((dVal * Short.MAX_VALUE));
            // in 16 bit wav PCM, first byte is the low order byte
            // 16位PCM, 第一个字节是低字节的低字节
            beepBuffer[idx++] = (byte) (sample & 0x00ff);
            // The low byte goes first, since 16-bit PCM is little-endian; masking and the unsigned
            // shift keep the high byte in 0..255 before the cast. Example: sample -2 is 0xFFFE,
            // written as 0xFE then 0xFF.
            beepBuffer[idx++] = (byte) ((sample & 0xff00) >>> 8);
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new QrScanLoopListener(this);

    /**
     * Builds a static 8000 Hz mono 16-bit track of bufferSize bytes, so only the first 2000 bytes
     * are written and played: 1000 samples, or 0.125 s. It plays whatever generateBeepSamples last
     * wrote into beepBuffer, and the 30 ms sleep blocks the calling thread before the track is
     * released.
     */
    void playBeepSound() {
        final AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                8000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STATIC); //创建AudioTrack

        audioTrack.write(beepBuffer, 0, bufferSize);
        audioTrack.play();
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        audioTrack.release();
	}

    /**
     * Beeps on a new thread so the sleep in playBeepSound does not block the caller.
     */
    void playBeepInBackground() {
        new Thread(new QrScanStartTask(this)).start();
	}
}
