/*
 * Builds a paging viewer from BaseActivity's hooks: setContent inflates the layout, initView finds
 * the pager and the counter, and initData chooses the list, clamps the start position and keeps
 * the counter in step with paging. When the list comes from ImageSelection it is a copy, so picks
 * made later do not change what this screen shows.
 */
package com.solranex.etrip.photo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.BannerImageAdapter;
import com.solranex.etrip.base.BaseActivity;

import java.util.ArrayList;

/**
 * Shows pictures full screen with an "i/n" counter, starting at "index": the "imgList" extra
 * (paths or URLs), or without it the pictures picked so far (ImageSelection.selectedNames).
 * Tapping a picture closes the viewer.
 */
public class ChooseImageShowActivity extends BaseActivity {

    private ViewPager pager;
    private TextView numberText;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_choose_image_show);
    }

    @Override
    protected void initView() {
        pager = (ViewPager) findViewById(R.id.vp_pick_show);
        numberText = (TextView) findViewById(R.id.tv_pick_show_number);
    }

    @Override
    protected void initData() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("imgList");
        if (images == null) {
            images = new ArrayList<>(ImageSelection.selectedNames);
        }
        final ArrayList<String> shown = images;
        // Clamps the requested index into the list. With 5 images, index 7 becomes 4 and -2
        // becomes 0. With an empty list the min gives -1 and the max raises it to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), shown.size() - 1));
        pager.setAdapter(new BannerImageAdapter(shown, this));
        pager.setCurrentItem(index);
        // The counter is 1-based while pager positions are 0-based, and an empty list shows no
        // counter rather than "1/0".
        numberText.setText(shown.isEmpty() ? "" : (index + 1) + "/" + shown.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reads the final list captured above, so the total is always the size of the list
                // the adapter shows.
                numberText.setText((position + 1) + "/" + shown.size());
            }
        });
    }

    @Override
    protected void initClick() {
    }

    @Override
    public void onClick(View v) {
    }
}
