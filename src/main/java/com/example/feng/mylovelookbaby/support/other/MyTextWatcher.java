/*
 * Toggles a clear button's visibility from the input's length after every change; the before and
 * on callbacks are left empty.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows an input's clear button only while the input holds text.
 */
public class MyTextWatcher implements TextWatcher {
    private ImageView cleanBtn;

    public MyTextWatcher(ImageView cleanBtn) {
        this.cleanBtn = cleanBtn;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // GONE rather than INVISIBLE, so an empty input does not reserve the button's space.
        cleanBtn.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
