/*
 * Shows the search-news layout as a static page. onCreateView inflates it into the inherited view
 * field and returns it, while initView, initData, initClick and onClick are empty, so no news is
 * requested and taps do nothing.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseFragment;

/**
 * 新闻资讯。
 */
public class SearchNewsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_news, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }
}
