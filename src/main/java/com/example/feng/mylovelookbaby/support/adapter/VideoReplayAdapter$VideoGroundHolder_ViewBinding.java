/*
 * Connects the eight annotated view fields of a VideoReplayAdapter.VideoGroundHolder to views
 * found under a source view, then clears them again. The constructor looks each view up by id and
 * type straight away. unbind releases the views and may run only once per binding object, because
 * the held target is dropped before the fields are nulled.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class VideoReplayAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which is how a second unbind call is detected and
   * rejected.
   */
  private VideoReplayAdapter.VideoGroundHolder target;

  @UiThread
  public VideoReplayAdapter$VideoGroundHolder_ViewBinding(VideoReplayAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class.
    // The quoted field name only feeds that error message.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.swichImage = Utils.findRequiredViewAsType(source, R.id.swich_image, "field 'swichImage'", ImageView.class);
    target.setOpenBtn = Utils.findRequiredViewAsType(source, R.id.set_open_btn, "field 'setOpenBtn'", LinearLayout.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.joinClassBtn = Utils.findRequiredViewAsType(source, R.id.join_class_btn, "field 'joinClassBtn'", ImageView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
    target.ivEditChannelName = Utils.findRequiredViewAsType(source, R.id.iv_edit_channel_name, "field 'ivEditChannelName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first and the holder's views released
    // afterwards.
    VideoReplayAdapter.VideoGroundHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.statusTv = null;
    target.swichImage = null;
    target.setOpenBtn = null;
    target.videoNameTv = null;
    target.joinClassBtn = null;
    target.videoBtn = null;
    target.ivEditChannelName = null;
  }
}
