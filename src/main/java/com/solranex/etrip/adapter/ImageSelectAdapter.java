/*
 * Fills a three-column grid with the photos chosen so far, plus a trailing camera tile while fewer
 * than maxCount are chosen. The camera tile's PickPhotoClickListener starts the permission check
 * and then the multi-pick screen. Each photo's PreviewImageClickListener opens a preview at its
 * index. Both listeners reach the activity through the package-visible activity field.
 */
package com.solranex.etrip.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solranex.etrip.R;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectAdapter extends BaseAdapter {

    /**
     * 所有待选图片
     */
    private ArrayList<String> imagePaths;

    /**
     * 预计图片最多图片数量
     */
    private int maxCount;

    /**
     * Package-visible so PickPhotoClickListener and PreviewImageClickListener can start screens
     * and read strings from it.
     */
    Activity activity;

    private LayoutInflater inflater;

    private int itemSize;

    public ImageSelectAdapter(Activity activity, ArrayList<String> imagePaths, int maxCount, int intervalResId,
                              int paddingResId) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(activity);
        // Screen width minus three gaps and two side paddings, split over three columns with
        // integer division. For example, width 1080, gap 10 and padding 15 give (1080 - 30 - 30) /
        // 3 = 340 pixels per cell.
        itemSize = (com.solranex.etrip.util.DensityUtils.getScreenWidth(activity)
                - (activity.getResources().getDimensionPixelSize(intervalResId))
                * 3
                - (activity.getResources().getDimensionPixelSize(paddingResId))
                * 2)
                / 3;
    }

    @Override
    public int getCount() {
        // A null list gives just the camera tile. Fewer than maxCount paths adds one camera tile,
        // e.g. 4 of 9 gives 5 cells. At maxCount or more, the count is capped, so 9 of 9 gives 9
        // cells with no camera tile.
        return imagePaths == null ? 1 : imagePaths.size() < maxCount ? imagePaths.size() + 1 : maxCount;
    }

    @Override
    public Object getItem(int position) {
        return (imagePaths != null && imagePaths.size() > position && position >= 0) ? imagePaths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageView iv;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_image_select, null);
            iv = (ImageView) convertView.findViewById(R.id.iv_img);
            // The ImageView is kept as the tag, so a recycled view skips findViewById.
            convertView.setTag(iv);
        } else {
            iv = (ImageView) convertView.getTag();
        }
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        // Only the height is set to the computed cell size.
        params.height = itemSize;
        iv.setLayoutParams(params);
        // The extra cell at index size() is the camera tile, which exists only while the limit is
        // not reached.
        if (imagePaths.size() < maxCount && position == imagePaths.size()) {//如果添加图片少于最大数量，显示添加按钮
            com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(R.drawable.camera_new)).into(iv);
            iv.setOnClickListener(new PickPhotoClickListener(this));
        } else {
            // The file path is turned into a file URI string and then decoded before it is handed
            // to Glide.
            String path = Uri.decode(Uri.fromFile(new File(imagePaths.get(position))).toString());
            com.bumptech.glide.Glide.with(activity)
                    .load(path)
                    .error(R.drawable.def_news_item)
                    .placeholder(R.drawable.def_news_item)
                    .into(iv);
            iv.setOnClickListener(new PreviewImageClickListener(this, position));
        }
        return convertView;
    }

}
