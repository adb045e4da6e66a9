/*
 * Shows a list of image URL strings as photo rows. createHolder inflates one row per item, and
 * bindHolder loads the URL at that position into the row's image with Glide and attaches a click
 * listener built around this adapter. The caller's list is kept by reference and is never
 * null-checked.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solranex.etrip.R;

import java.util.List;

public class AnswerPhotoAdapter extends RecyclerView.Adapter {
    Context context;
    private LayoutInflater inflater;
    private List<String> items;

    public AnswerPhotoAdapter(Context context, List<String> items) {

        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    class AnswerPhotoHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public AnswerPhotoHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_item_answer_photo);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only AnswerPhotoHolder instances,
        // whatever the view type.
        bindHolder((AnswerPhotoHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    public AnswerPhotoHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View view = inflater.inflate(R.layout.item_answer_photo, parent, false);
        AnswerPhotoHolder holder = new AnswerPhotoHolder(view);
        return holder;
    }

    public void bindHolder(AnswerPhotoHolder holder, int position) {
        String bm = items.get(position);
        com.bumptech.glide.Glide.with(context).load(bm).into(holder.imageView);
        // A new listener is set on every bind, so a recycled row does not keep the one from its
        // earlier position.
        holder.imageView.setOnClickListener(new ChooseImageClickListener(this));
    }

    @Override
    public int getItemCount() {
        // Both branches give items.size(), so an empty list yields zero rows.
        if (items.size() == 0) {
            return 0;
        } else {
            return items.size();
        }
    }

}
