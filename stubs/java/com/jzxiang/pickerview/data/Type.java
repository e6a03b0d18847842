// Stand-in for the jzxiang pickerview library (com.jzxiang.pickerview), which no reachable
// Maven repository serves: the field sets of TimePickerDialog used by the app.
package com.jzxiang.pickerview.data;

/**
 * Which fields the picker shows. Fields not shown keep the value of the current time.
 */
public enum Type {
    /** year, month, day */
    YEAR_MONTH_DAY,
    /** year, month */
    YEAR_MONTH,
    /** hour, minute */
    HOURS_MINS,
    /** month, day, hour, minute */
    MONTH_DAY_HOUR_MIN
}
