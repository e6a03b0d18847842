/*
 * Connects the play-time control activity to its title, refresh layout and two buttons, and
 * forwards back and add clicks to onViewClicked(View). Every id must resolve, or the constructor
 * throws partway through. unbind() reverses the binding a single time, nulling four fields and
 * removing two listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

/**
 * Binds PlayTimeControlActivity's 4 view fields and the clicks of 2 views and clears them on
 * unbind.
 */
public class PlayTimeControlActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(), so the guard there catches a repeated call.
   */
  private PlayTimeControlActivity target;

  private View backBtnView;
  private View addBtnView;

  @UiThread
  public PlayTimeControlActivity_ViewBinding(PlayTimeControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayTimeControlActivity_ViewBinding(final PlayTimeControlActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    // Here add_btn is cast to TextView, whereas NoticeActivity_ViewBinding casts its add_btn to
    // ImageView. Each layout must match its own binding.
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last, after both listeners are already attached.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTimeControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.addBtn = null;
    target.frefreshLayout = null;

    // Detaching the listeners drops the activity reference each one captured in the constructor.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
