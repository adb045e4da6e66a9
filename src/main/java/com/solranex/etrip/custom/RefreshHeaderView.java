package com.solranex.etrip.custom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.g;
import com.aspsine.swipetoloadlayout.l;
import com.solranex.etrip.R;

public class RefreshHeaderView extends LinearLayout implements g, l {

	private ImageView carImage;
	private Context context;
	private AnimationDrawable animationDrawable;

	public RefreshHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.header_view, this);
		carImage = (ImageView) findViewById(R.id.iv_car);
	}

	public RefreshHeaderView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.header_view, this);
		carImage = (ImageView) findViewById(R.id.iv_car);
	}

	@Override
	public void a() {
	}

	@Override
	public void b() {
	}

	@Override
	public void a(int distance, boolean refreshComplete, boolean fromTouch) {
		if (!refreshComplete && distance >= this.getHeight()) {
		}
	}

	@Override
	public void c() {
		// The background is reset and read back on each call to get the AnimationDrawable that
		// gets started. d() later stops that same instance.
		carImage.setBackgroundResource(R.drawable.car_move);
		animationDrawable = (AnimationDrawable) carImage.getBackground();
		animationDrawable.start();
	}

	@Override
	public void d() {
		// animationDrawable stays null until c() has run at least once.
		if (null != animationDrawable) {
			animationDrawable.stop();
		}
	}

	@Override
	public void e() {
	}

}
