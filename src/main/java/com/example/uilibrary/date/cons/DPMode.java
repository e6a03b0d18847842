package com.example.uilibrary.date.cons;

/**
 * How the {@link com.example.uilibrary.date.views.DatePicker} picks days.
 */
public enum DPMode {
    /**
     * A tapped day becomes the one picked day and is reported.
     */
    SINGLE
}
