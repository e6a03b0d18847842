/*
 * Called when a PromptDialog button is tapped, after the dialog has closed.
 */
package com.example.uilibrary.dialog;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
