/*
 * Builds a year/month(/day) picker inside a CommonAlertDialog. create must run before show,
 * because show uses the dialog that create stores. Years run from 1970 to the current year, and
 * months are labeled 1 to 12 but held as picker indices 0 to 11. When days are enabled, dayRule
 * gives each month's length with February adjusted for leap years, and listeners on the year and
 * month pickers resize the day picker as the selection changes. Both buttons report a DateBean
 * holding the real year but zero-based month and day indices.
 */
package com.velderen.soft.vlearn.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.velderen.soft.vlearn.R;

import java.util.Calendar;

public class DateSelectDialog {

    /**
     * Read by create and by the button handlers, so showDatePicker must be called before create.
     */
    private boolean isShowDays = false;

    /**
     * A button is added only when its listener is set; an empty text still shows the button, since
     * CommonAlertDialog hides only buttons whose text is null.
     */
    private String title = "";
    private String positiveText = "";
    private String negativeText = "";

    private OnClickListener positiveListener;
    private OnClickListener negativeListener;

    private Context context;

    /**
     * Days per month indexed like Calendar.MONTH (0 is January); index 1 is rewritten for leap
     * years and read by the listeners, so this array is per-instance state.
     */
    int[] dayRule = {31,28,31,30,31,30,31,31,30,31,30,31};
    /**
     * Labels "1" through "31", filled in create; the day picker displays only as many as its range
     * allows.
     */
    String[] dayValues = new String[31];

    private NumberPicker dayPicker;

    private CommonAlertDialog dialog;

    public DateSelectDialog(Context context) {
        this.context = context;
    }

    public DateSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DateSelectDialog showDatePicker(boolean showDays) {
        this.isShowDays = showDays;
        return this;
    }

    public DateSelectDialog setPositiveButton(String positiveText, OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }

    public DateSelectDialog setNegativeButton(String negativeText, OnClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        return this;
    }

    public CommonAlertDialog create() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_date_select_picker, null);
        NumberPicker yearPicker = (NumberPicker) contentView.findViewById(R.id.np_year);
        NumberPicker monthPicker = (NumberPicker) contentView.findViewById(R.id.np_month);
        dayPicker = (NumberPicker) contentView.findViewById(R.id.np_day);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Holds year minus 1969 entries, where index i means year 1970 plus i; the default
        // selection is the last index, the current year.
        String[] years = new String[year - 1970 + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = "" + (i + 1970);
        }
        yearPicker.setDisplayedValues(years);
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(years.length-1);
        yearPicker.setValue(years.length-1);
        yearPicker.setWrapSelectorWheel(false);//禁用循环
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁用编辑模式



        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = "" + (i + 1);
        }
        monthPicker.setDisplayedValues(months);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(months.length-1);
        // Calendar.MONTH is already zero-based, matching the picker index
        monthPicker.setValue(month);
        monthPicker.setWrapSelectorWheel(false);//禁用循环
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁用编辑模式

        if (isShowDays) {


            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Leap-year rule: divisible by 4 but not by 100, or divisible by 400; a year divisible
            // by 100 but not 400 gets 28.
            dayRule[1] = ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) ? 29 : 28;

            for (int i = 0; i < 31; i++) {
                dayValues[i] = "" + (i + 1);
            }
            // The day picker starts with as many entries as the current month has; it changes
            // after the month changes.
            dayPicker.setDisplayedValues(dayValues);
            dayPicker.setMinValue(0);
            dayPicker.setMaxValue(dayRule[month]-1);
            // day - 1 always fits the range, because the current day cannot exceed the current
            // month's length for the current year.
            dayPicker.setValue(day-1);
            dayPicker.setWrapSelectorWheel(false);//禁用循环
            dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁用编辑模式




            // dayRule[1] is updated here, and the day picker's range too when February is selected.
            yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Picker index plus 1970 gives the year; reading the picker yields the same
                    // index as newVal.
                    int year = yearPicker.getValue() + 1970;
                    if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {//闰年
                        dayRule[1] = 29;
                    } else {
                        dayRule[1] = 28;
                    }
                    // Only February depends on the year, so the range changes only when month
                    // index 1 is selected. The day value is not clamped here; NumberPicker's
                    // setMaxValue lowers a value above the new max, so index 28 (the 29th) becomes
                    // 27 in a common year.
                    if (monthPicker.getValue() == 1) {
                        // The labels are detached while the max changes and attached again
                        // afterwards, so the range and the label array are never changed at the
                        // same moment.
                        dayPicker.setDisplayedValues(null);
                        dayPicker.setMaxValue(dayRule[1] - 1);
                        dayPicker.setDisplayedValues(dayValues);
                    }
                }
            });
            monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int index = monthPicker.getValue();
                    // Fresh labels of exactly this month's length, for example index 3 (April)
                    // gives "1" to "30".
                    String[] daysS = new String[dayRule[index]];
                    for (int i = 0; i < dayRule[index]; i++) {
                        daysS[i] = "" + (i + 1);
                    }
                    // The day is pulled into range before the max shrinks; for example, index 30
                    // (the 31st) moving to April becomes 29, the 30th.
                    if(dayPicker.getValue() >= dayRule[index]){

                        dayPicker.setValue(dayRule[index] -1);
                    }
                    dayPicker.setDisplayedValues(null);
                    dayPicker.setMinValue(0);
                    dayPicker.setMaxValue(dayRule[index] -1);
                    dayPicker.setDisplayedValues(daysS);
                }
            });
        }

        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context)
                .setContentView(contentView)
                .setTitle(title);
        if (this.positiveListener != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DateBean bean = new DateBean();
                    // Only the year is converted: a March 5 selection arrives as month 2 and day
                    // 4, and with days off the day stays 0.
                    bean.setYear(yearPicker.getValue() + 1970);
                    bean.setMonth(monthPicker.getValue());
                    if (isShowDays) {
                        bean.setDay(dayPicker.getValue());
                    }
                    positiveListener.onClick(dialog, which, bean);
                }
            });
        }

        if (this.negativeListener != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DateBean bean = new DateBean();
                    bean.setYear(yearPicker.getValue() + 1970);
                    bean.setMonth(monthPicker.getValue());
                    if (isShowDays) {
                        bean.setDay(dayPicker.getValue());
                    }
                    negativeListener.onClick(dialog, which, bean);
                }
            });
        }
        // Kept so show and dismiss can use it; calling create again replaces it with a new dialog.
        dialog = builder.create();
        return dialog;
    }

    /**
     * Depends on create having run, since dialog is null until then.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The guard lets dismiss be called before create or after the dialog has already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static interface OnClickListener {
        public abstract void onClick(DialogInterface dialog, int which, DateSelectDialog.DateBean dateBean);
    }

    public static class DateBean {

        private int year;
        private int month;
        private int day;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }


}
