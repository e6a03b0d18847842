/*
 * Connects the back button, found in the activity's decor view, to the activity's onViewClicked
 * handler, and detaches it on unbind.
 */
package com.example.feng.mylovelookbaby.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class RtspPlayActivity_ViewBinding implements Unbinder {
  private RtspPlayActivity target;

  private View backBtnView;

  @UiThread
  public RtspPlayActivity_ViewBinding(RtspPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RtspPlayActivity_ViewBinding(final RtspPlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // Uses a debouncing listener so that repeated clicks arriving in quick succession do not
    // trigger onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding can happen only once; a second call throws. Clearing the listener drops the view's
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
