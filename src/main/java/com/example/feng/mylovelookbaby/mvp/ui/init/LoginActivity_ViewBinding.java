/*
 * Connects LoginActivity to its layout. The constructor finds each required view by id in the
 * source view, casts it and stores it in the activity's field. Clicks on the two clear buttons,
 * the password toggle and the login button go to the activity's onViewClicked(View). unbind
 * reverses this once: it nulls the fields and detaches the listeners, and a second call throws
 * IllegalStateException. The one-argument constructor searches the window's decor view, so it
 * needs the activity's content view to be set first.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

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
 * Binds LoginActivity's 6 view fields and the clicks of 4 views and clears them on unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four references are kept only so unbind can remove their click listeners; the activity's
   * own fields are nulled separately.
   */
  private View cleanAccountBtnView;
  private View cleanPasswordBtnView;
  private View passwordControlBtnView;
  private View loginBtnView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the source has no view with this id or the view is not an
    // EditText; the quoted string only names the field in that error.
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    // A single lookup serves both the field and the listener, so cleanAccountBtn and the view that
    // reports the click are the same object.
    view = Utils.findRequiredView(source, R.id.clean_account_btn, "field 'cleanAccountBtn' and method 'onViewClicked'");
    target.cleanAccountBtn = Utils.castView(view, R.id.clean_account_btn, "field 'cleanAccountBtn'", ImageView.class);
    cleanAccountBtnView = view;
    // The listener passes the clicked view itself to onViewClicked, so that one handler can tell
    // the four buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_password_btn, "field 'cleanPasswordBtn' and method 'onViewClicked'");
    target.cleanPasswordBtn = Utils.castView(view, R.id.clean_password_btn, "field 'cleanPasswordBtn'", ImageView.class);
    cleanPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_control_btn, "field 'passwordControlBtn' and method 'onViewClicked'");
    target.passwordControlBtn = Utils.castView(view, R.id.password_control_btn, "field 'passwordControlBtn'", ImageView.class);
    passwordControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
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
    LoginActivity target = this.target;
    // The target is copied to a local and then the field is nulled, so unbind works once; a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEdit = null;
    target.cleanAccountBtn = null;
    target.passwordEdit = null;
    target.cleanPasswordBtn = null;
    target.passwordControlBtn = null;
    target.loginBtn = null;

    // Listeners are detached as well as fields nulled, because the views could otherwise still
    // call back into the activity after unbind.
    cleanAccountBtnView.setOnClickListener(null);
    cleanAccountBtnView = null;
    cleanPasswordBtnView.setOnClickListener(null);
    cleanPasswordBtnView = null;
    passwordControlBtnView.setOnClickListener(null);
    passwordControlBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
