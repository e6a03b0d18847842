/*
 * Connects the send_image view of a picture cell holder to its field and clears it on unbind.
 * Binding throws if the view is missing or is not an ImageView; unbind throws if called twice.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds the picture cell of item_send_image by id.
 */
public class SendClassNewsAdapter$ImageHolder_ViewBinding implements Unbinder {
  private SendClassNewsAdapter.ImageHolder target;

  @UiThread
  public SendClassNewsAdapter$ImageHolder_ViewBinding(SendClassNewsAdapter.ImageHolder target, View source) {
    this.target = target;

    target.sendImage = Utils.findRequiredViewAsType(source, R.id.send_image, "field 'sendImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendClassNewsAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a later unbind hits the check above.
    this.target = null;

    target.sendImage = null;
  }
}
