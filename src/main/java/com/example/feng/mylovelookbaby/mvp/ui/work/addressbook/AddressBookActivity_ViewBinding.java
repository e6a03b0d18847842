/*
 * Binds AddressBookActivity's nine view fields, searching its decor view or a passed root, and
 * routes clicks on five of them to onViewClicked(View). The five are the back button, clear
 * button, refresh layout, frame layout and other_view, and the activity tells them apart by the
 * View it receives. otherView is stored as a plain View with no type check, while the other fields
 * are cast to their widget classes. unbind clears the nine fields and then the five listeners, and
 * may only run once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

/**
 * Binds AddressBookActivity's 9 view fields and the clicks of 5 views and clears them on unbind.
 */
public class AddressBookActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which makes a second unbind throw.
   */
  private AddressBookActivity target;

  private View backBtnView;
  private View cleanAccountBtnView;
  /**
   * The refresh layout itself gets a click listener, so this reference is kept to detach it in
   * unbind.
   */
  private View frefreshLayoutView;
  private View frameLayoutView;
  private View otherViewView;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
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
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_account_btn, "field 'cleanAccountBtn' and method 'onViewClicked'");
    target.cleanAccountBtn = Utils.castView(view, R.id.clean_account_btn, "field 'cleanAccountBtn'", ImageView.class);
    cleanAccountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // FRefreshLayout is checked by castView; a layout that puts a different class at this id makes
    // the constructor throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.frefresh_layout, "field 'frefreshLayout' and method 'onViewClicked'");
    target.frefreshLayout = Utils.castView(view, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    frefreshLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frame_layout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frame_layout, "field 'frameLayout'", LinearLayout.class);
    frameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // There is no castView step: findRequiredView only checks that other_view exists, and any View
    // type is accepted.
    view = Utils.findRequiredView(source, R.id.other_view, "field 'otherView' and method 'onViewClicked'");
    // The same view is both the activity's field and the listener host kept for unbind.
    target.otherView = view;
    otherViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchLayout is bound after the listeners and takes no clicks.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.searchEdit = null;
    target.cleanAccountBtn = null;
    target.frefreshLayout = null;
    target.searchRv = null;
    target.frameLayout = null;
    target.otherView = null;
    target.searchLayout = null;

    // Each listener captured the activity directly, so it is removed here to stop clicks from
    // reaching onViewClicked after the fields are null.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    cleanAccountBtnView.setOnClickListener(null);
    cleanAccountBtnView = null;
    frefreshLayoutView.setOnClickListener(null);
    frefreshLayoutView = null;
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    otherViewView.setOnClickListener(null);
    otherViewView = null;
  }
}
