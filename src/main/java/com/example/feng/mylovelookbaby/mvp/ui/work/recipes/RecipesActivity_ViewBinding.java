/*
 * Connects the recipes screen to its layout. It fills twelve activity fields: navigation and date
 * controls, breakfast and lunch lists, a date picker and menu controls. It attaches debounced
 * listeners to nine views, and all of them call onViewClicked(View), so the handler branches on
 * the clicked view. The add-menu button gets a listener but no activity field, which makes it the
 * only view here reachable only through this binding. The constructor resolves everything eagerly
 * from a root view. unbind() clears the fields, detaches all nine listeners, and may run only
 * once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.date.views.DatePicker;

/**
 * Binds RecipesActivity's 12 view fields and the clicks of 9 views and clears them on unbind.
 */
public class RecipesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which then rejects any further call.
   */
  private RecipesActivity target;

  /**
   * There is one holder per clickable view, nine in all. They are tracked separately from the
   * activity fields because addMenuBtnView has no matching field.
   */
  private View backBtnView;
  private View goBackwardBtnView;
  private View selectDateBtnView;
  private View goForwardBtnView;
  private View addBreakfastBtnView;
  private View addLunchBtnView;
  private View deleteMenuBtnView;
  private View ivRecipesTableIconView;
  private View addMenuBtnView;

  @UiThread
  public RecipesActivity_ViewBinding(RecipesActivity target) {
    // Uses the activity window's decor view as the search root, so call it after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipesActivity_ViewBinding(final RecipesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with the quoted description. A view of the wrong
    // type fails in castView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The backward, date and forward controls sit next to each other in binding order, but all
    // three report to the same handler. onViewClicked has to compare view ids to tell stepping the
    // date apart from opening the selector.
    view = Utils.findRequiredView(source, R.id.go_backward_btn, "field 'goBackwardBtn' and method 'onViewClicked'");
    target.goBackwardBtn = Utils.castView(view, R.id.go_backward_btn, "field 'goBackwardBtn'", ImageView.class);
    goBackwardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date_btn, "field 'selectDateBtn' and method 'onViewClicked'");
    target.selectDateBtn = Utils.castView(view, R.id.select_date_btn, "field 'selectDateBtn'", TextView.class);
    selectDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_forward_btn, "field 'goForwardBtn' and method 'onViewClicked'");
    target.goForwardBtn = Utils.castView(view, R.id.go_forward_btn, "field 'goForwardBtn'", ImageView.class);
    goForwardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_breakfast_btn, "field 'addBreakfastBtn' and method 'onViewClicked'");
    target.addBreakfastBtn = Utils.castView(view, R.id.add_breakfast_btn, "field 'addBreakfastBtn'", ImageView.class);
    addBreakfastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are only looked up and cast. Adapters and layout managers are left for
    // the activity to set.
    target.breakfastRv = Utils.findRequiredViewAsType(source, R.id.breakfast_rv, "field 'breakfastRv'", RecyclerView.class);
    target.lunchRv = Utils.findRequiredViewAsType(source, R.id.lunch_rv, "field 'lunchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_lunch_btn, "field 'addLunchBtn' and method 'onViewClicked'");
    target.addLunchBtn = Utils.castView(view, R.id.add_lunch_btn, "field 'addLunchBtn'", ImageView.class);
    addLunchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date picker comes from a separate UI library and is bound as a plain field with no click
    // listener.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
    // The description strings quote the activity's own field names, delete_menu_btn and
    // iv_recipes_table_icon, so an error message points straight at the right field.
    view = Utils.findRequiredView(source, R.id.delete_menu_btn, "field 'delete_menu_btn' and method 'onViewClicked'");
    target.delete_menu_btn = Utils.castView(view, R.id.delete_menu_btn, "field 'delete_menu_btn'", TextView.class);
    deleteMenuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recipes_table_icon, "field 'iv_recipes_table_icon' and method 'onViewClicked'");
    target.iv_recipes_table_icon = Utils.castView(view, R.id.iv_recipes_table_icon, "field 'iv_recipes_table_icon'", ImageView.class);
    ivRecipesTableIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so nothing is written into the activity. The view is
    // kept solely in addMenuBtnView so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.add_menu_btn, "method 'onViewClicked'");
    addMenuBtnView = view;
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
    // Copies target before clearing it. The copy is used for the field resets below, and the null
    // field blocks any second call.
    RecipesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Twelve fields are reset here, one fewer than the thirteen views resolved, because the
    // add-menu button never had a field.
    target.backBtn = null;
    target.titleTv = null;
    target.goBackwardBtn = null;
    target.selectDateBtn = null;
    target.goForwardBtn = null;
    target.addBreakfastBtn = null;
    target.breakfastRv = null;
    target.lunchRv = null;
    target.addLunchBtn = null;
    target.datePicker = null;
    target.delete_menu_btn = null;
    target.iv_recipes_table_icon = null;

    // Removing listeners releases the activity captured by each anonymous listener. The order of
    // these pairs does not matter.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    goBackwardBtnView.setOnClickListener(null);
    goBackwardBtnView = null;
    selectDateBtnView.setOnClickListener(null);
    selectDateBtnView = null;
    goForwardBtnView.setOnClickListener(null);
    goForwardBtnView = null;
    addBreakfastBtnView.setOnClickListener(null);
    addBreakfastBtnView = null;
    addLunchBtnView.setOnClickListener(null);
    addLunchBtnView = null;
    deleteMenuBtnView.setOnClickListener(null);
    deleteMenuBtnView = null;
    ivRecipesTableIconView.setOnClickListener(null);
    ivRecipesTableIconView = null;
    // The add-menu listener is detached here too, even though the activity has no field for that
    // view.
    addMenuBtnView.setOnClickListener(null);
    addMenuBtnView = null;
  }
}
