/*
 * RecyclerView adapter for a question detail screen: position 0 shows the question itself as a
 * header, and every later position shows one comment with a nested list of its replies. Comments
 * are read with an offset of one, so position n binds comments[n-1]. Each comment row builds its
 * own ReplyListAdapter, and taps on rows, show-all labels and praise icons go to separate listener
 * objects that capture this adapter or the reply adapter. doPraise is the shared step for
 * praising: it checks network and login before posting the request and passes the server reply to
 * AgreePraiseCallback.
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
import com.solranex.etrip.vo.ArticleDetailVO;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.ReplysItemVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.Arrays;

public class QuestionDetailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //为每个viewType写不同的viewHolder，内部实现代码与一般的adapter相同
    private ArticleDetailVO article;
    private ArrayList<CommentsItemVO> comments;
    /**
     * View type for the question row at position 0; TYPE_COMMENT marks every other row.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_COMMENT = 1;
    /**
     * Package-visible, unlike the data fields, so code in this package that holds the adapter can
     * reach the context.
     */
    Context context;

    public QuestionDetailAdapter2(Context context, ArticleDetailVO articleVO, ArrayList<CommentsItemVO> commentsItemVOs) {
        this.context = context;
        this.article = articleVO;
        this.comments = commentsItemVOs;
    }

    //获取viewHolder的类型
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position maps to a comment, so the comment
        // index is always position - 1.
        if (position == 0) {//第一个view是header
            return TYPE_HEADER;
        } else
            return TYPE_COMMENT;//其他的都是item


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder，需要注意的就是，此处创建的ViewHolder将返回到onBindViewHolder(ViewHolder holder, int position)中的holder
        if (viewType == TYPE_COMMENT) {
            // Comment rows use item_question_detail, and the reply list inside each row reuses
            // that same layout.
            CommentViewHolder commentViewHolder = new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
            return commentViewHolder;
        } else if (viewType == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.header_question_detail, parent, false));
            return headerViewHolder;
        }
        // Reached only for a view type other than the two this adapter defines.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_COMMENT) {
            // Position 1 reads comments.get(0), because the header occupies position 0.
            CommentsItemVO comment = comments.get(position - 1);
            ArrayList<ReplysItemVO> replys = comment.getReplys();
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // A new layout manager and ReplyListAdapter are set on every bind, so a recycled row
            // never keeps the previous comment's replies.
            commentViewHolder.replyList.setLayoutManager(new LinearLayoutManager(context));
            commentViewHolder.replyList.setAdapter(new ReplyListAdapter(context, replys, comment.getCommentCode()));
            commentViewHolder.carTypeText.setText(comment.getCarTypeName());
            // An empty car type hides the divider with INVISIBLE, which keeps its space in the
            // layout instead of collapsing it like GONE would.
            if (comment.getCarTypeName().equals("")) {
                commentViewHolder.carDivider.setVisibility(View.INVISIBLE);
            } else {
                commentViewHolder.carDivider.setVisibility(View.VISIBLE);
            }
            commentViewHolder.nameText.setText(comment.getUserNickname());
            // createTime is parsed as a long and compared with the current clock in milliseconds
            // to show a relative time; a non-numeric string throws NumberFormatException.
            DateUtil.setRelativeTime(commentViewHolder.timeText, Long.parseLong(comment.getCreateTime()), System.currentTimeMillis());
            commentViewHolder.contentText.setText(comment.getContent());
            // Comments under 100 characters show in full with no toggle. At 100 or more, for
            // example a 150-character comment, the text is clipped to 4 lines and the show-all
            // label gets an ExpandToggleClickListener.
            if (comment.getContent().length() < 100) {
                commentViewHolder.showAllText.setVisibility(View.GONE);
                commentViewHolder.contentText.setMaxLines(Integer.MAX_VALUE);
            } else {
                commentViewHolder.showAllText.setVisibility(View.VISIBLE);
                commentViewHolder.contentText.setMaxLines(4);
                commentViewHolder.showAllText.setOnClickListener(new ExpandToggleClickListener(this, commentViewHolder));
            }

            Glide.with(context).load(comment.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header).into(commentViewHolder.avatar);
            // Listeners are created anew on each bind and capture this row's comment or holder, so
            // a recycled row never acts on an older comment.
            commentViewHolder.commentItem.setOnClickListener(new ArticleCommentListener(this, comment));
            commentViewHolder.bestIcon.setVisibility(View.GONE);
            // A current-user agree value of "0" shows the empty praise icon; any other value shows
            // the filled one.
            if (comment.getCurrentUserAgree().equals("0")) {
                commentViewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {
                commentViewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            commentViewHolder.praiseIcon.setOnClickListener(new CommentAgreeClickListener2(this, commentViewHolder, comment));

            // The agree count arrives as a string and is shown as is.
            commentViewHolder.commentsNumText.setText(comment.getAgreeNum());


        } else if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            Glide.with(context).load(article.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header).into(headerViewHolder.avatar);
            headerViewHolder.carTypeText.setText(article.getCarTypeName());
            if (article.getCarTypeName().equals("")) {
                headerViewHolder.carDivider.setVisibility(View.INVISIBLE);
            } else {
                headerViewHolder.carDivider.setVisibility(View.VISIBLE);
            }
            headerViewHolder.nameText.setText(article.getUserNickname());
            DateUtil.setRelativeTime(headerViewHolder.timeText, Long.parseLong(article.getCreateTime()), System.currentTimeMillis());
            headerViewHolder.contentText.setText(article.getContent());
            headerViewHolder.photoList.setLayoutManager(new GridLayoutManager(context, 3));
            // images is a comma-separated string, so "a.jpg,b.jpg" gives two photos in the
            // 3-column grid. An empty string gives an empty list instead of the one-blank-entry
            // array that split would return.
            ArrayList<String> photos = null;
            if (!article.getImages().equals("")) {
                photos = new ArrayList<>(Arrays.asList(article.getImages().split(",")));
            } else {
                photos = new ArrayList<>();
            }
            headerViewHolder.photoList.setAdapter(new CommonGridImageAdapter(context, photos));
            // Tapping the header hands this adapter to ArticleDetailClickListener.
            headerViewHolder.headerLayout.setOnClickListener(new ArticleDetailClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        // With no article there are no rows at all, even if comments are set. A missing comment
        // list still yields the header row, and 3 comments yield 4 rows.
        if (article == null) {
            return 0;
        } else if (comments == null) {
            return 1;
        } else
            return comments.size() + 1;
    }


    /**
     * The setters only swap data, so the caller must notify the adapter for the list to redraw.
     */
    public void setArticle(ArticleDetailVO articleDetailVO) {
        this.article = articleDetailVO;
    }

    public void setComments(ArrayList<CommentsItemVO> commentsItemVOs) {
        this.comments = commentsItemVOs;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nameText;
        TextView carTypeText;
        TextView timeText;
        TextView contentText;
        RecyclerView photoList;
        LinearLayout headerLayout;
        View carDivider;

        //各个控件的声明
        public HeaderViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_success_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_success_name);
            carTypeText = (TextView) itemView.findViewById(R.id.tv_success_cartype);
            timeText = (TextView) itemView.findViewById(R.id.tv_success_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_success_wenti);
            photoList = (RecyclerView) itemView.findViewById(R.id.rv_photo);
            // The grid divider is added once, when the holder is built. Adding it during binding
            // would stack another decoration on each rebind.
            photoList.addItemDecoration(new DividerItemDecoration(context));
            headerLayout = (LinearLayout) itemView.findViewById(R.id.ll_header);
            carDivider = itemView.findViewById(R.id.name_car_divider);
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        RecyclerView replyList;
        ImageView avatar;
        TextView nameText;
        TextView carTypeText;
        TextView timeText;
        TextView contentText;
        LinearLayout commentItem;
        ImageView praiseIcon;
        ImageView bestIcon;
        TextView commentsNumText;
        View carDivider;
        TextView showAllText;

        public CommentViewHolder(View itemView) {
            super(itemView);
            replyList = (RecyclerView) itemView.findViewById(R.id.question_item);
            // The 1-pixel gray divider is also added only at construction, so reused rows do not
            // pile up extra dividers.
            replyList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context).color(context.getResources().getColor(R.color.divider_gray_bg)).size(1).build());
            avatar = (ImageView) itemView.findViewById(R.id.iv_success_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_success_name);
            carTypeText = (TextView) itemView.findViewById(R.id.tv_success_cartype);
            timeText = (TextView) itemView.findViewById(R.id.tv_success_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_success_wenti);
            commentItem = (LinearLayout) itemView.findViewById(R.id.ll_comment_item);
            praiseIcon = (ImageView) itemView.findViewById(R.id.praise_iv);
            bestIcon = (ImageView) itemView.findViewById(R.id.iv_best_or_to_be_best);
            commentsNumText = (TextView) itemView.findViewById(R.id.tv_comments_num);
            showAllText = (TextView) itemView.findViewById(R.id.tv_show_all);
            carDivider = itemView.findViewById(R.id.name_car_divider);
        }
    }


    /**
     * Inner adapter for one comment's replies, showing at most 50. It inflates the same row layout
     * as comments but hides the avatar and time and paints a gray background.
     */
    class ReplyListAdapter extends RecyclerView.Adapter {
        final QuestionDetailAdapter2 adapter = QuestionDetailAdapter2.this;
        Context context;
        private ArrayList<ReplysItemVO> replys;
        String commentCode;

        public ReplyListAdapter(Context context, ArrayList<ReplysItemVO> replys, String commentCode) {
            this.context = context;
            this.replys = replys;
            this.commentCode = commentCode;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //创建ViewHolder，需要注意的就是，此处创建的ViewHolder将返回到onBindViewHolder(ViewHolder holder, int position)中的holder
            return createReplyViewHolder(parent, viewType);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast relies on createReplyViewHolder returning a ReplyViewHolder for every view
            // type.
            bindReplyViewHolder((ReplyViewHolder) holder, position);

        }

        class ReplyViewHolder extends RecyclerView.ViewHolder {
            ImageView avatar;
            TextView nameText;
            TextView carTypeText;
            TextView timeText;
            TextView contentText;
            LinearLayout commentItem;
            ImageView praiseIcon;
            ImageView bestIcon;
            TextView commentsNumText;
            View carDivider;
            TextView showAllText;

            //各个控件的声明
            public ReplyViewHolder(View itemView) {
                super(itemView);
                avatar = (ImageView) itemView.findViewById(R.id.iv_success_icon);
                nameText = (TextView) itemView.findViewById(R.id.tv_success_name);
                carTypeText = (TextView) itemView.findViewById(R.id.tv_success_cartype);
                timeText = (TextView) itemView.findViewById(R.id.tv_success_time);
                contentText = (TextView) itemView.findViewById(R.id.tv_success_wenti);
                commentItem = (LinearLayout) itemView.findViewById(R.id.ll_comment_item);
                praiseIcon = (ImageView) itemView.findViewById(R.id.praise_iv);
                bestIcon = (ImageView) itemView.findViewById(R.id.iv_best_or_to_be_best);
                commentsNumText = (TextView) itemView.findViewById(R.id.tv_comments_num);
                carDivider = itemView.findViewById(R.id.name_car_divider);
                showAllText = (TextView) itemView.findViewById(R.id.tv_show_all);
            }
        }

        public ReplyViewHolder createReplyViewHolder(ViewGroup parent, int viewType) {
            ReplyViewHolder holder = new ReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_detail, parent, false));
            return holder;
        }

        public void bindReplyViewHolder(final ReplyViewHolder viewHolder, int position) {
            final ReplysItemVO replyVO = replys.get(position);
            // Replies reuse the comment layout but hide its avatar here and its time line below.
            viewHolder.avatar.setVisibility(View.GONE);
            viewHolder.carTypeText.setText(replyVO.getCarTypeName());
            if (!replyVO.getCarTypeName().equals("")) {
                viewHolder.carDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.carDivider.setVisibility(View.INVISIBLE);
            }
            // A non-empty replied-to user code marks a reply to someone. The name then reads
            // "<nickname> 回复 <replied nickname>" and the car type and divider are hidden;
            // otherwise the car type is made visible again, since the holder may be recycled.
            if (replyVO.getReplyedUserCode() != null && !replyVO.getReplyedUserCode().equals("")) {
                viewHolder.nameText.setText(replyVO.getUserNickname() + " 回复 " + replyVO.getReplyedUserNickName());
                viewHolder.carTypeText.setVisibility(View.INVISIBLE);
                viewHolder.carDivider.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.nameText.setText(replyVO.getUserNickname());
                viewHolder.carTypeText.setVisibility(View.VISIBLE);
            }

            viewHolder.timeText.setVisibility(View.GONE);
            viewHolder.contentText.setText(replyVO.getContent());
            // This uses the same 100-character threshold as comments: long replies are clipped to
            // 4 lines and get ExpandToggleClickListener2 on the show-all label.
            if (replyVO.getContent().length() < 100) {
                viewHolder.showAllText.setVisibility(View.GONE);
            } else {
                viewHolder.showAllText.setVisibility(View.VISIBLE);
                viewHolder.contentText.setMaxLines(4);
                viewHolder.showAllText.setOnClickListener(new ExpandToggleClickListener2(this, viewHolder));
            }
            // The row tap and praise tap get listeners that capture this reply adapter and the
            // reply being bound.
            viewHolder.commentItem.setOnClickListener(new ReplyClickListener3(this, replyVO));
            viewHolder.commentItem.setBackgroundColor(context.getResources().getColor(R.color.comments_gray_bg));
            // A praised value of "0" shows the empty icon; any other value shows the filled one.
            if (replyVO.getCurrentUserPriased().equals("0")) {
                viewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prise));
            } else {
                viewHolder.praiseIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.prised));
            }
            viewHolder.praiseIcon.setOnClickListener(new ReplyPraiseClickListener(this, viewHolder, replyVO));


            // Replies never show the best badge; INVISIBLE keeps its space in the row.
            viewHolder.bestIcon.setVisibility(View.INVISIBLE);
            viewHolder.commentsNumText.setText(replyVO.getPriaseNum());
        }

        @Override
        public int getItemCount() {
            // This caps the rows at 50, so with 73 replies only the first 50 are shown. The reply
            // list must be non-null here.
            if (replys.size() <= 50) {
                return replys.size();
            } else {
                return 50;
            }
        }

    }


    //工具方法
    final void doPraise(String objectCode, int praiseType, View view, final CommentsItemVO commentsItemVO, final ReplysItemVO replysItemVO) {
        // doPraise sends a praise for objectCode with the given praiseType. With no network, or
        // with an empty stored login token, it only shows a toast and makes the view clickable
        // again so a later tap can retry; the login case also opens LoginActivity. No request is
        // sent in either case.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort(context, context.getString(R.string.common_no_network));
            view.setClickable(true);
        } else if (AppPreferences.getLoginInfo(context).getToken().equals("")) {
            ToastUtil.showShort(context, "亲，请登录后再来点赞哦~");
            view.setClickable(true);
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            RequestParams params = new RequestParams(context);
            params.putString("objectCode", objectCode);
            // praiseType is sent as its decimal string, since the form params are strings.
            params.putString("praiseType", praiseType + "");
            // The request is tagged with this adapter, so OkHttpUtils can cancel it by that tag.
            PostFormBuilder builder = OkHttpUtils.post().tag(this);
            // The tapped view and both item VOs go to AgreePraiseCallback, which receives the
            // server response.
            builder.params(params.getParams()).url(BaseURL.BASE_URL + "addPraiseForApp.do").build().execute(new AgreePraiseCallback(this, view, commentsItemVO, replysItemVO));
        }
    }
}
