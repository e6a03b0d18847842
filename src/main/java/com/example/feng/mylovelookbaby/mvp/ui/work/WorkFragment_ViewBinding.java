/*
 * Wires WorkFragment's eleven view fields from a root view supplied by the caller. Clicks on six
 * LinearLayout entries (sign in, health record, message, notice, play control, address book) go to
 * the fragment's onViewClicked(View). There is no constructor taking only the fragment, so the
 * caller must pass the inflated root. All six listeners share one method, so the fragment must
 * branch on the clicked view. unbind undoes the constructor once: it nulls all eleven fields, then
 * detaches the six listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Binds WorkFragment's 11 view fields and the clicks of 6 views and clears them on unbind.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it first so a repeat call fails fast.
   */
  private WorkFragment target;

  /**
   * One reference per clickable view, kept only so unbind can call setOnClickListener(null) on
   * each.
   */
  private View signInBtnView;
  private View healthRecordBtnView;
  private View messageBtnView;
  private View noticeBtnView;
  private View playControlBtnView;
  private View addressBookBtnView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    // The refresh layout is bound as the support SwipeRefreshLayout, so the view in the layout
    // must be that class or a subclass.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", SwipeRefreshLayout.class);
    // The sign-in entry is a LinearLayout used as a button: castView enforces the LinearLayout
    // type, and the same view object is both the field and the listener host.
    view = Utils.findRequiredView(source, R.id.sign_in_btn, "field 'signInBtn' and method 'onViewClicked'");
    target.signInBtn = Utils.castView(view, R.id.sign_in_btn, "field 'signInBtn'", LinearLayout.class);
    signInBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on
    // the main thread, so quick repeated taps on these entries trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_record_btn, "field 'healthRecordBtn' and method 'onViewClicked'");
    target.healthRecordBtn = Utils.castView(view, R.id.health_record_btn, "field 'healthRecordBtn'", LinearLayout.class);
    healthRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_btn, "field 'messageBtn' and method 'onViewClicked'");
    target.messageBtn = Utils.castView(view, R.id.message_btn, "field 'messageBtn'", LinearLayout.class);
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_btn, "field 'noticeBtn' and method 'onViewClicked'");
    target.noticeBtn = Utils.castView(view, R.id.notice_btn, "field 'noticeBtn'", LinearLayout.class);
    noticeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_control_btn, "field 'playControlBtn' and method 'onViewClicked'");
    target.playControlBtn = Utils.castView(view, R.id.play_control_btn, "field 'playControlBtn'", LinearLayout.class);
    playControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_book_btn, "field 'addressBookBtn' and method 'onViewClicked'");
    target.addressBookBtn = Utils.castView(view, R.id.address_book_btn, "field 'addressBookBtn'", LinearLayout.class);
    addressBookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // emptyLayout is looked up last and takes no listener.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // target is null only after a previous unbind, so this makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.topBar = null;
    target.ultraViewpager = null;
    target.frefreshLayout = null;
    target.signInBtn = null;
    target.healthRecordBtn = null;
    target.messageBtn = null;
    target.noticeBtn = null;
    target.playControlBtn = null;
    target.addressBookBtn = null;
    target.emptyLayout = null;

    // Detaching is needed because each anonymous listener holds the fragment directly and would
    // keep calling onViewClicked after the fields were cleared.
    signInBtnView.setOnClickListener(null);
    signInBtnView = null;
    healthRecordBtnView.setOnClickListener(null);
    healthRecordBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    noticeBtnView.setOnClickListener(null);
    noticeBtnView = null;
    playControlBtnView.setOnClickListener(null);
    playControlBtnView = null;
    addressBookBtnView.setOnClickListener(null);
    addressBookBtnView = null;
  }
}
