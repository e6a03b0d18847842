/*
 * Looks up the dish image and name views of a RecipesListAdapter.Holder by id and assigns them to
 * its fields. ButterKnife.bind finds this class by the holder's class name with _ViewBinding
 * appended. unbind clears both fields and the target.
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

public class RecipesListAdapter$Holder_ViewBinding implements Unbinder {
  private RecipesListAdapter.Holder target;

  @UiThread
  public RecipesListAdapter$Holder_ViewBinding(RecipesListAdapter.Holder target, View source) {
    this.target = target;

    target.dishesImage = Utils.findRequiredViewAsType(source, R.id.dishes_image, "field 'dishesImage'", ImageView.class);
    // Throws if dishes_name_tv is missing or is not a TextView.
    target.dishesNameTv = Utils.findRequiredViewAsType(source, R.id.dishes_name_tv, "field 'dishesNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipesListAdapter.Holder target = this.target;
    // unbind works once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishesImage = null;
    target.dishesNameTv = null;
  }
}
