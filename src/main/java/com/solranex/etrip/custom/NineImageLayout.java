/*
 * Shows up to nine images from URLs, using a separate prebuilt arrangement for each image count
 * from one to nine. init() inflates view_nine_image_show into this view and keeps the nine
 * arrangement containers in count order. setImageUrls() copies the URLs, hides every container and
 * shows only the one for the current count. It then collects that container's SquareImageView
 * slots in order and loads each URL into its slot with Glide, adding a click listener to each
 * slot.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solranex.etrip.R;

import java.util.ArrayList;

public class NineImageLayout extends RelativeLayout {
	/**
	 * Kept for the Glide.with() calls in setImageUrls().
	 */
	Context context;
	/**
	 * This view's own copy of the URLs; it is refilled on every call that passes a non-empty list.
	 */
	private ArrayList<String> imageUrls;
	/**
	 * Index i holds the container for i + 1 images, so setImageUrls() reads it at imageCount - 1.
	 */
	private ArrayList<View> imageLayouts;
	/**
	 * Holds only the image slots of the container that is currently visible; it is rebuilt on each
	 * accepted setImageUrls() call.
	 */
	private ArrayList<SquareImageView> imageViews;
	/**
	 * The number of images shown, from 0 to 9; it stays 0 until the first non-empty list arrives.
	 */
	private int imageCount;
	private View contentView;
	
	public NineImageLayout(Context context) {
		super(context);
		init(context);
	}

	public NineImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NineImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
	
	private void init(Context context){
		this.context = context;
		imageViews = new ArrayList<SquareImageView>();
		imageLayouts = new ArrayList<View>();
		imageUrls = new ArrayList<String>();
		imageCount = 0;
		// With attachToRoot true, inflate() attaches the layout under this view and returns this
		// view itself, so the lookups below search the whole inflated tree.
		contentView = LayoutInflater.from(context).inflate(R.layout.view_nine_image_show, this, true);
		// The order of these nine adds is what matches container index to image count; reordering
		// them would show the wrong arrangement.
		imageLayouts.add(contentView.findViewById(R.id.image_layout1));
		imageLayouts.add(contentView.findViewById(R.id.image_layout2));
		imageLayouts.add(contentView.findViewById(R.id.image_layout3));
		imageLayouts.add(contentView.findViewById(R.id.image_layout4));
		imageLayouts.add(contentView.findViewById(R.id.image_layout5));
		imageLayouts.add(contentView.findViewById(R.id.image_layout6));
		imageLayouts.add(contentView.findViewById(R.id.image_layout7));
		imageLayouts.add(contentView.findViewById(R.id.image_layout8));
		imageLayouts.add(contentView.findViewById(R.id.image_layout9));
	}
	
	public void setImageUrls(ArrayList<String> imageUrls){
		// A null or empty list returns early, so the images, visibility and count from the
		// previous call stay on screen.
		if(imageUrls == null || imageUrls.isEmpty()){
			return;
		}
		else{
			this.imageUrls.clear();
			this.imageUrls.addAll(imageUrls);
		}
		
		// Counts above nine are capped: for example, 12 URLs give imageCount 9, and URLs 10 to 12
		// are never loaded.
		if(this.imageUrls.size() <= 9){
			imageCount = this.imageUrls.size();
		}
		else{
			imageCount = 9;
		}
		
		// Old slots are dropped and every container is hidden first, so a container from an
		// earlier call with a different count does not stay visible.
		imageViews.clear();
		for(View view : imageLayouts){
			view.setVisibility(View.GONE);
		}
		
		// Each case shows container count - 1 and collects iv_image0 up to iv_image(count - 1)
		// from inside it. The same ids repeat in every container, so the lookup must be scoped to
		// that container. For example, 4 URLs show imageLayouts.get(3) and collect iv_image0 to
		// iv_image3.
		switch (imageCount) {
		case 1:
			imageLayouts.get(0).setVisibility(View.VISIBLE);
			imageViews.add((SquareImageView)imageLayouts.get(0).findViewById(R.id.iv_image0));
			break;
		case 2:
			imageLayouts.get(1).setVisibility(View.VISIBLE);
			imageViews.add((SquareImageView)imageLayouts.get(1).findViewById(R.id.iv_image0));
			imageViews.add((SquareImageView)imageLayouts.get(1).findViewById(R.id.iv_image1));
			break;
		case 3:
			imageLayouts.get(2).setVisibility(View.VISIBLE);
			imageViews.add((SquareImageView)imageLayouts.get(2).findViewById(R.id.iv_image0));
			imageViews.add((SquareImageView)imageLayouts.get(2).findViewById(R.id.iv_image1));
			imageViews.add((SquareImageView)imageLayouts.get(2).findViewById(R.id.iv_image2));
			break;
		case 4:
			imageLayouts.get(3).setVisibility(View.VISIBLE);
			imageViews.add((SquareImageView)imageLayouts.get(3).findViewById(R.id.iv_image0));
			imageViews.add((SquareImageView)imageLayouts.get(3).findViewById(R.id.iv_image1));
			imageViews.add((SquareImageView)imageLayouts.get(3).findViewById(R.id.iv_image2));
			imageViews.add((SquareImageView)imageLayouts.get(3).findViewById(R.id.iv_image3));
			break;
		case 5:
			imageLayouts.get(4).setVisibility(View.VISIBLE);
			imageViews.add((SquareImageView)imageLayouts.get(4).findViewById(R.id.iv_image0));
			imageViews.add((SquareImageView)imageLayouts.get(4).findViewById(R.id.iv_image1));
			imageViews.add((SquareImageView)imageLayouts.get(4).findViewById(R.id.iv_image2));
			imageViews.add((SquareImageView)imageLayouts.get(4).findViewById(R.id.iv_image3));
			imageViews.add((SquareImageView)imageLayouts.get(4).findViewById(R.id.iv_image4));
			break;
		case 6:
			imageLayouts.get(5).setVisibility(View.VISIBLE);
			imageViews.add((SquareImageView)imageLayouts.get(5).findViewById(R.id.iv_image0));
			imageViews.add((SquareImageView)imageLayouts.get(5).findViewById(R.id.iv_image1));
			imageViews.add((SquareImageView)imageLayouts.get(5).findViewById(R.id.iv_image2));
			imageViews.add((SquareImageView)imageLayouts.get(5).findViewById(R.id.iv_image3));
			imageViews.add((SquareImageView)imageLayouts.get(5).findViewById(R.id.iv_image4));
			imageViews.add((SquareImageView)imageLayouts.get(5).findViewById(R.id.iv_image5));
			break;
		case 7:
			imageLayouts.get(6).setVisibility(View.VISIBLE);
			imageViews.add((SquareImageView)imageLayouts.get(6).findViewById(R.id.iv_image0));
			imageViews.add((SquareImageView)imageLayouts.get(6).findViewById(R.id.iv_image1));
			imageViews.add((SquareImageView)imageLayouts.get(6).findViewById(R.id.iv_image2));
			imageViews.add((SquareImageView)imageLayouts.get(6).findViewById(R.id.iv_image3));
			imageViews.add((SquareImageView)imageLayouts.get(6).findViewById(R.id.iv_image4));
			imageViews.add((SquareImageView)imageLayouts.get(6).findViewById(R.id.iv_image5));
			imageViews.add((SquareImageView)imageLayouts.get(6).findViewById(R.id.iv_image6));
			break;
		case 8:
			imageLayouts.get(7).setVisibility(View.VISIBLE);
			imageViews.add((SquareImageView)imageLayouts.get(7).findViewById(R.id.iv_image0));
			imageViews.add((SquareImageView)imageLayouts.get(7).findViewById(R.id.iv_image1));
			imageViews.add((SquareImageView)imageLayouts.get(7).findViewById(R.id.iv_image2));
			imageViews.add((SquareImageView)imageLayouts.get(7).findViewById(R.id.iv_image3));
			imageViews.add((SquareImageView)imageLayouts.get(7).findViewById(R.id.iv_image4));
			imageViews.add((SquareImageView)imageLayouts.get(7).findViewById(R.id.iv_image5));
			imageViews.add((SquareImageView)imageLayouts.get(7).findViewById(R.id.iv_image6));
			imageViews.add((SquareImageView)imageLayouts.get(7).findViewById(R.id.iv_image7));
			break;
		case 9:
			imageLayouts.get(8).setVisibility(View.VISIBLE);
			imageViews.add((SquareImageView)imageLayouts.get(8).findViewById(R.id.iv_image0));
			imageViews.add((SquareImageView)imageLayouts.get(8).findViewById(R.id.iv_image1));
			imageViews.add((SquareImageView)imageLayouts.get(8).findViewById(R.id.iv_image2));
			imageViews.add((SquareImageView)imageLayouts.get(8).findViewById(R.id.iv_image3));
			imageViews.add((SquareImageView)imageLayouts.get(8).findViewById(R.id.iv_image4));
			imageViews.add((SquareImageView)imageLayouts.get(8).findViewById(R.id.iv_image5));
			imageViews.add((SquareImageView)imageLayouts.get(8).findViewById(R.id.iv_image6));
			imageViews.add((SquareImageView)imageLayouts.get(8).findViewById(R.id.iv_image7));
			imageViews.add((SquareImageView)imageLayouts.get(8).findViewById(R.id.iv_image8));
			break;
		}
		// Slot i gets URL i, and def_news_item is shown while loading and on failure. The listener
		// receives the caller's list, which may hold more than nine URLs, along with the slot
		// index.
		for(int i=0; i<imageCount; i++){
			com.bumptech.glide.Glide.with(context).load(imageUrls.get(i)).placeholder(R.drawable.def_news_item).error(R.drawable.def_news_item).into(imageViews.get(i));
			imageViews.get(i).setOnClickListener(new ImageClickListener(this, i, imageUrls));
		}
	}
	
}
