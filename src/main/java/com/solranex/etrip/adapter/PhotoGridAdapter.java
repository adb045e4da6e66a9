/*
 * Shows picked photo files in a grid of square cells, each sized from the screen width in the
 * constructor. Each cell loads its file through Glide with centre cropping and gets a
 * PhotoClickListener for its position. An optional PhotoPickerCallback can be set through
 * setListener.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.photo.picker.callback.PhotoPickerCallback;

import java.io.File;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.ImageViewHolder> {

    public static final int THUMB_SIZE = 120;

    Context context;

    private LayoutInflater inflater;

    private List<String> paths;

    private int itemSize;

    private PhotoPickerCallback listener;

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_answer_photo, viewGroup, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        // Width and height are both set to itemSize, so every cell is square whatever the layout
        // declares.
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.height = itemSize;
        params.width = itemSize;
        holder.imageView.setLayoutParams(params);
        String path = paths.get(position);
        // Paths are local files, so they are wrapped as file URIs before loading.
        Uri uri = Uri.fromFile(new File(path));
        Glide.with(context)
                .load(uri)
                .error(R.drawable.def_news_item)
                .placeholder(R.drawable.def_news_item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.imageView);
        // A new listener with the current position is set on each bind, so recycled cells report
        // the right index.
        holder.imageView.setOnClickListener(new PhotoClickListener(this, position));
    }

    public void setListener(PhotoPickerCallback listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PhotoGridAdapter(List<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Screen width minus one divider, split over three columns with integer division. For
        // example, width 1080 and divider 6 give 1074 / 3 = 358 pixels.
        itemSize = (com.solranex.etrip.util.DensityUtils.getScreenWidth(context) -
                context.getResources().getDimensionPixelSize(R.dimen.common_choose_image_divider)) / 3;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_item_answer_photo);
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give size(), so an empty list yields 0 like any other.
        return paths.size() == 0 ? 0 : paths.size();
    }
}
