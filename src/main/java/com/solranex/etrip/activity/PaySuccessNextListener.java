package com.solranex.etrip.activity;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.mine.OrderActivity;
import com.solranex.etrip.activity.xubao.InsuranceToPayActivity;
import com.solranex.etrip.activity.xubao.PolicyStateActivity;

class PaySuccessNextListener implements View.OnClickListener {

    final PaySuccessActivity activity;

    PaySuccessNextListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // paySuccess is static. It is cleared before leaving, so later payments go to the
        // order page unless it is set again.
        if (InsuranceToPayActivity.paySuccess) {
            // If it is from insurance payment flow, go to policy state page
            InsuranceToPayActivity.paySuccess = false;
            Intent intent = new Intent();
            intent.setClass(activity, PolicyStateActivity.class);
            // Opens the policy state page with state "2" and the insurance code kept by the
            // insurance flow.
            intent.putExtra("policystate", "2");
            intent.putExtra("insuranceCode", InsuranceToPayActivity.staticInsuranceCode);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Go to order page
            Intent intent = new Intent();
            intent.setClass(activity, OrderActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
