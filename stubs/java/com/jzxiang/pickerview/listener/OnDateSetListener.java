// Stand-in for the jzxiang pickerview library (com.jzxiang.pickerview), which no reachable
// Maven repository serves: the callback of TimePickerDialog.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Called when the sure button of a {@link TimePickerDialog} is pressed.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
