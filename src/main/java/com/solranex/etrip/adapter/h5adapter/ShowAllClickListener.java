/*
 * Toggles a reply's text between collapsed and expanded when its show-all label is tapped, using
 * the label's own text as the state.
 */
package com.solranex.etrip.adapter.h5adapter;

import android.view.View;

class ShowAllClickListener implements View.OnClickListener {

    private final DriveClubDetailAdapter.InnerItemAdapter innerAdapter;
    private final DriveClubDetailAdapter.InnerItemAdapter.InnerViewHolder innerViewHolder;

    ShowAllClickListener (DriveClubDetailAdapter.InnerItemAdapter innerAdapter, DriveClubDetailAdapter.InnerItemAdapter.InnerViewHolder innerViewHolder) {
        this.innerAdapter = innerAdapter;
        this.innerViewHolder = innerViewHolder;
    }

    @Override
    public void onClick(View v) {
        // The label text decides the action. With the first label the text may grow to 10000
        // lines, and with the second it shrinks back to 4. Any other text leaves both unchanged.
        if (innerViewHolder.tv_show_all.getText().equals("显示全部")) {
            innerViewHolder.tv_success_wenti.setMaxLines(10000);
            innerViewHolder.tv_show_all.setText("收起");
        } else if (innerViewHolder.tv_show_all.getText().equals("收起")) {
            innerViewHolder.tv_success_wenti.setMaxLines(4);
            innerViewHolder.tv_show_all.setText("显示全部");
        }
    }
}
