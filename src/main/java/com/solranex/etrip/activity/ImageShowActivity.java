/*
 * Shows a swipeable pager of the images in the list extra, opened at the index extra, with a
 * position counter that ImagePageChangeListener keeps up to date.
 */
package com.solranex.etrip.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.BannerImageAdapter;
import com.solranex.etrip.base.BaseActivity;

import java.util.ArrayList;

/**
 * 图片展示页面
 */
public class ImageShowActivity extends BaseActivity {

	private ViewPager pager;

    private BannerImageAdapter adapter;

    TextView numberText;

	@Override
	protected void setContent() {
		setContentView(R.layout.activity_image_show);
	}

	@Override
	protected void initView() {
		pager = (ViewPager) findViewById(R.id.vp_show_image);
        numberText = (TextView) findViewById(R.id.tv_show_number);
	}

	@Override
	protected void initData() {
		// The list extra must be non-null, because its size is read below.
		ArrayList<String> imageList = getIntent().getStringArrayListExtra("list");
        int index = getIntent().getIntExtra("index", 0);
        adapter = new BannerImageAdapter(imageList, this);
		pager.setAdapter(adapter);
        pager.setCurrentItem(index);
        // The int addition runs before the string concatenation, so the zero-based index 2 out of
        // 5 images reads "3/5".
        numberText.setText(index + 1 + "/" + imageList.size());
        pager.addOnPageChangeListener(new ImagePageChangeListener(this, imageList));
	}

	@Override
	protected void initClick() {

	}

	@Override
	public void onClick(View v) {

	}

}
