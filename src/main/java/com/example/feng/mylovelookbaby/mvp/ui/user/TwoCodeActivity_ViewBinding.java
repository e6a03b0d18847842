/*
 * Wires TwoCodeActivity's toolbar, title, phone and class-name text, code image and its save and
 * back buttons, and forwards clicks on the two buttons to onViewClicked(View). The constructor
 * stores seven fields and two listeners. unbind clears them and throws IllegalStateException if it
 * is called a second time.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds TwoCodeActivity's 7 view fields and the clicks of 2 views and clears them on unbind.
 */
public class TwoCodeActivity_ViewBinding implements Unbinder {
  private TwoCodeActivity target;

  /**
   * Kept only so unbind can detach the save and back listeners.
   */
  private View saveBtnView;
  private View backBtnView;

  @UiThread
  public TwoCodeActivity_ViewBinding(TwoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCodeActivity_ViewBinding(final TwoCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // saveBtn is a TextView while backBtn is an ImageView; castView throws if the layout's view at
    // either id has another type.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolBar, phoneTv, classNameTv and codeImage are display-only here: each is looked up and
    // type-checked, but none gets a listener.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'codeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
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
    // The target is copied to a local and then nulled, so a second unbind sees null and throws
    // rather than touching button references that were already cleared.
    TwoCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.saveBtn = null;
    target.toolBar = null;
    target.phoneTv = null;
    target.classNameTv = null;
    target.codeImage = null;
    target.backBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
