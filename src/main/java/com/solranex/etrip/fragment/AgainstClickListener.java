/*
 * Click handler for the against button of one comment in StationDetailFragment. The isZan and
 * isfandui flags are fixed when the listener is built. While both are false and a login token is
 * present, a click shows progress and posts objectCode and agreeType to addAgreeAgainstForApp.do.
 * AgainstCallback then updates the comment and the label.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

class AgainstClickListener implements View.OnClickListener {

    final StationDetailFragment parent;
    final boolean isZan;
    final boolean isfandui;
    final CommentsInfo commentsInfos;

    AgainstClickListener(StationDetailFragment fragment, boolean isZan, boolean isfandui, CommentsInfo infos) {
        parent = fragment;
        this.isZan = isZan;
        this.isfandui = isfandui;
        commentsInfos = infos;
    }

    @Override
    public void onClick(View v) {
        // isZan is tested first, so when both flags are true the already-agreed message is shown.
        if (isZan) {
            ToastUtil.showShort(parent.getActivity(), "亲，你已经赞同过了哦");
            return;
        } else if (isfandui) {
            ToastUtil.showShort(parent.getActivity(), "亲，你已经反对过了哦");
            return;
        } else {
            // An empty stored token sends the user a login toast, and no request goes out.
            if ("".equals(AppPreferences.getLoginInfo(parent.getActivity()).getToken())) {
                ToastUtil.showShort(parent.getActivity(), "请登录后点赞");
                return;
            }
            // This progress indicator is dismissed in AgainstCallback.onAfter.
            ToastUtils.showProgress(parent.getActivity(), true);
            RequestParams params = new RequestParams(parent.getActivity());
            params.putString("objectCode", commentsInfos.getCommentCode());
            // The same endpoint serves both buttons; this listener sends 2 where
            // AgreeClickListener sends 1.
            params.putInt("agreeType", 2);
            Map<String, String> sendParams = params.getParams();
            OkHttpUtils.post()
                    .params(sendParams)
                    .url(BaseURL.BASE_URL + "addAgreeAgainstForApp.do")
                    .build()
                    .execute(new AgainstCallback(this));

        }
    }
}
