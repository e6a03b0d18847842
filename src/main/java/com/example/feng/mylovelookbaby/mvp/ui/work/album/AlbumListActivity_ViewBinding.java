/*
 * Looks up three required views under one root and assigns them to the activity, wiring only the
 * back button to its click handler, then undoes this in unbind.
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
 * Binds AlbumListActivity's 3 view fields and the click of 1 view and clears them on unbind.
 */
public class AlbumListActivity_ViewBinding implements Unbinder {
  private AlbumListActivity target;

  /**
   * Kept apart from target.backBtn so unbind can still detach the listener after nulling the
   * activity's fields.
   */
  private View backBtnView;

  @UiThread
  public AlbumListActivity_ViewBinding(AlbumListActivity target) {
    // Uses the decor view as search root; call only once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumListActivity_ViewBinding(final AlbumListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming titleTv if title_tv is missing or not a TextView.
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
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListActivity target = this.target;
    // Guards against a double unbind; this.target is the only flag recording whether bindings are
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.frefreshLayout = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
