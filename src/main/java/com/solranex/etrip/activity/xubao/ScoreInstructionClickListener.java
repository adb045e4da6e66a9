/*
 * Opens the score instruction screen from the pay screen on click, without extras.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.mine.ScoreInstructionActivity;

class ScoreInstructionClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;

  ScoreInstructionClickListener(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, ScoreInstructionActivity.class));
  }
}
