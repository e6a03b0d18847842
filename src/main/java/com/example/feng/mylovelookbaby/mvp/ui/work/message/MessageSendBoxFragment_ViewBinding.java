/*
 * Looks up the refresh layout by the id frefresh_layout for MessageSendBoxFragment and sets the
 * field back to null on unbind.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class MessageSendBoxFragment_ViewBinding implements Unbinder {
  private MessageSendBoxFragment target;

  @UiThread
  public MessageSendBoxFragment_ViewBinding(MessageSendBoxFragment target, View source) {
    this.target = target;

    // Throws an exception naming frefreshLayout when the id is absent or the view is not an
    // FRefreshLayout.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSendBoxFragment target = this.target;
    // Clearing target on the first unbind makes any second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}
