/*
 * Builds the signed-in user's list of their own questions and answers, using one of two row
 * layouts per item depending on whether the item carries a comment code. Both row kinds share the
 * header views in BaseViewHolder: the user's avatar and nickname, read once in the constructor, a
 * relative time from the question's creation time, and icon-prefixed text from buildPrefixedText.
 * Comment rows add the question title and its first image. Answer rows add up to three thumbnails
 * and a picture count. Tapping any row goes through QuestionOpenClickListener, which reads the
 * adapter's context to open the question.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.MyAnswerqVO;
import com.solranex.etrip.vo.UserInfo;

import java.util.ArrayList;

public class AnswerMineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private LayoutInflater inflater;
    /**
     * View-type code for rows without a comment code; passed to buildPrefixedText it selects the
     * answer icon, as any value other than commentType does.
     */
    private int answerType = 0;
    /**
     * View-type code for rows that carry a comment code; passed to buildPrefixedText it selects
     * the question icon.
     */
    private int commentType = 1;
    private ArrayList<MyAnswerqVO> items;
    /**
     * Read only in the constructor, so every row shows this one user, and a later change to the
     * stored user is not seen until a new adapter is built.
     */
    private UserInfo user;


    public AnswerMineAdapter(Context context, ArrayList<MyAnswerqVO> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        user = AppPreferences.getUserInfo(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only answerType or commentType, and neither field is reassigned,
        // so one of these branches runs and the holder returned is not null.
        if (viewType == answerType) {
            View view = inflater.inflate(R.layout.item_mine_answerq, parent, false);
            holder = new AnswerViewHolder(view);
        } else if (viewType == commentType) {
            View view = inflater.inflate(R.layout.item_mine_comment, parent, false);
            holder = new CommentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyAnswerqVO item = items.get(position);
        // The cast holds because both holder classes extend BaseViewHolder.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        // A new listener is set on each bind, so a recycled row opens the question of the item
        // bound now and not the one shown before.
        baseViewHolder.rootLayout.setOnClickListener(new QuestionOpenClickListener(this, item));

        if (user != null && !user.getUserIcon().equals("")) {
            com.bumptech.glide.Glide.with(context).load(user.getUserIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header)
                    .error(R.drawable.icon_def_header)
                    .into(baseViewHolder.headerImage);
        }
        if (user != null)
            baseViewHolder.nameView.setText(user.getUserNickname());
        // Both row kinds show the question's creation time, measured against the current clock.
        DateUtil.setRelativeTime(baseViewHolder.timeView, item.getQuestionCreateTime(), System.currentTimeMillis());

        if (baseViewHolder instanceof CommentViewHolder) {
            // Comment rows put the answer icon (answerType) before the comment text, then show the
            // question title below it.
            baseViewHolder.answerView.setText(buildPrefixedText(answerType, item.getCommentContent()));
            CommentViewHolder vh = (CommentViewHolder) baseViewHolder;
            vh.contentText.setText(item.getQuestionTitle());
            if (!TextUtils.isEmpty(item.getQuestionImgs())) {
                ArrayList<String> urls = CommonUtil.toList(item.getQuestionImgs());
                // Only the first URL is shown, e.g. three URLs still fill just the single
                // contentImage.
                if (urls != null && urls.size() > 0) {
                    vh.contentImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).load(urls.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.def_news_item)
                            .placeholder(R.drawable.def_news_item)
                            .into(vh.contentImage);
                }
            } else {
                vh.contentImage.setVisibility(View.GONE);
            }
        }

        if (baseViewHolder instanceof AnswerViewHolder) {
            // Answer rows put the question icon (commentType) before the question title.
            baseViewHolder.answerView.setText(buildPrefixedText(commentType, item.getQuestionTitle()));
            AnswerViewHolder vh = (AnswerViewHolder) baseViewHolder;
            if (!TextUtils.isEmpty(item.getQuestionImgs())) {
                vh.contentLayout.setVisibility(View.VISIBLE);
                ArrayList<String> urls = CommonUtil.toList(item.getQuestionImgs());
                // The count appears only above three pictures. For example, 5 URLs fill image1 to
                // image3 with the first three and show "5". With 2 URLs, image1 and image2 are
                // filled, while image3 and the count are hidden.
                if (urls.size() > 3) {
                    vh.picCountView.setVisibility(View.VISIBLE);
                    vh.picCountView.setText(String.valueOf(urls.size()));
                } else {
                    vh.picCountView.setVisibility(View.INVISIBLE);
                }
                // Each slot is filled only if a URL exists at its index. INVISIBLE rather than
                // GONE keeps the empty slot's space in the layout.
                if (urls.size() >= 3) {
                    vh.image3.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).load(urls.get(2)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.def_news_item)
                            .error(R.drawable.def_news_item)
                            .into(vh.image3);
                } else {
                    vh.image3.setVisibility(View.INVISIBLE);
                }
                if (urls.size() >= 2) {
                    vh.image2.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).load(urls.get(1)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.def_news_item)
                            .error(R.drawable.def_news_item)
                            .into(vh.image2);
                } else {
                    vh.image2.setVisibility(View.INVISIBLE);
                }
                if (urls.size() >= 1) {
                    vh.image1.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context).load(urls.get(0)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.def_news_item)
                            .error(R.drawable.def_news_item)
                            .into(vh.image1);
                } else {
                    vh.image1.setVisibility(View.INVISIBLE);
                }
            } else {
                // No image string at all removes the whole thumbnail strip.
                vh.contentLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        MyAnswerqVO vo = items.get(position);
        // A null or empty comment code gives an answer row, and any other value gives a comment
        // row.
        if (vo.getCommentCode() == null || vo.getCommentCode().equals("")) {
            return answerType;
        } else {
            return commentType;
        }
    }

    /**
     * Views that both row layouts hold under the same IDs, so onBindViewHolder can fill the header
     * without knowing the row kind.
     */
    private class BaseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        RoundedImageView headerImage;
        TextView nameView;
        TextView timeView;
        TextView answerView;

        BaseViewHolder(View root) {
            super(root);
            rootLayout = (LinearLayout) root.findViewById(R.id.ll_root);
            headerImage = (RoundedImageView) root.findViewById(R.id.iv_header);
            nameView = (TextView) root.findViewById(R.id.tv_name);
            timeView = (TextView) root.findViewById(R.id.tv_time);
            answerView = (TextView) root.findViewById(R.id.tv_answer);
        }
    }

    private class CommentViewHolder extends BaseViewHolder {
        ImageView contentImage;
        TextView contentText;

        CommentViewHolder(View root) {
            super(root);
            contentImage = (ImageView) root.findViewById(R.id.iv_content);
            contentText = (TextView) root.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holds three fixed thumbnail slots plus the text that shows the total picture count.
     */
    private class AnswerViewHolder extends BaseViewHolder {
        TextView picCountView;
        LinearLayout contentLayout;
        RoundedImageView image1;
        RoundedImageView image2;
        RoundedImageView image3;

        AnswerViewHolder(View root) {
            super(root);
            contentLayout = (LinearLayout) root.findViewById(R.id.ll_content);
            image1 = (RoundedImageView) root.findViewById(R.id.iv_content_01);
            image2 = (RoundedImageView) root.findViewById(R.id.iv_content_02);
            image3 = (RoundedImageView) root.findViewById(R.id.iv_content_03);
            picCountView = (TextView) root.findViewById(R.id.tv_piccount);
        }
    }

    /**
     * 给文本加图标前缀：type 为 commentType 时用提问图标，否则用回答图标
     */
    private SpannableStringBuilder buildPrefixedText(int type, String value) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The "a" is a placeholder character that the ImageSpan below replaces with the icon. The
        // space keeps the icon apart from the text.
        ssb.append("a ");
        Drawable drawable = type == commentType ? ContextCompat.getDrawable(context, R.drawable.icon_question)
                : ContextCompat.getDrawable(context, R.drawable.icon_answer);
        // ImageSpan draws the drawable within its bounds, so they are set to the icon's natural
        // size here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        ssb.setSpan(new ImageSpan(drawable), 0, 1, 0x100);
        // The value goes after the placeholder, so the span covering index 0 to 1 covers only the
        // icon and not the text.
        ssb.append(value);
        return ssb;
    }
}
