/*
 * Entry point for three kinds of UI: toasts, which all go to ToastUtil.showShort; the loading
 * indicator, which lives in LoadingHelper's single shared dialog slot; and message and update
 * dialogs built from the view_common_dialog layout. Message dialogs are tracked in messageDialog,
 * and a new one first dismisses the old one, so at most one is tracked at a time. A non-forced
 * update prompt goes into LoadingHelper's slot instead, so hiding the loading indicator, or
 * showing it anew, closes the prompt. A forced prompt is held by neither slot.
 */
package com.solranex.etrip.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.vo.Version;

/**
 * 吐司、加载框和提示对话框
 */
public class ToastUtils {

    /** the message dialog on screen (showDialog / showConfirmDialog / ...) */
    private static Dialog messageDialog;

    // ---- toasts

    public static void show(Context context, String message) {
        // Each toast name delegates to ToastUtil.showShort, so all toasts are short, and a null
        // context or message shows nothing.
        ToastUtil.showShort(context, message);
    }

    public static void showShort(Context context, String message) {
        ToastUtil.showShort(context, message);
    }

    public static void showToast(Context context, String message) {
        ToastUtil.showShort(context, message);
    }

    public static void showMessage(Context context, String message) {
        ToastUtil.showShort(context, message);
    }

    // ---- the loading indicator (shared with LoadingHelper)

    public static void showLoading(Context context, boolean cancelable) {
        LoadingHelper.show(context, cancelable);
    }

    /**
     * Reopens a non-cancelable indicator on the context LoadingHelper last saw; LoadingHelper.show
     * returns early if no context was ever saved.
     */
    public static void showLoading() {
        LoadingHelper.show();
    }

    /**
     * These names all reach LoadingHelper.show(context, cancelable), which keeps an indicator
     * already showing for the same context and only updates cancelable; otherwise it replaces
     * whatever sits in the shared slot.
     */
    public static void show(Context context, boolean cancelable) {
        LoadingHelper.show(context, cancelable);
    }

    public static void setLoading(Context context, boolean cancelable) {
        LoadingHelper.show(context, cancelable);
    }

    public static void showProgress(Context context, boolean cancelable) {
        LoadingHelper.show(context, cancelable);
    }

    public static void showProgressDialog(Context context, boolean cancelable) {
        LoadingHelper.show(context, cancelable);
    }

    /**
     * The context is ignored; the flag goes to whatever dialog LoadingHelper holds, which can be a
     * non-forced update prompt.
     */
    public static void setCancelable(Context context, boolean cancelable) {
        LoadingHelper.setCancelable(context, cancelable);
    }

    /**
     * Each of these names ends in LoadingHelper.hide, which dismisses and forgets the shared
     * dialog, a non-forced update prompt included.
     */
    public static void dismissLoading() {
        LoadingHelper.hide();
    }

    public static void hideLoading() {
        LoadingHelper.hide();
    }

    public static void dismissProgress() {
        LoadingHelper.hide();
    }

    public static void hideProgress() {
        LoadingHelper.hide();
    }

    public static void dismiss() {
        LoadingHelper.hide();
    }

    public static void hide() {
        LoadingHelper.hide();
    }

    public static void cancel() {
        LoadingHelper.hide();
    }

    // ---- dialogs

    /**
     * 提示框：取消 / 确定，确定时执行listener
     */
    public static void showConfirmDialog(Context context, String message, View.OnClickListener confirmListener) {
        // The empty title hides the title view, and the cancel button only closes the dialog.
        showDialog(context, "", message, "取消", "确定", null, confirmListener);
    }

    public static void showAlertDialog(Context context, String message, View.OnClickListener confirmListener) {
        showDialog(context, "", message, "取消", "确定", null, confirmListener);
    }

    public static void showDialog(Context context, String message, View.OnClickListener confirmListener) {
        showDialog(context, "", message, "取消", "确定", null, confirmListener);
    }

    public static void showDialog(Context context, int title, int message, int negative, int positive,
                                  View.OnClickListener positiveListener) {
        // Resolves the four string resources before building the dialog; there is no negative
        // listener.
        showDialog(context, context.getString(title), context.getString(message), context.getString(negative),
                context.getString(positive), null, positiveListener);
    }

    /**
     * 权限说明框，确定后执行task
     */
    public static void showPermissionDialog(Context context, String message, final Runnable task) {
        // A null task still lets the confirm button close the dialog.
        showDialog(context, "", message, "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task != null) {
                    task.run();
                }
            }
        });
    }

    /**
     * 标题、内容和两个按钮；负按钮文字为空时不显示。点击按钮先关闭对话框，再执行对应的listener（可为null）
     */
    public static void showDialog(Context context, String title, String message, String negative, String positive,
                                  View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        // A null context, or an Activity that is finishing, gets no dialog.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Closes the previous message dialog so only the newest stays open and tracked.
        dismissDialog();
        final Dialog dialog = new Dialog(context, R.style.Transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.view_common_dialog, null);
        TextView titleText = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView messageText = (TextView) view.findViewById(R.id.tv_dialog_message);
        TextView negativeButton = (TextView) view.findViewById(R.id.btn_dialog_cancel);
        TextView positiveButton = (TextView) view.findViewById(R.id.btn_dialog_confirm);
        titleText.setText(title);
        // An empty or null title or negative text hides that view; the positive button is shown
        // whatever its text.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageText.setText(message);
        negativeButton.setText(negative);
        negativeButton.setVisibility(TextUtils.isEmpty(negative) ? View.GONE : View.VISIBLE);
        positiveButton.setText(positive);
        // Each button wrapper dismisses this dialog before its listener runs, even when the
        // listener is null.
        negativeButton.setOnClickListener(new DialogButtonListener(dialog, negativeListener));
        positiveButton.setOnClickListener(new DialogButtonListener(dialog, positiveListener));
        dialog.setContentView(view);
        // Stored before show so that dismissDialog can reach it.
        messageDialog = dialog;
        dialog.show();
    }

    /**
     * Does nothing when no message dialog is tracked; the reference is cleared even if dismiss
     * throws.
     */
    public static void dismissDialog() {
        if (messageDialog != null) {
            try {
                messageDialog.dismiss();
            } catch (Exception ignored) {
                // the window's screen is already gone
            }
            messageDialog = null;
        }
    }

    public static void dismissConfirmDialog() {
        dismissDialog();
    }

    // ---- version update

    /**
     * 升级提示：立即更新（已下载则安装），非强制升级可稍后再说
     */
    public static void showUpdateDialog(Context context, Version version) {
        // version must be non-null, since its title, content and update type are read below.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Empties the shared slot first, closing a loading indicator or an earlier non-forced
        // prompt.
        LoadingHelper.hide();
        Dialog dialog = new Dialog(context, R.style.Transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.view_common_dialog, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(version.getEditionTitle());
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(version.getEditionContent());
        TextView negativeButton = (TextView) view.findViewById(R.id.btn_dialog_cancel);
        TextView positiveButton = (TextView) view.findViewById(R.id.btn_dialog_confirm);
        positiveButton.setText("立即更新");
        positiveButton.setOnClickListener(new ApkInstallClickListener(context, version, LoadingHelper.getApkFile(context)));
        // Only UPDATE_FORCE counts as forced; any other type gets the 以后再说 button and can be
        // closed with back.
        boolean force = version.getUpdateType() == Version.UPDATE_FORCE;
        if (force) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText("以后再说");
            negativeButton.setOnClickListener(new DialogDismissClickListener(dialog));
        }
        dialog.setContentView(view);
        dialog.setCancelable(!force);
        // A forced prompt is kept out of LoadingHelper's shared popup, so hiding the loading
        // indicator cannot close it.
        if (!force) {
            LoadingHelper.dialog = dialog;
        }
        dialog.show();
    }

    /**
     * 直接下载新版本（已下载则安装）
     */
    public static void downloadApk(Context context, Version version) {
        // Runs the update button's click handling with no dialog shown, passing a null view.
        new ApkInstallClickListener(context, version, LoadingHelper.getApkFile(context)).onClick(null);
    }

    /**
     * Closes the dialog, then runs the button's listener.
     */
    private static final class DialogButtonListener implements View.OnClickListener {
        /**
         * The dialog this button closes.
         */
        final Dialog dialog;
        /**
         * The caller's listener; may be null.
         */
        final View.OnClickListener listener;

        DialogButtonListener(Dialog dialog, View.OnClickListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Forgets the tracked dialog only if it is still this one, so a newer dialog shown in
            // the meantime stays tracked.
            if (messageDialog == dialog) {
                messageDialog = null;
            }
            // Dismissed and untracked before the listener runs, so a listener that opens another
            // dialog through showDialog keeps that new one open.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
