/*
 * Looks up the message-composing activity's views by resource id under a root view and stores them
 * in the activity's fields. It also routes clicks on the send, back and select views to the
 * activity's single onViewClicked(View) handler. Every lookup is required, so the constructor only
 * succeeds once the activity's layout is in place. unbind() reverses the work exactly once by
 * clearing the fields and detaching the listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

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
 * Binds MessageSendActivity's 9 view fields and the clicks of 3 views and clears them on unbind.
 */
public class MessageSendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null it is set to afterwards is what the guard
   * in unbind() checks.
   */
  private MessageSendActivity target;

  /**
   * Kept only so unbind() can detach the listener, because the matching field on the activity is
   * cleared separately.
   */
  private View sendBtnView;
  private View backBtnView;
  private View selectBtnView;

  @UiThread
  public MessageSendActivity_ViewBinding(MessageSendActivity target) {
    // Activity form: it searches the window's decor view, so it reaches the content set with
    // setContentView as well as the window's own decor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSendActivity_ViewBinding(final MessageSendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view has another type. Assignments made before a failing lookup stay in place.
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.contentNumberEdit = Utils.findRequiredViewAsType(source, R.id.content_number_edit, "field 'contentNumberEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    // All three listeners forward the clicked view, so onViewClicked must tell send, back and
    // select apart by id. The debouncing base drops further clicks on any debounced view until the
    // main thread runs the re-enable posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", ImageView.class);
    selectBtnView = view;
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
    MessageSendActivity target = this.target;
    // A second call throws instead of passing silently, because the first call sets this.target to
    // null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEdit = null;
    target.personTv = null;
    target.contentEdit = null;
    target.contentNumberEdit = null;
    target.sendBtn = null;
    target.backBtn = null;
    target.titleTv = null;
    target.toolBar = null;
    target.selectBtn = null;

    // Each anonymous listener captures the activity, so removing it stops a view that outlives the
    // activity from keeping the activity reachable.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
