/*
 * Shows topics from getTopicList.do in a two-column grid with name, picture, description and a
 * follow label. Tapping the label calls toggleAttention, which posts to doSingleAttendOrCancel.do
 * and lets AttentionCallback flip the state and inform EditHomePageItemActivity. Tapping the cell
 * opens the topic detail. HobbyListCallback replaces topicItems and refreshes the adapter, which
 * reads that field on every call, and the host activity can sync follow state by topic code with
 * markAttended and markUnattended.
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

import com.bumptech.glide.Glide;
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

public class HobbyFragment extends BaseFragment {
    private RecyclerView recyclerView;
    HobbyAdapter hobbyAdapter;
    /**
     * Empty until the server reply, when HobbyListCallback assigns a new list; code holding the
     * old list reference would not see it.
     */
    List<TopicItemVO> topicItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the inherited view field before the superclass call; initView finds the grid
        // through it.
        view = inflater.inflate(R.layout.fragment_edit_home_item_3, container, false);

        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.home_item_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        hobbyAdapter = new HobbyAdapter();
        recyclerView.setAdapter(hobbyAdapter);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        loadTopicList();
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }

    private void loadTopicList() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            // Without a network no request is sent, only a toast is shown, and the grid stays as
            // it is.
            ToastUtils.show(getActivity(), getString(R.string.common_no_network));
        } else {
            // Sends classType "1" on top of the common RequestParams values.
            OkHttpUtils.post()
                    .params(new RequestParams(getActivity()).getParams())
                    .addParams("classType", "1")
                    .tag(this)
                    .url(BaseURL.BASE_URL + "getTopicList.do")
                    .build()
                    .execute(new HobbyListCallback(this));
        }
    }

    class HobbyAdapter extends RecyclerView.Adapter {
        // outer fragment, used by the item click listeners
        final HobbyFragment fragment = HobbyFragment.this;

        /**
         * Private, so only this fragment creates its adapter, which it does in initView.
         */
        private HobbyAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemHolder makes every holder.
            bindViewHolder((HobbyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        // 创建item视图
        public HobbyViewHolder createItemHolder(ViewGroup parent, int viewType) {


            return new HobbyViewHolder(LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_hobby_item, parent, false));
        }

        //需要知道position和view
        public void bindViewHolder(HobbyViewHolder holder, int position) {
            holder.hobbyName.setText(topicItems.get(position).getTopicName());

            Glide.with(getActivity()).load(topicItems.get(position).getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.hobbyImage);
            // "1" means followed; any other value shows the follow prompt.
            holder.followedText.setText(topicItems.get(position).getIsAttention().equals("1")?"已关注":"+关注");

            // Holders are recycled, so fresh listeners are set on each bind to capture the current
            // position and holder.
            holder.followedText.setOnClickListener(new HobbyItemClickListener(this, position, holder));

            holder.rootLayout.setOnClickListener(new HobbyDetailClickListener(this, position));

            holder.bottomText.setText(topicItems.get(position).getDes());
        }


        @Override
        //这里返回item的数量
        public int getItemCount() {
            return topicItems.size();
        }

        class HobbyViewHolder extends RecyclerView.ViewHolder {
            TextView hobbyName;
            ImageView hobbyImage;
            TextView followedText;
            LinearLayout rootLayout;
            TextView bottomText;

            public HobbyViewHolder(View view) {
                super(view);
                hobbyName = (TextView) view.findViewById(R.id.id_hobby_name);
                hobbyImage = (ImageView) view.findViewById(R.id.hobby_item_img);
                followedText = (TextView) view.findViewById(R.id.id_is_followed);
                rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
                bottomText = (TextView) view.findViewById(R.id.tv_item_bottom);
            }
        }


    }

    /**
     * Marks every topic with this code as followed and refreshes the grid per match; an unknown
     * code changes nothing.
     */
    public void markAttended(String topicId) {
        for (TopicItemVO topic : topicItems) {
            if (topic.getTopicCode().equals(topicId)) {
                topic.setIsAttention("1");
                hobbyAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Counterpart of markAttended, setting the flag to "0".
     */
    public void markUnattended(String topicId) {
        for (TopicItemVO topic : topicItems) {
            if (topic.getTopicCode().equals(topicId)) {
                topic.setIsAttention("0");
                hobbyAdapter.notifyDataSetChanged();

            }
        }

    }

    /**
     * Picks the action from the current flag. "1" sends actionType 2, but only if
     * EditHomePageItemActivity.canRemoveTopic allows it; otherwise nothing is sent. Any other
     * value sends actionType 1. The flag and label are changed only by AttentionCallback after
     * success.
     */
    final void toggleAttention(TopicItemVO topicItem, TextView textView) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(getContext());
            params.putString("topicCode", topicItem.getTopicCode());

            if (topicItem.getIsAttention().equals("1")) {
                if (!((EditHomePageItemActivity) getContext()).canRemoveTopic()) return;

                params.putInt("actionType", 2);
            } else {
                params.putInt("actionType", 1);
            }

            OkHttpUtils.post()
                    .url(BaseURL.BASE_URL + "doSingleAttendOrCancel.do")
                    .params(params.getParams())
                    .tag(this)
                    .build()
                    .execute(new AttentionCallback(this, topicItem, textView));
        }
    }
}
