/*
 * Saves an OkHttp download of a database for StubMapFragment. The body is written to temp.db in
 * the mydatabase folder under the app's files directory. That folder and the dbVersion given at
 * construction are then passed to the fragment's installDatabase.
 */
package com.solranex.etrip.fragment;

import android.util.Log;

import com.solranex.etrip.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 回调方法运行在工作线程中
 */
class DatabaseDownloadCallback implements Callback {
    final StubMapFragment fragment;
    final int dbVersion;


    DatabaseDownloadCallback(StubMapFragment fragment, int dbVersion) {
        this.fragment = fragment;
        this.dbVersion = dbVersion;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed call is only logged; nothing is written or installed.
        Log.d("h_bl", "onFailure");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        byte[] buffer = new byte[2048];
        String tp_db = this.fragment.getActivity().getFilesDir() + "/mydatabase";
        try {
            // On a non-success status the body is closed and nothing is written; the finally block
            // still cancels the toast.
            if (!response.isSuccessful()) {
                response.body().close();
                Log.d("h_bl", "文件下载失败");
                return;
            }
            this.fragment.deleteFile(tp_db + "/temp.db");
            //把下载数据放到tp_db目录中
            inputStream = response.body().byteStream();
            response.body().contentLength();
            File file = new File(tp_db, "temp.db");
            // The mydatabase folder must already exist. If it does not, this throws and the
            // download is only logged as failed.
            outputStream = new FileOutputStream(file);
            for (; ; ) {
                int read = inputStream.read(buffer);
                // read returns -1 at the end of the body. Each pass writes only the bytes actually
                // read, up to 2048.
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // installDatabase is called only after the whole body has been written and flushed,
            // and it runs on this worker thread.
            outputStream.flush();
            Log.d("h_bl", "文件下载成功");
            //进入安装数据库逻辑
            this.fragment.installDatabase(tp_db,dbVersion);
        } catch (Exception e) {
            // Exceptions from writing or installing are logged here and go no further.
            Log.d("h_bl", "文件下载失败");
        } finally {
            ToastUtils.cancel();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
