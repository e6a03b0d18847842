/*
 * Finds the seven views of a channel control row inside its root view and stores them on the
 * holder's fields, then sets those fields back to null on unbind. The constructor fills the
 * fields, and unbind may then run once per binding object. A second call throws, because the
 * target has already been cleared.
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

public class VideoControlAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  /**
   * This holds the holder until unbind sets it to null. The unbind check relies on this to reject
   * repeat calls.
   */
  private VideoControlAdapter.VideoGroundHolder target;

  @UiThread
  public VideoControlAdapter$VideoGroundHolder_ViewBinding(VideoControlAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing under source or the view is not of the stated
    // class. The whole binding therefore fails if the inflated layout lacks any of these seven
    // ids.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.swichImage = Utils.findRequiredViewAsType(source, R.id.swich_image, "field 'swichImage'", ImageView.class);
    target.setOpenBtn = Utils.findRequiredViewAsType(source, R.id.set_open_btn, "field 'setOpenBtn'", LinearLayout.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.joinClassBtn = Utils.findRequiredViewAsType(source, R.id.join_class_btn, "field 'joinClassBtn'", ImageView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoControlAdapter.VideoGroundHolder target = this.target;
    // The target is copied to a local and then cleared, so the fields below can still be nulled
    // while later calls are refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.statusTv = null;
    target.swichImage = null;
    target.setOpenBtn = null;
    target.videoNameTv = null;
    target.joinClassBtn = null;
    target.videoBtn = null;
  }
}
