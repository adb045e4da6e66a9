/*
 * Opens ChooseImageShowActivity for a tapped grid photo, sending its position as "index" and a
 * fixed "activity_flag" of 111.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.photo.activity.ChooseImageShowActivity;

class PhotoClickListener implements View.OnClickListener {
    final PhotoGridAdapter holder;
    final int position;

    /**
     * The position is fixed at construction, so each bound cell needs its own listener.
     */
    PhotoClickListener(PhotoGridAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.context, ChooseImageShowActivity.class);
        intent.putExtra("activity_flag", 111);
        intent.putExtra("index", position);
        holder.context.startActivity(intent);
    }
}
