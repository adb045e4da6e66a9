/*
 * Lists ImageItem entries as image rows. createHolder inflates the item layout, and bindHolder
 * loads each item's bill URL into the row's image with Glide. The list is kept by reference and
 * must be non-null, because getItemCount and bindHolder read it without a check.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.vo.ImageItem;

import java.util.ArrayList;

public class ImageItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ImageItem> images;

    public ImageItemAdapter(ArrayList<ImageItem> images, Context context) {
        this.images = images;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    class ImageItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_dianzi_item);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only ImageItemViewHolder instances,
        // whatever the view type.
        bindHolder((ImageItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    public ImageItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent supplies
        // the layout params.
        View view = inflater.inflate(R.layout.item_dianzi_img, parent, false);
        ImageItemViewHolder holder = new ImageItemViewHolder(view);
        return holder;
    }

    public void bindHolder(ImageItemViewHolder holder, int position) {
        ImageItem bm = images.get(position);
        // No placeholder or error drawable is set for this load.
        Glide.with(context).load(bm.getBillUrl()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // Both branches return images.size(), so an empty list gives zero rows.
        if (images.size() == 0) {
            return 0;
        } else {
            return images.size();
        }
    }

}
