/*
 * Binds VideoGroundActivity's back button, title and upload button by id, and forwards clicks on
 * the two buttons to onViewClicked(View). That method switches on the view id to either finish the
 * activity or open the upload screen. unbind nulls the three fields, detaches both listeners and
 * throws IllegalStateException if repeated.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Holds the target only between construction and unbind; the two View fields exist so that the
 * listeners can be removed.
 */
public class VideoGroundActivity_ViewBinding implements Unbinder {
  private VideoGroundActivity target;

  private View backBtnView;
  private View uploadBtnView;

  @UiThread
  public VideoGroundActivity_ViewBinding(VideoGroundActivity target) {
    // Searches the decor view, so it has to run after the content view is set; otherwise every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoGroundActivity_ViewBinding(final VideoGroundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'uploadBtn' and method 'onViewClicked'");
    target.uploadBtn = Utils.castView(view, R.id.upload_btn, "field 'uploadBtn'", TextView.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.uploadBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
  }
}
