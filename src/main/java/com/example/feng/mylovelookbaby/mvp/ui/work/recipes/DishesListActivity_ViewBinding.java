/*
 * Binds the dish-list screen. It resolves the title, back, submit, refresh layout and add views
 * under a root, stores them in the activity's fields, and routes clicks on back, submit and add to
 * onViewClicked(View). All three buttons share that one handler, so it has to tell them apart by
 * the view it receives. Everything is resolved in the constructor, and unbind() undoes both the
 * field assignments and the listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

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
 * Binds DishesListActivity's 5 view fields and the clicks of 3 views and clears them on unbind.
 */
public class DishesListActivity_ViewBinding implements Unbinder {
  private DishesListActivity target;

  private View backBtnView;
  private View submitBtnView;
  private View addBtnView;

  @UiThread
  public DishesListActivity_ViewBinding(DishesListActivity target) {
    // This form searches the whole activity window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishesListActivity_ViewBinding(final DishesListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // need a field but no click handler.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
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
    // If the layout puts a different view type under this id, the cast fails when binding, not at
    // first use.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    // Every listener passes the clicked view through, so onViewClicked can see which of the three
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesListActivity target = this.target;
    // Reading target and then nulling it makes unbind one-shot, and a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.submitBtn = null;
    target.frefreshLayout = null;
    target.addBtn = null;

    // Detaching here releases each listener's captured activity reference. Without this, the views
    // would keep the activity reachable after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
