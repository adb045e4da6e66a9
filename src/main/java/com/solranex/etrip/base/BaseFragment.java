package com.solranex.etrip.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. A subclass inflates its layout into {@code view} and then calls
 * super.onCreateView, which runs initView, initData and initClick and returns that view. The
 * fragment is refreshed through onRefresh when the login state changes.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View view;

    private final BaseActivity.LoginEventSubscriber loginSubscriber = new BaseActivity.LoginEventSubscriber(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(loginSubscriber)) {
            EventBus.getDefault().register(loginSubscriber);
        }
        initView();
        initData();
        initClick();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(loginSubscriber);
        OkHttpUtils.getInstance().cancelTag(this);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    @Override
    public abstract void onClick(View v);

    /** Called when the user logs in or out; fragments that show login state override it. */
    protected void onRefresh() {
    }
}
