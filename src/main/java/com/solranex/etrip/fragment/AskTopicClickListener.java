/*
 * Handles the ask option in the discovery screen's bottom popup. It picks the topic of the current
 * tab and closes the popup. It then opens the question screen for that topic if a login token
 * exists, and the login screen otherwise.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.activity.discovery.TiWenActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.UserTopicListItem;

class AskTopicClickListener implements View.OnClickListener {
    final DiscoveryFragment fragment;

    AskTopicClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Page 0 is the recommend tab and page n shows topicItems[n - 1], so the current page
        // minus one gives its topic; page 3 reads index 2.
        UserTopicListItem topicItem = fragment.topicItems.get(fragment.viewPager.getCurrentItem() - 1);
        Log.i("OkHttpUtils", "点击去提问：" + JSON.toJSONString(topicItem));
        fragment.postPopup.dismiss();
        if (!TextUtils.isEmpty(AppPreferences.getLoginInfo(fragment.getContext()).getToken())) {
            Intent intent = new Intent(fragment.getContext(), TiWenActivity.class);
            intent.putExtra("topic_code", topicItem.getTopicCode());
            intent.putExtra("topic_name", topicItem.getTopicName());
            // Request code 2 lets DiscoveryFragment refresh the current tab when the result
            // reports a successful publish.
            fragment.startActivityForResult(intent, 2);
        } else {
            Intent intent1 = new Intent(fragment.getContext(), LoginActivity.class);
            fragment.startActivity(intent1);
        }
    }
}
