/*
 * Finds the four views of a video row inside its root view and stores them on the holder, then
 * nulls them on unbind. Unbind works once per binding object; a repeat call throws.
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

public class VideoAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, which is what the double-unbind
   * check tests.
   */
  private VideoAdapter.VideoGroundHolder target;

  @UiThread
  public VideoAdapter$VideoGroundHolder_ViewBinding(VideoAdapter.VideoGroundHolder target, View source) {
    this.target = target;

    // A lookup throws if the id is absent from source or the view has another type, naming the
    // field in the message.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.watchNumberTv = Utils.findRequiredViewAsType(source, R.id.watch_number_tv, "field 'watchNumberTv'", TextView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoGroundHolder target = this.target;
    // The target is read into a local before it is cleared, so the holder's fields can still be
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.watchNumberTv = null;
    target.videoNameTv = null;
    target.videoBtn = null;
  }
}
