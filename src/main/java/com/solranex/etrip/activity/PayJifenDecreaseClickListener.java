/*
 * Lowers the quantity in PayJifenActivity's number field by one, never going below 1. It then puts
 * the cursor at the end of the text and asks the activity to recompute the total.
 */
package com.solranex.etrip.activity;

import android.text.Editable;
import android.text.Selection;
import android.view.View;

class PayJifenDecreaseClickListener implements View.OnClickListener {
    final PayJifenActivity activity;

    PayJifenDecreaseClickListener(PayJifenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field becomes "1" first, so parseInt never sees an empty string. An empty field
        // therefore ends up as 1.
        if(activity.numberInput.getText().toString().equals("")){
            activity.numberInput.setText("1");
        }
        // For example, 5 becomes 4, while 1 is rewritten as 1.
        if (Integer.parseInt(activity.numberInput.getText().toString()) > 1)
            activity.numberInput.setText(Integer.parseInt(activity.numberInput.getText().toString()) - 1 + "");
        else
            activity.numberInput.setText("1");
        Editable etext = activity.numberInput.getText();
        // Places the cursor after the last digit of the newly set text.
        Selection.setSelection(etext, etext.length());
        activity.refreshTotal();
    }
}
