/*
 * Runs in two stages. The grid from ChooseMutipleActivity lists pictures without check marks, and
 * tapping one opens the clip layer with a new ClipZoomImageView2 holding a downsampled copy.
 * Confirming compresses the clipped bitmap at JPEG quality 90 and returns the bytes in the result
 * intent. Cancel and Back only hide the layer, and Back leaves the screen only when no layer is
 * shown.
 */
package com.solranex.etrip.photo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.photo.ClipZoomImageView2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Picks one picture from the device and crops it square (pinch and drag in ClipZoomImageView2).
 * Returns result code 4 with the cropped JPEG bytes as "cutImg".
 */
public class ChooseSinglePicActivity extends BaseActivity {

    /**
     * The caller must check for this code, since it differs from RESULT_OK.
     */
    public static final int RESULT_CUT = 4;

    private GridView imageGrid;
    private View clipLayout;
    private FrameLayout clipFrame;
    private ClipZoomImageView2 clipImage;
    private TextView clipOkText;
    /**
     * Filled once in initData; grid positions index straight into this list.
     */
    private final ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_choose_single_pic);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.pick_photo_title);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);
        imageGrid = (GridView) findViewById(R.id.gv_pick_images);
        clipLayout = findViewById(R.id.ll_pick_clip);
        clipFrame = (FrameLayout) findViewById(R.id.fl_pick_clip);
        clipOkText = (TextView) findViewById(R.id.tv_pick_clip_ok);
    }

    @Override
    protected void initData() {
        imagePaths.addAll(ChooseMutipleActivity.loadImagePaths(this));
        imageGrid.setAdapter(new ChooseMutipleActivity.ImageGridAdapter(this, imagePaths, null));
    }

    @Override
    protected void initClick() {
        clipOkText.setOnClickListener(this);
        findViewById(R.id.tv_pick_clip_cancel).setOnClickListener(this);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showClip(imagePaths.get(position));
            }
        });
    }

    private void showClip(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the picture's dimensions into options, without decoding
        // pixels, so a sample size can be chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decoded at most about 1280 px on its longer side.
        int sample = 1;
        // Doubles the sample until the longer side fits. A 4000x3000 photo goes 4000, then 2000,
        // then 1000, so sample 4 decodes about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        // New options leave inJustDecodeBounds off, so this second decode returns real pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable file leaves the grid as it was, with no layer shown.
        if (bitmap == null) {
            return;
        }
        // A fresh view per picture, so its matrix starts from identity; it is fitted once laid out.
        clipImage = new ClipZoomImageView2(this);
        clipImage.setImageBitmap(bitmap);
        // Removes the previous picture's view, so the frame holds only one clip view.
        clipFrame.removeAllViews();
        clipFrame.addView(clipImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        clipLayout.setVisibility(View.VISIBLE);
        clipImage.post(new Runnable() {
            @Override
            public void run() {
                clipImage.fitDrawableToView();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pick_clip_ok) {
            Bitmap clipped = clipImage.getClippedBitmap();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Writes the clipped pixels as JPEG at quality 90 into memory, and the whole array
            // becomes the "cutImg" extra.
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Intent data = new Intent();
            data.putExtra("cutImg", out.toByteArray());
            setResult(RESULT_CUT, data);
            finish();
        } else if (v.getId() == R.id.tv_pick_clip_cancel) {
            // Cancel keeps the screen open for another choice. The old view stays in the frame
            // until the next showClip replaces it.
            clipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open clip layer just as cancel does, and leaves the screen only when no
        // layer is open.
        if (clipLayout.getVisibility() == View.VISIBLE) {
            clipLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
