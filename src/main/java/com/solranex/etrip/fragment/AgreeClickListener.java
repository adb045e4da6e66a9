/*
 * Click handler for the agree button of one comment in StationDetailFragment. The isZan and
 * isfandui flags are captured at construction. While both are false and a login token exists, a
 * click shows progress and posts objectCode and agreeType to addAgreeAgainstForApp.do.
 * AgreeCallback then updates the comment and the label.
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

class AgreeClickListener implements View.OnClickListener {

    final StationDetailFragment parent;
    final boolean isZan;
    final boolean isfandui;
    final CommentsInfo commentsInfos;

    AgreeClickListener(StationDetailFragment fragment, boolean isZan, boolean isfandui, CommentsInfo infos) {
        parent = fragment;
        this.isZan = isZan;
        this.isfandui = isfandui;
        commentsInfos = infos;
    }

    @Override
    public void onClick(View v) {
        // isZan wins over isfandui when both are true, because it is checked first.
        if (isZan) {
            ToastUtil.showShort(parent.getActivity(), "亲，你已经赞同过了哦");
            return;
        } else if (isfandui) {
            ToastUtil.showShort(parent.getActivity(), "亲，你已经反对过了哦");
            return;
        } else {
            // An empty token stops the click with a login toast before any progress or request.
            if ("".equals(AppPreferences.getLoginInfo(parent.getActivity()).getToken())) {
                ToastUtil.showShort(parent.getActivity(), "请登录后点赞");
                return;
            }
            // The indicator shown here is closed in AgreeCallback.onAfter.
            ToastUtils.showProgress(parent.getActivity(), true);
            RequestParams params = new RequestParams(parent.getActivity());
            params.putString("objectCode", commentsInfos.getCommentCode());
            // Sends 1 to the shared endpoint, while AgainstClickListener sends 2 for the other
            // button.
            params.putInt("agreeType", 1);
            Map<String, String> sendParams = params.getParams();

            OkHttpUtils.post()
                    .params(sendParams)
                    .url(BaseURL.BASE_URL + "addAgreeAgainstForApp.do")
                    .build()
                    .execute(new AgreeCallback(this));

        }
    }
}
