/*
 * A PopupWindow subclass that declares no members, so it behaves as PopupWindow.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {
}
