/*
 * Binds VideoListActivity's back button, title text and refresh layout, searching its decor view
 * or a given root, and sends back-button clicks to the activity's onClick(View). unbind must
 * follow the constructor exactly once; it nulls the three fields and removes the single listener.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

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
 * Binds VideoListActivity's 3 view fields and the click of 1 view and clears them on unbind.
 */
public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View backBtnView;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // The decor view is searched, so the activity's layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if back_btn is absent; castView on the next line throws if it
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind call throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.frefreshLayout = null;

    // The listener holds the activity directly, so it is removed to stop clicks from reaching
    // onClick after the fields are cleared.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
