/*
 * Finds the seven views of a recorded video row inside its root view and stores them on the
 * holder's fields. unbind later sets them all to null. Binding happens once in the constructor,
 * and unbind works only once for each binding object.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class VideoGroundAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  /**
   * After unbind this is null, and any further unbind call is rejected with an exception.
   */
  private VideoGroundAdapter.VideoGroundHolder target;

  @UiThread
  public VideoGroundAdapter$VideoGroundHolder_ViewBinding(VideoGroundAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // A lookup throws when the id is not found under source or the view is not the expected class.
    // The message names the holder field.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.likeLabel = Utils.findRequiredViewAsType(source, R.id.like_label, "field 'likeLabel'", ImageView.class);
    target.likeNumberTv = Utils.findRequiredViewAsType(source, R.id.like_number_tv, "field 'likeNumberTv'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
    target.watchNumberTv = Utils.findRequiredViewAsType(source, R.id.watch_number_tv, "field 'watchNumberTv'", TextView.class);
    // This field is bound like the others, although its name uses underscores where the others use
    // camel case.
    target.video_create_time = Utils.findRequiredViewAsType(source, R.id.video_create_time, "field 'video_create_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGroundAdapter.VideoGroundHolder target = this.target;
    // Reading and then clearing the target means a repeated unbind throws here before it touches
    // any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.videoNameTv = null;
    target.likeLabel = null;
    target.likeNumberTv = null;
    target.videoBtn = null;
    target.watchNumberTv = null;
    target.video_create_time = null;
  }
}
