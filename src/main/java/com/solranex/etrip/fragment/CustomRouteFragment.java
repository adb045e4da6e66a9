/*
 * Screen for sending a free-text route request. A click on the submit button runs submit, which
 * checks network, login and input in that order. If all three pass, it shows a loading indicator
 * and posts the text, and CustomRouteCallback then reports the result, clears the input and hides
 * the indicator.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.util.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class CustomRouteFragment extends BaseFragment {

    private Button submitButton;
    /**
     * Package-visible so CustomRouteCallback can clear it after a successful submit.
     */
    EditText contentInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited view field is filled before the base call, because initView looks up its
        // widgets through it.
        view = inflater.inflate(R.layout.fragment_self_you_want, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        contentInput = (EditText) view.findViewById(R.id.et_content);
        submitButton = (Button) view.findViewById(R.id.btn_go);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initClick() {
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_go) {
            submit();
        }
    }

    private void submit() {
        // Trimmed so whitespace-only input such as "   " counts as empty and gets the input
        // prompt.
        String note = contentInput.getText().toString().trim();
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(),
                    getString(R.string.common_no_network));
        } else if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
            ToastUtil.showShort(getActivity(), R.string.main_nologin);
        } else if (note.equals("")) {
            ToastUtil.showShort(getActivity(), R.string.self_input_note);
        } else {
            ToastUtils.showLoading(getActivity(), true);
            RequestParams params = new RequestParams(getActivity());
            // Starts from the common parameters RequestParams builds and tags the request with
            // this fragment.
            PostFormBuilder builder = OkHttpUtils.post().tag(this).params(params.getParams());
            builder.url(BaseURL.BASE_URL + "customizedRoute.do").addParams("crContent", note)
                    .build()
                    .execute(new CustomRouteCallback(this));
        }
    }

    /**
     * Clearing both focus flags stops the field from taking focus by touch or by keys, so its text
     * can't be edited; unlockInput sets both back.
     */
    public void lockInput() {
        //内容不可编辑
        contentInput.setFocusable(false);
        contentInput.setFocusableInTouchMode(false);
    }

    public void unlockInput() {
        //内容可编辑
        contentInput.setFocusable(true);
        contentInput.setFocusableInTouchMode(true);
    }

}
