/*
 * Topic detail screen. initData reads the "topic_code" extra and posts getTopicDetail.do, and the
 * response is handled by TopicDetailLoadCallback with this activity. setupViewPager builds three
 * TopicListFragment tabs for that topic code, with list types 1 to 3. The attention label posts a
 * follow or unfollow request handled by TopicAttentionCallback, the new button opens a bottom
 * popup with post and ask actions, and a publish-success result reloads every tab. On API 19 and
 * above the layout runs under the status bar.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.TabPagerAdapter3;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.photo.BottomPopupWindow;
import com.solranex.etrip.fragment.TopicListFragment;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TopicDetailVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class TopicDetailActivity extends BaseActivity {

    private ImageView backButton;
    /**
     * Package-private, like the texts, backgroundImage, bottomDialog and topicDetail, so other
     * classes in this package that hold the activity can reach them.
     */
    ImageView newButton;
    TextView nameText, descriptionText, attentionText;
    ImageView backgroundImage;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Created on the first showBottomDialog call and reused afterwards.
     */
    BottomPopupWindow bottomDialog;
    private String topicCode;
    /**
     * Null until it is assigned, and while it is null the new button does nothing.
     */
    TopicDetailVO topicDetail;
    
    /**
     * Starts empty in initData and is replaced in setupViewPager; onActivityResult reloads
     * whatever it holds, so a publish result before setup reloads nothing.
     */
    private ArrayList<TopicListFragment> fragments;

    @Override
    protected void setContent() {
        // On API 19 and above this clears translucent status and uses a fullscreen layout so
        // content draws behind the status bar, and on API 21 and above it also makes the bar
        // transparent, all before setContentView.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }

        }
        setContentView(R.layout.activity_topic_detail);
    }

    @Override
    protected void initView() {
        backButton = (ImageView)findViewById(R.id.iv_back);
        nameText = (TextView)findViewById(R.id.tv_name);
        descriptionText = (TextView)findViewById(R.id.tv_description);
        attentionText = (TextView)findViewById(R.id.tv_attention);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        newButton = (ImageView)findViewById(R.id.iv_new);
        backgroundImage = (ImageView)findViewById(R.id.iv_background);

        //全屏后状态栏透明，内容会延伸到状态栏下面，所以给返回按钮加一个状态栏高度的上边距
        if (Build.VERSION.SDK_INT >= 19) {
            // The cast requires the back button's parent to be a RelativeLayout; only the top
            // margin gets the status_bar_height value, and the other margins become 0.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            linearParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.status_bar_height),0,0);
            backButton.setLayoutParams(linearParams);
        }
    }

    @Override
    protected void initData() {
        // Used by both requests and by every tab fragment.
        topicCode = getIntent().getStringExtra("topic_code");
        fragments = new ArrayList<>();

        // A limit of 3 with three tabs keeps every fragment created while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        // Without a network connection this only shows a toast, so the header stays empty.
        loadTopicDetail();
    }

    @Override
    protected void initClick() {
        // All three views share this activity's onClick, which dispatches on the view id.
        backButton.setOnClickListener(this);
        newButton.setOnClickListener(this);
        attentionText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_attention:
                // The loading indicator is shown before toggleAttention, which hides it again
                // itself when the device is offline.
                ToastUtils.showLoading(this,false);
                toggleAttention();
                break;
            case R.id.iv_new:
                // The tracking event is recorded on every tap, even when the popup cannot open
                // yet.
                StatisticsUtils.trackEvent(this,"faxian9");
                if(topicDetail!=null)
                    showBottomDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with data is handled, and a true "is_publish_success" reloads each
        // tab through startInitialLoad; the superclass still receives every result.
        if(requestCode==1&&data!=null) {
            boolean isPublishSuccess = data.getBooleanExtra("is_publish_success", false);
            if(isPublishSuccess){//如果发布了帖子，就去刷新帖子信息
                for(TopicListFragment fragment:fragments){
                    fragment.startInitialLoad();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Titles and fragments are added in the same order, so tab n pairs title n with list type n,
     * for example the third tab gets type 3.
     */
    final void setupViewPager() {
        ArrayList<String> titles = new ArrayList<String>();

        titles.add(getString(R.string.topic_detail_newest));
        titles.add(getString(R.string.topic_detail_jinghua));
        titles.add(getString(R.string.topic_detail_question));

        // Replaces the list from initData, so onActivityResult reloads these attached fragments.
        fragments = new ArrayList<>();
        fragments.add(TopicListFragment.newInstance(topicCode,1));
        fragments.add(TopicListFragment.newInstance(topicCode,2));
        fragments.add(TopicListFragment.newInstance(topicCode,3));
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager links the tab strip to the pager, so the tabs follow its pages.
        viewPager.setAdapter(new TabPagerAdapter3(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }


    private void showBottomDialog() {
        // The popup is inflated once, and later calls only show the existing one.
        if (bottomDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.view_topic_detail_bottom, null);
            View post = view.findViewById(R.id.ll_post);
            View ask = view.findViewById(R.id.ll_ask);
            post.setOnClickListener(new TopicPublishClickListener(this));
            ask.setOnClickListener(new TopicAskClickListener(this));

            bottomDialog = new BottomPopupWindow(this,view);
            bottomDialog.setOnDismissListener(new TopicPopupDismissListener(this));
        }
        bottomDialog.showAtBottom();
        // The new button is hidden while the popup shows, and TopicPopupDismissListener receives
        // this activity for the dismiss.
        newButton.setVisibility(View.GONE);
    }

    private void toggleAttention(){
        // Offline: shows the no-network toast, hides the loading indicator shown by onClick, and
        // sends nothing.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showShort(this, getString(R.string.common_no_network));
            ToastUtils.hideLoading();
        } else {
            RequestParams params = new RequestParams(this);
            params.putString("topicCode",topicCode);
            // Example: isAttention 1 sends actionType 2, while 0 or any other value sends 1.
            if(topicDetail.getIsAttention()==1)
                params.putInt("actionType",2);
            else
                params.putInt("actionType",1);
            // tag(this) marks the request with this activity so OkHttpUtils can find it by tag,
            // and the response goes to TopicAttentionCallback.
            OkHttpUtils.post().url(BaseURL.BASE_URL + "doSingleAttendOrCancel.do")
                    .params(params.getParams())
                    .tag(this)
                    .build()
                    .execute(new TopicAttentionCallback(this));

        }
    }

    private void loadTopicDetail() {
        // Offline: only the toast appears, and since no loading indicator was shown, none needs
        // hiding.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showShort(this, getString(R.string.common_no_network));
        } else {
            // The loading indicator is shown before the request is sent.
            ToastUtils.showLoading(this,false);
            RequestParams params = new RequestParams(this);
            params.putString("topicCode", topicCode);
            OkHttpUtils.post().url(BaseURL.BASE_URL + "getTopicDetail.do")
                    .params(params.getParams())
                    .tag(this)
                    .build()
                    .execute(new TopicDetailLoadCallback(this));
        }
    }

}
