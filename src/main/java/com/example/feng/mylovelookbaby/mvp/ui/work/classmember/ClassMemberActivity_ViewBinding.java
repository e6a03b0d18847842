/*
 * Takes ClassMemberActivity's refresh layout, back button and title from a root view into its
 * fields and forwards back taps to its no-argument onViewClicked. unbind, allowed once, clears the
 * fields and the listener.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

/**
 * Binds ClassMemberActivity's 3 view fields and the click of 1 view and clears them on unbind.
 */
public class ClassMemberActivity_ViewBinding implements Unbinder {
  private ClassMemberActivity target;

  /**
   * Separate reference so the listener can be removed after target.backBtn is nulled.
   */
  private View backBtnView;

  @UiThread
  public ClassMemberActivity_ViewBinding(ClassMemberActivity target) {
    // Decor-view lookup; requires the activity's layout to be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassMemberActivity_ViewBinding(final ClassMemberActivity target, View source) {
    this.target = target;

    View view;
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, the handler takes no view, as back is the only tap routed to
        // it; the tapped view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Null marks this binding cleared for the guard above.
    this.target = null;

    target.frefreshLayout = null;
    target.backBtn = null;
    target.titleTv = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
