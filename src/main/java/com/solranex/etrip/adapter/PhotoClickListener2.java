/*
 * Opens ChooseImageShowActivity for a tapped photo, passing its position as index and the
 * adapter's full path list as imgList.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.photo.activity.ChooseImageShowActivity;

class PhotoClickListener2 implements View.OnClickListener {
    final PhotoAdapter adapter;
    final int position;

    PhotoClickListener2(PhotoAdapter photoAdapter, int i) {
        this.adapter = photoAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, ChooseImageShowActivity.class);
        intent.putExtra("index", this.position);
        intent.putStringArrayListExtra("imgList", this.adapter.imagePaths);
        this.adapter.context.startActivity(intent);
    }
}
