/*
 * A pull-to-refresh header for the swipetoloadlayout library that shows a car image inflated from
 * header_view. The library calls the trigger methods as the swipe progresses. Only onRefresh() and
 * onComplete() act: they start and stop a frame animation on the car's background, and the other
 * callbacks do nothing.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.solranex.etrip.R;

public class RefreshHeaderView extends LinearLayout implements SwipeTrigger, SwipeRefreshTrigger {

	private ImageView carImage;
	private Context context;
	/**
	 * Set only by onRefresh(); onComplete() relies on it to stop the animation.
	 */
	private AnimationDrawable animationDrawable;

	public RefreshHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Passing this view as the root attaches header_view's children under this LinearLayout,
		// so findViewById() can find iv_car. The other constructor repeats this step and must stay
		// in step with it.
		LayoutInflater.from(context).inflate(R.layout.header_view, this);
		carImage = (ImageView) findViewById(R.id.iv_car);
	}

	public RefreshHeaderView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.header_view, this);
		carImage = (ImageView) findViewById(R.id.iv_car);
	}

	/**
	 * prepare, release, move and reset events from the swipe layout leave the header unchanged.
	 */
	@Override
	public void onPrepare() {
	}

	@Override
	public void onRelease() {
	}

	@Override
	public void onMove(int distance, boolean refreshComplete, boolean fromTouch) {
		if (!refreshComplete && distance >= this.getHeight()) {
		}
	}

	@Override
	public void onRefresh() {
		// The background is reset and read back on each call to get the AnimationDrawable that
		// gets started. onComplete() later stops that same instance.
		carImage.setBackgroundResource(R.drawable.car_move);
		animationDrawable = (AnimationDrawable) carImage.getBackground();
		animationDrawable.start();
	}

	@Override
	public void onComplete() {
		// animationDrawable stays null until onRefresh() has run at least once.
		if (null != animationDrawable) {
			animationDrawable.stop();
		}
	}

	@Override
	public void onReset() {
	}

}
