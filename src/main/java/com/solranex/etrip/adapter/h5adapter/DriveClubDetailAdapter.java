/*
 * Drives a RecyclerView whose position 0 is a header and whose later positions are comments. The
 * header holds a WebView showing the club's H5 page and up to two related-club cards; each comment
 * row holds a nested list of its replies. The page height comes back over a JavaScript bridge:
 * onPageFinished calls setHeight, the injected script calls HeightGetter.run, and that posts a
 * WebHeightRunnable to the UI thread. Praise taps on comments or replies go through praise, and
 * PraiseCallback handles the reply. Related clubs can arrive before or after the header is bound,
 * and both paths end in bindAboutClubs.
 */
package com.solranex.etrip.adapter.h5adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.contentdetail.DriveClubDetailActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.DriveClubDetailVO;
import com.solranex.etrip.vo.ReplysItemVO;
import com.solranex.etrip.vo.SelfDrivingClubItemVO;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 自驾游俱乐部详情列表适配器：位置0是网页头部（含相关俱乐部），其余是评论和其回复。
 */
public class DriveClubDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the only two view types: getItemViewType maps position 0 to the header and every
     * other position to a comment.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_NORMAL = 1;
    /**
     * This is cast to DriveClubDetailActivity in click handlers and to Activity in HeightGetter,
     * so the adapter has to be built with that activity.
     */
    Context context;
    private DriveClubDetailVO clubDetailVO;
    /**
     * Comment i is shown at position i + 1, because the header takes position 0.
     */
    ArrayList<CommentsItemVO> commentsList;
    /**
     * 网页内容高度（dp），由WebHeightRunnable写入
     */
    int webHeight = 0;
    /**
     * Assigned only when the header is bound and null before that. bindAboutClubs and the comment
     * binding check it for null; setHeight and destroyWeb use it directly.
     */
    MyHeaderViewHolder headerViewHolder;
    /**
     * Kept so that clubs given to addAboutActivity before the header exists are bound once the
     * header binds.
     */
    private ArrayList<SelfDrivingClubItemVO> aboutClubs;

    public DriveClubDetailAdapter(Context context, DriveClubDetailVO clubDetailVO, ArrayList<CommentsItemVO> commentsList) {
        this.context = context;
        this.clubDetailVO = clubDetailVO;
        this.commentsList = commentsList;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // With no detail set, not even the header is shown.
        if (clubDetailVO == null) {
            return 0;
        }
        // The header plus the comments: 3 comments give 4 items, and a null list still counts the
        // header.
        return commentsList == null ? 1 : commentsList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new MyHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_office_travel_notes_detail, parent, false));
        }
        return new MyNormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Subtracting 1 skips the header, so position 1 reads comment 0.
            final CommentsItemVO commentItem = commentsList.get(position - 1);
            final MyNormalViewHolder itemHolder = (MyNormalViewHolder) holder;
            // A fresh layout manager and InnerItemAdapter are attached on each bind, so a recycled
            // holder shows this comment's replies rather than the last one's.
            itemHolder.h5_item.setLayoutManager(new LinearLayoutManager(context));
            itemHolder.h5_item.setAdapter(new InnerItemAdapter(context, commentItem.getReplys(), commentItem.getCommentCode()));
            itemHolder.tv_success_cartype.setText(commentItem.getCarTypeName());
            // An empty car type hides the divider with INVISIBLE, which keeps its space in the
            // row.
            if (commentItem.getCarTypeName().equals("")) {
                itemHolder.name_car_divider.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.name_car_divider.setVisibility(View.VISIBLE);
            }
            itemHolder.tv_success_name.setText(commentItem.getUserNickname());
            // createTime is parsed as a long and compared with System.currentTimeMillis, so it
            // must be a numeric millisecond string.
            DateUtil.setRelativeTime(itemHolder.tv_success_time, Long.parseLong(commentItem.getCreateTime()), System.currentTimeMillis());
            itemHolder.tv_success_wenti.setText(commentItem.getContent());
            // Under 100 characters, the whole text shows (10000 lines acts as no limit) and the
            // toggle is hidden; at 100 or more, the text collapses to 4 lines with a "显示全部"
            // toggle. Both branches set maxLines, and the label is reset on each bind, so a
            // recycled holder starts from this comment's state.
            if (commentItem.getContent().length() < 100) {
                itemHolder.tv_show_all.setVisibility(View.GONE);
                itemHolder.tv_success_wenti.setMaxLines(10000);
            } else {
                itemHolder.tv_show_all.setVisibility(View.VISIBLE);
                itemHolder.tv_success_wenti.setMaxLines(4);
                itemHolder.tv_show_all.setText("显示全部");
                itemHolder.tv_show_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle reads its own label to pick a direction: "显示全部" expands and
                        // relabels itself "收起", and "收起" collapses back to 4 lines.
                        if (itemHolder.tv_show_all.getText().equals("显示全部")) {
                            itemHolder.tv_success_wenti.setMaxLines(10000);
                            itemHolder.tv_show_all.setText("收起");
                        } else if (itemHolder.tv_show_all.getText().equals("收起")) {
                            itemHolder.tv_success_wenti.setMaxLines(4);
                            itemHolder.tv_show_all.setText("显示全部");
                        }
                    }
                });
            }
            Glide.with(context).load(commentItem.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header).into(itemHolder.iv_success_icon);
            // Tapping a comment makes it the reply target: it passes "1", the comment code, two
            // empty strings and the commenter's nickname.
            itemHolder.ll_comment_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DriveClubDetailActivity) context).setReplyTarget("1", commentItem.getCommentCode(), "", "", commentItem.getUserNickname());
                }
            });
            itemHolder.iv_best_or_to_be_best.setVisibility(View.GONE);
            // "0" shows the unpraised icon; any other value shows the praised one.
            if (commentItem.getCurrentUserAgree().equals("0")) {
                itemHolder.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {
                itemHolder.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            itemHolder.praise_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon stops taking taps before the request, so a second tap does nothing
                    // while the first is pending. praise re-enables it itself only when it returns
                    // early; otherwise the view is handed to PraiseCallback.
                    itemHolder.praise_iv.setClickable(false);
                    // Comments use praise type 3 and pass the comment item with a null reply item.
                    praise(commentItem.getCommentCode(), 3, itemHolder.praise_iv, commentItem, null);
                }
            });
            itemHolder.tv_comments_num.setText(commentItem.getAgreeNum());
            // Each comment bind hides the header's ll_reply, but only once the header has been
            // bound.
            if (headerViewHolder != null) {
                headerViewHolder.ll_reply.setVisibility(View.GONE);
            }
        } else {
            // Stored here so that setHeight, destroyWeb and bindAboutClubs can reach the header
            // later.
            headerViewHolder = (MyHeaderViewHolder) holder;
            WebSettings webSettings = headerViewHolder.web_view.getSettings();
            // JavaScript must be on for both the page and the height script that setHeight
            // injects.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            // A wide viewport with overview mode fits the page to the WebView's width.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // setMixedContentMode exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Scrolling and scroll bars are off in the WebView, leaving scrolling to the outer
            // RecyclerView.
            headerViewHolder.web_view.setScrollContainer(false);
            headerViewHolder.web_view.setVerticalScrollBarEnabled(false);
            headerViewHolder.web_view.setHorizontalScrollBarEnabled(false);
            // The name "jo" must match window.jo in setHeight's script.
            headerViewHolder.web_view.addJavascriptInterface(new HeightGetter(), "jo");
            headerViewHolder.web_view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The height is requested again after every page finish.
                    setHeight();
                }
            });
            String url = "http://static.service.example/h5-test/travelRouter/html/clubDetailForApp.html?clubCode=";
            // The test page path is the default; only when BASE_URL equals this one server address
            // is the other path used. Either way, the club code is appended as the clubCode query
            // value.
            if (BaseURL.BASE_URL.equals("https://www.service.example/appserver/")) {
                url = "http://static.service.example/h5/travelRouter/html/clubDetailForApp.html?clubCode=";
            }
            headerViewHolder.web_view.loadUrl(url + clubDetailVO.getClubCode());
            // The header's reply button switches the activity back to commenting on the club
            // itself.
            headerViewHolder.bt_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DriveClubDetailActivity) context).resetToComment();
                }
            });
            // Binds related clubs if addAboutActivity already supplied them.
            bindAboutClubs();
        }
    }

    /**
     * 延时350毫秒后向网页要内容高度，网页通过window.jo.run回调HeightGetter
     */
    final void setHeight() {
        // scrollHeight is read once, 350 ms after each page finish; content that changes size
        // after that is not measured again unless the page finishes loading again.
        headerViewHolder.web_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                headerViewHolder.web_view.loadUrl("javascript:window.jo.run(document.body.scrollHeight);");
            }
        }, 350);
    }

    public void destroyWeb() {
        try {
            // Any exception is swallowed here, including a null holder when the header was never
            // bound, so teardown does not throw from this call.
            headerViewHolder.web_view.destroy();
        } catch (Exception e) {
        }
    }

    public void setHeaderData(DriveClubDetailVO clubDetailVO) {
        // Only the field is replaced; nothing is redrawn until the adapter is notified.
        this.clubDetailVO = clubDetailVO;
    }

    public void setListData(ArrayList<CommentsItemVO> commentsList) {
        // Only the list reference is replaced; nothing is redrawn until the adapter is notified.
        this.commentsList = commentsList;
    }

    /**
     * 填充头部的两个相关俱乐部活动
     */
    public void addAboutActivity(ArrayList<SelfDrivingClubItemVO> clubList) {
        // Stored first so that a later header bind can use it; the immediate bind takes effect
        // only if the header already exists.
        aboutClubs = clubList;
        bindAboutClubs();
    }

    private void bindAboutClubs() {
        ArrayList<SelfDrivingClubItemVO> clubList = aboutClubs;
        // If the holder is null, or the list is null or empty, nothing is touched and
        // ll_about_note keeps whatever visibility the layout gives it.
        if (headerViewHolder == null || clubList == null || clubList.isEmpty()) {
            return;
        }
        headerViewHolder.ll_about_note.setVisibility(View.VISIBLE);
        // The first club always fills card 1. A single club hides card 2, and a third or later
        // club is never shown.
        bindAboutClub(clubList.get(0), headerViewHolder.ll_about_note1, headerViewHolder.iv1, headerViewHolder.tv1_title, headerViewHolder.tv1_content);
        if (clubList.size() == 1) {
            headerViewHolder.ll_about_note2.setVisibility(View.GONE);
        } else {
            headerViewHolder.ll_about_note2.setVisibility(View.VISIBLE);
            bindAboutClub(clubList.get(1), headerViewHolder.ll_about_note2, headerViewHolder.iv2, headerViewHolder.tv2_title, headerViewHolder.tv2_content);
        }
    }

    private void bindAboutClub(final SelfDrivingClubItemVO club, LinearLayout layout, ImageView image, TextView title, TextView content) {
        title.setText(club.getTitle());
        content.setText(club.getSummary());
        // A null picUrls becomes "". A comma-separated list loads only its first entry, so
        // "a.jpg,b.jpg" loads "a.jpg".
        String pics = club.getPicUrls() == null ? "" : club.getPicUrls();
        Glide.with(context).load(pics.contains(",") ? pics.split(",")[0] : pics)
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(image);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens another detail screen for the related club, passing its code and its title
                // under "content".
                Intent intent = new Intent(context, DriveClubDetailActivity.class);
                intent.putExtra(DriveClubDetailActivity.EXTRA_CODE, club.getClubCode());
                intent.putExtra("content", club.getTitle());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 点赞或取消点赞，结果由PraiseCallback更新列表
     */
    final void praise(String objectCode, int praiseType, View praiseView, CommentsItemVO commentItem, ReplysItemVO replyItem) {
        // With no network, the user gets a toast and the view takes taps again; no request is
        // sent.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, context.getString(R.string.common_no_network));
            praiseView.setClickable(true);
            return;
        }
        // An empty token counts as logged out: the user is prompted, LoginActivity opens and the
        // view takes taps again.
        if (AppPreferences.getLoginInfo(context).getToken().equals("")) {
            ToastUtil.showShort(context, "亲，请登录后再来点赞哦~");
            context.startActivity(new Intent(context, LoginActivity.class));
            praiseView.setClickable(true);
            return;
        }
        RequestParams params = new RequestParams(context);
        params.putString("objectCode", objectCode);
        // praiseType is sent as text, so 3 becomes "3". The request is tagged with this adapter.
        params.putString("praiseType", "" + praiseType);
        OkHttpUtils.post().tag(this)
                .params(params.getParams())
                .url(BaseURL.BASE_URL + "addPraiseForApp.do")
                .build()
                .execute(new PraiseCallback(this, praiseView, commentItem, replyItem));
    }

    class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        WebView web_view;
        View ll;
        LinearLayout ll_about_note, ll_about_note1, ll_about_note2;
        ImageView iv1, iv2;
        TextView tv1_title, tv1_content, tv2_title, tv2_content;
        TextView bt_reply;
        LinearLayout ll_reply;

        MyHeaderViewHolder(View itemView) {
            super(itemView);
            web_view = (WebView) itemView.findViewById(R.id.web_view);
            ll = itemView.findViewById(R.id.ll);
            ll_about_note = (LinearLayout) itemView.findViewById(R.id.ll_about_note);
            ll_about_note1 = (LinearLayout) itemView.findViewById(R.id.ll_about_note1);
            ll_about_note2 = (LinearLayout) itemView.findViewById(R.id.ll_about_note2);
            iv1 = (ImageView) itemView.findViewById(R.id.brand_item_img1);
            tv1_title = (TextView) itemView.findViewById(R.id.tv1_title);
            tv1_content = (TextView) itemView.findViewById(R.id.tv1_content);
            iv2 = (ImageView) itemView.findViewById(R.id.brand_item_img2);
            tv2_title = (TextView) itemView.findViewById(R.id.tv2_title);
            tv2_content = (TextView) itemView.findViewById(R.id.tv2_content);
            bt_reply = (TextView) itemView.findViewById(R.id.bt_reply);
            ll_reply = (LinearLayout) itemView.findViewById(R.id.ll_reply);
        }
    }

    class MyNormalViewHolder extends RecyclerView.ViewHolder {
        RecyclerView h5_item;
        ImageView iv_success_icon;
        TextView tv_success_name;
        TextView tv_success_cartype;
        TextView tv_success_time;
        TextView tv_success_wenti;
        LinearLayout ll_comment_item;
        ImageView praise_iv;
        ImageView iv_best_or_to_be_best;
        TextView tv_comments_num;
        TextView tv_show_all;
        View name_car_divider;

        MyNormalViewHolder(View itemView) {
            super(itemView);
            h5_item = (RecyclerView) itemView.findViewById(R.id.question_item);
            // 分割线只在创建时加一次，重新绑定不会叠加
            h5_item.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .color(context.getResources().getColor(R.color.divider_gray_bg)).size(1).build());
            iv_success_icon = (ImageView) itemView.findViewById(R.id.iv_success_icon);
            tv_success_name = (TextView) itemView.findViewById(R.id.tv_success_name);
            tv_success_cartype = (TextView) itemView.findViewById(R.id.tv_success_cartype);
            tv_success_time = (TextView) itemView.findViewById(R.id.tv_success_time);
            tv_success_wenti = (TextView) itemView.findViewById(R.id.tv_success_wenti);
            ll_comment_item = (LinearLayout) itemView.findViewById(R.id.ll_comment_item);
            praise_iv = (ImageView) itemView.findViewById(R.id.praise_iv);
            iv_best_or_to_be_best = (ImageView) itemView.findViewById(R.id.iv_best_or_to_be_best);
            tv_comments_num = (TextView) itemView.findViewById(R.id.tv_comments_num);
            tv_show_all = (TextView) itemView.findViewById(R.id.tv_show_all);
            name_car_divider = itemView.findViewById(R.id.name_car_divider);
        }
    }

    /**
     * 一条评论下的回复列表，最多显示50条
     */
    class InnerItemAdapter extends RecyclerView.Adapter<InnerItemAdapter.InnerViewHolder> {
        /**
         * Gives the listener classes, which receive this inner adapter, a way back to the outer
         * adapter.
         */
        final DriveClubDetailAdapter adapter = DriveClubDetailAdapter.this;
        Context context;
        private ArrayList<ReplysItemVO> mDatas;
        String commentCode;

        InnerItemAdapter(Context context, ArrayList<ReplysItemVO> mDatas, String commentCode) {
            this.context = context;
            this.mDatas = mDatas;
            this.commentCode = commentCode;
        }

        @Override
        public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the comment row layout; binding hides the avatar and time to mark it as a
            // reply.
            return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(InnerViewHolder holder, int position) {
            ReplysItemVO reply = mDatas.get(position);
            holder.iv_success_icon.setVisibility(View.GONE);
            holder.tv_success_cartype.setText(reply.getCarTypeName());
            if (reply.getCarTypeName().equals("")) {
                holder.name_car_divider.setVisibility(View.INVISIBLE);
            } else {
                holder.name_car_divider.setVisibility(View.VISIBLE);
            }
            // When the reply names another user, the name line reads "A 回复 B" and the car type and
            // divider are hidden. Otherwise only the nickname shows, and the car type is made
            // visible.
            if (reply.getReplyedUserCode() != null && !reply.getReplyedUserCode().equals("")) {
                holder.tv_success_name.setText(reply.getUserNickname() + " 回复 " + reply.getReplyedUserNickName());
                holder.tv_success_cartype.setVisibility(View.INVISIBLE);
                holder.name_car_divider.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_success_name.setText(reply.getUserNickname());
                holder.tv_success_cartype.setVisibility(View.VISIBLE);
            }
            holder.tv_success_time.setVisibility(View.GONE);
            holder.tv_success_wenti.setText(reply.getContent());
            // Replies of 100 characters or more collapse to 4 lines, and ShowAllClickListener
            // handles the toggle.
            if (reply.getContent().length() < 100) {
                holder.tv_show_all.setVisibility(View.GONE);
            } else {
                holder.tv_show_all.setVisibility(View.VISIBLE);
                holder.tv_success_wenti.setMaxLines(4);
                holder.tv_show_all.setOnClickListener(new ShowAllClickListener(this, holder));
            }
            holder.ll_comment_item.setOnClickListener(new ReplyClickListener(this, reply));
            holder.ll_comment_item.setBackgroundColor(context.getResources().getColor(R.color.comments_gray_bg));
            // "0" shows the unpraised icon; any other value shows the praised one.
            if (reply.getCurrentUserPriased().equals("0")) {
                holder.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {
                holder.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            holder.praise_iv.setOnClickListener(new PraiseClickListener(this, holder, reply));
            holder.iv_best_or_to_be_best.setVisibility(View.INVISIBLE);
            holder.tv_comments_num.setText(reply.getPriaseNum());
        }

        @Override
        public int getItemCount() {
            // At most 50 replies are shown, so 73 replies show the first 50.
            return mDatas.size() > 50 ? 50 : mDatas.size();
        }

        class InnerViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_success_icon;
            TextView tv_success_name;
            TextView tv_success_cartype;
            TextView tv_success_time;
            TextView tv_success_wenti;
            LinearLayout ll_comment_item;
            ImageView praise_iv;
            ImageView iv_best_or_to_be_best;
            TextView tv_comments_num;
            View name_car_divider;
            TextView tv_show_all;

            InnerViewHolder(View itemView) {
                super(itemView);
                iv_success_icon = (ImageView) itemView.findViewById(R.id.iv_success_icon);
                tv_success_name = (TextView) itemView.findViewById(R.id.tv_success_name);
                tv_success_cartype = (TextView) itemView.findViewById(R.id.tv_success_cartype);
                tv_success_time = (TextView) itemView.findViewById(R.id.tv_success_time);
                tv_success_wenti = (TextView) itemView.findViewById(R.id.tv_success_wenti);
                ll_comment_item = (LinearLayout) itemView.findViewById(R.id.ll_comment_item);
                praise_iv = (ImageView) itemView.findViewById(R.id.praise_iv);
                iv_best_or_to_be_best = (ImageView) itemView.findViewById(R.id.iv_best_or_to_be_best);
                tv_comments_num = (TextView) itemView.findViewById(R.id.tv_comments_num);
                name_car_divider = itemView.findViewById(R.id.name_car_divider);
                tv_show_all = (TextView) itemView.findViewById(R.id.tv_show_all);
            }
        }
    }

    /**
     * 网页的JS回调，在主线程上交给WebHeightRunnable
     */
    class HeightGetter {
        /**
         * Gives WebHeightRunnable access to the outer adapter, whose webHeight it writes.
         */
        final DriveClubDetailAdapter adapter = DriveClubDetailAdapter.this;

        /**
         * The page calls this over the bridge off the UI thread, so the height is passed to the UI
         * thread before any view work.
         */
        @JavascriptInterface
        public void run(int h) {
            ((Activity) context).runOnUiThread(new WebHeightRunnable(this, h));
        }
    }
}
