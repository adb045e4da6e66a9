/*
 * Shows the current user's answers as a list. Each row has the user's avatar and nickname, a
 * relative creation time, the answer text and up to three preview pictures. The user profile is
 * read once in the constructor and reused for every row, so all rows show the same avatar and
 * name. onCreateViewHolder always builds the picture-capable holder, which onBindViewHolder fills.
 * Each row gets a PostClickListener that opens the post's article screen.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.MyTeiziVO;
import com.solranex.etrip.vo.UserInfo;

import java.util.ArrayList;

/**
 * 我的回答列表adapter
 */
public class MyAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so the caller's changes to it appear once the
     * adapter is notified.
     */
    private ArrayList<MyTeiziVO> items;
    private LayoutInflater inflater;
    /**
     * Package-visible so PostClickListener can start activities from it.
     */
    Context context;
    /**
     * Checked for null before each use; when it is null, binding never sets the avatar or the
     * name.
     */
    private UserInfo userInfo;

    public MyAnswerAdapter(Context context, ArrayList<MyTeiziVO> items) {
        this.context = context;
        this.items = items;  //初始化数据
        this.inflater = LayoutInflater.from(context);
        this.userInfo= AppPreferences.getUserInfo(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the picture layout, so the cast and the instanceof check in
        // onBindViewHolder always succeed for holders made here.
        return new PicturesViewHolder(inflater.inflate(R.layout.item_mine_answerq, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyTeiziVO post=items.get(position);
        AnswerViewHolder viewHolder= (AnswerViewHolder) holder;
        // A new listener on each bind ties the click to the post now at this position, replacing
        // the one a recycled holder carried.
        viewHolder.rootLayout.setOnClickListener(new PostClickListener(this,post));
        // The avatar loads only when a profile exists and its icon string is non-empty; the
        // default header drawable shows while loading and on failure.
        if (userInfo != null && !userInfo.getUserIcon().equals("")) {
            com.bumptech.glide.Glide
                    .with(context)
                    .load(userInfo.getUserIcon())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_def_header)
                    .error(R.drawable.icon_def_header)
                    .into(viewHolder.headerImage);
        }
        if (userInfo != null) {
            viewHolder.nameText.setText(userInfo.getUserNickname());
        }
        // Time is formatted relative to the moment of binding, so the label does not change until
        // the row is bound again.
        DateUtil.setRelativeTime(viewHolder.timeText, post.getCreateTime(), System.currentTimeMillis());
        viewHolder.answerText.setText(post.getContent());

        //根据不同的viewHolder来填充数据
        if (viewHolder instanceof PicturesViewHolder) {
            //解析图片信息，并设置图片
            PicturesViewHolder picturesViewHolder= (PicturesViewHolder) viewHolder;
            // With no image string, the whole picture strip is set GONE and the row collapses; the
            // three image views keep their old visibility, which does not show while their parent
            // is hidden.
            if(!TextUtils.isEmpty(post.getImages())){
                picturesViewHolder.contentLayout.setVisibility(View.VISIBLE);
                ArrayList<String> picList = CommonUtil.toList(post.getImages());
                // The count badge appears only when there are more than three pictures, since only
                // three slots exist: with 5 pictures it reads "5" and the slots show entries 0 to
                // 2; with exactly 3 it is INVISIBLE.
                if (picList.size() > 3) {
                    picturesViewHolder.picCount.setVisibility(View.VISIBLE);
                    picturesViewHolder.picCount.setText(String.valueOf(picList.size()));
                } else {
                    picturesViewHolder.picCount.setVisibility(View.INVISIBLE);
                }
                // Slots are filled from the third down: with 2 pictures, image3 turns INVISIBLE
                // and keeps its space, while image2 and image1 load entries 1 and 0.
                if (picList.size() >= 3) {
                    picturesViewHolder.image3.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide
                            .with(context)
                            .load(picList.get(2))
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.def_news_item)
                            .error(R.drawable.def_news_item)
                            .into(picturesViewHolder.image3);
                } else {
                    picturesViewHolder.image3.setVisibility(View.INVISIBLE);
                }
                if (picList.size() >= 2) {
                    picturesViewHolder.image2.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide
                            .with(context)
                            .load(picList.get(1))
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.def_news_item)
                            .error(R.drawable.def_news_item)
                            .into(picturesViewHolder.image2);
                } else {
                    picturesViewHolder.image2.setVisibility(View.INVISIBLE);
                }
                if (picList.size() >= 1) {
                    picturesViewHolder.image1.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide
                            .with(context)
                            .load(picList.get(0))
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.def_news_item)
                            .error(R.drawable.def_news_item)
                            .into(picturesViewHolder.image1);
                } else {
                    // Reached only when the parsed list is empty although the image string was
                    // not.
                    picturesViewHolder.image1.setVisibility(View.INVISIBLE);
                }
            }else{
                picturesViewHolder.contentLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

  /**
   * Base holder for the text part of a row; its views are looked up once for each inflated row.
   */
  private class  AnswerViewHolder extends RecyclerView.ViewHolder{
      LinearLayout rootLayout;
      RoundedImageView headerImage; //头像
      TextView nameText; //名字
      TextView timeText; //时间
      TextView answerText; //回答

      AnswerViewHolder(View itemView){
          super(itemView);
          rootLayout= (LinearLayout) itemView.findViewById(R.id.ll_root);
          headerImage = (RoundedImageView) itemView.findViewById(R.id.iv_header);
          nameText = (TextView) itemView.findViewById(R.id.tv_name);
          timeText = (TextView) itemView.findViewById(R.id.tv_time);
          answerText = (TextView) itemView.findViewById(R.id.tv_answer);
      }
  }

    //带图片的viewHolder
    private class PicturesViewHolder extends AnswerViewHolder {
        /**
         * Container of the picture strip, switched between VISIBLE and GONE during binding.
         */
        LinearLayout contentLayout;
        RoundedImageView image1;
        RoundedImageView image2;
        RoundedImageView image3;
        TextView picCount;

        PicturesViewHolder(View itemView) {
            super(itemView);
            contentLayout= (LinearLayout) itemView.findViewById(R.id.ll_content);
            image1 = (RoundedImageView) itemView.findViewById(R.id.iv_content_01);
            image2 = (RoundedImageView) itemView.findViewById(R.id.iv_content_02);
            image3 = (RoundedImageView) itemView.findViewById(R.id.iv_content_03);
            picCount = (TextView) itemView.findViewById(R.id.tv_piccount);
        }
    }

}
