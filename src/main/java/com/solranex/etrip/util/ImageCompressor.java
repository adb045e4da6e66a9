/*
 * Shrinks an image for upload in two stages: the path overload decodes a power-of-two subsample,
 * then the Bitmap overload scales the long side down to 1280 and re-encodes as JPEG at falling
 * quality until the bytes fit in 300 KB. The bytes go to a new file in the cache directory, and
 * the result carries true with that file. A null bitmap, an image still over the limit at quality
 * 30, or a write error gives false and a null file.
 */
package com.solranex.etrip.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solranex.etrip.model.CompressImageResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前压缩图片：长边不超过1280，JPEG质量逐步降低直到不超过300KB，写入缓存目录
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 300 * 1024;
    private static final int MIN_QUALITY = 30;

    public static CompressImageResult compress(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills in the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until both sides fit within 2560, twice the target, and leaves the
        // exact resize to the second stage; 6000×4000 stops at 4 and decodes to about 1500×1000.
        while (options.outWidth / sample > MAX_SIDE * 2 || options.outHeight / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return compress(bitmap, context);
    }

    public static CompressImageResult compress(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return new CompressImageResult(false, null);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longSide = Math.max(width, height);
        // Scaling keeps the aspect ratio: 2560×1280 becomes 1280×640, and Math.max keeps a very
        // thin side from reaching 0.
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * scale)),
                    Math.max(1, (int) (height * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 90, 80 and so on down to 30, so at most seven encodes; reset throws away
        // the previous attempt's bytes.
        while (out.size() > MAX_BYTES && quality > MIN_QUALITY) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (out.size() > MAX_BYTES) {
            return new CompressImageResult(false, null);
        }
        // nanoTime in the name gives each call its own file.
        File file = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                out.writeTo(fos);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            return new CompressImageResult(false, null);
        }
        return new CompressImageResult(true, file);
    }
}
