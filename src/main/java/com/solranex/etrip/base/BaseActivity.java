package com.solranex.etrip.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.vo.EventLoginVO;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: runs setContent, initView, initData and initClick in that order from
 * onCreate, keeps the screen in the application's activity registry, refreshes it when the login
 * state changes (EventLoginVO) and asks runtime permissions for it.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 1;
    /** The screen in front, for requestRuntimePermission called from outside a screen. */
    private static WeakReference<BaseActivity> currentActivity;

    /** Log tag of the screen. */
    public final String TAG = getClass().getSimpleName();
    public MyApplication app;
    protected Toolbar toolbar;
    /** Set by screens that a push notification can open; smartFinish then goes home. */
    public boolean fromNotification;

    private PermissionListener permissionListener;
    private long lastBackTime;
    private final LoginEventSubscriber loginSubscriber = new LoginEventSubscriber(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        app.addActivity(this);
        currentActivity = new WeakReference<>(this);
        EventBus.getDefault().register(loginSubscriber);
        setContent();
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(loginSubscriber);
        // Requests are tagged with their screen, so the ones still running for it are dropped.
        OkHttpUtils.getInstance().cancelTag(this);
        app.removeActivity(this);
        if (currentActivity != null && currentActivity.get() == this) {
            currentActivity = null;
        }
    }

    protected abstract void setContent();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    @Override
    public abstract void onClick(View v);

    /** Called when the user logs in or out; screens that show login state override it. */
    protected void onRefresh() {
    }

    public Context getThisContext() {
        return this;
    }

    protected void setNavigationHomeAsUp(boolean homeAsUp) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }
    }

    protected void setNavigationFinish(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Finishes the screen; when it was opened from a notification and the home screen is not
     * alive, the home screen is started first so that back does not leave the app.
     */
    public void smartFinish(boolean fromNotification, Activity activity) {
        if (fromNotification && MyApplication.getInstance().findActivity("HomeActivity") == null) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
        activity.finish();
    }

    /** The first back press shows a hint; a second one within 2 seconds closes every screen. */
    protected void exitBy2Click() {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > 2000) {
            lastBackTime = now;
            Toast.makeText(this, R.string.common_exit_again, Toast.LENGTH_SHORT).show();
        } else {
            app.finishAllActivities();
        }
    }

    /**
     * Asks the given permissions for the screen in front. The listener hears onAllGranted when
     * all are held, else onGranted/onDenied with the two lists. When a permission was refused
     * before, the rationale is shown first.
     */
    public static void requestRuntimePermission(final String[] permissions, String rationale, PermissionListener listener) {
        final BaseActivity activity = currentActivity == null ? null : currentActivity.get();
        if (activity == null) {
            return;
        }
        activity.permissionListener = listener;
        List<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllGranted();
            return;
        }
        final String[] request = missing.toArray(new String[missing.size()]);
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, request, PERMISSION_REQUEST_CODE);
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(activity, request, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        PermissionListener listener = permissionListener;
        permissionListener = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (grantResults.length > 0 && denied.isEmpty()) {
            listener.onAllGranted();
        } else {
            if (!granted.isEmpty()) {
                listener.onGranted(granted);
            }
            listener.onDenied(denied);
        }
    }

    public interface PermissionListener {
        void onGranted(List<String> grantedPermission);

        void onDenied(List<String> deniedPermission);

        void onAllGranted();
    }

    /**
     * Hears the login state that LoginCallback, RegisterCallback and the logout post. Delivered
     * after the posting code has run, since they post before saving the new login.
     */
    public static class LoginEventSubscriber {
        private final Object host;

        LoginEventSubscriber(Object host) {
            this.host = host;
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void onLoginChanged(EventLoginVO event) {
            if (host instanceof BaseActivity) {
                ((BaseActivity) host).onRefresh();
            } else if (host instanceof BaseFragment) {
                ((BaseFragment) host).onRefresh();
            }
        }
    }
}
