/*
 * Opens the image preview screen for one photo in ImageSelectAdapter. The photo's grid index is
 * fixed when getView creates this listener.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.photo.activity.ChooseImageShowActivity;

class PreviewImageClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;

    final int position;

    PreviewImageClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ChooseImageShowActivity.class);
        // The index is the grid position, which matches the photo's index in imagePaths because
        // the camera tile is always last.
        intent.putExtra("index", position);
        intent.putExtra("activity_flag", 111);
        adapter.activity.startActivity(intent);
    }
}
