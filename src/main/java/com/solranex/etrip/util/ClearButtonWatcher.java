/*
 * Keeps a clear button's visibility in step with its text field. After every edit it hides the
 * button when the field is empty or whitespace only, and shows it otherwise.
 */
package com.solranex.etrip.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

final class ClearButtonWatcher implements TextWatcher {

    final EditText editText;

    final ImageView clearButton;

    ClearButtonWatcher(EditText editText, ImageView clearButton) {
        this.editText = editText;
        this.clearButton = clearButton;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = editText.getText().toString();
        // Whitespace-only text such as "  " counts as empty. GONE also removes the button's layout
        // space.
        if (text == null || "".equals(text.trim())) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }
}
