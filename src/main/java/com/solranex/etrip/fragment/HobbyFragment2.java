/*
 * Shows topics fetched with classType 3 in a two-column grid and lets the user follow or unfollow
 * each one. initData posts getTopicList.do; HobbyListCallback2 swaps in the returned list and
 * refreshes HobbyAdapter. Tapping a label runs toggleAttention through
 * HobbyAttentionClickListener, and HobbyAttentionCallback applies the result to the topic and the
 * host activity. Tapping the cell opens TopicDetailActivity. markAttended and markUnattended set a
 * topic's flag by its code from outside.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.EditHomePageItemActivity;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TopicItemVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class HobbyFragment2 extends BaseFragment {
    private RecyclerView recyclerView;

    /**
     * Created in initView; callbacks and the mark methods refresh it, so they must run after
     * initView.
     */
    HobbyAdapter adapter;

    /**
     * HobbyListCallback2 replaces this reference on load, and the adapter reads the field on every
     * call; isAttention "1" means followed.
     */
    List<TopicItemVO> topicList = new ArrayList<TopicItemVO>();

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.home_item_recyclerview);
        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //设置适配器
        adapter = new HobbyAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        loadTopics();
    }

    @Override
    protected void initClick() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is stored in view before super.onCreateView runs; initView finds the
        // RecyclerView through this field.
        this.view = inflater.inflate(R.layout.fragment_edit_home_item_3, container,false);
        super.onCreateView(inflater, container, savedInstanceState);
        return this.view;
    }

    @Override
    public void onClick(View v) {

    }

    private void loadTopics() {
        // Offline, it shows a toast and sends nothing, so the grid stays empty on first load.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.common_no_network));
        } else {
            OkHttpUtils
                    .post()
                    .params(new RequestParams(getActivity()).getParams())
                    .addParams("classType", "3")
                    .tag(this).url(BaseURL.BASE_URL + "getTopicList.do").build()
                    .execute(new HobbyListCallback2(this));
        }
    }

    /**
     * 收藏
     *
     * @param topicCode
     */
    public void markAttended(String topicCode) {
        // Scans every topic with no break, setting each match and refreshing once per match; a
        // code that is not in the list changes nothing.
        for (TopicItemVO topicItemVO : topicList) {
            if (topicItemVO.getTopicCode().equals(topicCode)) {
                topicItemVO.setIsAttention("1");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 取消收藏
     *
     * @param topicCode
     */
    public void markUnattended(String topicCode) {
        // Mirror of markAttended that sets "0"; for example, a code matching three topics clears
        // all three and refreshes three times.
        for (TopicItemVO topicItemVO : topicList) {
            if (topicItemVO.getTopicCode().equals(topicCode)) {
                topicItemVO.setIsAttention("0");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The flag picks the request: "1" sends actionType 2, anything else actionType 1. Nothing
     * changes locally until HobbyAttentionCallback succeeds. The context must be an
     * EditHomePageItemActivity, or the cast throws.
     */
    final void toggleAttention(final TopicItemVO topicItemVO, final TextView attentionText) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(getContext());
            params.putString("topicCode", topicItemVO.getTopicCode());
            if (topicItemVO.getIsAttention().equals("1")) {
                // When the host refuses via canRemoveTopic, the unfollow is dropped silently, with
                // no request and no message.
                if (!((EditHomePageItemActivity) getContext()).canRemoveTopic()) {
                    return;
                }
                params.putInt("actionType", 2);
            } else {
                params.putInt("actionType", 1);
            }
            OkHttpUtils
                    .post()
                    .url(BaseURL.BASE_URL + "doSingleAttendOrCancel.do")
                    .params(params.getParams()).tag(this).build()
                    .execute(new HobbyAttentionCallback(this, topicItemVO, attentionText));
        }
    }

    /**
     * Binds topicList to item_district_item cells; positions index directly into the fragment's
     * current list.
     */
    class HobbyAdapter extends RecyclerView.Adapter {
        // the enclosing fragment, used by the item click listeners
        final HobbyFragment2 fragment = HobbyFragment2.this;

        @Override
        public int getItemCount() {
            return topicList.size();
        }

        private HobbyAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((HobbyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }


        public HobbyViewHolder createHolder(ViewGroup parent, int viewType) {

            return new HobbyViewHolder(LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_district_item, parent, false));
        }

        public void bindHolder(HobbyViewHolder holder, final int position) {
            holder.nameText.setText(topicList.get(position).getTopicName());
            com.bumptech.glide.Glide.with(getActivity()).load(topicList.get(position).getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iconView);
            // Only the label text follows the flag here: "1" gets the first literal and anything
            // else the second; no background or colour is set.
            holder.attentionText.setText(topicList.get(position).getIsAttention().equals("1") ? "已关注" : "+关注");
            // The listeners capture this position but read topicList at click time.
            holder.attentionText.setOnClickListener(new HobbyAttentionClickListener(this, position, holder));
            holder.rootLayout.setOnClickListener(new HobbyItemClickListener2(this, position));
            holder.descText.setText(topicList.get(position).getDes());
        }


        class HobbyViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            ImageView iconView;
            TextView attentionText;
            LinearLayout rootLayout;
            TextView descText;

            public HobbyViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.id_hobby_name);
                iconView = (ImageView) itemView.findViewById(R.id.hobby_item_img);
                attentionText = (TextView) itemView.findViewById(R.id.id_is_followed);
                rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
                descText = (TextView) itemView.findViewById(R.id.tv_item_bottom);
            }
        }
    }
}
