/*
 * Binds the five text views of a PlayTimeControlAdapter row holder to its fields and clears them
 * again on unbind, which may run only once. Binding fails at once if any id is missing or has
 * another type.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class PlayTimeControlAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private PlayTimeControlAdapter.VideoGroundHolder target;

  @UiThread
  public PlayTimeControlAdapter$VideoGroundHolder_ViewBinding(
      PlayTimeControlAdapter.VideoGroundHolder target, View source) {
    this.target = target;

    // All five views must be TextViews in the row layout, the delete button included.
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'timeLabel'", TextView.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTimeControlAdapter.VideoGroundHolder target = this.target;
    // Clearing the target first makes a repeated unbind detectable, so the second call throws here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeLabel = null;
    target.personTv = null;
    target.startTimeTv = null;
    target.stopTimeTv = null;
    target.deleteBtn = null;
  }
}
