/*
 * Raises the quantity in PayJifenActivity's number field by one, never going above 999. It then
 * puts the cursor at the end of the text and asks the activity to recompute the total.
 */
package com.solranex.etrip.activity;

import android.text.Editable;
import android.text.Selection;
import android.view.View;

class PayJifenIncreaseClickListener implements View.OnClickListener {
    final PayJifenActivity activity;

    PayJifenIncreaseClickListener(PayJifenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field becomes "1" first, so parseInt never sees an empty string. That 1 is then
        // raised to 2.
        if(activity.numberInput.getText().toString().equals("")){
            activity.numberInput.setText("1");
        }
        // For example, 998 becomes 999, while 999 is rewritten as 999.
        if (Integer.parseInt(activity.numberInput.getText().toString()) < 999)
            activity.numberInput.setText(Integer.parseInt(activity.numberInput.getText().toString()) + 1 + "");
        else
            activity.numberInput.setText("999");
        Editable etext = activity.numberInput.getText();
        // Places the cursor after the last digit of the newly set text.
        Selection.setSelection(etext, etext.length());
        activity.refreshTotal();
    }
}
