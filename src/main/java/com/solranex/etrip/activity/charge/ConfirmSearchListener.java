/*
 * Confirm handler that snapshots every filter field of the activity into a new SearchBean, returns
 * it to the caller as a result extra and closes the screen.
 */
package com.solranex.etrip.activity.charge;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.vo.SearchBean;

class ConfirmSearchListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    ConfirmSearchListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A fresh bean is filled on each click, so the result reflects the filter state at the
        // moment of confirming, including brands 3 and 4.
        SearchBean searchBean = new SearchBean();
        searchBean.allTime = activity.allTime;
        searchBean.freePark = activity.freePark;
        searchBean.belongType = activity.belongType;
        searchBean.chargeType = activity.chargeType;
        searchBean.select_brand_0 = activity.brand0Selected;
        searchBean.select_brand_1 = activity.brand1Selected;
        searchBean.select_brand_2 = activity.brand2Selected;
        searchBean.select_brand_3 = activity.brand3Selected;
        searchBean.select_brand_4 = activity.brand4Selected;
        searchBean.select_brand_5 = activity.brand5Selected;
        searchBean.select_brand_6 = activity.brand6Selected;
        Intent intent = new Intent();
        // The caller must read the extra under the key "searchBean" to get this object back.
        intent.putExtra("searchBean", searchBean);
        // -1 is Activity.RESULT_OK, telling the caller the search was confirmed; finish must
        // follow setResult so the result is delivered when the screen closes.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
