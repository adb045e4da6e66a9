/*
 * Shows a car ranking list in which the last position is drawn as a load-more footer instead of a
 * car row. getItemViewType marks that last position, onCreateViewHolder inflates the footer layout
 * for it, and onBindViewHolder reads only its isLoadingMore flag to choose between a loading and a
 * no-more message. The last RankCarVO in the list therefore acts as the footer marker.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.vo.RankCarVO;

import java.util.ArrayList;
import java.util.List;

public class RankCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<RankCarVO> rankCars;
    private Context context;

    public RankCarAdapter(Context context, ArrayList<RankCarVO> rankCars) {
        this.context=context;
        // Keeps the caller's list reference, so items the caller appends become visible after a
        // notify call.
        this.rankCars=rankCars;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is a car row; any other type gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_car_rank, parent, false);
            holder = new RankCarViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rank_loadmore, parent, false);
            holder = new LoadMoreViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            RankCarViewHolder viewHolder=(RankCarViewHolder)holder;
            RankCarVO rankCar=rankCars.get(position);

            // The rank number goes into tvRank.
            viewHolder.tvRank.setText(rankCar.getRankNo());

            // tvNum is set twice in this branch, and the later call with getEclctricityAvg
            // supplies the text that stays.
            viewHolder.tvNum.setText(rankCar.getRankNo());
            viewHolder.tvName.setText(rankCar.getCarVehiclesName());
            viewHolder.tvCarType.setText(rankCar.getBrandsName());
            // DiskCacheStrategy.ALL keeps both the downloaded and the resized logo on disk, so
            // rebinding a row does not fetch it again.
            Glide.with(context).load(rankCar.getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.ivHeader);
            viewHolder.tvNum.setText(rankCar.getEclctricityAvg());
        } else {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            // The footer still reads an element at its own position, so the list must contain an
            // entry at the last index for the flag.
            RankCarVO rankCar=rankCars.get(position);

            loadMoreHolder.tvLoadMore.setText(rankCar.isLoadingMore() ?
                    context.getString(R.string.rank_loadingmor) :
                    context.getString(R.string.rank_nomore));
        }
    }

    @Override
    public int getItemCount() {
        return rankCars!=null?rankCars.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 3 are type 0 and position 4 is type 1. A one-item list is
        // all footer, and an empty list is never asked.
        return (position==getItemCount()-1)?1:0;
    }

    public class RankCarViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        ImageView ivHeader;
        TextView tvName;
        TextView tvCarType;
        TextView tvNum;

        public RankCarViewHolder(View itemView) {
            super(itemView);

            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);

            ivHeader = (ImageView) itemView.findViewById(R.id.iv_header);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCarType = (TextView) itemView.findViewById(R.id.tv_cartype);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        TextView tvLoadMore;

        LoadMoreViewHolder(View view) {
            super(view);
            tvLoadMore = (TextView) view.findViewById(R.id.tv_loadmore);
        }
    }
}
