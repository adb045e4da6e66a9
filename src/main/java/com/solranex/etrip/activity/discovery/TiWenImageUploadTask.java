/*
 * Compresses the images chosen for a new question on a background thread, then uploads them from
 * the main thread. onPreExecute clears earlier results through deleteImages. Each compressed file
 * is then added to activity.compressedImages. The loop stops at the first image that fails and
 * returns an error message. onPostExecute calls uploadImages when there is no message; otherwise
 * it shows the message and hides the loading view.
 */
package com.solranex.etrip.activity.discovery;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.solranex.etrip.R;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.util.ImageCompressor;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import java.util.ArrayList;

class TiWenImageUploadTask extends AsyncTask<ArrayList<String>, Void, String> {

    final TiWenActivity activity;

    TiWenImageUploadTask(TiWenActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before any compression, so results from an earlier attempt don't
        // mix with this one.
        activity.deleteImages();
    }

    @Override
    protected String doInBackground(ArrayList<String>... params) {
        return compressImages(params);
    }

    protected String compressImages(ArrayList<String>... params) {
        String s = null;
        // Reads the copy of the selection passed to execute, which onDestroy can't clear.
        for (String imagePath : params[0]) {
            // For example, with three paths where the second fails, the first result is kept, the
            // third is never tried and the error reaches onUploadResult.
            final CompressImageResult result = ImageCompressor.compress(imagePath, activity);
            if (result.isSuccess()) {
                // Shares the activity lock with deleteImages. Once onDestroy has cancelled the
                // task, the file is deleted here instead of being added.
                synchronized (activity) {
                    if (isCancelled()) {
                        result.getFile().delete();
                    } else {
                        activity.compressedImages.add(result);
                    }
                }
            } else {
                // A failed compression becomes the error message, and the rest of the selection is
                // skipped.
                s = activity.getString(R.string.common_image_too_large);
                break;
            }
        }
        return s;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        onUploadResult(errorMessage);
    }

    protected void onUploadResult(String errorMessage) {
        Log.e(activity.TAG, "onPostExecute: s=" + errorMessage);
        if (TextUtils.isEmpty(errorMessage)) {
            // uploadImages runs only when every image was compressed.
            activity.uploadImages();
        } else {
            ToastUtil.showShort(activity, errorMessage);
            ToastUtils.hideLoading();
        }
    }
}
