/*
 * Connects ClassXiangKqActivity's views to its fields and sends taps on back_btn and time_btn to
 * its onViewClicked(View). That method receives the tapped view and must tell the two apart by id.
 * The one-argument constructor searches the window's decor view, so the ids may sit anywhere in
 * the activity's layout. Each lookup throws if its id is absent or, for typed fields, the view has
 * another class. unbind reverses all of this and may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics.kaoqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds ClassXiangKqActivity's 8 view fields and the clicks of 2 views and clears them on unbind.
 */
public class ClassXiangKqActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ClassXiangKqActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View backBtnView;
  /**
   * time_btn has no field on the activity, so this reference is the only handle unbind has to it.
   */
  private View timeBtnView;

  @UiThread
  public ClassXiangKqActivity_ViewBinding(ClassXiangKqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassXiangKqActivity_ViewBinding(final ClassXiangKqActivity target, View source) {
    this.target = target;

    View view;
    target.dx = Utils.findRequiredViewAsType(source, R.id.dx, "field 'dx'", TextView.class);
    target.wdx = Utils.findRequiredViewAsType(source, R.id.wdx, "field 'wdx'", TextView.class);
    target.wdxsum = Utils.findRequiredViewAsType(source, R.id.wdxsum, "field 'wdxsum'", TextView.class);
    target.dxsum = Utils.findRequiredViewAsType(source, R.id.dxsum, "field 'dxsum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.qianrecyclerview = Utils.findRequiredViewAsType(source, R.id.qianrecyclerview, "field 'qianrecyclerview'", RecyclerView.class);
    target.weiqianrecyclerview = Utils.findRequiredViewAsType(source, R.id.weiqianrecyclerview, "field 'weiqianrecyclerview'", RecyclerView.class);
    // Looked up only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.time_btn, "method 'onViewClicked'");
    timeBtnView = view;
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
    ClassXiangKqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.dx = null;
    target.wdx = null;
    target.wdxsum = null;
    target.dxsum = null;
    target.backBtn = null;
    target.titleTv = null;
    target.qianrecyclerview = null;
    target.weiqianrecyclerview = null;

    // Each listener captures target, so removing them stops the views from calling into the
    // activity after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
  }
}
