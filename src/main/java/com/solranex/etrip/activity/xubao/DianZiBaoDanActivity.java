/*
 * Shows the images passed in the launching intent's "list" extra in a vertical RecyclerView, under
 * a toolbar with a back arrow. The screen only displays; it handles no clicks of its own.
 */
package com.solranex.etrip.activity.xubao;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.ImageItemAdapter;
import com.solranex.etrip.base.BaseActivity;

import java.util.ArrayList;

public class DianZiBaoDanActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ImageItemAdapter adapter;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_dian_zi_bao_dan);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView title = (TextView) toolbar.findViewById(R.id.tv_title);
        title.setText("电子保单");
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.rv_dianzibaodan);
    }

    @Override
    protected void initData() {
        // The extra is read as a raw parcelable list and handed unchanged to ImageItemAdapter.
        // When it is missing or empty, no layout manager or adapter is set, so the RecyclerView
        // stays blank.
        ArrayList picUrls = getIntent().getParcelableArrayListExtra("list");
        if (picUrls != null && picUrls.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            adapter = new ImageItemAdapter(picUrls, this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * With no clickable views on this screen, initClick and onClick are left empty.
     */
    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }
}
