/*
 * Builds a RecyclerView for a question page: row 0 shows the question and each later row shows one
 * top-level comment, with that comment's replies in a nested list. Taps on rows, praise icons,
 * best-answer icons, fold toggles and share links go to small listener classes. These call back
 * into praise and setBest here, or into the hosting QuestionDetailActivity by casting context.
 * Praise and best-answer changes go to the server over HTTP. PraiseCallback applies praise results
 * locally, while a best-answer change makes the activity reload the comments.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.DividerItemDecoration;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.QuestionDetailVO;
import com.solranex.etrip.vo.ReplysItemVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The context must be a QuestionDetailActivity, because several listeners cast it to that class.
 */
public class QuestionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so the listener classes can read it; it is also used for inflation, images
     * and resources.
     */
    Context context;
    /**
     * Read by SetBestListener as the question sent with each best-answer request.
     */
    String questionCode;
    /**
     * When null, getItemCount is 0 and nothing is shown.
     */
    private QuestionDetailVO question;
    /**
     * May be null or empty; either case shows only the header with its no-answer panel.
     */
    private ArrayList<CommentsItemVO> comments;

    /**
     * The only two values getItemViewType returns.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_COMMENT = 1;
    private boolean bestEnabled = false;//是否显示设置最佳答案的选项


    /**
     * Either data argument may be null here and supplied later through setQuestion and
     * setComments.
     */
    public QuestionDetailAdapter(Context context, QuestionDetailVO question, ArrayList<CommentsItemVO> comments, String questionCode) {
        this.context = context;
        this.question = question;
        this.comments = comments;
        this.questionCode = questionCode;
    }

    /**
     * Affects only rows bound afterwards, and only while no comment carries isGood 1.
     */
    public void enableBestSetting(){
        bestEnabled = true;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three comments, positions 1 to 3 are comment rows bound to list indexes 0
        // to 2.
        if (position == 0){
            return TYPE_HEADER;
        }else{
            return TYPE_COMMENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types from getItemViewType reach here, so the null branch is not taken.
        if (viewType == TYPE_COMMENT){
            return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
        }else if (viewType == TYPE_HEADER){
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_question_detail, parent, false));
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == TYPE_COMMENT){
            // Shifted by one because position 0 is the header.
            final CommentsItemVO comment = comments.get(i - 1);
            final ArrayList<ReplysItemVO> replys = comment.getReplys();
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

            // A fresh layout manager and reply adapter are built on every bind, since a recycled
            // holder may have shown another comment's replies.
            commentViewHolder.replyList.setLayoutManager(new LinearLayoutManager(context));
            commentViewHolder.replyList.setAdapter(new ReplyAdapter(context, replys, comment.getCommentCode()));
            commentViewHolder.carType.setText(comment.getCarTypeName());
            // The name-car divider shows only when a car type is present; getCarTypeName must not
            // be null.
            if (comment.getCarTypeName().equals("")){
                commentViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                commentViewHolder.divider.setVisibility(View.VISIBLE);
            }

            commentViewHolder.nickname.setText(comment.getUserNickname());
            // createTime must be a decimal long string; DateUtil receives it together with the
            // current time in milliseconds.
            DateUtil.setRelativeTime(commentViewHolder.time, Long.parseLong(comment.getCreateTime()), System.currentTimeMillis());

            commentViewHolder.content.setText(comment.getContent());
            // The cutoff counts characters, not lines. A 99-character comment shows in full with
            // no toggle, while a 120-character one is clipped to four lines with the toggle shown.
            if (comment.getContent().length() < 100){
                commentViewHolder.expandToggle.setVisibility(View.GONE);
                // Reset to unlimited because a recycled holder may still carry the four-line
                // limit.
                commentViewHolder.content.setMaxLines(Integer.MAX_VALUE);
            } else {
                commentViewHolder.expandToggle.setVisibility(View.VISIBLE);
                commentViewHolder.content.setMaxLines(4);
                commentViewHolder.expandToggle.setOnClickListener(new CommentFoldListener(this, commentViewHolder));
            }

            // Glide caches the avatar on disk and shows the default head icon until the image
            // loads.
            Glide.with(context)
                    .load(comment.getUserIcon())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header)
                    .into(commentViewHolder.avatar);

            // A tap anywhere on the comment row starts a reply to that comment in the activity.
            commentViewHolder.commentItem.setOnClickListener(new CommentClickListener2(this, comment));

            // Only the first comment's isGood flag is checked. When it is 1, that first comment at
            // position 1 shows the best image, and every other row hides its icon.
            if (comments.get(0).getIsGood() == 1){//有最佳答案
                if (i == 1){
                    commentViewHolder.bestIcon.setVisibility(View.VISIBLE);
                    commentViewHolder.bestIcon.setBackground(context.getResources().getDrawable(R.drawable.is_best));
                }else {
                    commentViewHolder.bestIcon.setVisibility(View.INVISIBLE);
                }
            }else {
                // With no best answer, every row gets the set-best image, which is shown and
                // tappable only after enableBestSetting.
                commentViewHolder.bestIcon.setBackground(context.getResources().getDrawable(R.drawable.set_best));
                if (bestEnabled){
                    commentViewHolder.bestIcon.setVisibility(View.VISIBLE);
                    commentViewHolder.bestIcon.setOnClickListener(new SetBestListener(this, comment));
                }else {
                    commentViewHolder.bestIcon.setVisibility(View.GONE);
                }
            }

            // Any value other than "0" draws the praised image.
            if (comment.getCurrentUserAgree().equals("0")){
                commentViewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            }else {
                commentViewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            commentViewHolder.praiseIcon.setOnClickListener(new PraiseClickListener(this, commentViewHolder, comment));
            // Shows the raw agreeNum string; PraiseCallback changes it and then rebinds.
            commentViewHolder.agreeCount.setText(comment.getAgreeNum());
        }else if (getItemViewType(i) == TYPE_HEADER){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            Glide.with(context)
                    .load(question.getUserIcon())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header)
                    .into(headerViewHolder.avatar);

            headerViewHolder.carType.setText(question.getCarTypeName());
            if (question.getCarTypeName().equals("")){
                headerViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                headerViewHolder.divider.setVisibility(View.VISIBLE);
            }

            headerViewHolder.nickname.setText(question.getUserNickname());
            DateUtil.setRelativeTime(headerViewHolder.time, Long.parseLong(question.getCreateTime()), System.currentTimeMillis());
            headerViewHolder.title.setText(question.getTitle());

            // Question photos are laid out three per row.
            headerViewHolder.photoList.setLayoutManager(new GridLayoutManager(context,3));

            ArrayList<String> imageList;
            // Images arrive as one comma-separated string, so "a.jpg,b.jpg" gives two entries. The
            // empty case is handled apart because splitting an empty string yields one empty entry
            // rather than none.
            if (!question.getImages().equals("")){
                imageList = new ArrayList<>(Arrays.asList(question.getImages().split(",")));
            }else {
                imageList = new ArrayList<>();
            }
            headerViewHolder.photoList.setAdapter(new CommonGridImageAdapter(context, imageList));

            headerViewHolder.headerLayout.setOnClickListener(new HeaderClickListener(this));

            //无答案的情况
            if (comments == null || comments.size() == 0) {
                // Share links are wired only when the no-answer panel is shown.
                headerViewHolder.noAnswerLayout.setVisibility(View.VISIBLE);
                headerViewHolder.shareWeixinView.setOnClickListener(new ShareWeixinListener(this));
                headerViewHolder.shareCircleView.setOnClickListener(new ShareCircleListener(this));
            } else {
                headerViewHolder.noAnswerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: a loaded question with null comments gives 1 row; with four comments it gives
        // 5.
        if (question == null){
            return 0;
        }else if (comments == null){
            return 1;
        }else {
            return 1 + comments.size();
        }
    }

    /**
     * Neither setter notifies the RecyclerView, so callers must trigger a refresh afterwards.
     */
    public void setQuestion(QuestionDetailVO question) {
        this.question = question;
    }

    public void setComments(ArrayList<CommentsItemVO> comments) {
        this.comments = comments;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder{
        ImageView avatar;
        TextView nickname;
        TextView carType;
        TextView time;
        TextView title;
        RecyclerView photoList;
        LinearLayout headerLayout;
        LinearLayout noAnswerLayout;
        TextView shareWeixinView;
        TextView shareCircleView;
        View divider;

        public HeaderViewHolder(View view){
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_success_icon);
            nickname = (TextView) view.findViewById(R.id.tv_success_name);
            carType = (TextView) view.findViewById(R.id.tv_success_cartype);
            time = (TextView) view.findViewById(R.id.tv_success_time);
            title = (TextView) view.findViewById(R.id.tv_success_wenti);
            photoList = (RecyclerView) view.findViewById(R.id.rv_photo);
            // Added in the holder rather than in bind, so each recycled holder keeps a single
            // divider.
            photoList.addItemDecoration(new DividerItemDecoration(context));
            headerLayout = (LinearLayout) view.findViewById(R.id.ll_header);
            noAnswerLayout = (LinearLayout) view.findViewById(R.id.no_answer_ll);
            shareWeixinView = (TextView) view.findViewById(R.id.share_weixin);
            shareCircleView = (TextView) view.findViewById(R.id.share_circle);
            divider = (View) view.findViewById(R.id.name_car_divider);
        }
    }

    /**
     * Holds the views of one comment row; reply rows reuse the same layout.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder{
        ImageView avatar;
        TextView nickname;
        TextView carType;
        TextView time;
        TextView content;
        RecyclerView replyList;
        LinearLayout commentItem;
        ImageView praiseIcon;
        ImageView bestIcon;
        TextView agreeCount;
        TextView expandToggle;
        View divider;

        public CommentViewHolder(View view){
            super(view);
            replyList = (RecyclerView) view.findViewById(R.id.question_item);
            // Like the photo divider, the one-pixel gray reply separator is added once, at
            // creation.
            replyList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context).color(context.getResources().getColor(R.color.divider_gray_bg)).size(1).build());
            avatar = (ImageView) view.findViewById(R.id.iv_success_icon);
            nickname = (TextView) view.findViewById(R.id.tv_success_name);
            carType = (TextView) view.findViewById(R.id.tv_success_cartype);
            time = (TextView) view.findViewById(R.id.tv_success_time);
            content = (TextView) view.findViewById(R.id.tv_success_wenti);
            commentItem = (LinearLayout) view.findViewById(R.id.ll_comment_item);
            praiseIcon = (ImageView) view.findViewById(R.id.praise_iv);
            bestIcon = (ImageView) view.findViewById(R.id.iv_best_or_to_be_best);
            agreeCount = (TextView) view.findViewById(R.id.tv_comments_num);
            expandToggle = (TextView) view.findViewById(R.id.tv_show_all);
            divider = (View) view.findViewById(R.id.name_car_divider);
        }
    }

    /**
     * Lists the replies under one comment, reusing the comment row layout with avatar, time and
     * best icon hidden. ReplyClickListener2 reads its context and commentCode.
     */
    class ReplyAdapter extends RecyclerView.Adapter{
        Context context;
        private ArrayList<ReplysItemVO> replys;
        String commentCode;
        // the enclosing adapter, used by the reply listeners
        final QuestionDetailAdapter owner = QuestionDetailAdapter.this;

        public ReplyAdapter(Context context, ArrayList<ReplysItemVO> replys, String commentCode){
            this.context = context;
            this.replys = replys;
            this.commentCode = commentCode;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createReplyViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            bindReplyViewHolder((ReplyViewHolder)holder, i);
        }

        @Override
        public int getItemCount() {
            // Shows at most 50 replies; with 73 replies, only the first 50 appear.
            if (replys.size() <= 50){
                return replys.size();
            }else {
                return 50;
            }
        }

        /**
         * Looks up the same view ids as CommentViewHolder against the same layout.
         */
        class ReplyViewHolder extends RecyclerView.ViewHolder{
            ImageView avatar;
            TextView nickname;
            TextView carType;
            TextView time;
            TextView content;
            LinearLayout itemLayout;
            ImageView praiseIcon;
            ImageView bestIcon;
            TextView praiseCount;
            TextView expandToggle;
            View divider;

            public ReplyViewHolder(View view){
                super(view);
                avatar = (ImageView) view.findViewById(R.id.iv_success_icon);
                nickname = (TextView) view.findViewById(R.id.tv_success_name);
                carType = (TextView) view.findViewById(R.id.tv_success_cartype);
                time = (TextView) view.findViewById(R.id.tv_success_time);
                content = (TextView) view.findViewById(R.id.tv_success_wenti);
                itemLayout = (LinearLayout) view.findViewById(R.id.ll_comment_item);
                praiseIcon = (ImageView) view.findViewById(R.id.praise_iv);
                bestIcon = (ImageView) view.findViewById(R.id.iv_best_or_to_be_best);
                praiseCount = (TextView) view.findViewById(R.id.tv_comments_num);
                divider = (View) view.findViewById(R.id.name_car_divider);
                expandToggle = (TextView) view.findViewById(R.id.tv_show_all);
            }
        }

        public ReplyViewHolder createReplyViewHolder(ViewGroup parent, int viewType){
            return new ReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
        }

        public void bindReplyViewHolder(ReplyViewHolder replyViewHolder, int position) {
            // The position is below 50 and below the list size, as bounded by getItemCount.
            final ReplysItemVO reply = replys.get(position);

            replyViewHolder.avatar.setVisibility(View.GONE);

            replyViewHolder.carType.setText(reply.getCarTypeName());
            // This divider choice is overridden below when the reply addresses another user.
            if (!reply.getCarTypeName().equals("")){
                replyViewHolder.divider.setVisibility(View.VISIBLE);
            }else {
                replyViewHolder.divider.setVisibility(View.INVISIBLE);
            }

            // A null or empty replied-user code marks a direct reply to the comment. Otherwise the
            // nickname line joins both users with a fixed separator, and the car type and divider
            // are hidden.
            if (reply.getReplyedUserCode() == null || reply.getReplyedUserCode().equals("")){
                replyViewHolder.nickname.setText(reply.getUserNickname());
                replyViewHolder.carType.setVisibility(View.VISIBLE);
            }else {
                replyViewHolder.nickname.setText(reply.getUserNickname() + " 回复 " + reply.getReplyedUserNickName());
                replyViewHolder.carType.setVisibility(View.INVISIBLE);
                replyViewHolder.divider.setVisibility(View.INVISIBLE);
            }

            replyViewHolder.time.setVisibility(View.GONE);

            replyViewHolder.content.setText(reply.getContent());
            // Same 100-character cutoff as comment rows.
            if (reply.getContent().length() < 100){
                replyViewHolder.expandToggle.setVisibility(View.GONE);
            } else {
                replyViewHolder.expandToggle.setVisibility(View.VISIBLE);
                replyViewHolder.content.setMaxLines(4);
                replyViewHolder.expandToggle.setOnClickListener(new ReplyFoldListener(this, replyViewHolder));
            }

            replyViewHolder.itemLayout.setOnClickListener(new ReplyClickListener2(this, reply));
            // The gray background sets reply rows apart from comment rows.
            replyViewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.comments_gray_bg));

            if (reply.getCurrentUserPriased().equals("0")){
                replyViewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            }else {
                replyViewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            replyViewHolder.praiseIcon.setOnClickListener(new ReplyPraiseListener(this, replyViewHolder, reply));

            replyViewHolder.bestIcon.setVisibility(View.INVISIBLE);

            replyViewHolder.praiseCount.setText(reply.getPriaseNum());
        }
    }

    /**
     * Sends a praise request for a comment (praiseType 3) or a reply (4), as its two callers pass.
     * The caller has already made view unclickable, so every early exit re-enables it. Exactly one
     * of comment and reply is non-null, and PraiseCallback updates that object.
     */
    final void praise(String objectCode, int praiseType, View view, CommentsItemVO comment, ReplysItemVO reply){
        // Without a network the request is not sent; only a toast is shown.
        if (!NetworkUtil.isNetworkAvailable(context)){
            ToastUtils.show(context, context.getString(R.string.common_no_network));
            view.setClickable(true);
        }else {
            // An empty login token counts as logged out, so the user is prompted and sent to
            // LoginActivity instead.
            if (AppPreferences.getLoginInfo(context).getToken().equals("")){
                ToastUtil.showShort(context, "亲，请登录后再来点赞哦~");
                view.setClickable(true);
                context.startActivity(new Intent(context, LoginActivity.class));
            }else {
                // Built from context, with objectCode and praiseType added, and sent as form
                // parameters.
                RequestParams params = new RequestParams(context);
                params.putString("objectCode", objectCode);
                params.putString("praiseType", praiseType + "");

                // Tagged with this adapter and posted to addPraiseForApp.do under BaseURL;
                // PraiseCallback applies the result.
                OkHttpUtils
                        .post()
                        .tag(this)
                        .params(params.getParams())
                        .url(BaseURL.BASE_URL + "addPraiseForApp.do")
                        .build()
                        .execute(new PraiseCallback(this, view, comment, reply));
            }
        }
    }

    /**
     * Marks comment as the best answer for questionCode. Unlike praise, it has no login check and
     * disables no view. On success, SetBestCallback has the activity reload the first comment
     * page.
     */
    final void setBest(String questionCode, CommentsItemVO comment){
        if (!NetworkUtil.isNetworkAvailable(context)){
            ToastUtils.show(context, context.getString(R.string.common_no_network));
        }else {
            RequestParams params = new RequestParams(context);
            params.putString("questionCode", questionCode);
            params.putString("commentCode", comment.getCommentCode());

            OkHttpUtils
                    .post()
                    .tag(this)
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "setTheBestOfComment.do")
                    .build()
                    .execute(new SetBestCallback(this));
        }
    }
}
