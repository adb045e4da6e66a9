/*
 * Lets the user edit the topics shown on the home page. Three tab fragments (hobby, brand,
 * district) sit in a ViewPager above a four-column grid of chosen topics, and the grid always
 * starts with a fixed "推荐" cell. The topic list is read from the JSON cached in preferences or
 * fetched from the server. addTopic and removeTopic change the shared topics list, refresh the
 * grid, tell all three fragments through markAttended or markUnattended, and set topicChanged.
 * When the user presses back, a changed list is posted as one comma-joined string through
 * saveTopics; otherwise the screen finishes with result code 10086.
 */
package com.solranex.etrip.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solranex.etrip.ApiUrls;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.FragmentTabsAdapter;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.fragment.BrandFragment;
import com.solranex.etrip.fragment.HobbyFragment;
import com.solranex.etrip.fragment.HobbyFragment2;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TopicItemVO;
import com.solranex.etrip.vo.UserTopicListItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

public class EditHomePageItemActivity extends BaseActivity {

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    private RecyclerView topicRecyclerView;
    TopicAdapter topicAdapter;

    TextView editView;

    /**
     * The grid shows topics.size() + 1 cells, because cell 0 is the fixed entry and topic i
     * appears at position i + 1.
     */
    ArrayList<UserTopicListItem> topics = new ArrayList<>();
    /**
     * The fragments are held as fields so that addTopic and removeTopic update the same instances
     * the pager displays.
     */
    HobbyFragment hobbyFragment = new HobbyFragment();
    BrandFragment brandFragment = new BrandFragment();
    HobbyFragment2 districtFragment = new HobbyFragment2();

    /**
     * Only onBindViewHolder reads this flag. When it is false every delete icon is hidden; when it
     * is true every cell except position 0 shows one.
     */
    boolean editMode = false;
    /**
     * Set by addTopic and removeTopic; onBackPressed uses it to decide between saving and simply
     * finishing.
     */
    boolean topicChanged = false;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_edit_home_page_item);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView titleView = (TextView) toolbar.findViewById(R.id.tv_title);
        titleView.setText(R.string.home_page_item_title);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        TabLayout tablayout = (TabLayout) findViewById(R.id.tl_tab);
        ViewPager vpContent = (ViewPager) findViewById(R.id.vp_content);
        editView = (TextView) findViewById(R.id.edit_tv);

        // A limit of 3 on each side is more than three pages need, so all three tab fragments stay
        // alive and can receive markAttended or markUnattended calls while hidden.
        vpContent.setOffscreenPageLimit(3);

        tabFragments.add(hobbyFragment);
        tabFragments.add(brandFragment);
        tabFragments.add(districtFragment);

        tabTitles.add(getString(R.string.home_page_item_hobby));
        tabTitles.add(getString(R.string.home_page_item_brand));
        tabTitles.add(getString(R.string.home_page_item_district));

        FragmentTabsAdapter mAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), tabFragments, tabTitles);

        vpContent.setAdapter(mAdapter);
        tablayout.setupWithViewPager(vpContent);

        topicRecyclerView = (RecyclerView) findViewById(R.id.home_item_recyclerview);
        topicRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        topicAdapter = new TopicAdapter();
        topicRecyclerView.setAdapter(topicAdapter);
        topicRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void markTopicChanged() {
        topicChanged = true;
    }

    @Override
    protected void initData() {
        // topicAdapter is used below, so initView must have run before this method.
        String topicListJson = AppPreferences.getUserTopicList(this);
        if (!TextUtils.isEmpty(topicListJson)) {
            // The field is replaced with a new list. The adapter reads topics through the outer
            // instance on every bind, so notifyDataSetChanged is enough to show the new data.
            topics = (ArrayList) com.alibaba.fastjson.JSON.parseArray(topicListJson, UserTopicListItem.class);
            topicAdapter.notifyDataSetChanged();
        } else {
            loadUserTopics();
        }
    }

    private void loadUserTopics() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showShort(this, getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(this);
            // userCode is added as an empty string only when the stored token is empty; otherwise
            // only the common RequestParams are sent.
            if (TextUtils.isEmpty(AppPreferences.getLoginInfo(this).getToken())) {
                params.putString("userCode", "");
            }
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(BaseURL.BASE_URL + ApiUrls.userTopicListUrl);
            // TopicListCallback receives the response.
            postFormBuilder.params(params.getParams()).build().execute(new TopicListCallback(this));
        }
    }

    @Override
    protected void initClick() {
        editView.setOnClickListener(new EditModeToggleListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    class TopicAdapter extends RecyclerView.Adapter {
        final EditHomePageItemActivity activity = EditHomePageItemActivity.this;

        private TopicAdapter() {
        }

        class TopicViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            ImageView deleteView;
            /**
             * The original background is kept so that a recycled holder last bound at position 0,
             * where the background is cleared, gets it back when bound to a topic.
             */
            Drawable titleBackground;

            public TopicViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.id_num);
                titleBackground = titleView.getBackground();
                deleteView = (ImageView) itemView.findViewById(R.id.del_item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TopicViewHolder holder = new TopicViewHolder(LayoutInflater.from(EditHomePageItemActivity.this).inflate(R.layout.item_home_item, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            // Position 0 is the fixed "recommended" entry, topics follow it
            if (position == 0) {
                topicViewHolder.titleView.setText("推荐");
                topicViewHolder.titleView.setBackground(null);
            } else {
                // Shifts by one for the fixed first cell; for example, position 3 shows
                // topics.get(2).
                topicViewHolder.titleView.setText(topics.get(position - 1).getTopicName());
                topicViewHolder.titleView.setBackground(topicViewHolder.titleBackground);
            }
            if (!editMode) {
                topicViewHolder.deleteView.setVisibility(View.INVISIBLE);
            } else {
                if (position != 0) {
                    topicViewHolder.deleteView.setVisibility(View.VISIBLE);
                } else {
                    topicViewHolder.deleteView.setVisibility(View.INVISIBLE);
                }
            }
            // The listener keeps the position from this bind. addTopic and removeTopic call
            // notifyDataSetChanged, which rebinds every cell with its current position.
            topicViewHolder.deleteView.setOnClickListener(new TopicItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Even an empty topic list yields one cell, the fixed entry.
            return topics.size() + 1;
        }
    }

    /**
     * At least one topic must remain. With one topic this shows a toast and returns false; with
     * two or more it returns true.
     */
    public boolean canRemoveTopic() {
        if (topics.size() <= 1) {
            Toast.makeText(this, "不能再删啦", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns false for a null item or for a code already in the list, comparing codes with
     * equals. Existing items with a null code are skipped in the check, and a new item with a null
     * code never matches, so it is added.
     */
    public boolean addTopic(TopicItemVO topicItemVO) {
        if (topicItemVO == null)
            return false;
        for (UserTopicListItem item: topics) {
            if (item != null && item.getTopicCode() != null && item.getTopicCode().equals(topicItemVO.getTopicCode())) {
                return false;
            }
        }
        UserTopicListItem newItem = new UserTopicListItem();
        newItem.setTopicCode(topicItemVO.getTopicCode());
        newItem.setTopicName(topicItemVO.getTopicName());
        topics.add(newItem);
        topicAdapter.notifyDataSetChanged();
        hobbyFragment.markAttended(topicItemVO.getTopicCode());
        brandFragment.markAttended(topicItemVO.getTopicCode());
        districtFragment.markAttended(topicItemVO.getTopicCode());
        markTopicChanged();
        return true;
    }

    /**
     * canRemoveTopic runs before the search, so the toast can appear even when the code is not in
     * the list.
     */
    public boolean removeTopic(String topicCode) {
        if (topicCode == null)
            return false;
        if (!canRemoveTopic())
            return false;
        for (UserTopicListItem item: topics) {
            if (item != null && item.getTopicCode() != null && item.getTopicCode().equals(topicCode)) {
                // The method returns right after this removal and the loop does not continue, so
                // the list is not iterated again after being modified.
                topics.remove(item);
                topicChanged = true;
                topicAdapter.notifyDataSetChanged();

                hobbyFragment.markUnattended(topicCode);
                brandFragment.markUnattended(topicCode);
                districtFragment.markUnattended(topicCode);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // In this branch finish is not called here: saveTopics calls it only when there is no
        // network, and the request branch hands control to TopicSaveCallback.
        if (topicChanged) {
            saveTopics();
        } else {
            Intent intent = new Intent();
            // topicChanged is always false in this branch.
            intent.putExtra("is_topic_changed", topicChanged);
            setResult(10086, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked, so any result that carries data is
        // applied. A missing isAdd extra defaults to false and leads to a removal.
        if (data != null) {
            String topicCode = data.getStringExtra("topicCode");
            String topicName = data.getStringExtra("topicName");
            boolean isAdd = data.getBooleanExtra("isAdd", false);

            if (isAdd) {
                TopicItemVO item = new TopicItemVO();
                item.setTopicCode(topicCode);
                item.setTopicName(topicName);
                addTopic(item);
            } else {
                UserTopicListItem item = new UserTopicListItem();
                item.setTopicCode(topicCode);
                item.setTopicName(topicName);
                removeTopic(item.getTopicCode());
            }
        }
    }

    final void saveTopics() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showShort(this, "网络状况不佳，无法保存专题");
            // With no network the screen closes and the edited list is not sent.
            finish();
        } else {
            String topicCodes = "";
            for (UserTopicListItem item: topics) {
                topicCodes += item.getTopicCode();
                topicCodes += ",";
            }
            // Drops the trailing comma. For codes A and B, "A,B," becomes "A,B"; an empty list
            // leaves "" unchanged.
            if (topicCodes.length() > 1) {
                topicCodes = topicCodes.substring(0, topicCodes.length() - 1);
            }
            PostFormBuilder builder = OkHttpUtils.post();
            RequestParams params = new RequestParams(this);
            builder.params(params.getParams()).addParams("userCode", AppPreferences.getLoginInfo(this).getUserCode())
                    .addParams("topicCodes", topicCodes).tag(this).url(BaseURL.BASE_URL + ApiUrls.attendOrCancelUrl).build().execute(new TopicSaveCallback(this));
        }
    }

    final void toggleAttention(TopicItemVO item, TextView attentionView) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showShort(this, getString(R.string.common_no_network));
        } else {
            // Every exit after this point must dismiss the loading indicator: the early return
            // below does so itself, and the request hands that work to its callback.
            ToastUtils.showLoading(this, true);
            PostFormBuilder builder = OkHttpUtils.post();
            RequestParams params = new RequestParams(this);
            params.putString("topicCode", item.getTopicCode());
            // "1" marks a topic the user already attends, so the request cancels it (actionType
            // 2), unless it is the last one left; any other value sends a follow request
            // (actionType 1).
            if (item.getIsAttention().equals("1")) {
                if (canRemoveTopic()) {
                    params.putInt("actionType", 2);
                } else {
                    ToastUtils.dismissLoading();
                    return;
                }
            } else {
                params.putInt("actionType", 1);
            }
            builder.url(BaseURL.BASE_URL + ApiUrls.singleAttendOrCancelUrl).params(params.getParams())
                    .tag(this).build().execute(new TopicAttentionCallback(this, item, attentionView));
        }
    }

}
