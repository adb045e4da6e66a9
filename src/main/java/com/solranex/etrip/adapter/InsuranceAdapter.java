/*
 * Lists the insurance lines of an order, one row per InsuranceDetaiItem showing its name, type and
 * fee. Rows are inflated from a single layout, and the views are found once per holder.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.vo.InsuranceDetaiItem;

import java.util.List;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.InsuranceViewHolder>{

    private Context context;
    private List<InsuranceDetaiItem> items;
    private LayoutInflater inflater;


    public InsuranceAdapter(Context context, List<InsuranceDetaiItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public InsuranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_topay_insurance, parent, false);
        InsuranceViewHolder holder = new InsuranceViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(InsuranceViewHolder holder, int position) {
        final InsuranceDetaiItem item = items.get(position);
        holder.nameView.setText(item.getInsuranceName());
        String str = item.getInsuranceType();
        // An empty type string shows "--" so the column is never blank.
        if(str.equals(""))
            holder.typeView.setText("--");
        else
            holder.typeView.setText(str);
        // The fee is shown as returned by getInsuranceFee, prefixed with the yuan sign and with no
        // formatting.
        holder.moneyView.setText("¥" + item.getInsuranceFee());
    }

    @Override
    public int getItemCount() {
        // Both branches give size(), so an empty list yields 0 like any other.
        return items.size() == 0 ? 0 : items.size();
    }

    class InsuranceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView typeView;
        private TextView moneyView;

        public InsuranceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_topay_xianzhong);
            typeView = (TextView) itemView.findViewById(R.id.tv_item_topay_type);
            moneyView = (TextView) itemView.findViewById(R.id.tv_item_topay_money);
        }
    }
}
