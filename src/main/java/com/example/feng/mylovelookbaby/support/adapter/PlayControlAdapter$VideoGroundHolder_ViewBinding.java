/*
 * Binds the views of a PlayControlAdapter row holder to its fields and releases them again. The
 * constructor looks up each view in the row's root by id and checks its type, then stores it in
 * the matching holder field; unbind later clears those fields. The two calls must come in that
 * order, and unbind may run only once per binding.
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

public class PlayControlAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private PlayControlAdapter.VideoGroundHolder target;

  @UiThread
  public PlayControlAdapter$VideoGroundHolder_ViewBinding(PlayControlAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, rather than leaving a null field, when the id is missing from the
    // row layout or the view is not of the given class.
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
    PlayControlAdapter.VideoGroundHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call is caught here
    // and throws.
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
