/*
 * Compresses the image paths passed to execute off the main thread and collects each result in the
 * activity's compressedImages list. Back on the main thread it either starts the upload or shows
 * an error toast. onPreExecute clears the activity's images before any work begins. doInBackground
 * stops at the first image that fails and returns the localized error text, or null when every
 * image succeeded.
 */
package com.solranex.etrip.activity.selfdriving;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.solranex.etrip.R;
import com.solranex.etrip.model.CompressImageResult;
import com.solranex.etrip.util.ImageCompressor;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import java.util.ArrayList;

/**
 * Compress the original images
 */
class CompressImageTask extends AsyncTask {
     final PostTravelNoteActivity activity;

     CompressImageTask(PostTravelNoteActivity activity) {
          this.activity = activity;
     }

     @Override
     protected Object doInBackground(Object[] params) {
          // Only the first list in params is read, and each of its elements must be a String path.
          return compressImages((ArrayList[]) params);
     }

     @Override
     protected void onPostExecute(Object result) {
          showResult((String) result);
     }

     @Override
     protected void onPreExecute() {
          // Runs on the main thread before doInBackground starts.
          activity.clearImages();
     }

     protected String compressImages(ArrayList<String>... ss) {
          String errorMsg = null;
          /*
           * compress the select images
           */
          for (String srcPath : ss[0]) {
               CompressImageResult cir = ImageCompressor.compress(srcPath, activity);
               // A failure ends the loop at once. Images already added stay in compressedImages,
               // and the remaining paths are never compressed.
               if (!cir.isSuccess()) {
                    errorMsg = activity
                            .getString(R.string.common_image_too_large);
                    break;
               }
               // Shares the activity lock with clearImages. Once onDestroy has cancelled the task,
               // the file is deleted here instead of being added.
               synchronized (activity) {
                    if (isCancelled()) {
                         cir.getFile().delete();
                    } else {
                         activity.compressedImages.add(cir);
                    }
               }
          }
          // Null when every path compressed, including an empty list, which showResult treats as
          // success.
          return errorMsg;
     }

     protected void showResult(String errorMsg) {
          Log.e(activity.TAG, "onPostExecute: s=" + errorMsg);

          // TextUtils.isEmpty treats null as empty, so the null returned by a complete run leads
          // to uploadFiles.
          if (TextUtils.isEmpty(errorMsg)) {
               /*
                * if all of images compressed
                */
               activity.uploadFiles();
          } else {
               ToastUtils.dismiss();
               ToastUtil.showShort(activity, errorMsg);
          }
     }
}
