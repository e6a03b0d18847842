/*
 * Binds the fragment's refresh layout field to the view with id frefresh_layout and clears it
 * again on unbind.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class MessageReceiveBoxFragment_ViewBinding implements Unbinder {
  private MessageReceiveBoxFragment target;

  @UiThread
  public MessageReceiveBoxFragment_ViewBinding(MessageReceiveBoxFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is missing or has another type.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReceiveBoxFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}
