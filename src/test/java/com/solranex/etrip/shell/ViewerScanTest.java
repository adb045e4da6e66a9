/*
 * Two Robolectric tests. The first writes two picture URLs into a station's pics on the server,
 * opens the station detail, taps its picture and follows the viewer's page counter as the pager
 * moves. The second registers a back-facing camera and an audio listener with Robolectric's
 * shadows, and starts the scanner. It then creates the preview surface by hand and reads the
 * camera by reflection to check that it previews. Finally it feeds in a frame drawn from a
 * generated QR code and waits for audio data as the beep.
 */
package com.solranex.etrip.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.widget.TextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.ImageShowActivity;
import com.solranex.etrip.activity.QrScanActivity;
import com.solranex.etrip.activity.charge.StationDetailActivity;
import com.solranex.etrip.camera.device.CameraManager;
import com.solranex.etrip.server.StandInServer;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCamera;

/** The photo viewer of a station's pictures and the QR scanner. */
@RunWith(RobolectricTestRunner.class)
public class ViewerScanTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    /** A station's picture opens the viewer at "1/2"; paging on shows "2/2". */
    @Test
    public void stationPhotosShowTheirNumber() {
        String base = StandInServer.get().baseUrl();
        // pics is a comma-separated list of URLs on the server's base. Two entries give the viewer
        // two pages, which is where the totals of "1/2" and "2/2" come from.
        StandInServer.get().state().find("stations", "chargingStationCode", "cs0001")
                .put("pics", base + "upload/station_pic.png," + base + "upload/topic_pic.png");
        // These are the extras the detail screen is started with: station code, carrier id and
        // "from".
        Intent intent = new Intent().putExtra(StationDetailActivity.EXTRA_STATION_CODE, "cs0001")
                .putExtra(StationDetailActivity.EXTRA_CARRIER_ID, "1").putExtra("from", "0");
        StationDetailActivity station = AppDriver.start(StationDetailActivity.class, intent);
        TextView name = station.findViewById(R.id.tv_station_zhanname);
        // The tap waits until the station's name has arrived from the server.
        AppDriver.waitFor("the station", () -> "东四十条充电站".contentEquals(name.getText()));
        AppDriver.click(station, R.id.iv_station_yunyinshang);
        ImageShowActivity viewer = (ImageShowActivity) AppDriver.next(station);
        TextView number = viewer.findViewById(R.id.tv_show_number);
        assertEquals("1/2", number.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.vp_show_image)).setCurrentItem(1);
        // The counter is read straight after setCurrentItem, with no wait, so it has to update
        // within that call.
        assertEquals("2/2", number.getText().toString());
    }

    /** Once the preview surface exists the camera runs; a frame holding a QR code is decoded and beeps. */
    @Test
    public void aQrCodeInThePreviewIsDecodedWithABeep() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The camera is registered at index 0 and marked back-facing, before the scanner starts
        // and looks for a camera.
        ShadowCamera.addCameraInfo(0, back);
        AtomicInteger beeped = new AtomicInteger();
        // The listener adds up the bytes of every AudioTrack write, so any sound played after
        // decoding makes the count positive.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> beeped.addAndGet(data.length));
        QrScanActivity scan = AppDriver.start(QrScanActivity.class);
        assertEquals("扫一扫", ((Toolbar) scan.findViewById(R.id.toolbar_qr_scan)).getTitle().toString());
        SurfaceView preview = scan.findViewById(R.id.preview_view);
        // The activity's surface callback is called directly with the view's fake holder. The
        // isPreviewing check that follows shows this is the step that gets the camera running.
        scan.surfaceCreated(shadowOf(preview).getFakeSurfaceHolder());
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        // The camera is read from the private field camera of the CameraManager singleton. It must
        // be the same instance the activity opened for the checks on it to mean anything.
        Camera camera = (Camera) field.get(CameraManager.getInstance());
        assertTrue(shadowOf(camera).isPreviewing());

        // The code is a square sized to the shorter preview side, so it fits in the frame's
        // top-left corner.
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode("https://www.app.example/appserver/", BarcodeFormat.QR_CODE,
                Math.min(size.width, size.height), Math.min(size.width, size.height));
        // The frame uses YUV 4:2:0 layout: width×height luma bytes followed by half as many chroma
        // bytes. For 640×480 that is 307200 + 153600 = 460800. Only the luma plane is written; the
        // chroma bytes stay zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x < code.getWidth() && y < code.getHeight() && code.get(x, y);
                // Luma is stored row-major. Dark modules become 0 and everything else, including
                // pixels outside the code, becomes 255.
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // The frame is handed to the camera's registered preview callback. waitFor then polls
        // until audio data arrives.
        shadowOf(camera).invokePreviewCallback(frame);
        AppDriver.waitFor("the beep", () -> beeped.get() > 0);
    }
}
