/*
 * Connects the five view fields of a dish row holder to their views by id and type: the image, the
 * name, the count and the minus and plus buttons. A field whose view is missing or of another type
 * fails with the field name in the message. unbind nulls those fields and the target, and throws
 * when called again after the target is cleared.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class DishesListAdapter$Holder_ViewBinding implements Unbinder {
  private DishesListAdapter.Holder target;

  @UiThread
  public DishesListAdapter$Holder_ViewBinding(DishesListAdapter.Holder target, View source) {
    this.target = target;

    target.dishesImage = Utils.findRequiredViewAsType(source, R.id.dishes_image, "field 'dishesImage'", ImageView.class);
    target.dishesNameTv = Utils.findRequiredViewAsType(source, R.id.dishes_name_tv, "field 'dishesNameTv'", TextView.class);
    target.dishesRemoveBtn = Utils.findRequiredViewAsType(source, R.id.dishes_remove_btn, "field 'dishesRemoveBtn'", ImageView.class);
    target.dishesNumberTv = Utils.findRequiredViewAsType(source, R.id.dishes_number_tv, "field 'dishesNumberTv'", TextView.class);
    target.dishesAddBtn = Utils.findRequiredViewAsType(source, R.id.dishes_add_btn, "field 'dishesAddBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesListAdapter.Holder target = this.target;
    // The null target also serves as the sign that the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishesImage = null;
    target.dishesNameTv = null;
    target.dishesRemoveBtn = null;
    target.dishesNumberTv = null;
    target.dishesAddBtn = null;
  }
}
