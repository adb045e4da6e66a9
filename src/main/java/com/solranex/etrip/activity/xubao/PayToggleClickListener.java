/*
 * Toggles whether points are used on the pay screen. The on/off state lives in states[0], a
 * one-element array supplied by the caller, so the caller sees the same state this listener
 * changes. Each click flips it and applies the matching settings to the activity.
 */
package com.solranex.etrip.activity.xubao;

import android.graphics.Color;
import android.view.View;

import com.solranex.etrip.R;

class PayToggleClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;
  /**
   * Only index 0 is read or written, so the array must hold at least one element.
   */
  final boolean[] states;
  final double normalPrice;
  final double discountPrice;

  PayToggleClickListener(final InsuranceToPayActivity activity,
                         final boolean[] states,
                         final double normalPrice,
                         final double discountPrice) {
    this.activity = activity;
    this.states = states;
    this.normalPrice = normalPrice;
    this.discountPrice = discountPrice;
  }

  @Override
  public void onClick(View view) {
    // Off: useScore "0", grey text, normal price. On: useScore "1", red text, discounted
    // price.
    if (states[0]) {
      states[0] = false;
      activity.useScore = "0";
      activity.pointsSwitchImage.setBackground(activity.getResources().getDrawable(
          R.drawable.switch_off));
      activity.reduceText.setTextColor(Color.parseColor("#949494"));
      activity.rmbText.setTextColor(Color.parseColor("#949494"));
      // A double is concatenated as is; for example, a normalPrice of 99.0 makes the label read
      // 支付（¥99.0）.
      activity.payButton.setText("支付（\u00a5" + normalPrice + "）");
    } else {
      states[0] = true;
      activity.useScore = "1";
      activity.pointsSwitchImage.setBackground(activity.getResources().getDrawable(
          R.drawable.switch_on));
      activity.reduceText.setTextColor(Color.parseColor("#fff35a46"));
      activity.rmbText.setTextColor(Color.parseColor("#fff35a46"));
      activity.payButton.setText("支付（\u00a5" + discountPrice + "）");
    }
  }
}
