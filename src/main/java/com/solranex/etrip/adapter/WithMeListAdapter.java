/*
 * Lists questions in a RecyclerView, optionally preceded by a header row; each question row shows
 * its author, car type, age, title, answer counts and first answer. The mode set through setType
 * decides the shape of the list: type 2 puts a header_withme row at position 0 and shifts each
 * question down by one, and type 1 shows questions only. getItemCount, getItemViewType and
 * hasHeader all read the same type field, and type stays 0 until setType is called. Tapping a
 * question row hands the bound item to QuestionClickListener2.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.R;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.CommentItem;
import com.solranex.etrip.vo.QuestionItem;

import java.util.List;

public class WithMeListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * getItemCount adds a header slot for every value except 1, but only 2 makes position 0 a
     * header row.
     */
    private int type;//列表类型，为2时带头部
    private boolean havingData;
    private LayoutInflater inflater;
    private List<QuestionItem> questions;

    public WithMeListAdapter(Context context, List<QuestionItem> list){
        this.context = context;
        this.questions = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 1 is the header. Every other value, in practice 2, gives a question row.
        switch (viewType){
            case 1://headerView
                holder = new WithMeListHeaderHolder(inflater.inflate(R.layout.header_withme, parent, false));
                break;
            default:
                holder = new WithMeListItemHolder(inflater.inflate(R.layout.item_kanche_withme, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // With an empty list nothing is bound, including the header, which has no data anyway.
        if (questions.size() > 0) {
            QuestionItem item;
            if (hasHeader()) {
                // The header row has nothing to bind, so its holder is left as inflated.
                if (position == 0) {
                    return;
                }
                // Header mode shifts data by one: position 1 binds questions.get(0) and position 3
                // binds questions.get(2).
                item = questions.get(position - 1);
            }else{
                item = questions.get(position);
            }
            if (h instanceof WithMeListItemHolder) {
                WithMeListItemHolder holder = (WithMeListItemHolder) h;
                // Both list types hide the action button and bind the same fields. The button is
                // hidden on each bind, so a recycled row never shows it.
                switch (type) {
                    case 1:
                        holder.actionButton.setVisibility(View.GONE);
                        bindItem(holder,item);

                        break;
                    case 2:
                        holder.actionButton.setVisibility(View.GONE);
                        bindItem(holder,item);
                        break;
                }
            }
        }
    }

    private void bindItem(WithMeListItemHolder holder, QuestionItem item){
        com.bumptech.glide.Glide.with(context).load(item.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_def_header).into(holder.avatar);
        String nickname =item.getUserNickname();
        // Names longer than 10 characters are cut to their first 10 plus "...". A 12-character
        // name shows characters 0 to 9 and then the dots, while a name of exactly 10 is shown
        // whole.
        if (nickname.length() > 10) {
            String subStr = nickname.substring(0, 10);
            holder.nameView.setText(subStr + "...");
        } else {
            holder.nameView.setText(nickname);
        }

        holder.carTypeView.setText(item.getCarTypeName());
        long time = item.getCreateTime();
        long currentTime = System.currentTimeMillis();
        // The relative time is computed against the clock at bind time, so the label only changes
        // when the row is bound again.
        DateUtil.setRelativeTime(holder.timeView, time, currentTime);
        holder.questionView.setText(item.getTitle());
        // Rows with answers show "回答 N". The first answer and its agree count appear only if the
        // comments list also holds an entry, because commentNum and the list are read separately.
        if (item.getCommentNum() > 0) {
            holder.answerCountView.setText("回答 " + item.getCommentNum());
            if (item.getComments().size() > 0) {
                holder.answerView.setVisibility(View.VISIBLE);
                holder.answerView.setText(((CommentItem) item.getComments().get(0)).getContent());
                int agreeNum = ((CommentItem) item.getComments().get(0)).getAgreeNum();
                // An agree count of 0 hides the label instead of showing 赞同 0.
                if (agreeNum > 0) {//只显示第一条回答点赞数
                    holder.agreeView.setVisibility(View.VISIBLE);
                    holder.agreeView.setText("赞同 " + agreeNum);
                } else {
                    holder.agreeView.setVisibility(View.GONE);
                }
            } else {
                holder.answerView.setVisibility(View.GONE);
                holder.agreeView.setVisibility(View.GONE);
            }
        } else {
            // Every branch sets the visibility of answerView and agreeView, so a recycled row
            // never keeps the previous question's answer.
            holder.answerCountView.setText(context.getResources().getString(R.string.kanche_huzhu_noanswer));
            holder.answerView.setVisibility(View.GONE);
            holder.agreeView.setVisibility(View.GONE);
        }
        holder.viewCountView.setText("浏览 " + item.getViewNum());

        holder.container.setOnClickListener(new QuestionClickListener2(this, item));
    }

    @Override
    public int getItemCount() {
        // Type 1 returns the list size, and any other type adds one row for the header; for
        // example, 5 questions in type 2 make 6 rows.
        return type == 1 ? questions.size() : questions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 in type 2 is a header (1). All other rows are 2, which
        // onCreateViewHolder's default branch handles.
        return type==2 && position ==0 ? 1 : 2;
    }

    /**
     * only type 2 shows a header
     * @return  whether the adapter has header
     */
    public boolean hasHeader(){
        return type==2;
    }

    public void setType(int type){
        this.type = type;
    }

    public void setHavingData(boolean havingData){
        this.havingData = havingData;
    }

    /**
     * The header layout is static: this holder keeps no views, and onBindViewHolder returns before
     * touching it.
     */
    class WithMeListHeaderHolder extends RecyclerView.ViewHolder {
        public WithMeListHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class WithMeListItemHolder extends RecyclerView.ViewHolder {

        private RoundedImageView avatar;//头像
        private TextView nameView, carTypeView;//名字、车型
        private TextView timeView;//时间
        private TextView questionView;//问题
        private TextView answerView;//回答
        private TextView agreeView;//赞同数量
        private TextView viewCountView;//查看数量
        private TextView answerCountView;//回答数量
        private TextView actionButton;//按钮
        /**
         * Receives the row's click listener on each bind.
         */
        private LinearLayout container;

        public WithMeListItemHolder(View itemView) {
            super(itemView);
            avatar = (RoundedImageView) itemView.findViewById(R.id.riv_item_withme_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_withme_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_item_withme_time);
            questionView = (TextView) itemView.findViewById(R.id.tv_item_withme_wenti);
            answerView = (TextView) itemView.findViewById(R.id.tv_item_withme_huida);
            agreeView = (TextView) itemView.findViewById(R.id.tv_item_withme_zantongcount);
            viewCountView = (TextView) itemView.findViewById(R.id.tv_item_withme_chakancount);
            answerCountView = (TextView) itemView.findViewById(R.id.tv_item_withme_huidacount);
            actionButton = (TextView) itemView.findViewById(R.id.tv_item_withme_btn);
            container = (LinearLayout) itemView.findViewById(R.id.ll_item_withme);
            carTypeView = (TextView) itemView.findViewById(R.id.tv_success_cartype);
        }
    }
}
