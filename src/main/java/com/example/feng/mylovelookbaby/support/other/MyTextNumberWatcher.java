package com.example.feng.mylovelookbaby.support.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.example.uilibrary.utils.LogUtil;

/**
 * Keeps an input within maxNumber characters and shows "length/maxNumber" in a counter view.
 */
public class MyTextNumberWatcher implements TextWatcher {
    private TextView numberTv;
    private int maxNumber;

    /**
     * maxNumber should be zero or more. A negative value makes the delete throw, and the error is
     * only logged.
     */
    public MyTextNumberWatcher(TextView numberTv, int maxNumber) {
        this.numberTv = numberTv;
        this.maxNumber = maxNumber;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Over-length input, for example a paste, is cut to the first maxNumber characters.
            // The delete re-enters this watcher, which then only updates the counter.
            if (s.length() > maxNumber) {
                s.delete(maxNumber, s.length());
                return;
            }
            // For example, 12 characters with a limit of 200 show "12/200". The counter changes
            // only after an edit, so the caller sets its first value.
            numberTv.setText(s.length() + "/" + maxNumber);
        } catch (Exception e) {
            LogUtil.e("MyTextNumberWatcher.java", "afterTextChanged(...)" + e);
        }
    }
}
