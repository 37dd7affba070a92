// Stand-in for the gzuliyujiang WheelPicker's DateWheelLayout: year, month and day wheels within a date range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start;
    private DateEntity end;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonths();
            updateDays();
            notifySelected();
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateDays();
            notifySelected();
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> notifySelected());
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(1900, 1, 1), today, today);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        // the wheels are turned, not typed into
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Limits the wheels to start..end (inclusive) and selects defaultValue, moved into that range
     * (start when null). The listener is not told of this selection.
     */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        if (key(end) < key(start)) {
            throw new IllegalArgumentException("end is before start");
        }
        this.start = start;
        this.end = end;
        DateEntity selected = defaultValue == null ? start : defaultValue;
        if (key(selected) < key(start)) {
            selected = start;
        } else if (key(selected) > key(end)) {
            selected = end;
        }
        setBounds(yearWheel, start.getYear(), end.getYear());
        yearWheel.setValue(selected.getYear());
        updateMonths();
        monthWheel.setValue(selected.getMonth());
        updateDays();
        dayWheel.setValue(selected.getDay());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /** Months of the selected year that lie in the range; the month wheel keeps its value where it can. */
    private void updateMonths() {
        int year = yearWheel.getValue();
        setBounds(monthWheel, year == start.getYear() ? start.getMonth() : 1,
                year == end.getYear() ? end.getMonth() : 12);
    }

    /** Days of the selected month that lie in the range. */
    private void updateDays() {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = 1;
        if (year == start.getYear() && month == start.getMonth()) {
            min = start.getDay();
        }
        if (year == end.getYear() && month == end.getMonth()) {
            max = end.getDay();
        }
        setBounds(dayWheel, min, max);
    }

    private static void setBounds(NumberPicker wheel, int min, int max) {
        // the wheel moves its value into the new bounds; order the calls so min never passes max
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setWrapSelectorWheel(false);
    }

    private void notifySelected() {
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
        }
    }

    private static int key(DateEntity date) {
        return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
    }
}
