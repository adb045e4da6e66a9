/*
 * Each click lowers the quantity in numberEdit by one, never below 1. It then moves the cursor to
 * the end of the text and calls updatePrice so the total follows the new quantity.
 */
package com.solranex.etrip.activity;

import android.text.Editable;
import android.text.Selection;
import android.view.View;

class AmountDecreaseListener implements View.OnClickListener {

    final PayMoneyActivity activity;

    AmountDecreaseListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.numberEdit.getText().toString().equals("")) {
            activity.numberEdit.setText("1");
        }
        // An empty field was set to "1" just above, so the parse sees text here. For example, "5"
        // becomes "4", while "1" or "0" is written back as "1".
        if (Integer.parseInt(activity.numberEdit.getText().toString()) > 1) {
            activity.numberEdit.setText(String.valueOf(Integer.parseInt(activity.numberEdit.getText().toString()) - 1));
        } else {
            activity.numberEdit.setText("1");
        }
        Editable edittable = activity.numberEdit.getText();
        Selection.setSelection(edittable, edittable.length());
        activity.updatePrice();
    }
}
