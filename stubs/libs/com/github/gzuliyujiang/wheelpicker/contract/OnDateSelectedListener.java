// Stand-in for the gzuliyujiang WheelPicker's OnDateSelectedListener: told each date the user picks.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    /** month and day are 1-based. */
    void onDateSelected(int year, int month, int day);
}
