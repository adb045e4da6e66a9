/*
 * Feeds a ListView of FAQ entries, each row an ExpandableLayoutItem whose header shows the
 * question and whose body shows the answer. getView inflates a row only when no recycled view is
 * given and keeps the looked-up views in a holder stored as the view's tag. When a recycled view
 * arrives, it reads that holder back instead of searching again.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.custom.ExpandableLayoutItem;
import com.solranex.etrip.vo.QuestionsItem;

import java.util.ArrayList;

public class QuestionsAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<QuestionsItem> questions;
    public QuestionsAdapter(Context context, ArrayList<QuestionsItem> questions) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.questions = questions;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still need a non-null list and a
        // valid position.
        return questions != null ? questions.size():0;
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes if entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QuestionViewHolder holder = null;
        if(convertView == null){
            holder = new QuestionViewHolder();
            // With a null parent, the inflater does not apply the layout parameters from the row
            // root's XML.
            convertView = inflater.inflate(R.layout.item_lv_questions, null);
            holder.expandableLayout = (ExpandableLayoutItem) convertView.findViewById(R.id.expandable_layout);
            // Question, arrow and header root are found inside the header layout and the answer
            // inside the content layout, not from the row root.
            View headerView = holder.expandableLayout.getHeaderLayout();
            View bodyView = holder.expandableLayout.getContentLayout();
            holder.questionText = (TextView) headerView.findViewById(R.id.tv_question);
            holder.answerText = (TextView) bodyView.findViewById(R.id.tv_content);
            holder.arrowIcon = (ImageView) headerView.findViewById(R.id.iv_arrow);
            holder.headerView = headerView.findViewById(R.id.ll_header_root);
            convertView.setTag(holder);
        }else{
            holder = (QuestionViewHolder) convertView.getTag();
        }

        // Only the two texts are set per bind, and arrowIcon and headerView are stored but not
        // changed here.
        QuestionsItem item = questions.get(position);
        holder.questionText.setText(item.getInsuranceFaqQuestion());
        holder.answerText.setText(item.getInsuranceFaqAnswer());
        return convertView;
    }

    private class QuestionViewHolder {
        ExpandableLayoutItem expandableLayout;
        TextView questionText;
        TextView answerText;
        ImageView arrowIcon;
        View headerView;
    }
}
