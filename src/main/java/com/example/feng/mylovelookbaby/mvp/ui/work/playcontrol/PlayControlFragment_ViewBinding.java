/*
 * Binds the playback-control fragment's refresh layout and sends clicks on tv_contorl_all to
 * onViewClicked(View). There is no decor-view constructor, so the caller must pass the fragment's
 * inflated root view. unbind() may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

/**
 * Binds PlayControlFragment's 1 view field and the click of 1 view and clears them on unbind.
 */
public class PlayControlFragment_ViewBinding implements Unbinder {
  private PlayControlFragment target;

  /**
   * The clicked view has no field on the fragment, so this reference is the only way unbind() can
   * reach it.
   */
  private View tvContorlAllView;

  @UiThread
  public PlayControlFragment_ViewBinding(final PlayControlFragment target, View source) {
    this.target = target;

    View view;
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    // The description names only the method because no field receives this view; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.tv_contorl_all, "method 'onViewClicked'");
    tvContorlAllView = view;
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
    PlayControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;

    tvContorlAllView.setOnClickListener(null);
    tvContorlAllView = null;
  }
}
