/*
 * Binds the replay-detail activity's VLC player, info and time texts, name input, and type and
 * cut-time texts. It also attaches debounced clicks to five views that have no fields: back, start
 * time, stop time, the type row and confirm. Every click goes to onViewClicked(View) with the
 * clicked view, so the activity must branch on its id. The constructor stores all eight fields
 * before setting any listener, and unbind() clears them and the five listeners once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

import org.videolan.vlc.VlcVideoView;

/**
 * Binds VideoReplayDetailActivity's 8 view fields and the clicks of 5 views and clears them on
 * unbind.
 */
public class VideoReplayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); the null state is what the double-unbind guard tests.
   */
  private VideoReplayDetailActivity target;

  /**
   * These five are the only references to the clickable views, since the activity declares no
   * fields for them, and unbind() needs each one to detach its listener.
   */
  private View backBtnView;
  private View startTimeBtnView;
  private View stopTimeBtnView;
  private View rlTypeView;
  private View confirmBtnView;

  @UiThread
  public VideoReplayDetailActivity_ViewBinding(VideoReplayDetailActivity target) {
    // Activity form: it searches the window's decor view, which must already hold the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoReplayDetailActivity_ViewBinding(final VideoReplayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // All field lookups come first, so a missing field id throws before any listener is attached.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VlcVideoView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCutTime = Utils.findRequiredViewAsType(source, R.id.tv_cut_time, "field 'tvCutTime'", TextView.class);
    // Method-only binding: the view is found but not cast, so any View with this id is accepted.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_btn, "method 'onViewClicked'");
    startTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_time_btn, "method 'onViewClicked'");
    stopTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_type gets the click while tvType above is only stored; they are separate ids, and both
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnView = view;
    // All five listeners share the library's debounce flag, so a tap on confirm just after another
    // debounced tap is dropped until the posted re-enable runs.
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
    VideoReplayDetailActivity target = this.target;
    // Throws on a repeated call, because target is cleared immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.info = null;
    target.titleTv = null;
    target.startTimeTv = null;
    target.stopTimeTv = null;
    target.edtName = null;
    target.tvType = null;
    target.tvCutTime = null;

    // The listeners are removed through the saved views, which are the only handles on them, and
    // this drops the activity reference each listener captured.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    startTimeBtnView.setOnClickListener(null);
    startTimeBtnView = null;
    stopTimeBtnView.setOnClickListener(null);
    stopTimeBtnView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
