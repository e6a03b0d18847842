/*
 * Binds the four view fields of an AlbumListAdapter.AlbumHolder by looking up required views by id
 * in the source view and casting them to the declared types, then nulls them again in unbind. The
 * constructor fills the fields and unbind releases them. A second unbind finds target already null
 * and throws IllegalStateException, so each binding can be released only once.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AlbumListAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private AlbumListAdapter.AlbumHolder target;

  @UiThread
  public AlbumListAdapter$AlbumHolder_ViewBinding(AlbumListAdapter.AlbumHolder target,
      View source) {
    this.target = target;

    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.albumNameTv = Utils.findRequiredViewAsType(source, R.id.album_name_tv, "field 'albumNameTv'", TextView.class);
    target.albumNumberTv = Utils.findRequiredViewAsType(source, R.id.album_number_tv, "field 'albumNumberTv'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListAdapter.AlbumHolder target = this.target;
    // Reading target into a local and clearing this.target before nulling the fields is what turns
    // any later unbind into the IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.albumNameTv = null;
    target.albumNumberTv = null;
    target.itemBtn = null;
  }
}
