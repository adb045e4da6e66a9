/*
 * Checks a purchase date picked in the dialog against the activity's current year, month and day,
 * and rejects a future date with a toast.
 */
package com.solranex.etrip.activity.loginregister;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solranex.etrip.util.ToastUtil;

import java.util.Calendar;

class PurchaseDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BrandSelectClickListener host;

    PurchaseDateSetListener(BrandSelectClickListener host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The comparison goes year, then month, then day. For example, the same year with a later
        // month is rejected without looking at the day.
        if (year > host.activity.year) {
            ToastUtil.showShort(host.activity, "购车时间超过当前时间！");
        } else {
            if (year == host.activity.year && month > host.activity.month) {
                ToastUtil.showShort(host.activity, "购车时间超过当前时间！");
            } else if (year == host.activity.year && month == host.activity.month
                    && dayOfMonth > host.activity.day) {
                ToastUtil.showShort(host.activity, "购车时间超过当前时间！");
            } else {
                // Only the year and month are written into calendar, so its day of month stays as
                // it was. The month is zero-based: picking index 2 displays as 3月.
                host.activity.calendar.set(Calendar.YEAR, year);
                host.activity.calendar.set(Calendar.MONTH, month);
                host.activity.dateView.setText(host.activity.calendar.get(Calendar.YEAR)
                        + "年"
                        + (host.activity.calendar.get(Calendar.MONTH) + 1)
                        + "月");
            }
        }
    }
}
