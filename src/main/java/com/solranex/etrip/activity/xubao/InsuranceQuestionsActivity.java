/*
 * Shows frequently asked insurance questions in an expandable list. initData creates the empty
 * questions list and its QuestionsAdapter and binds them to the list view before loadQuestions
 * runs. loadQuestions checks the network, shows the progress indicator and hands the reply to
 * InsuranceQuestionsCallback with this activity. The questions and questionAdapter fields are
 * package-private, so classes in this package can reach them.
 */
package com.solranex.etrip.activity.xubao;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.QuestionsAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.ExpandableLayoutListView;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.QuestionsItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class InsuranceQuestionsActivity extends BaseActivity {

    QuestionsAdapter questionAdapter;
    ArrayList<QuestionsItem> questions;
    private ExpandableLayoutListView questionList;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_insurance_questions);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setNavigationFinish(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.insurance_questions_title));
        questionList = (ExpandableLayoutListView) findViewById(R.id.lv_questions);
    }

    @Override
    protected void initData() {
        // The list and adapter are bound before the request goes out, so the list view has an
        // adapter even when the network check returns early.
        questions = new ArrayList<>();
        questionAdapter = new QuestionsAdapter(this, questions);
        questionList.setAdapter(questionAdapter);
        loadQuestions();
    }

    @Override
    protected void initClick() {
    }

    @Override
    public void onClick(View v) {

    }

    //拉取问题列表数据
    private void loadQuestions() {
        // With no network it shows a message and returns before the request is sent and before the
        // progress indicator goes up, leaving the list empty.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
            return;
        }
        ToastUtils.show(this, false);
        RequestParams params = new RequestParams();
        params.putInt("", 0);
        params.putInt("", Integer.MAX_VALUE);
        // POSTs to the FAQ endpoint under BaseURL.BASE_URL and hands the reply to
        // InsuranceQuestionsCallback.
        OkHttpUtils
                .post()
                .url(BaseURL.BASE_URL + "getFAQOnInsuranceForApp.do")
                .build()
                .execute(new InsuranceQuestionsCallback(this));
    }
}
