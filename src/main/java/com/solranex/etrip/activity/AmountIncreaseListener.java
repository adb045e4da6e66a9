/*
 * Each click raises the quantity in numberEdit by one, capped at 999. It then puts the cursor at
 * the end of the text and calls updatePrice so the total follows the new quantity.
 */
package com.solranex.etrip.activity;

import android.text.Editable;
import android.text.Selection;
import android.view.View;

class AmountIncreaseListener implements View.OnClickListener {

    final PayMoneyActivity activity;

    AmountIncreaseListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.numberEdit.getText().toString().equals("")) {
            activity.numberEdit.setText("1");
        }
        // An empty field counts as "1" and so becomes "2". "998" becomes "999", and "999" or any
        // larger number is written back as "999".
        if (Integer.parseInt(activity.numberEdit.getText().toString()) < 999) {
            activity.numberEdit.setText(String.valueOf(Integer.parseInt(activity.numberEdit.getText().toString()) + 1));
        } else {
            activity.numberEdit.setText("999");
        }
        Editable edittable = activity.numberEdit.getText();
        Selection.setSelection(edittable, edittable.length());
        activity.updatePrice();
    }
}
