/*
 * A DatePickerDialog in the Holo light theme whose title shows only the year and month. It hides
 * the day column when the platform's picker has a view with the system id named day. onDateChanged
 * keeps the title in step with each change.
 */
package com.solranex.etrip.custom;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * 只选年、月的日期对话框（隐藏日）
 */
public class YearMonthDatePickerDialog extends DatePickerDialog {

    public YearMonthDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear,
                                     int dayOfMonth) {
        super(context, AlertDialog.THEME_HOLO_LIGHT, listener, year, monthOfYear, dayOfMonth);
        // monthOfYear is zero-based, so 0 shows as 1月.
        setTitle(year + "年" + (monthOfYear + 1) + "月");
        // getIdentifier returns 0 when no such id exists, and then the day column stays visible.
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = dayId != 0 ? getDatePicker().findViewById(dayId) : null;
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDateChanged(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        setTitle(year + "年" + (month + 1) + "月");
    }
}
