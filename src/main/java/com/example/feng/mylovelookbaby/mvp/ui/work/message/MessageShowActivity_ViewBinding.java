/*
 * Wires the message-detail activity to its layout. The back, reply and send views each get both a
 * field and a debounced click that forwards the view to onViewClicked(View). The title, toolbar,
 * refresh layout and bottom bar are only stored. The constructor does the lookups in declaration
 * order, and unbind() undoes them once, nulling the activity's fields before detaching the
 * listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

/**
 * Binds MessageShowActivity's 7 view fields and the clicks of 3 views and clears them on unbind.
 */
public class MessageShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a repeated unbind() is detected.
   */
  private MessageShowActivity target;

  private View backBtnView;
  private View replyTvView;
  private View sendBtnView;

  @UiThread
  public MessageShowActivity_ViewBinding(MessageShowActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageShowActivity_ViewBinding(final MessageShowActivity target, View source) {
    this.target = target;

    View view;
    // Splitting the lookup into findRequiredView and castView keeps the untyped view for unbind()
    // while the typed one goes to the field. A wrong type fails in castView with the field's name.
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
    // The lookup only checks that the id exists and that the view is an instance of FRefreshLayout
    // from the recycler view library.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.reply_tv, "field 'replyTv' and method 'onViewClicked'");
    target.replyTv = Utils.castView(view, R.id.reply_tv, "field 'replyTv'", TextView.class);
    replyTvView = view;
    // replyTv and sendBtn share one handler with backBtn, so the handler has to branch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageShowActivity target = this.target;
    // Throws on a second call, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.toolBar = null;
    target.frefreshLayout = null;
    target.replyTv = null;
    target.sendBtn = null;
    target.bottomBar = null;

    // Listeners are detached through the saved views because the activity's own fields were nulled
    // just above.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    replyTvView.setOnClickListener(null);
    replyTvView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
