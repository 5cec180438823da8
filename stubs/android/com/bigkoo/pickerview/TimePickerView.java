/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no Maven registry serves.
 * Keeps only the members this app calls; instead of the library's wheel picker, show(View) opens
 * Android's own DatePickerDialog, then a TimePickerDialog when the type array asks for hours or
 * minutes, starting from now, and hands the chosen Date and the shown-for view to the listener.
 * Fields the dialogs do not ask for (seconds, hidden fields) keep the starting value. The
 * labels and styling set on the Builder are accepted and ignored.
 */
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/** A date (and optionally time) picker built by {@link Builder}. */
public class TimePickerView {

    /** Receives the confirmed date and the view that was passed to show(View). */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Collects the picker's settings. */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds to ask for. */
        public Builder setType(boolean[] type) {
            this.type = type.clone();
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins,
                String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(context, listener, type);
        }
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;

    private TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /** Opens the dialogs; on confirmation the listener gets the chosen date and v. */
    public void show(final View v) {
        final Calendar calendar = Calendar.getInstance();
        final boolean askTime = type.length > 4 && (type[3] || type[4]);
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(year, month, day);
                if (askTime) {
                    showTime(calendar, v);
                } else {
                    listener.onTimeSelect(calendar.getTime(), v);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTime(final Calendar calendar, final View v) {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                listener.onTimeSelect(calendar.getTime(), v);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
