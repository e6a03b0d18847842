/*
 * Binds the video-player activity's VLC video view, info text, title area, player and list
 * containers, and refresh layout, and forwards back clicks to onViewClicked(View). Only back_btn
 * gets a listener; the other views are just stored for the activity. unbind() runs once and leaves
 * all eight fields null.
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
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import org.videolan.vlc.VlcVideoView;

/**
 * Binds VideoPlayActivity's 8 view fields and the click of 1 view and clears them on unbind.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Kept so unbind() can remove the back listener after the activity's field is cleared.
   */
  private View backBtnView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // R.id.player must be a VlcVideoView, or the typed lookup throws naming 'vlcVideoPlayer'.
    target.vlcVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'vlcVideoPlayer'", VlcVideoView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoTv'", TextView.class);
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
    // rltitle, rlPlayer and rlList are all cast to RelativeLayout, so changing any of them to
    // another container in the layout makes these lookups throw.
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rltitle'", RelativeLayout.class);
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind() throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vlcVideoPlayer = null;
    target.infoTv = null;
    target.backBtn = null;
    target.titleTv = null;
    target.rltitle = null;
    target.rlPlayer = null;
    target.rlList = null;
    target.frefreshLayout = null;

    // Removing the listener frees the activity reference that it captured.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
