/*
 * Binds the four views of a MainAdapter.Holder by id and clears them again. ButterKnife.bind,
 * called in the holder's constructor, finds this class by the holder's class name with
 * _ViewBinding appended. The constructor fills the holder's fields. unbind nulls them, and it may
 * be called only once.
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

public class MainAdapter$Holder_ViewBinding implements Unbinder {
  private MainAdapter.Holder target;

  @UiThread
  public MainAdapter$Holder_ViewBinding(MainAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // type. The exception message names the field.
    target.itemLable = Utils.findRequiredViewAsType(source, R.id.item_lable, "field 'itemLable'", ImageView.class);
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
    target.itemContentTv = Utils.findRequiredViewAsType(source, R.id.item_content_tv, "field 'itemContentTv'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdapter.Holder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLable = null;
    target.itemTv = null;
    target.itemContentTv = null;
    target.itemBtn = null;
  }
}
