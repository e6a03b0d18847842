/*
 * Connects the four view fields of a device video row holder to their views in an inflated row.
 * Each view is looked up by id and type, so a missing or mistyped view fails with the field name
 * in the message. unbind clears those fields and the held target, and a second call throws because
 * the target is already null.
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

public class DeviceAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private DeviceAdapter.VideoGroundHolder target;

  @UiThread
  public DeviceAdapter$VideoGroundHolder_ViewBinding(DeviceAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAdapter.VideoGroundHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.videoNameTv = null;
    target.videoBtn = null;
    target.selectLabel = null;
  }
}
