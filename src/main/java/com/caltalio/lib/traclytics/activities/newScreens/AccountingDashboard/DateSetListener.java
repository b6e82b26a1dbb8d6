/*
 * Handles a date picked in the accounting dashboard's date dialog by showing the receivable amount
 * up to that date, and the date itself, on two of the activity's bound text views.
 */
package com.caltalio.lib.traclytics.activities.newScreens.AccountingDashboard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.caltalio.lib.traclytics.StringResourceIds;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final AccDashboardActivity dashboardActivity;

    DateSetListener(AccDashboardActivity dashboardActivity) {
        this.dashboardActivity = dashboardActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        Calendar calendar;
        calendar = Calendar.getInstance();
        // The time is set to 23:55:00, so the cutoff passed to getReceivableByDate falls late on
        // the chosen day.
        calendar.set(year, month, day, 23, 55, 0);
        long date = AccDashboardActivity.getDashboardViewModel(dashboardActivity).getReceivableByDate(calendar.getTimeInMillis());

        // A negative amount is shown as 0. Locale.ENGLISH grouping then formats, for example,
        // 1234567 as 1,234,567.
        date = date < 0 ? 0 : date;
        dashboardActivity.tvReceivable.setText(dashboardActivity.getString(StringResourceIds.dashboard_receivable, NumberFormat.getNumberInstance(Locale.ENGLISH).format(date)));
        // DatePicker months start at 0, hence month + 1: month 2 is shown as 3, in day/month/year
        // order.
        dashboardActivity.tvByDate.setText(
                (dashboardActivity.getString(StringResourceIds.dashboard_by_date, String.format(Locale.ENGLISH, "%d/%d/%d", day, month + 1, year))));
    }
}
