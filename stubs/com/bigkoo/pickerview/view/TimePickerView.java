// Stand-in for Android-PickerView's TimePickerView class (the library is not served by Maven
// Central): show() opens the platform DatePickerDialog, or a 24-hour TimePickerDialog when the type
// asks for hours or minutes and no date field. It starts at the builder's date (copied at build,
// now if none) and, on OK, moves there and calls onTimeSelect(date, null). Fields not picked keep
// their start values.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar current;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.current = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public void show() {
        boolean pickDate = type[0] || type[1] || type[2];
        if (!pickDate && (type[3] || type[4])) {
            new TimePickerDialog(context, (view, hour, minute) -> {
                current.set(Calendar.HOUR_OF_DAY, hour);
                current.set(Calendar.MINUTE, minute);
                listener.onTimeSelect(current.getTime(), null);
            }, current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE), true).show();
        } else {
            new DatePickerDialog(context, (view, year, month, day) -> {
                current.set(year, month, day);
                listener.onTimeSelect(current.getTime(), null);
            }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
}
