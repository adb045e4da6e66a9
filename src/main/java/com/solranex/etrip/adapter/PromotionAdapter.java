/*
 * Lists promotional campaigns in a RecyclerView, one row per PromotionalCampaignInfo, each showing
 * the campaign's source, title and content in three text views. The list is kept as given and read
 * by position at bind time. The framework callbacks forward to the public createHolder and
 * bindHolder, which inflate the item_station_youhui_dialog row and fill it.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.vo.PromotionalCampaignInfo;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PromotionalCampaignInfo> campaigns;

    /**
     * Caches the three label views of a row, which map in order to source, title and content.
     */
    class PromotionViewHolder extends RecyclerView.ViewHolder {
        private TextView sourceText;
        private TextView titleText;
        private TextView contentText;

        public PromotionViewHolder(View view) {
            super(view);
            this.sourceText = (TextView) view.findViewById(R.id.tv_youhui_label1);
            this.titleText = (TextView) view.findViewById(R.id.tv_youhui_label2);
            this.contentText = (TextView) view.findViewById(R.id.tv_youhui_label3);
        }
    }

    public PromotionAdapter(List<PromotionalCampaignInfo> list, Context context) {
        this.campaigns = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((PromotionViewHolder) viewHolder, i);
    }

    public PromotionViewHolder createHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, leaving the RecyclerView to add the row
        // itself.
        return new PromotionViewHolder(this.inflater.inflate(R.layout.item_station_youhui_dialog, viewGroup, false));
    }

    public void bindHolder(PromotionViewHolder promotionViewHolder, int i) {
        PromotionalCampaignInfo promotionalCampaignInfo = this.campaigns.get(i);
        promotionViewHolder.sourceText.setText(promotionalCampaignInfo.getSource());
        promotionViewHolder.titleText.setText(promotionalCampaignInfo.getTitle());
        promotionViewHolder.contentText.setText(promotionalCampaignInfo.getContent());
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list shows nothing.
        return this.campaigns.size() == 0 ? 0 : this.campaigns.size();
    }
}
