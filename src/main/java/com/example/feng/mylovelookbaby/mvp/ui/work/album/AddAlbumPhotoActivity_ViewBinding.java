/*
 * Binds eight AddAlbumPhotoActivity fields, searching its decor view or a given root, and forwards
 * clicks on the back button, send button and update-album layout to onViewClicked(View). The three
 * listeners share that method, so the activity must branch on the view it gets. The refresh
 * layout, album name, background image and top bar are looked up only. unbind clears the eight
 * fields and the three listeners, and a second call throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

/**
 * Binds AddAlbumPhotoActivity's 8 view fields and the clicks of 3 views and clears them on unbind.
 */
public class AddAlbumPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value is how unbind detects that it already ran.
   */
  private AddAlbumPhotoActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these three views.
   */
  private View backBtnView;
  private View sendBtnView;
  private View updateAlbumBtnView;

  @UiThread
  public AddAlbumPhotoActivity_ViewBinding(AddAlbumPhotoActivity target) {
    // Delegates with the window's decor view, which needs the activity's content view in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAlbumPhotoActivity_ViewBinding(final AddAlbumPhotoActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as FRefreshLayout; castView throws IllegalStateException if the view at this id has
    // another class.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
    target.albumNameTv = Utils.findRequiredViewAsType(source, R.id.album_name_tv, "field 'albumNameTv'", TextView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    // update_album_btn is a LinearLayout acting as a button; castView rejects any other class with
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.update_album_btn, "field 'updateAlbumBtn' and method 'onViewClicked'");
    target.updateAlbumBtn = Utils.castView(view, R.id.update_album_btn, "field 'updateAlbumBtn'", LinearLayout.class);
    updateAlbumBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topBar is bound last and only as a field, with no listener.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlbumPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.sendBtn = null;
    target.frefreshLayout = null;
    target.albumNameTv = null;
    target.bgImage = null;
    target.updateAlbumBtn = null;
    target.topBar = null;

    // Detached after the fields are nulled so that no listener can call onViewClicked on the
    // activity once its views are gone.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    updateAlbumBtnView.setOnClickListener(null);
    updateAlbumBtnView = null;
  }
}
