/*
 * Connects the album view holder's two image fields to the matching views in an item layout, and
 * clears them again later. The constructor looks up each view by id and assigns it straight into
 * the holder. unbind may run only once; a second call finds no target and throws.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ShowAlbumAdapter$ShowAlbumViewHolder_ViewBinding implements Unbinder {
  private ShowAlbumAdapter.ShowAlbumViewHolder target;

  @UiThread
  public ShowAlbumAdapter$ShowAlbumViewHolder_ViewBinding(ShowAlbumAdapter.ShowAlbumViewHolder target,
      View source) {
    this.target = target;

    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);
    target.deleteLabel = Utils.findRequiredViewAsType(source, R.id.delete_label, "field 'deleteLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAlbumAdapter.ShowAlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and then cleared first, so a repeated unbind fails at the
    // check above instead of touching the holder again.
    this.target = null;

    target.selectImage = null;
    target.deleteLabel = null;
  }
}
