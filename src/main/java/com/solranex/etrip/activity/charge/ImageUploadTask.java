package com.solranex.etrip.activity.charge;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solranex.etrip.R;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.util.ImageCompressor;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import java.util.ArrayList;

/**
 * Compresses the images in the copy of ImageSelection.selectedNames passed to execute off the
 * main thread and adds each result to compressedImages until cancelled, with a loading indicator
 * shown first.
 */
class ImageUploadTask extends AsyncTask<ArrayList<String>, Integer, String> {

    final CommentActivity activity;

    ImageUploadTask(CommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        ToastUtils.showLoading(activity, false);
    }

    @Override
    protected String doInBackground(ArrayList<String>... params) {
        // compress every selected image; stop with an error message on the first failure
        for (String s : params[0]) {
            CompressImageResult result = ImageCompressor.compress(s, activity);
            if (!result.isSuccess()) {
                // Stops at the first failure. Results added before it stay in compressedImages.
                return activity.getString(R.string.common_image_too_large);
            }
            // Shares the activity lock with clearPhotos. Once onDestroy has cancelled the task,
            // the file is deleted here instead of being added.
            synchronized (activity) {
                if (isCancelled()) {
                    result.getFile().delete();
                } else {
                    activity.compressedImages.add(result);
                }
            }
        }
        // A null return signals success to showUploadResult.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        showUploadResult(result);
    }

    /**
     * A null or empty message means every image compressed and triggers uploadPhotos. Any
     * other message is toasted instead and the loading indicator closed.
     */
    protected void showUploadResult(String errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) {
            activity.uploadPhotos();
        } else {
            ToastUtil.showShort(activity, errorMessage);
            ToastUtils.dismiss();
        }
    }
}
