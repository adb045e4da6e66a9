/*
 * Builds a travel note's detail screen as one list: position 0 is a header with the note's images,
 * marked title, author, date, body and related-note links, and each later position is a comment
 * with its own nested list of replies. The comments list is offset by one, so position p binds
 * comments.get(p - 1). The header holder is kept in a field when it is created, so comment binding
 * and bindRelatedNotes can reach header views later, and both depend on the header having been
 * created first. Praise taps on comments route through praise, which checks network and login
 * before posting to the server.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.NineImageLayout;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.ReplysItemVO;
import com.solranex.etrip.vo.TravelNotesDetailVO;
import com.solranex.etrip.vo.TravelNotesItem;
import com.solranex.etrip.vo.TravelNotesVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.Arrays;

public class TravelNotesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: the header uses 0 and every other row uses 1; getItemViewType picks between them
     * purely by position.
     */
    private static int TYPE_COMMENT = 1;
    private static int TYPE_HEADER = 0;
    /**
     * Package-visible so the listener classes can start activities with it and cast it to the
     * hosting activity.
     */
    Context context;
    private TravelNotesDetailVO detail;
    private ArrayList<CommentsItemVO> comments;
    /**
     * Set in onCreateViewHolder for the header row; it is null until the header has been created
     * and is replaced if the header holder is recreated.
     */
    private NotesHeaderViewHolder headerHolder;

    /**
     * Nested adapter for one comment's replies, created fresh on every bind of that comment; it
     * holds the reply list by reference, along with the owning comment's code.
     */
    class ReplyListAdapter extends RecyclerView.Adapter {
        /**
         * Reference to the enclosing adapter, reachable by the listeners that receive this nested
         * adapter.
         */
        final TravelNotesDetailAdapter adapter = TravelNotesDetailAdapter.this;
        String commentCode;
        Context context;
        private ArrayList<ReplysItemVO> replys;

        class ReplyViewHolder extends RecyclerView.ViewHolder {
            ImageView bestIcon;
            TextView carTypeText;
            TextView contentText;
            View divider;
            ImageView icon;
            TextView nameText;
            LinearLayout replyItem;
            ImageView praiseIcon;
            TextView praiseNumText;
            TextView showAllText;
            TextView timeText;

            public ReplyViewHolder(View view) {
                super(view);
                this.icon = (ImageView) view.findViewById(R.id.iv_success_icon);
                this.nameText = (TextView) view.findViewById(R.id.tv_success_name);
                this.carTypeText = (TextView) view.findViewById(R.id.tv_success_cartype);
                this.timeText = (TextView) view.findViewById(R.id.tv_success_time);
                this.contentText = (TextView) view.findViewById(R.id.tv_success_wenti);
                this.replyItem = (LinearLayout) view.findViewById(R.id.ll_comment_item);
                this.praiseIcon = (ImageView) view.findViewById(R.id.praise_iv);
                this.bestIcon = (ImageView) view.findViewById(R.id.iv_best_or_to_be_best);
                this.praiseNumText = (TextView) view.findViewById(R.id.tv_comments_num);
                this.divider = view.findViewById(R.id.name_car_divider);
                this.showAllText = (TextView) view.findViewById(R.id.tv_show_all);
            }
        }

        public ReplyListAdapter(Context context, ArrayList<ReplysItemVO> replys, String commentCode) {
            this.context = context;
            this.replys = replys;
            this.commentCode = commentCode;
        }

        // at most 50 replies are shown
        @Override
        public int getItemCount() {
            // Example: 30 replies give 30 rows, and 120 replies give 50 rows, which are the first
            // 50 in list order.
            if (this.replys.size() <= 50) {
                return this.replys.size();
            }
            return 50;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createReplyHolder(parent, viewType);
        }

        public ReplyViewHolder createReplyHolder(ViewGroup parent, int viewType) {
            // Uses the same row layout as top-level comments, so the view ids match those read in
            // CommentViewHolder.
            return new ReplyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_question_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindReply((ReplyViewHolder) holder, position);
        }

        public void bindReply(ReplyViewHolder holder, int position) {
            final ReplysItemVO reply = (ReplysItemVO) this.replys.get(position);
            // Replies show no avatar and no time; both views are hidden on every bind.
            holder.icon.setVisibility(View.GONE);
            holder.carTypeText.setText(reply.getCarTypeName());
            // An empty car type hides the divider with INVISIBLE, which keeps its space so the row
            // layout does not shift.
            if (reply.getCarTypeName().equals("")) {
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // A reply to another reply (non-empty replyedUserCode) shows "A 回复 B" as the name and
            // hides the car type and divider; a direct reply shows only its author's nickname and
            // the car type.
            if (reply.getReplyedUserCode() == null || reply.getReplyedUserCode().equals("")) {
                holder.nameText.setText(reply.getUserNickname());
                holder.carTypeText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setText(reply.getUserNickname() + " 回复 " + reply.getReplyedUserNickName());
                holder.carTypeText.setVisibility(View.INVISIBLE);
                holder.divider.setVisibility(View.INVISIBLE);
            }
            holder.timeText.setVisibility(View.GONE);
            holder.contentText.setText(reply.getContent());
            // Content of 100 or more characters starts collapsed to 4 lines behind a toggle; for
            // 99 or fewer the toggle is hidden.
            if (reply.getContent().length() < 100) {
                holder.showAllText.setVisibility(View.GONE);
            } else {
                holder.showAllText.setVisibility(View.VISIBLE);
                holder.contentText.setMaxLines(4);
                holder.showAllText.setOnClickListener(new ExpandToggleListener2(this, holder));
            }
            // Each bind attaches a new listener bound to this reply, so a reused row never keeps
            // the previous reply's listener.
            holder.replyItem.setOnClickListener(new ReplyToReplyListener2(this, reply));
            holder.replyItem.setBackgroundColor(this.context.getResources().getColor(R.color.comments_gray_bg));
            // "0" means the current user has not praised this reply and shows the prise drawable;
            // any other value shows prised.
            if (reply.getCurrentUserPriased().equals("0")) {
                holder.praiseIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.prise));
            } else {
                holder.praiseIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.prised));
            }
            holder.praiseIcon.setOnClickListener(new PraiseClickListener3(this, holder, reply));
            holder.bestIcon.setVisibility(View.INVISIBLE);
            holder.praiseNumText.setText(reply.getPriaseNum());
        }
    }

    /**
     * Holds the views of one comment row, including a nested RecyclerView for its replies.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        ImageView bestIcon;
        TextView carTypeText;
        TextView commentsNumText;
        TextView contentText;
        LinearLayout commentItem;
        View divider;
        TextView nameText;
        ImageView praiseIcon;
        RecyclerView replyList;
        TextView showAllText;
        TextView timeText;

        public CommentViewHolder(View view) {
            super(view);
            this.replyList = (RecyclerView) view.findViewById(R.id.question_item);
            // The divider decoration is added once per holder here rather than in
            // onBindViewHolder, since each add would stack another decoration on the same list; it
            // draws lines of size 1 in the divider_gray_bg colour between replies.
            this.replyList.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context).color(context.getResources().getColor(R.color.divider_gray_bg)).size(1).build());
            this.avatar = (ImageView) view.findViewById(R.id.iv_success_icon);
            this.nameText = (TextView) view.findViewById(R.id.tv_success_name);
            this.carTypeText = (TextView) view.findViewById(R.id.tv_success_cartype);
            this.timeText = (TextView) view.findViewById(R.id.tv_success_time);
            this.contentText = (TextView) view.findViewById(R.id.tv_success_wenti);
            this.commentItem = (LinearLayout) view.findViewById(R.id.ll_comment_item);
            this.praiseIcon = (ImageView) view.findViewById(R.id.praise_iv);
            this.bestIcon = (ImageView) view.findViewById(R.id.iv_best_or_to_be_best);
            this.commentsNumText = (TextView) view.findViewById(R.id.tv_comments_num);
            this.showAllText = (TextView) view.findViewById(R.id.tv_show_all);
            this.divider = view.findViewById(R.id.name_car_divider);
        }
    }

    /**
     * Holds the header row's views: the image grid, title, author, date and body, three
     * related-note rows of which two carry content slots, and the reply area.
     */
    class NotesHeaderViewHolder extends RecyclerView.ViewHolder {
        NineImageLayout banner;
        TextView titleText;
        ImageView avatar;
        TextView nameText;
        TextView dateText;
        TextView contentText;
        LinearLayout noteLink1;
        LinearLayout noteLink2;
        LinearLayout noteLink3;
        ImageView noteImage1;
        TextView noteTitle1;
        TextView noteSummary1;
        ImageView noteImage2;
        TextView noteTitle2;
        TextView noteSummary2;
        TextView replyButton;
        LinearLayout replyLayout;

        public NotesHeaderViewHolder(View view) {
            super(view);
            this.banner = (NineImageLayout) view.findViewById(R.id.convenientBanner);
            this.titleText = (TextView) view.findViewById(R.id.tv_title);
            this.avatar = (ImageView) view.findViewById(R.id.iv_head);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.dateText = (TextView) view.findViewById(R.id.tv_date);
            this.contentText = (TextView) view.findViewById(R.id.tv_content);
            this.noteLink1 = (LinearLayout) view.findViewById(R.id.ll_about_note);
            this.noteLink2 = (LinearLayout) view.findViewById(R.id.ll_about_note1);
            this.noteLink3 = (LinearLayout) view.findViewById(R.id.ll_about_note2);
            this.noteImage1 = (ImageView) view.findViewById(R.id.brand_item_img1);
            this.noteTitle1 = (TextView) view.findViewById(R.id.tv1_title);
            this.noteSummary1 = (TextView) view.findViewById(R.id.tv1_content);
            this.noteImage2 = (ImageView) view.findViewById(R.id.brand_item_img2);
            this.noteTitle2 = (TextView) view.findViewById(R.id.tv2_title);
            this.noteSummary2 = (TextView) view.findViewById(R.id.tv2_content);
            this.replyButton = (TextView) view.findViewById(R.id.bt_reply);
            this.replyLayout = (LinearLayout) view.findViewById(R.id.ll_reply);
        }
    }

    /**
     * detail may be null, which keeps the list empty until setDetail supplies one; comments may be
     * null, which leaves only the header row.
     */
    public TravelNotesDetailAdapter(Context context, TravelNotesDetailVO detail, ArrayList<CommentsItemVO> comments) {
        this.context = context;
        this.detail = detail;
        this.comments = comments;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the list to redraw.
     */
    public void setComments(ArrayList<CommentsItemVO> comments) {
        this.comments = comments;
    }

    /**
     * Like setComments, this changes nothing on screen until the adapter is notified.
     */
    public void setDetail(TravelNotesDetailVO detail) {
        this.detail = detail;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_COMMENT;
    }

    @Override
    public int getItemCount() {
        // Example: a null detail gives 0 rows, so the header is never bound without data; a detail
        // with null comments gives 1 row, and a detail with 3 comments gives 4.
        return this.detail == null ? 0 : this.comments == null ? 1 : this.comments.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_COMMENT) {
            viewHolder = new CommentViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_question_detail, parent, false));
        } else if (viewType == TYPE_HEADER) {
            // The header holder is kept here so that bindRelatedNotes, and comment binding when it
            // hides the reply area, can reach the header views.
            this.headerHolder = new NotesHeaderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.header_travel_notes_detail, parent, false));
            viewHolder = this.headerHolder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_COMMENT) {
            // Position 1 is the first comment, so the index is shifted back by one.
            final CommentsItemVO comment = (CommentsItemVO) this.comments.get(position - 1);
            ArrayList<ReplysItemVO> replys = comment.getReplys();
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // A new layout manager and a new reply adapter are set on every bind, so a recycled
            // row shows this comment's replies and not the previous comment's.
            commentViewHolder.replyList.setLayoutManager(new LinearLayoutManager(this.context));
            commentViewHolder.replyList.setAdapter(new ReplyListAdapter(this.context, replys, comment.getCommentCode()));
            commentViewHolder.carTypeText.setText(comment.getCarTypeName());
            // Same divider rule as replies: the divider is INVISIBLE when the car type is empty.
            if (comment.getCarTypeName().equals("")) {
                commentViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                commentViewHolder.divider.setVisibility(View.VISIBLE);
            }
            commentViewHolder.nameText.setText(comment.getUserNickname());
            // createTime is parsed from a string and passed along with the current time in
            // milliseconds; non-numeric text makes Long.parseLong throw NumberFormatException.
            DateUtil.setRelativeTime(commentViewHolder.timeText, Long.parseLong(comment.getCreateTime()), System.currentTimeMillis());
            commentViewHolder.contentText.setText(comment.getContent());
            // Short comments reset maxLines to 10000 because a recycled holder may still carry the
            // 4-line limit left by a long comment.
            if (comment.getContent().length() < 100) {
                commentViewHolder.showAllText.setVisibility(View.GONE);
                commentViewHolder.contentText.setMaxLines(10000);
            } else {
                commentViewHolder.showAllText.setVisibility(View.VISIBLE);
                commentViewHolder.contentText.setMaxLines(4);
                // The label is set explicitly because CommentExpandListener decides its direction
                // from this text, and a recycled row may still show the collapse label.
                commentViewHolder.showAllText.setText("显示全部");
                commentViewHolder.showAllText.setOnClickListener(new CommentExpandListener(this, commentViewHolder));
            }
            // Glide loads the avatar as a bitmap, caches it on disk with DiskCacheStrategy.ALL,
            // and shows icon_def_header while loading.
            Glide.with(this.context).load(comment.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_def_header).into(commentViewHolder.avatar);
            commentViewHolder.commentItem.setOnClickListener(new CommentReplyClickListener2(this, comment));
            commentViewHolder.bestIcon.setVisibility(View.GONE);
            // "0" shows the prise drawable and any other value shows prised; the count shown
            // beside it comes from agreeNum.
            if (comment.getCurrentUserAgree().equals("0")) {
                commentViewHolder.praiseIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.prise));
            } else {
                commentViewHolder.praiseIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.prised));
            }
            commentViewHolder.praiseIcon.setOnClickListener(new CommentPraiseClickListener(this, commentViewHolder, comment));
            commentViewHolder.commentsNumText.setText(comment.getAgreeNum());
            // With at least one comment, the header's reply area is hidden; this reads
            // headerHolder, so it relies on the header row having been created first.
            if (this.comments.size() > 0) {
                this.headerHolder.replyLayout.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            NotesHeaderViewHolder headerViewHolder = (NotesHeaderViewHolder) holder;
            // tnImgs is a comma-separated URL list: "x,y" becomes two images, an empty string
            // hides the grid, and a single URL becomes a one-element list.
            if (this.detail.getTnImgs().contains(",")) {
                headerViewHolder.banner.setImageUrls(new ArrayList(Arrays.asList(this.detail.getTnImgs().split(","))));
            } else if (this.detail.getTnImgs().equals("")) {
                headerViewHolder.banner.setVisibility(View.GONE);
            } else {
                String[] ss = new String[]{this.detail.getTnImgs()};
                ArrayList<String> urls = new ArrayList<>();
                for (String s : ss) {
                    urls.add(s);
                }
                headerViewHolder.banner.setImageUrls(urls);
            }
            // Marks "1", "2" and "3" select the official, cream and user drawables, which are
            // prefixed to the title; any other mark shows the plain title.
            if (this.detail.getTnMark().equals("1") || this.detail.getTnMark().equals("2") || this.detail.getTnMark().equals("3")) {
                Drawable drawable = null;
                SpannableStringBuilder string = new SpannableStringBuilder();
                // the first character is a placeholder that the mark icon replaces
                string.append("a ");
                switch (this.detail.getTnMark()) {
                    case "1":
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.tripnote_official);
                        break;
                    case "2":
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.tripnote_cream);
                        break;
                    case "3":
                        drawable = ContextCompat.getDrawable(this.context, R.drawable.tripnote_user);
                        break;
                }
                // ImageSpan draws the drawable at its bounds, so the bounds are set to its
                // intrinsic size here.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The span covers only index 0; the space after it keeps a gap between the icon
                // and the title appended next.
                string.setSpan(new ImageSpan(drawable, 1), 0, 1, 33);
                string.append(this.detail.getTnTitle());
                headerViewHolder.titleText.setText(string);
            } else {
                headerViewHolder.titleText.setText(this.detail.getTnTitle());
            }
            // The author avatar is loaded with full disk caching and no placeholder.
            Glide.with(this.context).load(this.detail.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerViewHolder.avatar);
            headerViewHolder.nameText.setText(this.detail.getTnAuthorName());
            // Here getCreateTime returns a boxed Long, unlike the comment's string, and
            // longValue() throws NullPointerException if it is null.
            DateUtil.setRelativeTime(headerViewHolder.dateText, this.detail.getCreateTime().longValue(), System.currentTimeMillis());
            headerViewHolder.contentText.setText(this.detail.getTnContent());
            // A fresh listener is attached on each bind; it calls back into the hosting activity
            // to write a comment.
            headerViewHolder.replyButton.setOnClickListener(new NotesReplyClickListener(this));
        }
    }

    /**
     * Fills the header's related-note rows from notesVo once the header holder exists; a null or
     * empty notes list leaves the rows untouched.
     */
    public void bindRelatedNotes(TravelNotesVO notesVo) {
        if (notesVo != null && notesVo.getNotes() != null && notesVo.getNotes().size() > 0) {
            this.headerHolder.noteLink1.setVisibility(View.VISIBLE);
            TravelNotesItem item = (TravelNotesItem) notesVo.getNotes().get(0);
            this.headerHolder.noteTitle1.setText(item.getTnTitle());
            this.headerHolder.noteSummary1.setText(item.getTnSummary());
            // The thumbnail is the note's first image URL ("x,y" gives x); a note with no images
            // falls back to the current note's first image, and def_news_item shows if loading
            // fails.
            if (!item.getTnImgs().equals("")) {
                Glide.with(this.context).load(item.getTnImgs().contains(",") ? item.getTnImgs().split(",")[0] : item.getTnImgs()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(this.headerHolder.noteImage1);
            } else {
                Glide.with(this.context).load(this.detail.getTnImgs().contains(",") ? this.detail.getTnImgs().split(",")[0] : this.detail.getTnImgs()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(this.headerHolder.noteImage1);
            }
            this.headerHolder.noteLink2.setOnClickListener(new NoteItemClickListener(this, item));
            // Exactly one note hides the third row, while two or more fill the second slot from
            // index 1, and notes beyond the second are not shown; for example, 3 notes show notes
            // 0 and 1.
            if (notesVo == null || notesVo.getNotes().size() != 1) {
                TravelNotesItem item2 = (TravelNotesItem) notesVo.getNotes().get(1);
                this.headerHolder.noteTitle2.setText(item2.getTnTitle());
                this.headerHolder.noteSummary2.setText(item2.getTnSummary());
                if (!item2.getTnImgs().equals("")) {
                    Glide.with(this.context).load(item2.getTnImgs().contains(",") ? item2.getTnImgs().split(",")[0] : item2.getTnImgs()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(this.headerHolder.noteImage2);
                } else {
                    Glide.with(this.context).load(this.detail.getTnImgs().contains(",") ? this.detail.getTnImgs().split(",")[0] : this.detail.getTnImgs()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.def_news_item).into(this.headerHolder.noteImage2);
                }
                this.headerHolder.noteLink3.setOnClickListener(new NoteSecondItemClickListener(this, item2));
                // Returning here skips hiding noteLink3, which only the single-note path below
                // does.
                return;
            }
            this.headerHolder.noteLink3.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a praise for the object with the given code, with type sent as praiseType text; for
     * example, 3 becomes "3". CommentPraiseClickListener disables the view before calling, and
     * each early exit here re-enables it so the user can tap again.
     */
    final void praise(String code, int type, final View view, CommentsItemVO item, ReplysItemVO reply) {
        // The network check comes first, so without a connection no login prompt appears and the
        // user sees only the no-network toast.
        if (NetworkUtil.isNetworkAvailable(this.context)) {
            // An empty token means the user is not logged in: show a toast, re-enable the view and
            // open LoginActivity instead of sending.
            if (AppPreferences.getLoginInfo(this.context).getToken().equals("")) {
                ToastUtil.showShort(this.context, "亲，请登录后再来点赞哦~");
                view.setClickable(true);
                this.context.startActivity(new Intent(this.context, LoginActivity.class));
                return;
            }
            // The request is a form POST to addPraiseForApp.do under BASE_URL, tagged with this
            // adapter; AgreeToggleCallback receives the view, comment and reply to handle the
            // response.
            RequestParams params = new RequestParams(this.context);
            params.putString("objectCode", code);
            params.putString("praiseType", type + "");
            ((PostFormBuilder) OkHttpUtils.post().tag(this)).params(params.getParams()).url(BaseURL.BASE_URL + "addPraiseForApp.do").build().execute(new AgreeToggleCallback(this, view, item, reply));
            return;
        }
        // With no network, show the shared message and re-enable the view so the tap can be
        // retried.
        ToastUtils.show(this.context, this.context.getString(R.string.common_no_network));
        view.setClickable(true);
    }
}
