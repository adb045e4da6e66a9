/*
 * Switches every bound field between visible and masked text when the toggle changes. Checked
 * shows the characters as plain text, and unchecked masks them as a password.
 */
package com.solranex.etrip.util;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final EditText[] editTexts;

    PasswordVisibilityListener(EditText[] editTexts) {
        this.editTexts = editTexts;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (EditText editText : editTexts) {
                // Both branches keep TYPE_CLASS_TEXT and change only the variation flag, so only
                // the masking differs.
                editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        } else {
            for (EditText editText : editTexts) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }
}
