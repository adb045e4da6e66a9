/*
 * Handles DownloadManager completion broadcasts, acting only on the download whose id
 * LoadingHelper.downloadId holds. On a match it clears that id and unregisters itself from the
 * application context, so it acts once per download. If the APK file is present, it then records
 * the stored version info as downloaded and launches the package installer.
 */
package com.solranex.etrip.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.LoadingHelper;

import java.io.File;

/**
 * 安装包下载完成：记下已下载的版本，打开安装界面
 */
public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Broadcasts for other downloads, or without an id (-1), are ignored and leave the
        // receiver registered.
        if (id == -1 || id != LoadingHelper.downloadId) {
            return;
        }
        LoadingHelper.downloadId = -1;
        context.getApplicationContext().unregisterReceiver(this);
        File file = LoadingHelper.getApkFile(context);
        if (!file.exists()) {
            return;
        }
        AppPreferences.saveDownLoadOk(context, AppPreferences.getVersionInfo(context));
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.solranex.etrip.fileProvider", file);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(install);
    }
}
