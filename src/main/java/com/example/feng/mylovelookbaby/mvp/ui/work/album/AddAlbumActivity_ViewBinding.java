/*
 * Binds AddAlbumActivity's back button, title, submit button and album-name edit box, searching
 * its decor view or a passed root. Back and submit clicks both go to onViewClicked(View), which
 * must branch on the clicked view. unbind nulls the four fields, detaches both listeners and may
 * run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds AddAlbumActivity's 4 view fields and the clicks of 2 views and clears them on unbind.
 */
public class AddAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it before clearing the fields, so calling unbind twice
   * throws.
   */
  private AddAlbumActivity target;

  private View backBtnView;
  private View submitBtnView;

  @UiThread
  public AddAlbumActivity_ViewBinding(AddAlbumActivity target) {
    // Uses the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlbumActivity_ViewBinding(final AddAlbumActivity target, View source) {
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
    // submitBtn must be a TextView; a missing id or another class throws IllegalStateException
    // naming the field.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box is only bound as a field; reading its text is left to the activity.
    target.albumNameEdit = Utils.findRequiredViewAsType(source, R.id.album_name_edit, "field 'albumNameEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlbumActivity target = this.target;
    // A null target here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.submitBtn = null;
    target.albumNameEdit = null;

    // Removing the listeners drops their captured reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
