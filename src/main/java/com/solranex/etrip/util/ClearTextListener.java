/*
 * Empties the bound text field when its clear button is tapped; a null field is ignored.
 */
package com.solranex.etrip.util;

import android.view.View;
import android.widget.EditText;

final class ClearTextListener implements View.OnClickListener {

    final EditText editText;

    ClearTextListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        if (editText != null) {
            editText.setText("");
        }
    }
}
