/*
 * Binds the refresh layout of a VideoGroundFragment for ButterKnife: the constructor finds the
 * view by id under the given root and stores it on the fragment, and unbind clears that field
 * once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class VideoGroundFragment_ViewBinding implements Unbinder {
  private VideoGroundFragment target;

  @UiThread
  public VideoGroundFragment_ViewBinding(VideoGroundFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an FRefreshLayout, and names the field in the
    // message.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGroundFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}
