/*
 * Shows the progress of one insurance policy as a row of step markers. initView reads the policy
 * state and the insurance code from the launching intent. It then binds the ball, line, icon and
 * text views into fixed-size arrays. initData posts both values to the server unless the code is
 * empty or the state is "100", and the reply is handed to PolicyStateCallback. showPolicy paints
 * the arrays from a PolicyVo's node list, where each entry marks one finished step. The visible
 * action text either opens the renewal detail page or starts the call-permission flow.
 */
package com.solranex.etrip.activity.xubao;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.PolicyVo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class PolicyStateActivity extends BaseActivity {

    /**
     * Starts empty but is overwritten in initView by the intent extra, which getStringExtra
     * returns as null when the extra is absent.
     */
    private String insuranceCode = "";
    /**
     * Sent as insuranceStatus in the request; the value "100" stops initData from sending the
     * request at all.
     */
    private String policyState;

    private LinearLayout userLayout;
    private TextView userNameText;
    private View userView;
    private TextView noOrderText;

    /**
     * The array sizes set how many nodes showPolicy can handle. Finished steps index line1Views
     * and step2Texts, which have four slots each, and the current step indexes stepBalls and
     * line2Views. So the node list may hold at most four entries.
     */
    private ImageView[] stepBalls = new ImageView[6];
    private View[] line1Views = new View[4];
    private View[] line2Views = new View[5];
    private ImageView[] stepIcons = new ImageView[5];
    private TextView[] step1Texts = new TextView[5];
    private TextView[] step2Texts = new TextView[4];
    /**
     * Only three action texts are bound. Indices 0, 1 and 2 map to tv3_1, tv3_3 and tv3_5, and
     * both onClick and showPolicy rely on that order.
     */
    private TextView[] step3Texts = new TextView[3];

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_policy_state);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked so that only the custom tv_title text shows.
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.policy_title);
        setSupportActionBar(toolbar);
        setNavigationFinish(toolbar);
        setNavigationHomeAsUp(true);

        // 获取传递过来的数据
        policyState = getIntent().getStringExtra("policystate");
        insuranceCode = getIntent().getStringExtra("insuranceCode");

        userLayout = (LinearLayout) findViewById(R.id.ll_user);
        userNameText = (TextView) findViewById(R.id.tv_user);
        userView = findViewById(R.id.view_user);
        noOrderText = (TextView) findViewById(R.id.tv_noorder);

        stepBalls[0] = (ImageView) findViewById(R.id.ball_1);
        stepBalls[1] = (ImageView) findViewById(R.id.ball_2);
        stepBalls[2] = (ImageView) findViewById(R.id.ball_3);
        stepBalls[3] = (ImageView) findViewById(R.id.ball_4);
        stepBalls[4] = (ImageView) findViewById(R.id.ball_5);
        stepBalls[5] = (ImageView) findViewById(R.id.ball_6);

        line1Views[0] = findViewById(R.id.line1_1);
        line1Views[1] = findViewById(R.id.line1_2);
        line1Views[2] = findViewById(R.id.line1_3);
        line1Views[3] = findViewById(R.id.line1_4);

        line2Views[0] = findViewById(R.id.line2_1);
        line2Views[1] = findViewById(R.id.line2_2);
        line2Views[2] = findViewById(R.id.line2_3);
        line2Views[3] = findViewById(R.id.line2_4);
        line2Views[4] = findViewById(R.id.line2_5);

        stepIcons[0] = (ImageView) findViewById(R.id.icon_1);
        stepIcons[1] = (ImageView) findViewById(R.id.icon_2);
        stepIcons[2] = (ImageView) findViewById(R.id.icon_3);
        stepIcons[3] = (ImageView) findViewById(R.id.icon_4);
        stepIcons[4] = (ImageView) findViewById(R.id.icon_5);

        step1Texts[0] = (TextView) findViewById(R.id.tv1_1);
        step1Texts[1] = (TextView) findViewById(R.id.tv1_2);
        step1Texts[2] = (TextView) findViewById(R.id.tv1_3);
        step1Texts[3] = (TextView) findViewById(R.id.tv1_4);
        step1Texts[4] = (TextView) findViewById(R.id.tv1_5);

        step2Texts[0] = (TextView) findViewById(R.id.tv2_1);
        step2Texts[1] = (TextView) findViewById(R.id.tv2_2);
        step2Texts[2] = (TextView) findViewById(R.id.tv2_3);
        step2Texts[3] = (TextView) findViewById(R.id.tv2_4);

        step3Texts[0] = (TextView) findViewById(R.id.tv3_1);
        step3Texts[1] = (TextView) findViewById(R.id.tv3_3);
        step3Texts[2] = (TextView) findViewById(R.id.tv3_5);
    }

    @Override
    protected void initData() {
        // Skips the network call when the code is "" or the state is "100", so the layout keeps
        // its defaults. A null code from a missing extra is not equal to "" and still sends the
        // request.
        if (!"".equals(insuranceCode) && !"100".equals(policyState)) {
            loadPolicyState();
        }
    }

    @Override
    protected void initClick() {
        step3Texts[0].setOnClickListener(this);
        step3Texts[1].setOnClickListener(this);
        step3Texts[2].setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv3_1:
                intent = new Intent(PolicyStateActivity.this, XuBaoDetailActivity.class);
                // from=1 tells XuBaoDetailActivity not to open HomeActivity when the user backs
                // out of it.
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.tv3_3:
            // Both later-stage action texts dial out; showPolicy makes at most one of them visible
            // at a time.
            case R.id.tv3_5:
                callPhone();
                break;
        }
    }

    private void callPhone() {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        // The call itself is left to PolicyCallPermissionListener. requestRuntimePermission
        // receives that listener together with CALL_PHONE and a message string.
        requestRuntimePermission(permissions, getString(R.string.main_call_permission), new PolicyCallPermissionListener(PolicyStateActivity.this));
    }

    public void loadPolicyState() {
        // Without a network connection only a toast is shown, and no retry is scheduled.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_no_network));
        } else {
            // The loading indicator is raised here, and nothing in this method lowers it.
            ToastUtils.showLoading(this, true);
            // Posts the code and the state as form parameters to getInsuranceOrderForApp.do under
            // BaseURL.BASE_URL, tagged with this activity.
            OkHttpUtils.post()
                    .tag(this)
                    .addParams("insuranceCode", insuranceCode)
                    .addParams("insuranceStatus", policyState)
                    .url(BaseURL.BASE_URL + "getInsuranceOrderForApp.do")
                    .build()
                    .execute(new PolicyStateCallback(PolicyStateActivity.this));
        }
    }

    final void showPolicy(PolicyVo policy) {
        // Shows the user row and hides the no-order text before drawing the steps.
        userLayout.setVisibility(View.VISIBLE);
        userNameText.setText(policy.getInsuranceUserName());
        userView.setVisibility(View.VISIBLE);
        noOrderText.setVisibility(View.GONE);

        ArrayList<String> nodeList = policy.getNodeList();
        int size = nodeList.size();
        // Loops one step past the node count: indices below size are finished steps, and index
        // size is the current step. With two nodes, i=0 and i=1 get the done ball, a green left
        // line, a black label and a date. i=2 gets the in-progress ball and a green label, and
        // line2Views 0 to 2 turn green.
        for (int i = 0; i < size + 1; i++) {
            if (i < size) {
                stepBalls[i].setImageResource(R.drawable.policy_ok);
                line1Views[i].setBackgroundColor(ContextCompat.getColor(this, R.color.view_70BF7D));
                step1Texts[i].setTextColor(ContextCompat.getColor(this, R.color.tv_black));
                // A null node leaves its date text hidden. A non-null node must be a decimal long,
                // or Long.valueOf throws NumberFormatException.
                if (nodeList.get(i) != null) {
                    step2Texts[i].setVisibility(View.VISIBLE);
                    step2Texts[i].setText(DateUtil.formatDate(Long.valueOf(nodeList.get(i)), "yyyy-MM-dd"));
                }
            } else {
                stepBalls[i].setImageResource(R.drawable.policy_ing);
                step1Texts[i].setTextColor(ContextCompat.getColor(this, R.color.view_70BF7D));
            }
            line2Views[i].setBackgroundColor(ContextCompat.getColor(this, R.color.view_70BF7D));

            // Icons and action texts change as i reaches each index, so after the loop they
            // reflect the furthest step. At i=2, tv3_1 is swapped for tv3_3, and at i=4, tv3_3 is
            // swapped for tv3_5. With one node the loop stops at i=1, so tv3_1 stays visible.
            // stepIcons[0] is never changed here.
            switch (i) {
                case 1:
                    stepIcons[1].setImageResource(R.drawable.policy_02_a);
                    break;
                case 2:
                    stepIcons[2].setImageResource(R.drawable.policy_03_a);
                    step3Texts[0].setVisibility(View.GONE);
                    step3Texts[1].setVisibility(View.VISIBLE);
                    break;
                case 3:
                    stepIcons[3].setImageResource(R.drawable.policy_04_a);
                    break;
                case 4:
                    stepIcons[4].setImageResource(R.drawable.policy_05_a);
                    step3Texts[1].setVisibility(View.GONE);
                    step3Texts[2].setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
