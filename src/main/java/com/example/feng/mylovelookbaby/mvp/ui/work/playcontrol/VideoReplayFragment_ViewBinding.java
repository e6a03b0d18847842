/*
 * Finds the fragment's refresh layout by id in the inflated root view and assigns it; unbind
 * clears it again, and a second unbind throws because the target reference is dropped after the
 * first.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class VideoReplayFragment_ViewBinding implements Unbinder {
  private VideoReplayFragment target;

  @UiThread
  public VideoReplayFragment_ViewBinding(VideoReplayFragment target, View source) {
    this.target = target;

    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoReplayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing this field is what makes the fragment's late network callbacks see null and return.
    target.frefreshLayout = null;
  }
}
