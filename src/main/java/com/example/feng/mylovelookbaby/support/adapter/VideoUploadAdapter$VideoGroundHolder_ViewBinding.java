/*
 * Connects the three annotated view fields of a VideoUploadAdapter.VideoGroundHolder to views
 * under a source view and later clears them. unbind works once per binding object and throws
 * IllegalStateException if called again.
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

public class VideoUploadAdapter$VideoGroundHolder_ViewBinding implements Unbinder {
  private VideoUploadAdapter.VideoGroundHolder target;

  @UiThread
  public VideoUploadAdapter$VideoGroundHolder_ViewBinding(VideoUploadAdapter.VideoGroundHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing from source or its view has another type, so the row layout must
    // hold all three ids.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.video_btn, "field 'videoBtn'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoUploadAdapter.VideoGroundHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.videoNameTv = null;
    target.videoBtn = null;
  }
}
