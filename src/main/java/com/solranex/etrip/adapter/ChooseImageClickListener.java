package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.photo.activity.ChooseImageShowActivity;

/**
 * Opens the image preview screen using the answer photo adapter's context as the launching
 * context.
 */
class ChooseImageClickListener implements View.OnClickListener {

  final AnswerPhotoAdapter adapter;

  ChooseImageClickListener(AnswerPhotoAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    final Intent intent = new Intent(adapter.context, ChooseImageShowActivity.class);
    intent.putExtra("", 222);
    adapter.context.startActivity(intent);
  }

}
