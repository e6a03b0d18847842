/*
 * Fills AddAlbumPhotoHolder's selectImage from a given root view and clears it on unbind. There is
 * no one-argument form, so the caller supplies the view; the holder passes its itemView.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AddAlbumPhotoAdapter$AddAlbumPhotoHolder_ViewBinding implements Unbinder {
  private AddAlbumPhotoAdapter.AddAlbumPhotoHolder target;

  @UiThread
  public AddAlbumPhotoAdapter$AddAlbumPhotoHolder_ViewBinding(AddAlbumPhotoAdapter.AddAlbumPhotoHolder target,
      View source) {
    this.target = target;

    // Throws if select_image is missing from that view or is not an ImageView.
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlbumPhotoAdapter.AddAlbumPhotoHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectImage = null;
  }
}
