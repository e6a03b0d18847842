/*
 * Connects a HealthRecordSelectAdapter.Holder to the views of its item layout and later
 * disconnects them. The constructor finds eleven views in the source view by resource id and
 * stores each one into the holder: the card, name, image and tag views, plus the checkbox and the
 * label image. unbind drops the holder reference and nulls the same eleven fields. It succeeds
 * only once per instance.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class HealthRecordSelectAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that state is what makes a repeated unbind throw.
   */
  private HealthRecordSelectAdapter.Holder target;

  @UiThread
  public HealthRecordSelectAdapter$Holder_ViewBinding(HealthRecordSelectAdapter.Holder target,
      View source) {
    this.target = target;

    target.babyImage = Utils.findRequiredViewAsType(source, R.id.baby_image, "field 'babyImage'", ImageView.class);
    target.babyNameTv = Utils.findRequiredViewAsType(source, R.id.baby_name_tv, "field 'babyNameTv'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", CardView.class);
    target.tagOneTv = Utils.findRequiredViewAsType(source, R.id.tag_one_tv, "field 'tagOneTv'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", CardView.class);
    target.tagTwoTv = Utils.findRequiredViewAsType(source, R.id.tag_two_tv, "field 'tagTwoTv'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", CardView.class);
    target.tagMoreTv = Utils.findRequiredViewAsType(source, R.id.tag_more_tv, "field 'tagMoreTv'", TextView.class);
    target.tagMore = Utils.findRequiredViewAsType(source, R.id.tag_more, "field 'tagMore'", CardView.class);
    // The checkbox and label lookups are as strict as the rest: a missing id or a wrong class
    // throws here, so the bound layout must contain both.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordSelectAdapter.Holder target = this.target;
    // Throwing instead of returning makes a double unbind show up rather than pass silently.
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
    target.checkbox = null;
    target.label = null;
  }
}
