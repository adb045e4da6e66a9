/*
 * Shows a list of questions in three row layouts chosen by how many images each question has:
 * none, one or two, or three and more. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder asks for the type again to call the
 * matching bind method. Each bind fills author, time, title, topic tag, images and first-answer
 * counts, then attaches click listeners that all end in openQuestionDetail, which starts the
 * detail screen for that question. The question list is held as passed in, so its size and
 * contents at bind time decide what is shown.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.custom.DividerItemDecoration;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.vo.CommentItem;
import com.solranex.etrip.vo.QuestionItem;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    private static final int TYPE_NO_IMAGE = 0x01;
    private static final int TYPE_ONE_IMAGE = 0x02;
    private static final int TYPE_THREE_IMAGE = 0x03;
    private Context context;
    private LayoutInflater inflater;
    private List<QuestionItem> questions;
    public QuestionListAdapter(Context ctx, List<QuestionItem> data) {
        this.context = ctx;
        this.questions = data;
        // The inflater is built once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a type other than the three constants, but getItemViewType returns
        // nothing else.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NO_IMAGE:
                // Inflating against the parent without attaching keeps the layout's own size
                // attributes while RecyclerView adds the view itself.
                View noImageView = inflater.inflate(R.layout.item_rv_questions_no_image, parent, false);
                holder = new NoImageViewHolder(noImageView);
                break;

            case TYPE_ONE_IMAGE:
                View oneImageView = inflater.inflate(R.layout.item_rv_questions_one_image, parent, false);
                holder = new OneImageViewHolder(oneImageView);
                break;

            case TYPE_THREE_IMAGE:
                View threeImageView = inflater.inflate(R.layout.item_rv_questions_three_image, parent, false);
                holder = new ThreeImageViewHolder(threeImageView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed for the same position, so the cast matches the holder made in
        // onCreateViewHolder as long as the question's images are unchanged since then.
        switch (getItemViewType(position)) {
            case TYPE_NO_IMAGE:
                bindNoImageHolder((NoImageViewHolder)holder, position);
                break;

            case TYPE_ONE_IMAGE:
                bindOneImageHolder((OneImageViewHolder)holder, position);
                break;

            case TYPE_THREE_IMAGE:
                bindThreeImageHolder((ThreeImageViewHolder)holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same as its size, so the count is always the list size.
        return questions.size() == 0 ? 0 : questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Images are turned into a list by CommonUtil.toList; the type depends only on that list's
        // size.
        ArrayList<String> images = CommonUtil.toList(questions.get(position).getImages());
        if (images.isEmpty()) {
            return TYPE_NO_IMAGE;
        }
        // One or two images both use the one-image layout, e.g. two images give TYPE_ONE_IMAGE;
        // three or more fall through to TYPE_THREE_IMAGE.
        if (images.size() < 3) {
            return TYPE_ONE_IMAGE;
        }
        return TYPE_THREE_IMAGE;
    }

    // =============================== holder ===============================
    class NoImageViewHolder extends RecyclerView.ViewHolder {
        ViewGroup rootLayout;
        RoundedImageView headImage;
        TextView nicknameCarText;
        TextView timeText;
        TextView titleText;
        TextView answerText;
        TextView tagText;
        TextView answerCountText;
        TextView browseCountText;
        TextView agreeCountText;
        TextView waitingAnswerText;
        ImageView answerIcon;

        /**
         * Looks up every view once so bind does not search the layout again; rootLayout takes the
         * row click and answerIcon the answer click.
         */
        public NoImageViewHolder(View itemView) {
            super(itemView);
            rootLayout = (ViewGroup) itemView.findViewById(R.id.ll_root);
            headImage = (RoundedImageView) itemView.findViewById(R.id.iv_head);
            nicknameCarText = (TextView) itemView.findViewById(R.id.tv_nickname_car);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            answerText = (TextView) itemView.findViewById(R.id.tv_answer);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            answerCountText = (TextView) itemView.findViewById(R.id.tv_answer_count);
            browseCountText = (TextView) itemView.findViewById(R.id.tv_browse_count);
            agreeCountText = (TextView) itemView.findViewById(R.id.tv_agree_count);
            waitingAnswerText = (TextView) itemView.findViewById(R.id.tv_waiting_answer);
            answerIcon = (ImageView) itemView.findViewById(R.id.iv_i_answer);
        }
    }

    /**
     * Same views as the no-image holder plus contentLayout, whose size bind sets beside the image,
     * and imageList, the grid of the question's images.
     */
    class OneImageViewHolder extends RecyclerView.ViewHolder {
        ViewGroup rootLayout;
        ViewGroup contentLayout;
        RoundedImageView headImage;
        TextView nicknameCarText;
        TextView timeText;
        TextView titleText;
        TextView answerText;
        TextView tagText;
        TextView answerCountText;
        TextView browseCountText;
        TextView agreeCountText;
        TextView waitingAnswerText;
        ImageView answerIcon;
        RecyclerView imageList;

        public OneImageViewHolder(View itemView) {
            super(itemView);
            rootLayout = (ViewGroup) itemView.findViewById(R.id.ll_root);
            contentLayout = (ViewGroup) itemView.findViewById(R.id.ll_content);
            headImage = (RoundedImageView) itemView.findViewById(R.id.iv_head);
            nicknameCarText = (TextView) itemView.findViewById(R.id.tv_nickname_car);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            answerText = (TextView) itemView.findViewById(R.id.tv_answer);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            answerCountText = (TextView) itemView.findViewById(R.id.tv_answer_count);
            browseCountText = (TextView) itemView.findViewById(R.id.tv_browse_count);
            agreeCountText = (TextView) itemView.findViewById(R.id.tv_agree_count);
            waitingAnswerText = (TextView) itemView.findViewById(R.id.tv_waiting_answer);
            answerIcon = (ImageView) itemView.findViewById(R.id.iv_i_answer);
            imageList = (RecyclerView) itemView.findViewById(R.id.rv_images);
            // The divider is added here, once per holder, rather than in bind; adding it on each
            // rebind of a recycled holder would stack decorations.
            imageList.addItemDecoration(new DividerItemDecoration(context));
        }
    }

    /**
     * Same views as the one-image holder except contentLayout, since the three-image row does not
     * resize its text area.
     */
    class ThreeImageViewHolder extends RecyclerView.ViewHolder {
        ViewGroup rootLayout;
        RoundedImageView headImage;
        TextView nicknameCarText;
        TextView timeText;
        TextView titleText;
        TextView answerText;
        TextView tagText;
        TextView answerCountText;
        TextView browseCountText;
        TextView agreeCountText;
        TextView waitingAnswerText;
        ImageView answerIcon;
        RecyclerView imageList;

        public ThreeImageViewHolder(View itemView) {
            super(itemView);
            rootLayout = (ViewGroup) itemView.findViewById(R.id.ll_root);
            headImage = (RoundedImageView) itemView.findViewById(R.id.iv_head);
            nicknameCarText = (TextView) itemView.findViewById(R.id.tv_nickname_car);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            answerText = (TextView) itemView.findViewById(R.id.tv_answer);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            answerCountText = (TextView) itemView.findViewById(R.id.tv_answer_count);
            browseCountText = (TextView) itemView.findViewById(R.id.tv_browse_count);
            agreeCountText = (TextView) itemView.findViewById(R.id.tv_agree_count);
            waitingAnswerText = (TextView) itemView.findViewById(R.id.tv_waiting_answer);
            answerIcon = (ImageView) itemView.findViewById(R.id.iv_i_answer);
            imageList = (RecyclerView) itemView.findViewById(R.id.rv_images);
            // Added once per holder for the same reason as in OneImageViewHolder.
            imageList.addItemDecoration(new DividerItemDecoration(context));
        }
    }

    // ================================ binding ===================================
    private void bindNoImageHolder(NoImageViewHolder holder, int position) {
        // Reads the question at this position from the shared list; the other bind methods fill
        // these fields in the same way.
        QuestionItem question = questions.get(position);
        // Glide loads the author's icon with disk caching and shows the default header drawable
        // until it arrives.
        com.bumptech.glide.Glide.with(context).load(question.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_def_header).into(holder.headImage);

        String nickname = question.getUserNickname();
        // Nicknames longer than 10 characters are cut to their first 10, e.g. a 12-character name
        // loses its last 2.
        if (nickname.length() > 10) {
            nickname = nickname.substring(0, 10);
        }
        // With a car type the format string combines nickname and car name; otherwise the nickname
        // is shown alone.
        if (!TextUtils.isEmpty(question.getCarTypeName())) {
            holder.nicknameCarText.setText(context.getString(R.string.questions_user_car_fmt, nickname, question.getCarTypeName()));
        } else {
            holder.nicknameCarText.setText(nickname);
        }

        // Time is shown relative to the clock read at bind time, so it only refreshes when the row
        // is bound again.
        DateUtil.setRelativeTime(holder.timeText, question.getCreateTime(), System.currentTimeMillis());
        holder.titleText.setText(question.getTitle());

        // Visibility is set in both branches because a recycled row may still show the tag of the
        // question it held before.
        if (!TextUtils.isEmpty(question.getTopicName())) {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(question.getTopicName());
        } else {
            holder.tagText.setVisibility(View.GONE);
        }

        // Requires getComments to hold at least one item whenever the count is positive, since the
        // first one is read as the answer preview.
        if (question.getCommentNum() > 0) {
            CommentItem firstComment = (CommentItem) question.getComments().get(0);

            // Every view toggled here is set back the other way in the else branch, so recycled
            // rows never keep the previous question's state.
            holder.agreeCountText.setVisibility(View.VISIBLE);
            holder.browseCountText.setVisibility(View.VISIBLE);
            holder.answerCountText.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.VISIBLE);
            holder.waitingAnswerText.setVisibility(View.GONE);
            holder.answerIcon.setVisibility(View.GONE);

            holder.answerText.setText(firstComment.getContent());
            holder.agreeCountText.setText(context.getString(R.string.questions_agree_fmt, String.valueOf(question.getCommentPraiseNum())));
            // The answer count shown is comment count plus praise count, e.g. 3 comments and 2
            // praises display 5.
            holder.answerCountText.setText(context.getString(R.string.questions_answer_fmt, String.valueOf(question.getCommentNum() + question.getCommentPraiseNum())));
            holder.browseCountText.setText(context.getString(R.string.questions_browse_fmt, String.valueOf(question.getViewNum())));
        } else {
            holder.agreeCountText.setVisibility(View.GONE);
            holder.browseCountText.setVisibility(View.GONE);
            holder.answerCountText.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.GONE);
            // With no comments the waiting text and the answer icon appear, and the icon becomes a
            // clickable way into the question.
            holder.waitingAnswerText.setVisibility(View.VISIBLE);
            holder.answerIcon.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind so it carries the question now in this row;
        // rebinding a recycled row replaces it.
        holder.rootLayout.setOnClickListener(new NoImageItemClickListener(this, question));
        // Both listeners end in openQuestionDetail, so the icon and the whole row lead to the same
        // screen.
        holder.answerIcon.setOnClickListener(new NoImageAnswerClickListener(this, question));
    }

    /**
     * Fills the same fields as bindNoImageHolder, plus a single-column image grid and a text area
     * sized to fit beside it.
     */
    private void bindOneImageHolder(OneImageViewHolder holder, int position) {
        QuestionItem question = questions.get(position);
        com.bumptech.glide.Glide.with(context).load(question.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_def_header).into(holder.headImage);

        String nickname = question.getUserNickname();
        if (nickname.length() > 10) {
            nickname = nickname.substring(0, 10);
        }
        if (!TextUtils.isEmpty(question.getCarTypeName())) {
            holder.nicknameCarText.setText(context.getString(R.string.questions_user_car_fmt, nickname, question.getCarTypeName()));
        } else {
            holder.nicknameCarText.setText(nickname);
        }

        DateUtil.setRelativeTime(holder.timeText, question.getCreateTime(), System.currentTimeMillis());
        holder.titleText.setText(question.getTitle());

        if (!TextUtils.isEmpty(question.getTopicName())) {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(question.getTopicName());
        } else {
            holder.tagText.setVisibility(View.GONE);
        }

        ArrayList<String> images = CommonUtil.toList(question.getImages());
        // The column count 1 matches the span of the GridLayoutManager set below; the grid
        // listener opens the question just as the row tap does.
        CommonGridImageAdapter imageAdapter = new CommonGridImageAdapter(context, images, 1, new OneImageGridClickListener(this, question));

        // The text area gets the screen width minus padding on both sides minus one image cell,
        // e.g. 1080 − 2 × 30 − 300 = 720 pixels.
        int right_width = DensityUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.discovery_main_list_padding) * 2 - imageAdapter.getItemWidth();
        ViewGroup.LayoutParams params = holder.contentLayout.getLayoutParams();
        // Height follows the image cell so the text sits level with the picture; the params object
        // is changed and set back to apply it.
        params.height = imageAdapter.getItemHeight();
        params.width = right_width;
        holder.contentLayout.setLayoutParams(params);

        // A new layout manager and adapter are set on every bind, so a recycled grid shows this
        // question's images.
        holder.imageList.setLayoutManager(new GridLayoutManager(context, 1));
        holder.imageList.setAdapter(imageAdapter);

        if (question.getCommentNum() > 0) {
            CommentItem firstComment = (CommentItem) question.getComments().get(0);

            holder.agreeCountText.setVisibility(View.VISIBLE);
            holder.browseCountText.setVisibility(View.VISIBLE);
            holder.answerCountText.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.VISIBLE);
            holder.waitingAnswerText.setVisibility(View.GONE);
            holder.answerIcon.setVisibility(View.GONE);

            holder.answerText.setText(firstComment.getContent());
            holder.agreeCountText.setText(context.getString(R.string.questions_agree_fmt, String.valueOf(question.getCommentPraiseNum())));
            holder.answerCountText.setText(context.getString(R.string.questions_answer_fmt, String.valueOf(question.getCommentNum() + question.getCommentPraiseNum())));
            holder.browseCountText.setText(context.getString(R.string.questions_browse_fmt, String.valueOf(question.getViewNum())));
        } else {
            holder.agreeCountText.setVisibility(View.GONE);
            holder.browseCountText.setVisibility(View.GONE);
            holder.answerCountText.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.GONE);
            holder.waitingAnswerText.setVisibility(View.VISIBLE);
            holder.answerIcon.setVisibility(View.VISIBLE);
        }

        // Row, answer icon and image grid all lead to openQuestionDetail for this question.
        holder.rootLayout.setOnClickListener(new OneImageItemClickListener(this, question));
        holder.answerIcon.setOnClickListener(new OneImageAnswerClickListener(this, question));
    }

    /**
     * Fills the shared fields as the other binds do and shows the images in a three-column grid,
     * without resizing the text area.
     */
    private void bindThreeImageHolder(ThreeImageViewHolder holder, int position) {
        QuestionItem question = questions.get(position);
        com.bumptech.glide.Glide.with(context).load(question.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_def_header).into(holder.headImage);

        String nickname = question.getUserNickname();
        if (nickname.length() > 10) {
            nickname = nickname.substring(0, 10);
        }
        if (!TextUtils.isEmpty(question.getCarTypeName())) {
            holder.nicknameCarText.setText(context.getString(R.string.questions_user_car_fmt, nickname, question.getCarTypeName()));
        } else {
            holder.nicknameCarText.setText(nickname);
        }

        DateUtil.setRelativeTime(holder.timeText, question.getCreateTime(), System.currentTimeMillis());
        holder.titleText.setText(question.getTitle());

        if (!TextUtils.isEmpty(question.getTopicName())) {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(question.getTopicName());
        } else {
            holder.tagText.setVisibility(View.GONE);
        }

        ArrayList<String> images = CommonUtil.toList(question.getImages());
        // Column count 3 matches the GridLayoutManager span set below.
        CommonGridImageAdapter imageAdapter = new CommonGridImageAdapter(context, images, 3, new ThreeImageGridClickListener(this, question));

        holder.imageList.setLayoutManager(new GridLayoutManager(context, 3));
        holder.imageList.setAdapter(imageAdapter);

        if (question.getCommentNum() > 0) {
            CommentItem firstComment = (CommentItem) question.getComments().get(0);

            holder.agreeCountText.setVisibility(View.VISIBLE);
            holder.browseCountText.setVisibility(View.VISIBLE);
            holder.answerCountText.setVisibility(View.VISIBLE);
            holder.answerText.setVisibility(View.VISIBLE);
            holder.waitingAnswerText.setVisibility(View.GONE);
            holder.answerIcon.setVisibility(View.GONE);

            holder.answerText.setText(firstComment.getContent());
            holder.agreeCountText.setText(context.getString(R.string.questions_agree_fmt, String.valueOf(question.getCommentPraiseNum())));
            holder.answerCountText.setText(context.getString(R.string.questions_answer_fmt, String.valueOf(question.getCommentNum() + question.getCommentPraiseNum())));
            holder.browseCountText.setText(context.getString(R.string.questions_browse_fmt, String.valueOf(question.getViewNum())));
        } else {
            holder.agreeCountText.setVisibility(View.GONE);
            holder.browseCountText.setVisibility(View.GONE);
            holder.answerCountText.setVisibility(View.GONE);
            holder.answerText.setVisibility(View.GONE);
            holder.waitingAnswerText.setVisibility(View.VISIBLE);
            holder.answerIcon.setVisibility(View.VISIBLE);
        }

        // Uses ThreeImageItemClickListener2 for the row; like the other listeners it opens this
        // question's detail.
        holder.rootLayout.setOnClickListener(new ThreeImageItemClickListener2(this, question));
        holder.answerIcon.setOnClickListener(new ThreeImageAnswerClickListener(this, question));
    }



    // =============================== 跳转 ===============================
    final void openQuestionDetail(QuestionItem question) {
        // Package-private so the listener classes in this package can call it; passes the question
        // code and the title as extras under the keys "questioncode" and "content".
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("questioncode", question.getQuestionCode());
        intent.putExtra("content", question.getTitle());
        // Starts the activity from the context given to the constructor.
        context.startActivity(intent);
    }
}
