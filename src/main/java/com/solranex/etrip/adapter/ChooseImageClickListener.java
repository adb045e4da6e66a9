package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.photo.activity.ChooseImageShowActivity;

/**
 * Opens the image preview screen using the answer photo adapter's activity as the launching
 * context.
 */
class ChooseImageClickListener implements View.OnClickListener {

  final AnswerPhotoAdapter adapter;

  ChooseImageClickListener(AnswerPhotoAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    final Intent intent = new Intent(adapter.activity, ChooseImageShowActivity.class);
    intent.putExtra("", 222);
    adapter.activity.startActivity(intent);
  }

}
