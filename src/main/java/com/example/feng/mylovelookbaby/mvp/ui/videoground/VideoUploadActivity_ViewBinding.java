/*
 * Connects VideoUploadActivity's nine view fields to views found under its decor view or a passed
 * root. Clicks on the back button, type text, select button and upload button all go to the single
 * onViewClicked(View). Because the four listeners call the same method, the activity must tell
 * them apart by the View argument, for example by its id. The tool bar, title, title edit, video
 * preview and select-video text are only looked up, not listened to. unbind clears all nine fields
 * and the four listeners and may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds VideoUploadActivity's 9 view fields and the clicks of 4 views and clears them on unbind.
 */
public class VideoUploadActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value afterwards marks the binding as spent.
   */
  private VideoUploadActivity target;

  /**
   * These four references exist only so unbind can detach the listeners set on them.
   */
  private View backBtnView;
  private View typeTvView;
  private View selectBtnView;
  private View uploadBtnView;

  @UiThread
  public VideoUploadActivity_ViewBinding(VideoUploadActivity target) {
    // Delegates with the window's decor view as root; the content view must be set first or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoUploadActivity_ViewBinding(final VideoUploadActivity target, View source) {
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
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    // typeTv is a TextView yet clickable; findRequiredView checks that it exists and castView
    // checks the TextView type, each throwing IllegalStateException on failure.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_preview, "field 'ivVideoPreview'", ImageView.class);
    target.selectVideoTv = Utils.findRequiredViewAsType(source, R.id.select_video_tv, "field 'selectVideoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload button is bound last, so a missing upload_btn id fails only after every earlier
    // view has already been assigned to the activity.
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
    VideoUploadActivity target = this.target;
    // Guards against a second unbind: target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.toolBar = null;
    target.titleTv = null;
    target.titleEdit = null;
    target.typeTv = null;
    target.ivVideoPreview = null;
    target.selectVideoTv = null;
    target.selectBtn = null;
    target.uploadBtn = null;

    // Removing the listeners lets go of the activity reference captured in each anonymous
    // listener, since those listeners hold target directly rather than through this.target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
  }
}
