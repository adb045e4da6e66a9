/*
 * Shows images from a list of path strings, loading each with Glide into a cell whose height is a
 * third of the screen width less a divider. Tapping a loaded image opens ChooseImageShowActivity
 * through PhotoClickListener2, which reads this adapter's context and path list; that is why those
 * two fields are package-private.
 */
package com.solranex.etrip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solranex.etrip.R;
import com.solranex.etrip.photo.picker.callback.PhotoPickerCallback;
import com.solranex.etrip.util.DensityUtils;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {
    public static final int IMAGE_SIZE = 120;
    Context context;
    ArrayList<String> imagePaths;
    private LayoutInflater inflater;
    private int itemSize;
    private PhotoPickerCallback pickerCallback;

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public PhotoViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_item_answer_photo);
        }
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(View view, int position);
    }

    public PhotoAdapter(ArrayList<String> arrayList, Context context) {
        this.imagePaths = arrayList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Three images per row, sharing the screen width minus the divider
        this.itemSize = (DensityUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.common_choose_image_divider)) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((PhotoViewHolder) viewHolder, i);
    }

    public void setPickerCallback(PhotoPickerCallback pickerCallback) {
        this.pickerCallback = pickerCallback;
    }

    public PhotoViewHolder createHolder(ViewGroup viewGroup, int i) {
        return new PhotoViewHolder(this.inflater.inflate(R.layout.item_answer_photo, viewGroup, false));
    }

    public void bindHolder(PhotoViewHolder photoViewHolder, int i) {
        ViewGroup.LayoutParams layoutParams = photoViewHolder.imageView.getLayoutParams();
        // Only the height is forced to the computed size; the width comes from the row layout.
        layoutParams.height = this.itemSize;
        photoViewHolder.imageView.setLayoutParams(layoutParams);
        // An empty path hides the image and gets no click listener, so only loaded images can be
        // tapped.
        if (this.imagePaths.size() <= 0 || this.imagePaths.get(i).equals("")) {
            photoViewHolder.imageView.setVisibility(8);
        } else {
            Log.e("ttt", "onBindViewHolder: " + this.imagePaths.get(0));
            // Uses the default news drawable both while loading and on error, caches all variants
            // on disk, and crops to fill the cell.
            Glide.with(this.context).load(this.imagePaths.get(i)).error(R.drawable.def_news_item).placeholder(R.drawable.def_news_item).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(photoViewHolder.imageView);
            // Each listener carries the bound position, which the image viewer receives as its
            // start index.
            photoViewHolder.imageView.setOnClickListener(new PhotoClickListener2(this, i));
        }
    }

    @Override
    public int getItemCount() {
        return this.imagePaths.size() == 0 ? 0 : this.imagePaths.size();
    }
}
