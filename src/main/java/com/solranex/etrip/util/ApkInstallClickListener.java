/*
 * Handles a click on the app-update button. If the version recorded as downloaded in
 * AppPreferences equals the server's edition number and the APK file exists, it hands the file to
 * the system package installer. Otherwise it passes the download path and release notes to
 * LoadingHelper and registers an InstallReceiver for download-complete broadcasts. The context,
 * version and file are fixed at construction and read on every click.
 */
package com.solranex.etrip.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.service.InstallReceiver;
import com.solranex.etrip.vo.Version;

import java.io.File;

/**
 * apk安装按钮
 */

final class ApkInstallClickListener implements View.OnClickListener {

    final File file;
    final Context context;
    final Version version;

    ApkInstallClickListener(Context context, Version version, File file) {
        this.context = context;
        this.version = version;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        /**
         * 先判断是否已经下载到等于服务器上最新版本的安装包
         * 是 → 检测apk文件是否存在
         *          是 → 安装  否 → 继续下载
         * 否 → 开始下载并安装
         */
        if (AppPreferences.getDownLoadOk(context).equals(version.getEditionNo())
                && file.exists()) {
            // ACTION_VIEW with the APK MIME type is what opens the system installer for the file.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // getUriForFile throws IllegalArgumentException unless this authority matches a
                // FileProvider configured with a path that covers the file.
                Uri contentUri = FileProvider.getUriForFile(context, "com.solranex.etrip.fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                // Before 7.0 a plain file URI is accepted, and NEW_TASK lets startActivity be
                // called from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);

        } else {
            /**下载apk，显示下载进度框*/
            LoadingHelper.show(context, version.getDownLoadPath(), version
                    .getEditionContent(), context.getString(R.string.app_name));
            LoadingHelper.hide();

            /**下载完成后应该执行安装操作，如果因网络问题下载失败，再次点击应该能重新下载*/
            InstallReceiver installReceiver = new InstallReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            filter.setPriority(Integer.MAX_VALUE);
            // The receiver is registered on the application instance rather than the passed
            // context, so its lifetime follows the app instead of the screen that was clicked.
            MyApplication.getInstance().registerReceiver(installReceiver,
                    filter);
        }
    }

}
