/*
 * Wires ShowAlbumActivity's back, title, refresh, delete and send views from a root view into its
 * fields, routing taps on back, delete and send to the single onViewClicked handler along with the
 * tapped view. Lookups run in the order written, so the first missing or mistyped view stops
 * binding there with an exception. unbind nulls the fields and drops the three listeners; calling
 * it twice throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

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
 * Binds ShowAlbumActivity's 5 view fields and the clicks of 3 views and clears them on unbind.
 */
public class ShowAlbumActivity_ViewBinding implements Unbinder {
  private ShowAlbumActivity target;

  private View backBtnView;
  /**
   * Private copies of the clickable views let unbind detach listeners after target.deleteBtn and
   * target.sendBtn are nulled.
   */
  private View deleteBtnView;
  private View sendBtnView;

  @UiThread
  public ShowAlbumActivity_ViewBinding(ShowAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAlbumActivity_ViewBinding(final ShowAlbumActivity target, View source) {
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
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    // Cast to TextView: if delete_btn is another widget type in the layout, castView throws with
    // this field named.
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    deleteBtnView = view;
    // The listener captures the final constructor parameter, so it keeps calling the activity
    // regardless of this.target until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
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
    ShowAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first means a repeated unbind fails at the check above instead of touching cleared
    // views.
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.frefreshLayout = null;
    target.deleteBtn = null;
    target.sendBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
