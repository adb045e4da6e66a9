/*
 * Shows an article or activity page as a list: position 0 is a header whose web view loads the
 * page, with share buttons and a comment entry, and each later position is a comment with a nested
 * list of its replies. Clicks for sharing, replying and opening the comment input are passed to
 * the host, which must be an H5DetailActivity. After the page loads, setHeight asks the page for
 * its height through the "jo" JavaScript bridge, and HeightGetter resizes the web view to match.
 * Praise taps on comments and replies go through praise, which posts to the server and, on
 * success, flips the item's state and count and rebinds the comment rows.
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
import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.H5DetailVO;
import com.solranex.etrip.vo.ReplysItemVO;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/*H5详情列表适配器*/

public class H5DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set each time the header row is bound. setHeight, HeightGetter and destroyWeb all read it,
     * so they rely on the header having been bound at least once.
     */
    public MyHeaderViewHolder headerViewHolder;
    Context context;
    private H5DetailVO h5DetailVO;
    /**
     * View type for position 0, the web page header. Position 0 always gets this type, even when
     * there are no comments.
     */
    private static int TYPE_HEADER = 0;
    /**
     * View type for every position after 0, each showing one comment.
     */
    private static int TYPE_NORMAL = 1;
    /**
     * Comment rows map to this list shifted by one: adapter position 1 is index 0. The same list
     * object is edited in place by praise.
     */
    ArrayList<CommentsItemVO> commentsList;

    public H5DetailAdapter(Context context, H5DetailVO h5DetailVO, ArrayList<CommentsItemVO> commentsList) {
        this.context = context;
        this.h5DetailVO = h5DetailVO;
        this.commentsList = commentsList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only two types exist, so onCreateViewHolder never reaches its null branch.
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // No header data gives an empty list; header data with no comment list gives the header
        // alone. Example: 3 comments give 4 items, positions 1 to 3 showing indices 0 to 2.
        return h5DetailVO == null ? 0 : (commentsList == null ? 1 : commentsList.size() + 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Comments and replies share the item_question_detail layout; the header uses
        // header_h5_detail.
        return viewType == TYPE_NORMAL ? new MyNormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false)) :
                viewType == TYPE_HEADER ? new MyHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_h5_detail, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Subtracts one because position 0 is taken by the header.
            final CommentsItemVO vo = commentsList.get(position - 1);
            ArrayList<ReplysItemVO> replys = vo.getReplys();
            final MyNormalViewHolder holderView = (MyNormalViewHolder) holder;
            // A new layout manager and reply adapter are built on every bind, so a recycled holder
            // always shows the replies of the comment now bound to it.
            holderView.h5_item.setLayoutManager(new LinearLayoutManager(context));
            holderView.h5_item.setAdapter(new InnerItemAdapter(context, replys, vo.getCommentCode()));
            holderView.tv_success_cartype.setText(vo.getCarTypeName());

            // An empty car type hides the divider with INVISIBLE, so it keeps its space and the
            // name line does not shift.
            if (!vo.getCarTypeName().equals("")) {
                holderView.name_car_divider.setVisibility(View.VISIBLE);
            } else {
                holderView.name_car_divider.setVisibility(View.INVISIBLE);
            }
            holderView.tv_success_name.setText(vo.getUserNickname());
            // createTime must be a numeric string, or parseLong throws NumberFormatException. It
            // is compared with the current time to produce a relative label.
            DateUtil.setRelativeTime(holderView.tv_success_time, Long.parseLong(vo.getCreateTime()), System.currentTimeMillis());
            holderView.tv_success_wenti.setText(vo.getContent());
            // Content under 100 characters is shown in full with no toggle. Longer content starts
            // at 4 lines and gets a toggle. Example: a 150-character comment shows 4 lines and the
            // "显示全部" label.
            if (vo.getContent().length() < 100) {
                holderView.tv_show_all.setVisibility(View.GONE);
                // A very large max line count lets the text show in full. It is set here because a
                // recycled holder may still hold the 4-line limit from a long comment.
                holderView.tv_success_wenti.setMaxLines(10000);
            } else {
                holderView.tv_show_all.setVisibility(View.VISIBLE);
                holderView.tv_success_wenti.setMaxLines(4);
                holderView.tv_show_all.setText("显示全部");
                holderView.tv_show_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle decides what to do from its current label, so the label text
                        // and the line limit always change together.
                        if (holderView.tv_show_all.getText().equals("显示全部")) {
                            holderView.tv_success_wenti.setMaxLines(10000);
                            holderView.tv_show_all.setText("收起");
                        } else if (holderView.tv_show_all.getText().equals("收起")) {
                            holderView.tv_success_wenti.setMaxLines(4);
                            holderView.tv_show_all.setText("显示全部");
                        }
                    }
                });
            }
            Glide.with(context).load(vo.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header).into(holderView.iv_success_icon);
            // Tapping a comment opens a reply to it, with type "1", the comment code and empty
            // reply and user codes.
            holderView.ll_comment_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((H5DetailActivity) context).replyTo("1", vo.getCommentCode(), "", "", vo.getUserNickname());
                }
            });
            holderView.iv_best_or_to_be_best.setVisibility(View.GONE);

            // A value of "0" means the current user has not praised the comment; any other value
            // shows the praised icon.
            if (vo.getCurrentUserAgree().equals("0")) {//0未点赞
                holderView.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {
                holderView.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            holderView.praise_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Blocks repeat taps while a request is in flight. Every exit of praise makes
                    // the view clickable again: no network, no token, success and failure.
                    holderView.praise_iv.setClickable(false);
                    // Comments send praise type 3 and pass only the comment item. Replies send 4
                    // and pass only the reply item. Whichever item is non-null decides which
                    // counters praise updates.
                    praise(vo.getCommentCode(), 3, holderView.praise_iv, vo, null);
                }
            });
            // Shows the praise count taken from agreeNum, which praise changes after a successful
            // toggle.
            holderView.tv_comments_num.setText(vo.getAgreeNum());
        } else if (getItemViewType(position) == TYPE_HEADER) {
            headerViewHolder = (MyHeaderViewHolder) holder;
            // The four share buttons pass the numbers 1 to 4 to the activity's shareTo, one number
            // per target.
            headerViewHolder.share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((H5DetailActivity) context).shareTo(1);
                }

            });
            headerViewHolder.share_pyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((H5DetailActivity) context).shareTo(2);
                }

            });
            headerViewHolder.share_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((H5DetailActivity) context).shareTo(3);
                }

            });
            headerViewHolder.share_zone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((H5DetailActivity) context).shareTo(4);
                }
            });
            // Everything below runs on each header bind, so the page is reloaded whenever the
            // header is rebound.
            WebSettings settings = headerViewHolder.web_view.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // The list scrolls the page along with the comments. To allow this, the web view's own
            // scrolling and scroll bars are off, and HeightGetter sets its height to the full page
            // height.
            headerViewHolder.web_view.setScrollContainer(false);
            headerViewHolder.web_view.setVerticalScrollBarEnabled(false);
            headerViewHolder.web_view.setHorizontalScrollBarEnabled(false);
            headerViewHolder.web_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            headerViewHolder.web_view.setVerticalScrollBarEnabled(false);
            headerViewHolder.web_view.setVerticalScrollbarOverlay(false);
            headerViewHolder.web_view.setHorizontalScrollBarEnabled(false);
            headerViewHolder.web_view.setHorizontalScrollbarOverlay(false);
            // Exposes HeightGetter to the page as window.jo, which the script run in setHeight
            // calls.
            headerViewHolder.web_view.addJavascriptInterface(new HeightGetter(), "jo");
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Both the page-finished callback and progress reaching 100 trigger setHeight. Each
            // call schedules its own height query, and each query sets the same page height.
            headerViewHolder.web_view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    setHeight();
                }
            });
            headerViewHolder.web_view.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        setHeight();
                    }
                }
            });
            String url;
            // A non-empty URL from the data is used as it is. Otherwise a page path is chosen by
            // two tests, whether BASE_URL equals one fixed server address and whether type is "0",
            // and the item code is appended.
            if (h5DetailVO.getUrl() != null && !h5DetailVO.getUrl().equals("")) {
                url = h5DetailVO.getUrl();
            } else {
                url = (BaseURL.BASE_URL.equals("https://www.company.example/appserver/") ?
                        ("0".equals(h5DetailVO.getType()) ? "http://static.company.example/h5/v1.3/forApp/activityDetail.html?activityCode="
                                : "http://static.company.example/h5/v1.3/forApp/articleDetail.html?articleCode=") :
                        ("0".equals(h5DetailVO.getType()) ? "http://static.company.example/h5-test/v1.3/forApp/activityDetail.html?activityCode="
                                : "http://static.company.example/h5-test/v1.3/forApp/articleDetail.html?articleCode=")) + h5DetailVO.getCode();
            }
            headerViewHolder.web_view.loadUrl(url);
            // Tapping this area of the header asks the activity to show the comment input.
            headerViewHolder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((H5DetailActivity) context).showCommentInput();
                }
            });
        }
    }

    /**
     * Bridge object whose run method is called from page script with the page height.
     */
    class HeightGetter {
        private HeightGetter() {
        }

        @JavascriptInterface
        public void run(final int h) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = headerViewHolder.web_view.getLayoutParams();
                    // The page's scrollHeight is in dp and is turned into pixels at the screen's
                    // density: 800 on a 3x screen gives the web view a height of 2400.
                    params.height = DensityUtils.dp2px(context, h);
                    headerViewHolder.web_view.setLayoutParams(params);
                    // Stores the last applied height in pixels.
                    webHeight = params.height;
                }
            });
        }
    }

    int webHeight = 0;

    /**
     * Waits 350 ms before querying, giving the page time to lay out after loading. The script
     * passes document.documentElement.scrollHeight to window.jo.run, which is HeightGetter.run.
     */
    final void setHeight() {
        headerViewHolder.web_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                headerViewHolder.web_view.loadUrl("javascript:window.jo.run(document.documentElement.scrollHeight);");
            }
        }, 350);
    }

    /**
     * Destroys the header web view. Any exception is caught and ignored, including the one thrown
     * when the header was never bound and headerViewHolder is still null.
     */
    public void destroyWeb() {
        try {
            headerViewHolder.web_view.destroy();
        } catch (Exception e) {

        }
    }

    /**
     * Holds the views of one comment row, found once when the holder is created.
     */
    class MyNormalViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_success_icon;
        TextView tv_show_all;
        TextView tv_success_name;
        TextView tv_success_cartype;
        TextView tv_success_time;
        TextView tv_success_wenti;
        LinearLayout ll_comment_item;
        ImageView praise_iv;
        ImageView iv_best_or_to_be_best;
        TextView tv_comments_num;
        RecyclerView h5_item;
        View name_car_divider;

        public MyNormalViewHolder(View itemView) {
            super(itemView);
            h5_item = (RecyclerView) itemView.findViewById(R.id.question_item);
            // The divider decoration is added only at creation. Adding it on each bind would stack
            // one more decoration on the same RecyclerView every time the holder is reused.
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
            tv_show_all = (TextView) itemView.findViewById(R.id.tv_show_all);
            name_car_divider = itemView.findViewById(R.id.name_car_divider);
        }
    }

    /**
     * Holds the header's web view, the comment entry area and the four share buttons.
     */
    class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        public WebView web_view;
        LinearLayout ll;
        TextView share_wx, share_pyq, share_qq, share_zone;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
            web_view = (WebView) itemView.findViewById(R.id.web_view);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            share_wx = (TextView) itemView.findViewById(R.id.share_wx);
            share_pyq = (TextView) itemView.findViewById(R.id.share_pyq);
            share_qq = (TextView) itemView.findViewById(R.id.share_qq);
            share_zone = (TextView) itemView.findViewById(R.id.share_zone);
        }
    }

    /**
     * Replaces the header data without notifying the adapter, so the list changes only after a
     * notify call from outside.
     */
    public void setHeaderData(H5DetailVO h5DetailVO) {
        this.h5DetailVO = h5DetailVO;
    }

    /**
     * Replaces the comment list without notifying. praise still refers to this field, so later
     * rebinds use the new list.
     */
    public void setListData(ArrayList<CommentsItemVO> commentsList) {
        this.commentsList = commentsList;
    }

    /**
     * Shows the replies of one comment inside that comment's row, using the same item layout with
     * the icon and time hidden and a gray background.
     */
    class InnerItemAdapter extends RecyclerView.Adapter<InnerItemAdapter.InnerViewHolder> {
        Context context;
        private ArrayList<ReplysItemVO> mDatas;
        /**
         * The code of the parent comment, passed to replyTo so that a reply to a reply stays under
         * the same comment.
         */
        String commentCode;

        public InnerItemAdapter(Context context, ArrayList<ReplysItemVO> list, String commentCode) {
            this.context = context;
            this.mDatas = list;
            this.commentCode = commentCode;
        }

        @Override
        public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(final InnerViewHolder holderView, int position) {
            final ReplysItemVO replyItemVO = mDatas.get(position);
            holderView.iv_success_icon.setVisibility(View.GONE);
            holderView.tv_success_cartype.setText(replyItemVO.getCarTypeName());

            if (!replyItemVO.getCarTypeName().equals("")) {
                holderView.name_car_divider.setVisibility(View.VISIBLE);
            } else {
                holderView.name_car_divider.setVisibility(View.INVISIBLE);
            }
            // When the reply names a replied-to user, the name line reads "A 回复 B" and the car
            // type and divider are hidden. Otherwise the author's car type is shown.
            if (replyItemVO.getReplyedUserCode() == null || replyItemVO.getReplyedUserCode().equals("")) {
                holderView.tv_success_name.setText(replyItemVO.getUserNickname());
                holderView.tv_success_cartype.setVisibility(View.VISIBLE);
            } else {
                holderView.tv_success_name.setText(replyItemVO.getUserNickname() + " 回复 " + replyItemVO.getReplyedUserNickName());
                holderView.tv_success_cartype.setVisibility(View.INVISIBLE);
                holderView.name_car_divider.setVisibility(View.INVISIBLE);
            }
            holderView.tv_success_time.setVisibility(View.GONE);
            holderView.tv_success_wenti.setText(replyItemVO.getContent());
            // Uses the same 100-character rule as comments. Short replies hide the toggle, and
            // long ones start at 4 lines.
            if (replyItemVO.getContent().length() < 100) {
                holderView.tv_show_all.setVisibility(View.GONE);
            } else {
                holderView.tv_show_all.setVisibility(View.VISIBLE);
                holderView.tv_success_wenti.setMaxLines(4);
                holderView.tv_show_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holderView.tv_show_all.getText().equals("显示全部")) {
                            holderView.tv_success_wenti.setMaxLines(10000);
                            holderView.tv_show_all.setText("收起");
                        } else if (holderView.tv_show_all.getText().equals("收起")) {
                            holderView.tv_success_wenti.setMaxLines(4);
                            holderView.tv_show_all.setText("显示全部");
                        }
                    }
                });
            }
            // Tapping a reply opens a reply of type "2" that carries the parent comment code, the
            // replied reply code, and the author's user code and nickname.
            holderView.ll_comment_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((H5DetailActivity) context).replyTo("2", commentCode, replyItemVO.getReplyedReplyCode(), replyItemVO.getUserCode(), replyItemVO.getUserNickname());
                }
            });
            holderView.ll_comment_item.setBackgroundColor(context.getResources().getColor(R.color.comments_gray_bg));

            // A value of "0" means the current user has not praised this reply.
            if (replyItemVO.getCurrentUserPriased().equals("0")) {
                holderView.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {
                holderView.praise_iv.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            holderView.praise_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holderView.praise_iv.setClickable(false);
                    // Passes the reply code with type 4 and only the reply item, so praise updates
                    // the reply's counters.
                    praise(replyItemVO.getReplyCode(), 4, holderView.praise_iv, null, replyItemVO);
                }
            });
            holderView.iv_best_or_to_be_best.setVisibility(View.INVISIBLE);
            holderView.tv_comments_num.setText(replyItemVO.getPriaseNum());
        }

        @Override
        public int getItemCount() {
            // Shows no more than 50 replies per comment. Example: 73 replies give 50 rows, and 12
            // give 12.
            return (mDatas.size() <= 50) ? mDatas.size() : 50;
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
                tv_show_all = (TextView) itemView.findViewById(R.id.tv_show_all);
            }
        }
    }

    //点赞或取消点赞，成功后更新点赞状态和数量
    final void praise(final String objectCode, final int praiseType, final View praiseView, final CommentsItemVO commentsItemVO, final ReplysItemVO repliesItemVO) {
        //检查网络
        if (!NetworkUtil.isNetworkAvailable(context)) {
            // Without a network the request is skipped and a toast is shown.
            ToastUtils.showToast(context, context.getString(R.string.common_no_network));
            praiseView.setClickable(true);
            return;
        }
        String token = AppPreferences.getLoginInfo(context).getToken();//token
        // An empty token means the user is not logged in. The user is prompted and LoginActivity
        // is started, and no request is sent.
        if (token.equals("")) {
            ToastUtil.showShort(context, "亲，请登录后再来点赞哦~");
            context.startActivity(new Intent(context, LoginActivity.class));
            praiseView.setClickable(true);
            return;
        }
        //请求
        RequestParams params = new RequestParams(context);
        // The server receives the object code and the praise type as a string, for example "3" for
        // a comment.
        params.putString("objectCode", objectCode);
        params.putString("praiseType", "" + praiseType);
        // Requests are tagged with this adapter, so they can be cancelled together by that tag.
        OkHttpUtils.post().tag(this)
                .params(params.getParams())
                .url(BaseURL.BASE_URL + "addPraiseForApp.do")
                .build().execute(new JsonResultCallback() {

            @Override
            public void onAfter(int id) {

            }

            @Override
            public void onSuccess(String json) {
                // The praise view is made clickable again on every reply. An empty response body
                // leaves the data unchanged.
                praiseView.setClickable(true);
                if (!TextUtils.isEmpty(json)) {
                    //数据更新
                    if (commentsItemVO != null) {
                        // Flips the state and moves the count to match. Example: state "0" with
                        // agreeNum "5" becomes "1" with "6", and a second success brings it back
                        // to "0" with "5". agreeNum must be a numeric string, or parseInt throws.
                        commentsItemVO.setCurrentUserAgree(commentsItemVO.getCurrentUserAgree().equals("0") ? "1" : "0");
                        if (commentsItemVO.getCurrentUserAgree().equals("1")) {
                            commentsItemVO.setAgreeNum((Integer.parseInt(commentsItemVO.getAgreeNum()) + 1) + "");
                        } else {
                            commentsItemVO.setAgreeNum((Integer.parseInt(commentsItemVO.getAgreeNum()) - 1) + "");
                        }

                    }
                    if (repliesItemVO != null) {
                        // Uses the same flip for a reply's priase fields. Example: "1" with
                        // priaseNum "2" becomes "0" with "1".
                        repliesItemVO.setCurrentUserPriased(repliesItemVO.getCurrentUserPriased().equals("0") ? "1" : "0");
                        if (repliesItemVO.getCurrentUserPriased().equals("1")) {
                            repliesItemVO.setPriaseNum((Integer.parseInt(repliesItemVO.getPriaseNum()) + 1) + "");
                        } else {
                            repliesItemVO.setPriaseNum((Integer.parseInt(repliesItemVO.getPriaseNum()) - 1) + "");
                        }
                    }
                    // Rebinds every comment row but not the header, so the page does not reload.
                    // Each comment rebuild creates a new reply adapter, which makes changed reply
                    // counts visible as well.
                    notifyItemRangeChanged(1, commentsList.size());
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Failure makes the view clickable again and shows the server's message without
                // changing any data.
                praiseView.setClickable(true);
                ToastUtil.showShort(context, msg);
            }
        });
    }
}
