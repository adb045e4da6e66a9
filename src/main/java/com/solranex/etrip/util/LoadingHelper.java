package com.solranex.etrip.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Environment;
import android.widget.ProgressBar;

import com.solranex.etrip.R;

import java.io.File;

/**
 * The one shared popup: the loading indicator (also shown and hidden through ToastUtils) or the
 * update prompt; plus the APK download through the system DownloadManager.
 */
public class LoadingHelper {

    static Dialog dialog;
    static Context lastContext;
    /** id of the APK download under way, -1 when none; read by service.InstallReceiver */
    public static long downloadId = -1;

    /**
     * 显示加载框
     */
    public static void show(Context context, boolean cancelable) {
        if (context == null) {
            return;
        }
        lastContext = context;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && dialog.getContext() instanceof ContextWrapper
                && ((ContextWrapper) dialog.getContext()).getBaseContext() == context
                && dialog.findViewById(R.id.pb_loading) != null) {
            dialog.setCancelable(cancelable);
            return;
        }
        hide();
        dialog = new Dialog(context, R.style.Transparent);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(R.id.pb_loading);
        dialog.setContentView(progressBar);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the loading indicator again on the last screen that asked for it.
     */
    static void show() {
        show(lastContext, false);
    }

    static void setCancelable(Context context, boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * 下载apk：交给系统下载管理器，通知栏显示进度
     *
     * @param url     下载地址
     * @param content 通知栏描述
     * @param title   通知栏标题
     */
    public static void show(Context context, String url, String content, String title) {
        if (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) == null) {
            ToastUtil.showShort(context, "存储不可用，无法下载");
            return;
        }
        File file = getApkFile(context);
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(content);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(file));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
        ToastUtil.showShort(context, "开始下载，可在通知栏查看进度");
    }

    /**
     * 下载的安装包保存位置
     */
    public static File getApkFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "etrip.apk");
    }

    public static void hide() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // the window's screen is already gone
            }
            dialog = null;
        }
    }

    public static void dismiss() {
        hide();
    }
}
