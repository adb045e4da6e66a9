/*
 * Runtime-permission helpers for an Activity or support Fragment target. The two request methods
 * find which permissions are still denied, then request them at once through doRequestPermissions
 * or first show a non-cancelable dialog whose listener does so. Below API 23, or when nothing is
 * denied, they run the granted callback instead. The system's answer arrives later in the target's
 * permission-result callback, where onPermissionResult or isAllGranted turn the arrays into an
 * outcome. toActivity resolves the target for every check.
 */
package com.solranex.etrip.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtil {

  /**
   * permissionList and permissionListCn are parallel: entry i of the second is the name shown in
   * the dialog for entry i of the first. Null lists or a size mismatch return without requesting
   * anything or running the callback.
   */
  public static void requestPermissions2(Object target, List<String> permissionList, List<String> permissionListCn,
                                         int requestCode, Runnable grantedRunnable) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      if (grantedRunnable != null) {
        grantedRunnable.run();
      }
      return;
    }
    if (permissionList == null || permissionListCn == null || permissionList.size() != permissionListCn.size()) {
      return;
    }
    Activity activity = toActivity(target);
    // A Fragment that is not added, or any other target type, makes the call return with no
    // request and no callback.
    if (activity == null) {
      return;
    }
    List<String> rationaleList = new ArrayList<String>();
    List<String> realPermissionList = new ArrayList<String>();
    // Every denied permission goes into realPermissionList, but its name goes into rationaleList
    // only when the system reports no rationale is needed. Example: A granted and B denied with
    // rationale flag false means only B is requested and the dialog names only B. If B's flag were
    // true, rationaleList would stay empty and B would be requested directly.
    for (int i = 0; i < permissionList.size(); i++) {
      if (!addIfDenied(target, realPermissionList, permissionList.get(i))) {
        rationaleList.add(permissionListCn.get(i));
      }
    }

    if (realPermissionList.size() > 0) {
      String mAppName = getAppName(activity);
      if (rationaleList.size() > 0) {
        String message = mAppName + " 需要以下权限： " + rationaleList.get(0);
        for (int j = 1; j < rationaleList.size(); j++) {
          message += ", " + rationaleList.get(j);
        }
        // A finishing activity gets no dialog, so nothing is requested in that case.
        if (!activity.isFinishing()) {
          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          builder.setMessage(message);
          builder.setCancelable(false);
          builder.setPositiveButton("确定", new PermissionRequestClickListener(target, realPermissionList, requestCode));
          builder.create().show();
        }
      } else {
        doRequestPermissions(target, realPermissionList, requestCode);
      }
    } else if (grantedRunnable != null) {
      grantedRunnable.run();
    }
  }

  public static void requestPermission(Object target, String permission, String rationale, int requestCode,
                                       Runnable grantedRunnable) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      if (grantedRunnable != null) {
        grantedRunnable.run();
      }
      return;
    }
    Activity activity = toActivity(target);
    if (activity == null) {
      return;
    }
    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
      List<String> permissions = new ArrayList<String>();
      permissions.add(permission);
      // The explanatory dialog appears only when a rationale text is given and the system reports
      // no rationale is needed; otherwise the permission is requested at once. Calling
      // shouldShowRequestPermissionRationale on the activity directly relies on the API 23 check
      // above.
      if (!TextUtils.isEmpty(rationale) && !activity.shouldShowRequestPermissionRationale(permission)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(rationale);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new PermissionRetryClickListener(target, permissions, requestCode));
        builder.create().show();
      } else {
        doRequestPermissions(target, permissions, requestCode);
      }
    } else {
      if (grantedRunnable != null) {
        grantedRunnable.run();
      }
    }
  }

  public static boolean isAllGranted(int[] grantResults) {
    // An empty result array counts as not granted, so an interrupted request never reports
    // success.
    if (grantResults.length < 1) {
      return false;
    }
    for (int result: grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  public static void onPermissionResult(String[] permissions, int[] grantResults, Runnable grantedRunnable,
                                        Runnable notGrantedRunnable) {
    // An empty permissions array, as on an interrupted request, counts as not granted, as in
    // isAllGranted.
    boolean isGranted = permissions.length > 0;
    for (int i = 0; i < permissions.length; i++) {
      // grantResults is read with the same index as permissions, so it must be at least as long.
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        isGranted = false;
        break;
      }
    }
    if (isGranted && grantedRunnable != null) {
      grantedRunnable.run();
    } else if (!isGranted && notGrantedRunnable != null) {
      notGrantedRunnable.run();
    }
  }

  static void doRequestPermissions(Object target, List<String> permissions, int requestCode) {
    // Targets that are neither an Activity nor a support Fragment are ignored. A Fragment request
    // delivers its result to the fragment's own callback.
    if (target instanceof Activity) {
      ActivityCompat.requestPermissions((Activity) target, permissions.toArray(new String[permissions.size()]), requestCode);
    } else if (target instanceof Fragment) {
      ((Fragment) target).requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
    }
  }

  /**
   * Adds the permission to the list if it is not granted.
   * Returns false only when it was added and no rationale should be shown for it.
   */
  private static boolean addIfDenied(Object target, List<String> permissionList, String permission) {
    Activity activity = toActivity(target);
    if (activity != null
        && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
      permissionList.add(permission);
      return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
    return true;
  }

  private static Activity toActivity(Object target) {
    Activity activity = null;
    if (target instanceof Activity) {
      activity = (Activity) target;
    } else if (target instanceof Fragment) {
      Fragment fragment = ((Fragment) target);
      // A Fragment yields its activity only while added; otherwise the result is null.
      if (fragment.isAdded()) {
        activity = fragment.getActivity();
      }
    }
    return activity;
  }

  private static String getAppName(Context mContext) {
    String mAppName = "";
    // Any failure while reading the application label leaves the empty string.
    try {
      Context context = mContext.getApplicationContext();
      PackageManager packageManager = context.getPackageManager();
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
      mAppName = (String) packageManager.getApplicationLabel(applicationInfo);
    } catch (Exception e) {
    }
    return mAppName;
  }
}
