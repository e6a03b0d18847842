/*
 * Binds the time-setting activity's views: the startTimeTv and stopTimeTv text views, the
 * RelativeLayout rows bound as start and stop buttons, and the back and submit buttons. All four
 * clickable views share one debounced path to onViewClicked(View), so the activity tells them
 * apart by id. unbind() runs once after the constructor and leaves seven fields null and four
 * views without listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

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
 * Binds PlayTimeSetlActivity's 7 view fields and the clicks of 4 views and clears them on unbind.
 */
public class PlayTimeSetlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which uses its null state to reject a second call.
   */
  private PlayTimeSetlActivity target;

  /**
   * The four saved views mirror the four listeners set in the constructor, and unbind() walks them
   * in the same order.
   */
  private View backBtnView;
  private View startTimeBtnView;
  private View stopTimeBtnView;
  private View submitBtnView;

  @UiThread
  public PlayTimeSetlActivity_ViewBinding(PlayTimeSetlActivity target) {
    // Activity form: it searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayTimeSetlActivity_ViewBinding(final PlayTimeSetlActivity target, View source) {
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
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_btn, "field 'startTimeBtn' and method 'onViewClicked'");
    // The listener goes on the row container itself, and the cast requires that container to be a
    // RelativeLayout.
    target.startTimeBtn = Utils.castView(view, R.id.start_time_btn, "field 'startTimeBtn'", RelativeLayout.class);
    startTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_time_btn, "field 'stopTimeBtn' and method 'onViewClicked'");
    target.stopTimeBtn = Utils.castView(view, R.id.stop_time_btn, "field 'stopTimeBtn'", RelativeLayout.class);
    stopTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    // The debounce flag is shared by every debounced listener, so a tap on submit right after a
    // tap on the start or stop row is dropped until the posted re-enable runs.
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
    PlayTimeSetlActivity target = this.target;
    // Throws if this binding was already unbound, because target is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.startTimeTv = null;
    target.startTimeBtn = null;
    target.stopTimeTv = null;
    target.stopTimeBtn = null;
    target.submitBtn = null;

    // Listeners are removed through the saved views, since the activity's fields were just nulled.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    startTimeBtnView.setOnClickListener(null);
    startTimeBtnView = null;
    stopTimeBtnView.setOnClickListener(null);
    stopTimeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
