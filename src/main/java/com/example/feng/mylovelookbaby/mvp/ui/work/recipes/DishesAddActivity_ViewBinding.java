/*
 * Finds the add-dish screen's views by resource id under a root view, casts them into the
 * activity's fields, and sends clicks on the back button, submit button and dish image to the
 * activity's one onViewClicked(View) handler. The constructor does every lookup at once, so the
 * layout must already be in place. unbind() reverses this by nulling the activity's five fields
 * and detaching the three listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds DishesAddActivity's 5 view fields and the clicks of 3 views and clears them on unbind.
 */
public class DishesAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private DishesAddActivity target;

  /**
   * These views carry click listeners. They are kept here so unbind() can still reach them after
   * it has nulled the activity's fields.
   */
  private View backBtnView;
  private View submitBtnView;
  private View dishesImageView;

  /**
   * Searches from the window's decor view, so it must run after setContentView. Before that, every
   * required lookup throws.
   */
  @UiThread
  public DishesAddActivity_ViewBinding(DishesAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishesAddActivity_ViewBinding(final DishesAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and puts the field and
    // method description in the message. castView then checks that the view really is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind()
    // removes the listener. The debouncing base class drops repeat clicks that arrive before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dishes_image, "field 'dishesImage' and method 'onViewClicked'");
    target.dishesImage = Utils.castView(view, R.id.dishes_image, "field 'dishesImage'", ImageView.class);
    dishesImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesAddActivity target = this.target;
    // A second call fails here instead of calling methods on listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.submitBtn = null;
    target.dishesImage = null;
    target.nameEdit = null;

    // Removing each listener drops the captured activity reference. Each field is nulled only
    // after its view is detached.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    dishesImageView.setOnClickListener(null);
    dishesImageView = null;
  }
}
