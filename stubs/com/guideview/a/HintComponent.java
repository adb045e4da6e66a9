// The guide components of etrip's tabs stand in the package the code gives them, com.guideview.a,
// each named after the tab it guides. Each shows a line of hint text beside the guide's target; this
// is what they share.
package com.guideview.a;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.guideview.Component;

class HintComponent implements Component {

    private final int textId;
    private final int anchor;
    private final int fitPosition;

    HintComponent(int textId, int anchor, int fitPosition) {
        this.textId = textId;
        this.anchor = anchor;
        this.fitPosition = fitPosition;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        TextView hint = new TextView(inflater.getContext());
        hint.setText(textId);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        return hint;
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
