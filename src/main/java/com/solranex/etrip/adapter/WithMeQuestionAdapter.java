/*
 * Lists questions in a RecyclerView with a single row layout, item_kanche_withme, and no header
 * row. onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder. bindHolder
 * sets the action button's text or hides it according to the type set through setType, then
 * bindItem fills the shared fields. Tapping a row starts QuestionDetailActivity through
 * QuestionClickListener, which passes the question code under the extra questioncode and uses this
 * adapter's context.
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
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.vo.CommentItem;
import com.solranex.etrip.vo.QuestionItem;

import java.util.List;

public class WithMeQuestionAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so QuestionClickListener can build and start its intent from it.
     */
    Context context;
    private int type;//列表类型，决定条目的显示方式
    private LayoutInflater inflater;
    private List<QuestionItem> questions;

    public WithMeQuestionAdapter(Context context, List<QuestionItem> list){
        this.context = context;
        this.questions = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * viewType is ignored, so every row is a WithMeQuestionItemHolder.
     */
    public WithMeQuestionItemHolder createHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_kanche_withme, parent, false);
        WithMeQuestionItemHolder holder = new WithMeQuestionItemHolder(inflate);
        return holder;
    }


    public void bindHolder(WithMeQuestionItemHolder holder, int position) {
        QuestionItem item = questions.get(position);
        // Type 1 labels the button for each question, and type 2 hides the button. Both types then
        // call bindItem for the shared fields.
        switch (type){
            case 1:

                //判断当前用户是否是提问人
                String nick = AppPreferences.getLoginInfo(context).getNickname();
                // The asker is matched by nickname against the stored login info. If the
                // question's nickname equals the logged-in user's, the button reads 我的提问;
                // otherwise it reads 参与回答.
                String answerNick = item.getUserNickname();
                if(answerNick.equals(nick)){
                    holder.actionButton.setText("我的提问");
                }else{
                    holder.actionButton.setText("参与回答");
                }
                bindItem(holder,item);

                break;
            case 2:
                holder.actionButton.setVisibility(View.GONE);
                bindItem(holder,item);
                break;
        }
    }

    private void bindItem(WithMeQuestionItemHolder holder, QuestionItem item){
        com.bumptech.glide.Glide.with(context).load(item.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_def_header).into(holder.avatar);
        String nickname=item.getUserNickname();
        // Same rule as in WithMeListAdapter: over 10 characters keeps the first 10 and appends
        // "...", so an 11-character name loses only its last character.
        if (nickname.length() > 10) {
            String subStr = nickname.substring(0, 10);
            holder.nameView.setText(subStr+"...");
        } else {
            holder.nameView.setText(nickname);
        }

        holder.carTypeView.setText(item.getCarTypeName());
        long time = item.getCreateTime();
        long currentTime=System.currentTimeMillis();
        // Measured against the clock at bind time, so the label only moves when the row is bound
        // again.
        DateUtil.setRelativeTime(holder.timeView, time,currentTime);
        holder.questionView.setText(item.getTitle());
        if(item.getCommentNum()>0){
            holder.answerCountView.setText("回答 "+item.getCommentNum());
            // commentNum and the comments list are read separately, so a positive count with an
            // empty list shows the count without an answer preview.
            if(item.getComments().size()>0){
                holder.answerView.setVisibility(View.VISIBLE);
                holder.answerView.setText(((CommentItem) item.getComments().get(0)).getContent());
                int agreeNum = ((CommentItem) item.getComments().get(0)).getAgreeNum();
                if(agreeNum>0){//只显示第一条回答点赞数
                    holder.agreeView.setVisibility(View.VISIBLE);
                    holder.agreeView.setText("赞同 "+agreeNum);
                }else{
                    holder.agreeView.setVisibility(View.GONE);
                }
            }else{
                holder.answerView.setVisibility(View.GONE);
                holder.agreeView.setVisibility(View.GONE);
            }
        }else{
            // Each branch sets both answerView and agreeView visibility, so a recycled row drops
            // the previous question's answer.
            holder.answerCountView.setText(context.getResources().getString(R.string.kanche_huzhu_noanswer));
            holder.answerView.setVisibility(View.GONE);
            holder.agreeView.setVisibility(View.GONE);
        }
        holder.viewCountView.setText("浏览 "+item.getViewNum());

        // A new listener on each bind ties the click to the question the recycled row now shows.
        holder.container.setOnClickListener(new QuestionClickListener(this, item));
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder makes every holder this adapter uses.
        bindHolder((WithMeQuestionItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so the list must not be null.
        return questions.size() == 0 ? 0 : questions.size();
    }

    class WithMeQuestionHeaderHolder extends RecyclerView.ViewHolder {

        public WithMeQuestionHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class WithMeQuestionItemHolder extends RecyclerView.ViewHolder {

        private RoundedImageView avatar;//头像
        private TextView nameView,carTypeView;//名字、车型
        private TextView timeView;//时间
        private TextView questionView;//问题
        private TextView answerView;//回答
        private TextView agreeView;//赞同数量
        private TextView viewCountView;//查看数量
        private TextView answerCountView;//回答数量
        private TextView actionButton;//按钮
        private LinearLayout container;

        public WithMeQuestionItemHolder(View itemView) {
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
