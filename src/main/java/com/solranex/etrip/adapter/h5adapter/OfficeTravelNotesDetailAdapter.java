/*
 * Drives a travel-note detail screen as one list, with a header at position 0 and one row for each
 * top-level comment after it. The header holds a WebView that loads the note's H5 page. The page
 * reports its height through the "jo" JavaScript bridge (HeightGetter), which converts it to
 * pixels, stores it in webHeight and calls setHeight to resize the WebView. Each comment row nests
 * an InnerItemAdapter that shows at most 50 replies. Outer and inner rows both call praise, which
 * posts to the server, flips the item's local praise state and rebinds the comment rows.
 * headerViewHolder is set only when the header is bound, and the hosting context is cast to
 * OfficeTravelNotesDetailActivity.
 */
package com.solranex.etrip.adapter.h5adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.OfficeTravelNotesDetailVO;
import com.solranex.etrip.vo.ReplysItemVO;
import com.solranex.etrip.vo.TravelNotesItem;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class OfficeTravelNotesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //define type
    private static int TYPE_HEADER = 0;
    /**
     * View types: getItemViewType gives TYPE_HEADER only to position 0 and TYPE_NORMAL to every
     * later position.
     */
    private static int TYPE_NORMAL = 1;
    Context context;
    private OfficeTravelNotesDetailVO officeTravelNotesDetailVO;
    ArrayList<CommentsItemVO> commentsList;
    /**
     * Height for the WebView in physical pixels, written by HeightGetter on the UI thread. It
     * stays 0 until the page reports, and setHeight adds 20 to it.
     */
    int webHeight = 0;

    /**
     * Either argument may be null. getItemCount returns 0 while the detail is null and shows only
     * the header while the comment list is null.
     */
    public OfficeTravelNotesDetailAdapter(Context context, OfficeTravelNotesDetailVO officeTravelNotesDetailVO, ArrayList<CommentsItemVO> commentsList) {
        this.context = context;
        this.officeTravelNotesDetailVO = officeTravelNotesDetailVO;
        this.commentsList = commentsList;
    }

    @Override
    public int getItemViewType(int position) {
        // The header takes position 0, so each comment sits one slot after its list index.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Header and comment rows inflate different layouts. InnerItemAdapter reuses the same
        // comment-row layout for its replies.
        if (viewType == TYPE_NORMAL) {
            holder = new MyNormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
        } else if (viewType == TYPE_HEADER) {
            holder = new MyHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_office_travel_notes_detail, parent, false));
        }
        return holder;
    }

    /**
     * Holds the header holder from its latest bind. addExternalDetail, setHeight, destroyWeb and
     * the comment-row bind all reach the header through this field.
     */
    public MyHeaderViewHolder headerViewHolder;

    /**
     * 填充小item视图
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Subtract one to skip the header. For example, position 3 maps to commentsList index
            // 2.
            final CommentsItemVO commentItem = commentsList.get(position - 1);
            ArrayList<ReplysItemVO> replys = commentItem.getReplys();
            final MyNormalViewHolder h5Holder = (MyNormalViewHolder) holder;
            // A new LayoutManager and InnerItemAdapter are made on every bind, so a recycled row
            // never shows replies from the comment it held before.
            h5Holder.h5_item.setLayoutManager(new LinearLayoutManager(context));
            InnerItemAdapter mAdapter = new InnerItemAdapter(context, replys, commentItem.getCommentCode());
            h5Holder.h5_item.setAdapter(mAdapter);
            h5Holder.tv_success_cartype.setText(commentItem.getCarTypeName());
            //处理车型和名字之间的间隔和最佳线
            if (commentItem.getCarTypeName().equals("")) {
                h5Holder.name_car_divider.setVisibility(View.INVISIBLE);
            } else {
                h5Holder.name_car_divider.setVisibility(View.VISIBLE);
            }
            h5Holder.tv_success_name.setText(commentItem.getUserNickname());
            // createTime must hold a numeric epoch-millisecond string, because Long.parseLong
            // throws NumberFormatException otherwise. The relative time is measured against the
            // current clock.
            DateUtil.setRelativeTime(h5Holder.tv_success_time, Long.parseLong(commentItem.getCreateTime()), System.currentTimeMillis());
            h5Holder.tv_success_wenti.setText(commentItem.getContent());
            //处理本身显示全部部分
            if(commentItem.getContent().length()<100){
                h5Holder.tv_show_all.setVisibility(View.GONE);
                h5Holder.tv_success_wenti.setMaxLines(10000);
            }else{
                h5Holder.tv_show_all.setVisibility(View.VISIBLE);
                h5Holder.tv_success_wenti.setMaxLines(4);
                h5Holder.tv_show_all.setText("显示全部");
                h5Holder.tv_show_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle reads its own label to choose a direction, so expanded or
                        // collapsed is kept only in the view. Rebinding the row resets it to
                        // collapsed.
                        if(h5Holder.tv_show_all.getText().equals("显示全部")){
                            h5Holder.tv_success_wenti.setMaxLines(10000);
                            h5Holder.tv_show_all.setText("收起");
                        }else if(h5Holder.tv_show_all.getText().equals("收起")){
                            h5Holder.tv_success_wenti.setMaxLines(4);
                            h5Holder.tv_show_all.setText("显示全部");
                        }
                    }
                });
            }
            Glide.with(context).load(commentItem.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_def_header).into(h5Holder.iv_success_icon);
            // Tapping a comment tells the activity to reply to it. It passes type "1", the comment
            // code, empty reply and user codes, and the commenter's nickname.
            h5Holder.ll_comment_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OfficeTravelNotesDetailActivity) context).setReplyTarget("1", commentItem.getCommentCode(), "", "", commentItem.getUserNickname());
                }
            });
            // The best-answer marker is always hidden for top-level comments.
            h5Holder.iv_best_or_to_be_best.setVisibility(View.GONE);
            // Only "0" means the current user has not praised. Any other value shows the praised
            // icon.
            if (commentItem.getCurrentUserAgree().equals("0")) {//本人未赞过
                h5Holder.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {//已经赞过
                h5Holder.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            h5Holder.praise_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon stays unclickable until praise ends. Every path in praise,
                    // including the early returns, makes it clickable again.
                    v.setClickable(false);
                    //评论点赞，类型3
                    praise(commentItem.getCommentCode(), 3, v, commentItem, null);
                }
            });
            // agreeNum is shown exactly as stored. praise later parses it as an integer to change
            // it by one.
            h5Holder.tv_comments_num.setText(commentItem.getAgreeNum());

            // Binding any comment row hides the header's reply block. This relies on
            // headerViewHolder having been set by an earlier header bind.
            if (commentsList.size() > 0) {
                headerViewHolder.ll_reply.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            headerViewHolder = ((MyHeaderViewHolder) holder);
            // The WebView is configured and the page reloaded every time the header is bound.
            // JavaScript must be enabled for the height bridge to work.
            WebSettings webSettings = headerViewHolder.web_view.getSettings();
            //设置WebView属性，能够执行Javascript脚本
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // From API 21 WebView blocks mixed secure and insecure content by default.
            // Compatibility mode relaxes that for the loaded page.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // 隐藏webview滚动条
            headerViewHolder.web_view.setScrollContainer(false);
            // The WebView gets no scrolling of its own. setHeight sizes it to the whole page so
            // the RecyclerView does all the scrolling.
            headerViewHolder.web_view.setVerticalScrollBarEnabled(false);
            headerViewHolder.web_view.setHorizontalScrollBarEnabled(false);
            headerViewHolder.web_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            headerViewHolder.web_view.setVerticalScrollBarEnabled(false);
            headerViewHolder.web_view.setVerticalScrollbarOverlay(false);
            headerViewHolder.web_view.setHorizontalScrollBarEnabled(false);
            headerViewHolder.web_view.setHorizontalScrollbarOverlay(false);
            // Registers HeightGetter as window.jo. The script run from onPageFinished calls its
            // run method.
            headerViewHolder.web_view.addJavascriptInterface(new HeightGetter(), "jo");

            //5.0以上开放http 请求
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            //设置Web视图
            headerViewHolder.web_view.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {  //页面加载完成时会被调用
                    // Once the page loads, this passes the body's clientHeight to jo.run, which
                    // starts the chain run → setHeight that resizes the WebView.
                    view.loadUrl("javascript:window.jo.run(document.body.clientHeight)");
                }
            });
            // Progress updates are received but ignored.
            headerViewHolder.web_view.setWebChromeClient(new WebChromeClient() {//加载进度
                public void onProgressChanged(WebView view, int progress) {
                }
            });

            // The test-path page is the default. The production-path page is used only when
            // BASE_URL equals that exact server string. The note code is appended as the tnCode
            // query value.
            String url = "http://static.service.example/h5-test/travelRouter/html/travelNoteDetailForApp.html?tnCode=";
            if (BaseURL.BASE_URL.equals("https://www.service.example/appserver/")) {
                url = "http://static.service.example/h5/travelRouter/html/travelNoteDetailForApp.html?tnCode=";
            }
            headerViewHolder.web_view.loadUrl(url + officeTravelNotesDetailVO.getCode());
            // The header's reply button asks the activity to open its comment input for the note
            // itself.
            headerViewHolder.bt_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OfficeTravelNotesDetailActivity) context).showCommentInput();
                }
            });
        }
    }

    /**
     * Posts to the WebView with a 350 ms delay and replaces its layout params with
     * LinearLayout.LayoutParams, so any earlier params such as margins are lost. Example: the page
     * reports 600, dp2px at density 3 gives 1800, and the height is set to 1820 px. Each new
     * report queues another resize, and the last one to run wins.
     */
    final void setHeight() {
        //延时350毫秒后设置WebView高度
        headerViewHolder.web_view.postDelayed(new Runnable() {//要执行的语句
            @Override
            public void run() {
                headerViewHolder.web_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, webHeight + 20));//设置WebView高度，webHeight是js中获取的值
            }
        }, 350);
    }

    /**
     * Releases the WebView. Any exception is swallowed, including the NullPointerException thrown
     * when the header was never bound.
     */
    public void destroyWeb() {
        //回收内存
        try {
            headerViewHolder.web_view.destroy();
        } catch (Exception e) {
        }
    }

    /**
     * 添加本文相关资讯
     */
    public void addExternalDetail(ArrayList<TravelNotesItem> travelNotesItems) {
        // Fills the related-notes section from at most the first two items and ignores the rest. A
        // null or empty list returns without touching the section, so its visibility stays as it
        // was.
        if (travelNotesItems != null && travelNotesItems.size() > 0) {
            headerViewHolder.ll_about_note.setVisibility(View.VISIBLE);
            final TravelNotesItem travelNotesItem;
            // The first related note always fills slot 1.
            travelNotesItem = travelNotesItems.get(0);
            headerViewHolder.tv1_title.setText(travelNotesItem.getTnTitle());
            headerViewHolder.tv1_content.setText(travelNotesItem.getTnSummary());
            // Loads only the first comma-separated entry, so "a.jpg,b.jpg" loads "a.jpg". An empty
            // image string falls back to the current note's first image. A failed load shows the
            // default news image.
            if (!travelNotesItem.getTnImgs().equals("")) {
                Glide.with(context)
                        .load(travelNotesItem.getTnImgs().contains(",") ?
                                travelNotesItem.getTnImgs().split(",")[0] : travelNotesItem.getTnImgs())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.def_news_item)
                        .into(headerViewHolder.iv1);
            } else {
                Glide.with(context)
                        .load(officeTravelNotesDetailVO.getTnImgs().contains(",") ?
                                officeTravelNotesDetailVO.getTnImgs().split(",")[0] : officeTravelNotesDetailVO.getTnImgs())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.def_news_item)
                        .into(headerViewHolder.iv1);
            }
            // Tapping a related note opens a new detail screen on top and passes that note's code
            // as the "code" extra.
            headerViewHolder.ll_about_note1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OfficeTravelNotesDetailActivity.class);
                    intent.putExtra("code", travelNotesItem.getCode());
                    context.startActivity(intent);
                }
            });

            // The null check cannot be true here because the outer check already passed. A single
            // item hides slot 2.
            if(travelNotesItems==null||travelNotesItems.size()==1){
                headerViewHolder.ll_about_note2.setVisibility(View.GONE);
            }else{
                LinearLayout ll_about_note2 = headerViewHolder.ll_about_note2;
                // Slot 2 follows the same rules as slot 1: first image or fallback, then open the
                // note on tap.
                final TravelNotesItem travelNotesItem2 = travelNotesItems.get(1);
                headerViewHolder.tv2_title.setText(travelNotesItem2.getTnTitle());
                headerViewHolder.tv2_content.setText(travelNotesItem2.getTnSummary());
                if (!travelNotesItem2.getTnImgs().equals("")) {
                    Glide.with(context)
                            .load(travelNotesItem2.getTnImgs().contains(",") ?
                                    travelNotesItem2.getTnImgs().split(",")[0] : travelNotesItem2.getTnImgs())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.def_news_item)
                            .into(headerViewHolder.iv2);
                } else {
                    Glide.with(context)
                            .load(officeTravelNotesDetailVO.getTnImgs().contains(",") ?
                                    officeTravelNotesDetailVO.getTnImgs().split(",")[0] : officeTravelNotesDetailVO.getTnImgs())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.def_news_item)
                            .into(headerViewHolder.iv2);
                }
                ll_about_note2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OfficeTravelNotesDetailActivity.class);
                        intent.putExtra("code", travelNotesItem2.getCode());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns no rows, not even the header, until the detail object is set. Otherwise it
        // counts the header plus each comment.
        if (officeTravelNotesDetailVO == null) {
            return 0;
        }
        return commentsList == null ? 1 : commentsList.size() + 1;
    }

    /**
     * Only stores the detail. The caller must notify the adapter for the header or the item count
     * to refresh.
     */
    public void setHeaderData(OfficeTravelNotesDetailVO officeTravelNotesDetailVO) {
        this.officeTravelNotesDetailVO = officeTravelNotesDetailVO;
    }

    public void setListData(ArrayList<CommentsItemVO> list) {
        // Replaces the list reference without notifying. Comment rows index into whichever list is
        // stored when they bind.
        this.commentsList = list;
    }

    /**
     * Looks up the header's views once per holder. web_view is public so code outside this class
     * can reach the WebView.
     */
    class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        public WebView web_view;
        LinearLayout ll;
        LinearLayout ll_about_note, ll_about_note1, ll_about_note2;
        ImageView iv1;
        TextView tv1_title, tv1_content;
        ImageView iv2;
        TextView tv2_title, tv2_content;
        TextView bt_reply;
        LinearLayout ll_reply;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
            web_view = (WebView) itemView.findViewById(R.id.web_view);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            //处理本文相关的位置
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

    /**
     * 普通的item
     */
    class MyNormalViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the nested RecyclerView that lists this comment's replies.
         */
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

        public MyNormalViewHolder(View itemView) {
            super(itemView);
            h5_item = (RecyclerView) itemView.findViewById(R.id.question_item);
            // The 1 px gray divider is added once in the constructor, not on bind, so recycled
            // holders do not stack dividers.
            h5_item.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).color(context.getResources().getColor(R.color.divider_gray_bg)).size(1).build());
            iv_success_icon = (ImageView) itemView.findViewById(R.id.iv_success_icon);
            tv_success_name = (TextView) itemView.findViewById(R.id.tv_success_name);
            tv_success_cartype = (TextView) itemView.findViewById(R.id.tv_success_cartype);
            tv_success_time = (TextView) itemView.findViewById(R.id.tv_success_time);
            tv_success_wenti = (TextView) itemView.findViewById(R.id.tv_success_wenti);
            ll_comment_item = (LinearLayout) itemView.findViewById(R.id.ll_comment_item);
            praise_iv = (ImageView) itemView.findViewById(R.id.praise_iv);
            iv_best_or_to_be_best = (ImageView) itemView.findViewById(R.id.iv_best_or_to_be_best);
            tv_comments_num = (TextView) itemView.findViewById(R.id.tv_comments_num);
            tv_show_all=(TextView)itemView.findViewById(R.id.tv_show_all);
            name_car_divider = itemView.findViewById(R.id.name_car_divider);
        }
    }


    /**
     * Lists the replies of one comment. It keeps that comment's code for reply targets and shares
     * the outer adapter's praise method.
     */
    class InnerItemAdapter extends RecyclerView.Adapter<InnerItemAdapter.InnerViewHolder> {
        Context context;
        private ArrayList<ReplysItemVO> mDatas;
        String commentCode;

        public InnerItemAdapter(Context context, ArrayList<ReplysItemVO> mDatas, String commentCode) {
            this.context = context;
            this.mDatas = mDatas;
            this.commentCode = commentCode;
        }

        @Override
        public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InnerViewHolder(LayoutInflater.from(
                    context).inflate(R.layout.item_question_detail, parent,
                    false));
        }

        @Override
        public void onBindViewHolder(final InnerViewHolder holder, int position) {
            final ReplysItemVO vo = mDatas.get(position);
            // Replies show no avatar and no time.
            holder.iv_success_icon.setVisibility(View.GONE);
            holder.tv_success_cartype.setText(vo.getCarTypeName());
            //处理车型和名字之间的间隔
            if (!vo.getCarTypeName().equals("")) {
                holder.name_car_divider.setVisibility(View.VISIBLE);
            } else {
                holder.name_car_divider.setVisibility(View.INVISIBLE);
            }
            // A non-empty replied-user code means this reply answers another user. The name line
            // then joins both nicknames, and the car type and divider are hidden, overriding the
            // divider choice made just above. Otherwise the car type is shown.
            if (vo.getReplyedUserCode()!=null&&!vo.getReplyedUserCode().equals("")) {
                holder.tv_success_name.setText(vo.getUserNickname() + " 回复 " + vo.getReplyedUserNickName());
                holder.tv_success_cartype.setVisibility(View.INVISIBLE);
                holder.name_car_divider.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_success_name.setText(vo.getUserNickname());
                holder.tv_success_cartype.setVisibility(View.VISIBLE);
            }

            holder.tv_success_time.setVisibility(View.GONE);
            holder.tv_success_wenti.setText(vo.getContent());
            //处理本身显示全部部分
            if(vo.getContent().length()<100){
                holder.tv_show_all.setVisibility(View.GONE);
            }else{
                holder.tv_show_all.setVisibility(View.VISIBLE);
                holder.tv_success_wenti.setMaxLines(4);
                holder.tv_show_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(holder.tv_show_all.getText().equals("显示全部")){
                            holder.tv_success_wenti.setMaxLines(10000);
                            holder.tv_show_all.setText("收起");
                        }else if(holder.tv_show_all.getText().equals("收起")){
                            holder.tv_success_wenti.setMaxLines(4);
                            holder.tv_show_all.setText("显示全部");
                        }
                    }
                });
            }
            // Tapping a reply targets a reply. It passes type "2", the parent comment's code, the
            // replied reply code, the reply author's code and nickname.
            holder.ll_comment_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OfficeTravelNotesDetailActivity context1 = (OfficeTravelNotesDetailActivity) context;
                    context1.setReplyTarget("2", commentCode, vo.getReplyedReplyCode(), vo.getUserCode(), vo.getUserNickname());
                }
            });
            // The gray background sets replies apart from the comment they sit under.
            holder.ll_comment_item.setBackgroundColor(context.getResources().getColor(R.color.comments_gray_bg));
            //判断是否赞过，并进行处理
            if (vo.getCurrentUserPriased().equals("0")) {
                holder.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {
                holder.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            holder.praise_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setClickable(false);
                    //回复点赞，类型4
                    praise(vo.getReplyCode(), 4, v, null, vo);
                }
            });
            // INVISIBLE keeps the best-answer marker's space so reply rows stay aligned.
            holder.iv_best_or_to_be_best.setVisibility(View.INVISIBLE);
            holder.tv_comments_num.setText(vo.getPriaseNum());

        }

        @Override
        public int getItemCount() {
            // Caps the rows at 50. A comment with 73 replies shows the first 50.
            return mDatas.size() > 50 ? 50 : mDatas.size();
        }

        /**
         * Finds the same view IDs as the outer comment row because both inflate the same layout.
         */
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

            public InnerViewHolder(View itemView) {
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
                tv_show_all=(TextView)itemView.findViewById(R.id.tv_show_all);
            }
        }
    }

    /**
     * JavaScript bridge object registered as "jo". Its private constructor is still reachable from
     * the enclosing adapter.
     */
    class HeightGetter {
        private HeightGetter() {

        }

        @JavascriptInterface
        public void run(final int jscript) {
            //回调函数是在子线程里执行的 这里返回给主线程
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page's CSS height is treated as dp. For example, 800 at density 2 gives
                    // 1600 px.
                    int loadingHeight = DensityUtils.dp2px(context, jscript);
                    //webHeight赋值要在主线程中操作
                    webHeight = loadingHeight;
                    setHeight();
                }
            });
        }
    }

    /**
     * 点赞或取消点赞
     *
     * @param objectCode 评论或回复的code
     */
    final void praise(String objectCode, int praiseType, final View view, final CommentsItemVO commentItem, final ReplysItemVO replysItem) {
        // Stops before any request when there is no network or the stored login token is empty. In
        // the second case it also opens LoginActivity. The view is made clickable again on both
        // early returns.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort(context, context.getString(R.string.common_no_network));
            view.setClickable(true);
            return;
        } else if (AppPreferences.getLoginInfo(context).getToken().equals("")) {
            ToastUtil.showShort(context, "亲，请登录后再来点赞哦~");
            context.startActivity(new Intent(context, LoginActivity.class));
            view.setClickable(true);
            return;
        }
        // The server receives only the object code and the numeric type (3 for a comment, 4 for a
        // reply). The same endpoint is called whether praise is being added or removed.
        RequestParams param = new RequestParams(context);
        param.putString("objectCode", objectCode);
        param.putString("praiseType", praiseType + "");
        // Tagging the request with this adapter lets OkHttpUtils cancel all of its pending praise
        // calls by that tag.
        OkHttpUtils.post().tag(this)
                .params(param.getParams())
                .url(BaseURL.BASE_URL + "addPraiseForApp.do")
                .build()
                .execute(new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        view.setClickable(true);
                        // An empty result changes nothing but still re-enables the view. A
                        // non-empty result flips the flag on whichever item is non-null.
                        if (!TextUtils.isEmpty(result)) {
                            //处理view上显示
                            if (commentItem != null) {
                                // Example: agreeNum "5" with flag "0" becomes flag "1" and count
                                // "6". Pressing again gives "0" and "5". The count must parse as
                                // an integer.
                                commentItem.setCurrentUserAgree(commentItem.getCurrentUserAgree().equals("0") ? "1" : "0");
                                if (commentItem.getCurrentUserAgree().equals("1")) {
                                    commentItem.setAgreeNum((Integer.parseInt(commentItem.getAgreeNum()) + 1) + "");
                                } else {
                                    commentItem.setAgreeNum((Integer.parseInt(commentItem.getAgreeNum()) - 1) + "");
                                }
                            }
                            if (replysItem != null) {
                                // Reply praise follows the same flip-then-count rule using the
                                // reply's own praise flag and count fields.
                                replysItem.setCurrentUserPriased(replysItem.getCurrentUserPriased().equals("0") ? "1" : "0");
                                if (replysItem.getCurrentUserPriased().equals("1")) {
                                    replysItem.setPriaseNum((Integer.parseInt(replysItem.getPriaseNum()) + 1) + "");
                                } else {
                                    replysItem.setPriaseNum((Integer.parseInt(replysItem.getPriaseNum()) - 1) + "");
                                }
                            }
                            // Rebinds every comment row but not the header, so the WebView does
                            // not reload. Because rebinding makes new inner adapters, reply
                            // changes show too.
                            notifyItemRangeChanged(1, commentsList.size());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // On failure the local state is left unchanged. The view is re-enabled and
                        // the server's message is shown.
                        view.setClickable(true);
                        ToastUtil.showShort(context, errorMessage);
                    }

                    @Override
                    public void onAfter(int id) {
                    }
                });
    }
}
