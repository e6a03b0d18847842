/*
 * Binds the views of VideoGroundPlayActivity to eleven of its fields, searching either its
 * window's decor view or a root passed in, and sends clicks on seven views to the one
 * onViewClicked(View) method. Every listener calls the same method with the clicked view, so the
 * activity has to tell the buttons apart by the view it receives. The comment, yes-download and
 * no-download controls get a listener but no field, while download_control_btn gets a field but no
 * listener. unbind reverses the constructor exactly once: it clears the fields, then drops the
 * seven listeners and the kept view references.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.videolan.vlc.VlcVideoView;

/**
 * Binds VideoGroundPlayActivity's 11 view fields and the clicks of 7 views and clears them on
 * unbind.
 */
public class VideoGroundPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a second unbind call throws instead of
   * touching a cleared activity.
   */
  private VideoGroundPlayActivity target;

  /**
   * Each of these seven views is held only so unbind can call setOnClickListener(null) on it; they
   * include the three views that have no field on the activity.
   */
  private View backBtnView;
  private View pointBtnView;
  private View sendBtnView;
  private View danmuControlBtnView;
  private View commentControlBtnView;
  private View yesDownloadControlBtnView;
  private View noDownloadControlBtnView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view has been set, or every required lookup throws.
   */
  @UiThread
  public VideoGroundPlayActivity_ViewBinding(VideoGroundPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoGroundPlayActivity_ViewBinding(final VideoGroundPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in its message,
    // when source holds no view with this id; castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_btn, "field 'pointBtn' and method 'onViewClicked'");
    target.pointBtn = Utils.castView(view, R.id.point_btn, "field 'pointBtn'", ImageView.class);
    pointBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", ImageView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pointNumberTv = Utils.findRequiredViewAsType(source, R.id.point_number_tv, "field 'pointNumberTv'", TextView.class);
    target.mediaControllerLayout = Utils.findRequiredViewAsType(source, R.id.media_controller_layout, "field 'mediaControllerLayout'", LinearLayout.class);
    // The player is bound as VlcVideoView, so the view at this id in the layout must be that class
    // or a subclass, or castView throws.
    target.vlcVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'vlcVideoPlayer'", VlcVideoView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoTv'", TextView.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku, "field 'danmakuView'", DanmakuView.class);
    // This control is looked up only as a field; unlike the danmu control below, no listener is
    // attached to it.
    target.download_control_btn = Utils.findRequiredViewAsType(source, R.id.download_control_btn, "field 'download_control_btn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.danmu_control_btn, "field 'danmuControlBtn' and method 'onViewClicked'");
    target.danmuControlBtn = Utils.castView(view, R.id.danmu_control_btn, "field 'danmuControlBtn'", ImageView.class);
    danmuControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is wired here; the activity has no field for this view, so it is reached
    // solely through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.comment_control_btn, "method 'onViewClicked'");
    commentControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_download_control_btn, "method 'onViewClicked'");
    yesDownloadControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_download_control_btn, "method 'onViewClicked'");
    noDownloadControlBtnView = view;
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
    VideoGroundPlayActivity target = this.target;
    // Throws if unbind already ran, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.pointBtn = null;
    target.commentEdit = null;
    target.sendBtn = null;
    target.pointNumberTv = null;
    target.mediaControllerLayout = null;
    target.vlcVideoPlayer = null;
    target.infoTv = null;
    target.danmakuView = null;
    target.download_control_btn = null;
    target.danmuControlBtn = null;

    // Each anonymous listener captured the activity directly rather than through this.target, so
    // it would keep calling onViewClicked after the fields above are null unless it is detached
    // here.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    pointBtnView.setOnClickListener(null);
    pointBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    danmuControlBtnView.setOnClickListener(null);
    danmuControlBtnView = null;
    commentControlBtnView.setOnClickListener(null);
    commentControlBtnView = null;
    yesDownloadControlBtnView.setOnClickListener(null);
    yesDownloadControlBtnView = null;
    noDownloadControlBtnView.setOnClickListener(null);
    noDownloadControlBtnView = null;
  }
}
