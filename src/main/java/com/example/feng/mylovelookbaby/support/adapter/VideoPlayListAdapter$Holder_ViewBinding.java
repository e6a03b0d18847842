/*
 * Fills the four view fields of the video list holder from its item view and nulls them on unbind.
 * These are the thumbnail, the name, the tap target card and the selected marker. A lookup fails
 * at bind time when an id is missing or its view has another type. unbind may run once per
 * binding; a second call throws IllegalStateException.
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

public class VideoPlayListAdapter$Holder_ViewBinding implements Unbinder {
  private VideoPlayListAdapter.Holder target;

  @UiThread
  public VideoPlayListAdapter$Holder_ViewBinding(VideoPlayListAdapter.Holder target, View source) {
    this.target = target;

    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    // The view under video_btn must be a CardView, not just any view, or the type check fails.
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.videoNameTv = null;
    target.videoBtn = null;
    target.selectLabel = null;
  }
}
