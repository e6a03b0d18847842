/*
 * ButterKnife binding for AlbumAdapter.AlbumHolder. The constructor looks up the six required
 * views (background image, photo count, name, creation time, card and delete button) in the item
 * view and stores each one on the holder. unbind drops the target reference first and then nulls
 * every field, so stale views are released.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AlbumAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private AlbumAdapter.AlbumHolder target;

  @UiThread
  public AlbumAdapter$AlbumHolder_ViewBinding(AlbumAdapter.AlbumHolder target, View source) {
    this.target = target;

    // Every lookup is required, so if item_album lacks any of these ids, binding throws and names
    // the missing field.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.photoNumberTv = Utils.findRequiredViewAsType(source, R.id.photo_number_tv, "field 'photoNumberTv'", TextView.class);
    target.albumNameTv = Utils.findRequiredViewAsType(source, R.id.album_name_tv, "field 'albumNameTv'", TextView.class);
    target.albumCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.album_create_time_tv, "field 'albumCreateTimeTv'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumAdapter.AlbumHolder target = this.target;
    // The target becomes null after the first unbind, so unbinding twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.photoNumberTv = null;
    target.albumNameTv = null;
    target.albumCreateTimeTv = null;
    target.cardView = null;
    target.deleteBtn = null;
  }
}
