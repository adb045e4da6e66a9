/*
 * Compresses the selected answer images on a background thread and collects each result into the
 * activity's compressedImages. On the UI thread it then either starts uploadPhotos or reports an
 * error. The loading indicator shown in onPreExecute is hidden by this task only on the error
 * path; otherwise it stays up for the upload and submit callbacks.
 */
package com.solranex.etrip.activity.discovery;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solranex.etrip.R;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.util.ImageCompressor;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import java.util.ArrayList;

class AnswerImageCompressTask extends AsyncTask<ArrayList<String>, Void, String> {
    final AnswerActivity activity;

    AnswerImageCompressTask(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(ArrayList<String>... strings) {
        return compressImages(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        handleCompressResult(s);
    }

    @Override
    protected void onPreExecute() {
        ToastUtils.showLoading();
    }

    /**
     * Returns null when all images compress, or the image-too-large text at the first failure.
     * Results added before the failure stay in compressedImages. For example, with three paths
     * where the second fails, the first result is kept and the third is never tried.
     */
    protected String compressImages(ArrayList<String>... strings) {
        // Reads the copy of the selection passed to execute, which onDestroy can't clear.
        for (String path : strings[0]) {
            CompressImageResult result = ImageCompressor.compress(path, activity);
            if (!result.isSuccess()) {
                return activity.getString(R.string.common_image_too_large);
            }
            // Shares the activity lock with deleteCompressedFiles. Once onDestroy has cancelled the
            // task, the file is deleted here instead of being added.
            synchronized (activity) {
                if (isCancelled()) {
                    result.getFile().delete();
                } else {
                    activity.compressedImages.add(result);
                }
            }
        }
        return null;
    }

    protected void handleCompressResult(String s) {
        // A null or empty result means every image compressed, so the flow moves on to uploading.
        if (TextUtils.isEmpty(s)) {
            activity.uploadPhotos();
        } else {
            ToastUtil.showShort(activity, s);
            ToastUtils.hideLoading();
        }
    }
}
