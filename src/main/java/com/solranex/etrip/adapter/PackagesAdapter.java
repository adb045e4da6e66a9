/*
 * Shows the names of the packages in an order, one text row per PackagesInfo inflated from a
 * single layout.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.vo.PackagesInfo;

import java.util.List;

public class PackagesAdapter extends RecyclerView.Adapter<PackagesAdapter.PackageViewHolder>{


    private Context context;
    private List<PackagesInfo> packages;
    private LayoutInflater inflater;


    public PackagesAdapter(Context context, List<PackagesInfo> packages) {
        this.context = context;
        this.packages = packages;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_topay_libao, parent, false);
        PackageViewHolder holder = new PackageViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        final PackagesInfo item = packages.get(position);
        // Only the name is bound; no other field of PackagesInfo is read.
        holder.nameView.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        // Both branches give size(), so an empty list yields 0 like any other.
        return packages.size() == 0 ? 0 : packages.size();
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public PackageViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_topay_libao);
        }
    }
}
