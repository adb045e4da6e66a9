/*
 * Inflates the fixed search-help layout and does nothing else. initView, initData, initClick and
 * the click handler are all empty, so the page loads no data, wires no listeners and keeps no
 * state of its own.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseFragment;

/**
 * 搜索帮助页面
 */
public class SearchHelpFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_help, container, false);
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
