/*
 * Looks up the three views of a user list row inside its root view and stores them on the holder's
 * fields, then clears those fields again on unbind. The constructor fills the fields, and unbind
 * may then run once per binding object.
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

public class UserAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It is set to null on unbind, so a second unbind
   * call can be detected.
   */
  private UserAdapter.HomeViewHolder target;

  @UiThread
  public UserAdapter$HomeViewHolder_ViewBinding(UserAdapter.HomeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the given
    // class, so a layout mismatch fails here and not later.
    target.itemLable = Utils.findRequiredViewAsType(source, R.id.item_lable, "field 'itemLable'", ImageView.class);
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.HomeViewHolder target = this.target;
    // Clearing this.target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLable = null;
    target.itemTv = null;
    target.itemBtn = null;
  }
}
