/*
 * Binds questions to RecyclerView rows: the user's avatar, car type picture and name, a shortened
 * nickname, relative post time, title, and answer, agree and view counts. A question with answers
 * previews its first comment, while one without shows an answer button and a no-answer label. Each
 * bind attaches two listeners holding the question: the row opens its detail screen through
 * QuestionDetailClickListener, and the answer button goes through AnswerClickListener, which
 * checks login first. Both read this adapter's context, hence that field is package-private.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.CommentItem;
import com.solranex.etrip.vo.QuestionItem;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter {
    Context context;
    private LayoutInflater inflater;
    private List<QuestionItem> questions;

    /**
     * Caches every view of a kanche_huzhu_item row so each bind can set text, images and
     * visibility directly.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView carTypeText;
        private TextView timeText;
        private TextView nameText;
        private TextView answerButton;
        private TextView titleText;
        private TextView answerText;
        private TextView answerCountText;
        private TextView agreeCountText;
        private TextView viewCountText;
        private LinearLayout itemLayout;
        private RoundedImageView userIcon;
        private ImageView carTypePic;

        public QuestionViewHolder(View view) {
            super(view);
            this.carTypeText = (TextView) view.findViewById(R.id.tv_success_cartype);
            this.userIcon = (RoundedImageView) view.findViewById(R.id.riv_item_kanche_icon);
            this.carTypePic = (ImageView) view.findViewById(R.id.iv_item_kanche_caric);
            this.nameText = (TextView) view.findViewById(R.id.tv_item_kanche_name);
            this.timeText = (TextView) view.findViewById(R.id.tv_item_kanche_time);
            this.titleText = (TextView) view.findViewById(R.id.tv_item_kanche_wenti);
            this.answerText = (TextView) view.findViewById(R.id.tv_item_kanche_huida);
            this.agreeCountText = (TextView) view.findViewById(R.id.tv_item_kanche_zantongcount);
            this.viewCountText = (TextView) view.findViewById(R.id.tv_item_kanche_chakancount);
            this.answerCountText = (TextView) view.findViewById(R.id.tv_item_kanche_huidacount);
            this.answerButton = (TextView) view.findViewById(R.id.tv_item_kanche_btn);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.ll_item_kanche);
        }
    }

    public QuestionAdapter(Context context, List<QuestionItem> list) {
        this.context = context;
        this.questions = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((QuestionViewHolder) viewHolder, i);
    }

    public QuestionViewHolder createHolder(ViewGroup viewGroup, int i) {
        return new QuestionViewHolder(this.inflater.inflate(R.layout.kanche_huzhu_item, viewGroup, false));
    }

    public void bindHolder(QuestionViewHolder questionViewHolder, int i) {
        QuestionItem questionItem = this.questions.get(i);
        // Both images use the default header drawable as a placeholder and cache all variants on
        // disk.
        Glide.with(this.context).load(questionItem.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_def_header).into(questionViewHolder.userIcon);
        Glide.with(this.context).load(questionItem.getCarTypePic()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.icon_def_header).into(questionViewHolder.carTypePic);
        String userNickname = questionItem.getUserNickname();
        // Names longer than 10 characters are cut to their first 10 followed by three dots, e.g. a
        // 12-character name shows 10 of them; shorter names appear unchanged.
        if (userNickname.length() > 10) {
            questionViewHolder.nameText.setText(userNickname.substring(0, 10) + "...");
        } else {
            questionViewHolder.nameText.setText(userNickname);
        }
        questionViewHolder.carTypeText.setText(questionItem.getCarTypeName());
        // Passing the current time lets DateUtil render the post time relative to now, recomputed
        // on each bind.
        DateUtil.setRelativeTime(questionViewHolder.timeText, questionItem.getCreateTime(), System.currentTimeMillis());
        questionViewHolder.titleText.setText(questionItem.getTitle());
        // Visibility (0 shows, 8 hides) is set in both branches, since recycled rows keep the
        // previous question's state.
        if (questionItem.getCommentNum() > 0) {
            questionViewHolder.answerButton.setVisibility(8);
            questionViewHolder.agreeCountText.setVisibility(0);
            questionViewHolder.answerCountText.setVisibility(0);
            questionViewHolder.answerText.setVisibility(0);
            questionViewHolder.answerCountText.setText("回答 " + questionItem.getCommentNum());
            // The answer count can be positive while the comment list is null or empty; then the
            // preview and agree count are hidden instead of left blank.
            if (questionItem.getComments() != null && questionItem.getComments().size() > 0) {
                // Only the first comment is previewed, and its agree count is shown only when
                // above zero, e.g. 3 is written out while 0 hides the label.
                int agreeNum = ((CommentItem) questionItem.getComments().get(0)).getAgreeNum();
                questionViewHolder.answerText.setText(((CommentItem) questionItem.getComments().get(0)).getContent());
                if (agreeNum > 0) {
                    questionViewHolder.agreeCountText.setText("赞同 " + agreeNum);
                } else {
                    questionViewHolder.agreeCountText.setVisibility(8);
                }
            } else {
                questionViewHolder.answerText.setVisibility(8);
                questionViewHolder.agreeCountText.setVisibility(8);
            }
        } else {
            questionViewHolder.answerButton.setVisibility(0);
            // With no answers the answer button appears and the count label shows the no-answer
            // string resource instead of a number.
            questionViewHolder.answerCountText.setText(this.context.getResources().getString(R.string.kanche_huzhu_noanswer));
            questionViewHolder.answerText.setVisibility(8);
            questionViewHolder.agreeCountText.setVisibility(8);
        }
        // The view count is shown only when positive; zero hides the label.
        if (questionItem.getViewNum() > 0) {
            questionViewHolder.viewCountText.setVisibility(0);
            questionViewHolder.viewCountText.setText("浏览 " + questionItem.getViewNum());
        } else {
            questionViewHolder.viewCountText.setVisibility(8);
        }
        // New listeners are made on each bind so they hold the question at this position, not one
        // from an earlier use of the holder.
        questionViewHolder.itemLayout.setOnClickListener(new QuestionDetailClickListener(this, questionItem));
        questionViewHolder.answerButton.setOnClickListener(new AnswerClickListener(this, questionItem));
    }

    @Override
    public int getItemCount() {
        // Row count equals the question list size; an empty list yields no rows.
        return this.questions.size() == 0 ? 0 : this.questions.size();
    }
}
