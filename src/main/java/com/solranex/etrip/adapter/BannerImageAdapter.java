/*
 * Pages through a list of image URLs, creating one ImageView per page on demand and loading its
 * URL with Glide. instantiateItem returns the view itself as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same view. Tapping any image finishes the
 * hosting screen through ImageCloseListener.
 */
package com.solranex.etrip.adapter;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class BannerImageAdapter extends PagerAdapter {
    private List<String> imageUrls;
    /**
     * Must be an Activity, because ImageCloseListener casts it in order to call finish.
     */
    Context context;
    public BannerImageAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageUrls.size()==0?0:imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView  = new ImageView(context);
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new ImageCloseListener(this));
        return imageView;
    }
}
