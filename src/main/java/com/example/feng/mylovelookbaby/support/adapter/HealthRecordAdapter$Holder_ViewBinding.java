/*
 * Connects a HealthRecordAdapter.Holder to the views inside its item layout and later disconnects
 * them. The constructor looks up nine views in the source view by resource id and stores each one
 * into the matching holder field. unbind then drops the stored holder reference and nulls the same
 * nine fields. The constructor must run first, and unbind succeeds only once per instance.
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

public class HealthRecordAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. The constructor sets it and unbind nulls it, which is how a
   * second unbind is detected.
   */
  private HealthRecordAdapter.Holder target;

  @UiThread
  public HealthRecordAdapter$Holder_ViewBinding(HealthRecordAdapter.Holder target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is absent or the
    // view is not of the given class, and the quoted field name goes into that error message.
    target.babyImage = Utils.findRequiredViewAsType(source, R.id.baby_image, "field 'babyImage'", ImageView.class);
    target.babyNameTv = Utils.findRequiredViewAsType(source, R.id.baby_name_tv, "field 'babyNameTv'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", CardView.class);
    target.tagOneTv = Utils.findRequiredViewAsType(source, R.id.tag_one_tv, "field 'tagOneTv'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", CardView.class);
    target.tagTwoTv = Utils.findRequiredViewAsType(source, R.id.tag_two_tv, "field 'tagTwoTv'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", CardView.class);
    target.tagMoreTv = Utils.findRequiredViewAsType(source, R.id.tag_more_tv, "field 'tagMoreTv'", TextView.class);
    target.tagMore = Utils.findRequiredViewAsType(source, R.id.tag_more, "field 'tagMore'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordAdapter.Holder target = this.target;
    // Reading the field into a local first lets the holder's fields still be cleared after the
    // instance field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babyImage = null;
    target.babyNameTv = null;
    target.itemBtn = null;
    target.tagOneTv = null;
    target.tag1 = null;
    target.tagTwoTv = null;
    target.tag2 = null;
    target.tagMoreTv = null;
    target.tagMore = null;
  }
}
