/*
 * Shows a vertical list of topics fetched with classType 2 and lets the user follow or unfollow
 * each one. initData posts getTopicList.do; BrandListCallback swaps in the returned list and
 * refreshes BrandAdapter, which binds the name, description, image and follow label of each row.
 * Tapping the label goes through BrandAttentionClickListener to toggleAttention, whose
 * BrandAttentionCallback updates the topic and the host activity. Tapping the row opens
 * TopicDetailActivity. markAttended and markUnattended let outside code set a topic's flag by its
 * code.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

public class BrandFragment extends BaseFragment {


    private RecyclerView recyclerView;

    /**
     * Created in initView; the list callback and the mark methods call notifyDataSetChanged on it,
     * so they must run after initView.
     */
    BrandAdapter adapter;

    /**
     * Shared by the adapter and the callbacks. BrandListCallback replaces this reference rather
     * than filling it, and the adapter reads the field on every call. isAttention "1" means
     * followed.
     */
    ArrayList<TopicItemVO> topicList = new ArrayList<TopicItemVO>();

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.home_item_recyclerview);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        adapter = new BrandAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.common_gray_divider_new)).size(1).build());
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
        // The inflated layout is stored in view before super.onCreateView runs; initView finds the
        // RecyclerView through this field.
        this.view = inflater.inflate(R.layout.fragment_edit_home_item_2, container,false);
        super.onCreateView(inflater, container, savedInstanceState);
        return this.view;
    }

    @Override
    public void onClick(View v) {

    }

    private void loadTopics() {
        // Offline, it only shows a toast; no request is sent and the list stays as it was, which
        // is empty on first load.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.common_no_network));
        } else {
            // Posts the common RequestParams plus classType 2, tagged with this fragment;
            // BrandListCallback receives the response.
            OkHttpUtils
                    .post()
                    .params(new RequestParams(getActivity()).getParams())
                    .addParams("classType", "2")
                    .tag(this).url(BaseURL.BASE_URL + "getTopicList.do").build()
                    .execute(new BrandListCallback(this));
        }
    }

    /**
     * 收藏
     *
     * @param topicCode
     */
    public void markAttended(String topicCode) {
        // Scans the whole list with no break, so every topic with a matching code is set and the
        // adapter refreshes once per match; an unknown code changes nothing.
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
        // Same scan as markAttended but sets "0"; for example, two topics sharing the code are
        // both cleared and notifyDataSetChanged runs twice.
        for (TopicItemVO topicItemVO : topicList) {
            if (topicItemVO.getTopicCode().equals(topicCode)) {
                topicItemVO.setIsAttention("0");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends one request chosen from the topic's current flag: "1" sends actionType 2, anything
     * else actionType 1. The flag and label change only later, in BrandAttentionCallback, after
     * the server succeeds. The context must be an EditHomePageItemActivity, or the cast throws.
     */
    final void toggleAttention(final TopicItemVO topicItemVO, final TextView attentionText) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(getContext());
            params.putString("topicCode", topicItemVO.getTopicCode());
            if (topicItemVO.getIsAttention().equals("1")) {
                // The host activity can veto an unfollow; if canRemoveTopic returns false, the
                // method returns without a request or message.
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
                    .execute(new BrandAttentionCallback(this, topicItemVO, attentionText));
        }
    }

    /**
     * Binds topicList to item_brand_item rows; positions index straight into the fragment's
     * current list.
     */
    class BrandAdapter extends RecyclerView.Adapter {
        // the enclosing fragment, used by the item click listeners
        final BrandFragment fragment = BrandFragment.this;

        @Override
        public int getItemCount() {
            return topicList.size();
        }

        private BrandAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((BrandViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }


        public BrandViewHolder createHolder(ViewGroup parent, int viewType) {

            return new BrandViewHolder(LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_brand_item, parent, false));
        }

        public void bindHolder(BrandViewHolder holder, final int position) {
            holder.nameText.setText(topicList.get(position).getTopicName());
            holder.descText.setText(topicList.get(position).getDes());
            // Glide loads the picture as a bitmap and, with the ALL strategy, caches both the
            // source and the resized image on disk.
            com.bumptech.glide.Glide.with(getActivity()).load(topicList.get(position).getPicUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(holder.picView);
            // A "1" flag gets the first label with a red outline and text, and any other flag gets
            // the second label in grey. Both branches set the background and colour, so recycled
            // rows never keep the previous row's look.
            holder.attentionText.setText(topicList.get(position).getIsAttention().equals("1") ? "已关注" : "+关注");
            if (topicList.get(position).getIsAttention().equals("1")) {
                holder.attentionText.setBackgroundResource(R.drawable.bg_common_red_round_stroke);
                holder.attentionText.setTextColor(getResources().getColor(R.color.common_red));
            } else {
                holder.attentionText.setBackgroundResource(R.drawable.bg_common_grey_round_stroke);
                holder.attentionText.setTextColor(getResources().getColor(R.color.common_deep_gray));
            }
            // The listeners capture this position but read topicList when clicked, so they see the
            // list that is current at that time.
            holder.attentionText.setOnClickListener(new BrandAttentionClickListener(this, position, holder));
            holder.rootLayout.setOnClickListener(new BrandItemClickListener(this, position));
        }


        class BrandViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            LinearLayout rootLayout;
            TextView descText;
            ImageView picView;
            TextView attentionText;

            public BrandViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.id_brand_name);
                descText = (TextView) itemView.findViewById(R.id.id_brand_desc);
                picView = (ImageView) itemView.findViewById(R.id.brand_item_img);
                attentionText = (TextView) itemView.findViewById(R.id.id_is_followed);
                rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
            }
        }
    }

}
