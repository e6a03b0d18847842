/*
 * Looks up nine views of the message person list screen under a root view and stores them in the
 * activity. Taps on the back, select, cancel, select-all and submit buttons go to the activity's
 * single onViewClicked handler. The toolbar, select bar and refresh layout are stored without
 * listeners. Every lookup is required and type-checked, so the constructor fails if the layout
 * lacks an id or uses another widget, and unbind releases the fields and listeners once and throws
 * if repeated.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

/**
 * Binds MessagePersonListActivity's 9 view fields and the clicks of 5 views and clears them on
 * unbind.
 */
public class MessagePersonListActivity_ViewBinding implements Unbinder {
  /**
   * Null means unbind already ran.
   */
  private MessagePersonListActivity target;

  /**
   * Clicked views kept so unbind can remove their listeners, which capture the activity.
   */
  private View backBtnView;
  private View selectBtnView;
  private View cancelBtnView;
  private View selectAllBtnView;
  private View submitBtnView;

  @UiThread
  public MessagePersonListActivity_ViewBinding(MessagePersonListActivity target) {
    // Uses the decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePersonListActivity_ViewBinding(final MessagePersonListActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error thrown when back_btn is missing or
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Debounced: a repeat tap that comes before clicks are re-enabled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // select_all_btn and the other buttons share onViewClicked, which must tell them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn' and method 'onViewClicked'");
    target.selectAllBtn = Utils.castView(view, R.id.select_all_btn, "field 'selectAllBtn'", TextView.class);
    selectAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // select_bar and frefresh_layout are looked up last and only stored.
    target.selectBar = Utils.findRequiredViewAsType(source, R.id.select_bar, "field 'selectBar'", RelativeLayout.class);
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePersonListActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked unbound first, before the fields and listeners are cleared.
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.selectBtn = null;
    target.toolBar = null;
    target.cancelBtn = null;
    target.selectAllBtn = null;
    target.submitBtn = null;
    target.selectBar = null;
    target.frefreshLayout = null;

    // Each of the five listeners is removed and its view reference dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
