package com.example.uilibrary.dialog;

import android.graphics.Color;

/**
 * A button of a PromptDialog alert or sheet: its text, look, and what a tap does. The dialog
 * closes before the listener is called.
 */
public class PromptButton {

    /**
     * The dialog reads these fields when it builds the button view, so changes after showing do
     * not reach a shown button.
     */
    final String text;
    final PromptButtonListener listener;
    int textColor = Color.BLACK;
    /**
     * In sp.
     */
    int textSize = 16;
    /**
     * Background while pressed.
     */
    int focusBacColor = Color.parseColor("#EEEEEE");

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setFocusBacColor(int focusBacColor) {
        this.focusBacColor = focusBacColor;
    }
}
