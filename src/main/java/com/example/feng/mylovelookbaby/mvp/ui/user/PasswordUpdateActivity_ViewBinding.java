/*
 * Wires PasswordUpdateActivity's password-change form. It has a title and three password editors
 * (old, new, repeat), each with a visibility toggle and a clear button, plus back and submit
 * buttons. The constructor finds each view by id and casts it into the activity's field. For the
 * eight buttons it also sets a listener that forwards the clicked view to onViewClicked(View),
 * which has to switch on the id. unbind nulls all twelve fields and detaches the eight listeners;
 * it works once and throws IllegalStateException on a second call.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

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
 * Binds PasswordUpdateActivity's 12 view fields and the clicks of 8 views and clears them on
 * unbind.
 */
public class PasswordUpdateActivity_ViewBinding implements Unbinder {
  private PasswordUpdateActivity target;

  /**
   * These eight references match the eight listeners set in the constructor. Adding or removing a
   * click binding means changing the field, the setOnClickListener call and the unbind lines
   * together.
   */
  private View backBtnView;
  private View passwordOldControlBtnView;
  private View passwordNewControlBtnView;
  private View passwordRepeatControlBtnView;
  private View cleanPasswordOldBtnView;
  private View cleanPasswordNewBtnView;
  private View cleanPasswordRepeatBtnView;
  private View submitBtnView;

  @UiThread
  public PasswordUpdateActivity_ViewBinding(PasswordUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordUpdateActivity_ViewBinding(final PasswordUpdateActivity target, View source) {
    // target is stored before any lookup so that unbind can reach it; the parameter is final
    // because the anonymous listeners capture it.
    this.target = target;

    View view;
    // Each lookup is independent, so their order does not change the result. A missing or wrongly
    // typed view throws at its own step and leaves the fields set before it in place.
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
    // The three EditText fields get no listener here; only the ImageView and TextView buttons
    // forward clicks.
    target.passwordOldEdit = Utils.findRequiredViewAsType(source, R.id.password_old_edit, "field 'passwordOldEdit'", EditText.class);
    target.passwordNewEdit = Utils.findRequiredViewAsType(source, R.id.password_new_edit, "field 'passwordNewEdit'", EditText.class);
    target.passwordRepeatEdit = Utils.findRequiredViewAsType(source, R.id.password_repeat_edit, "field 'passwordRepeatEdit'", EditText.class);
    // Each toggle is found once and cast to ImageView for its field; if the view with that id has
    // another type, castView throws and names the field in the message.
    view = Utils.findRequiredView(source, R.id.password_old_control_btn, "field 'passwordOldControlBtn' and method 'onViewClicked'");
    target.passwordOldControlBtn = Utils.castView(view, R.id.password_old_control_btn, "field 'passwordOldControlBtn'", ImageView.class);
    passwordOldControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_new_control_btn, "field 'passwordNewControlBtn' and method 'onViewClicked'");
    target.passwordNewControlBtn = Utils.castView(view, R.id.password_new_control_btn, "field 'passwordNewControlBtn'", ImageView.class);
    passwordNewControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_repeat_control_btn, "field 'passwordRepeatControlBtn' and method 'onViewClicked'");
    target.passwordRepeatControlBtn = Utils.castView(view, R.id.password_repeat_control_btn, "field 'passwordRepeatControlBtn'", ImageView.class);
    passwordRepeatControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear buttons follow the same pattern as the toggles: a field, a kept reference and a
    // listener.
    view = Utils.findRequiredView(source, R.id.clean_password_old_btn, "field 'cleanPasswordOldBtn' and method 'onViewClicked'");
    target.cleanPasswordOldBtn = Utils.castView(view, R.id.clean_password_old_btn, "field 'cleanPasswordOldBtn'", ImageView.class);
    cleanPasswordOldBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_password_new_btn, "field 'cleanPasswordNewBtn' and method 'onViewClicked'");
    target.cleanPasswordNewBtn = Utils.castView(view, R.id.clean_password_new_btn, "field 'cleanPasswordNewBtn'", ImageView.class);
    cleanPasswordNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_password_repeat_btn, "field 'cleanPasswordRepeatBtn' and method 'onViewClicked'");
    target.cleanPasswordRepeatBtn = Utils.castView(view, R.id.clean_password_repeat_btn, "field 'cleanPasswordRepeatBtn'", ImageView.class);
    cleanPasswordRepeatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submitBtn is cast to TextView, not ImageView, so the layout's submit_btn must be a TextView
    // or a subclass of it.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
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
    PasswordUpdateActivity target = this.target;
    // On a second unbind, target is already null, so this check throws before setOnClickListener
    // is called on references nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.passwordOldEdit = null;
    target.passwordNewEdit = null;
    target.passwordRepeatEdit = null;
    target.passwordOldControlBtn = null;
    target.passwordNewControlBtn = null;
    target.passwordRepeatControlBtn = null;
    target.cleanPasswordOldBtn = null;
    target.cleanPasswordNewBtn = null;
    target.cleanPasswordRepeatBtn = null;
    target.submitBtn = null;

    // Listeners are detached so the views stop calling the activity after unbind, and then each
    // kept reference is dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    passwordOldControlBtnView.setOnClickListener(null);
    passwordOldControlBtnView = null;
    passwordNewControlBtnView.setOnClickListener(null);
    passwordNewControlBtnView = null;
    passwordRepeatControlBtnView.setOnClickListener(null);
    passwordRepeatControlBtnView = null;
    cleanPasswordOldBtnView.setOnClickListener(null);
    cleanPasswordOldBtnView = null;
    cleanPasswordNewBtnView.setOnClickListener(null);
    cleanPasswordNewBtnView = null;
    cleanPasswordRepeatBtnView.setOnClickListener(null);
    cleanPasswordRepeatBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
