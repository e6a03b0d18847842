/*
 * Wires the eight view fields of the teacher list row holder to views in its layout, and clears
 * them again. The constructor resolves each field by id with a required lookup and a type cast. A
 * layout missing any of these ids therefore fails when the holder is built. unbind nulls the same
 * eight fields and throws if called a second time.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class TeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherListAdapter.ViewHolder target;

  @UiThread
  public TeacherListAdapter$ViewHolder_ViewBinding(TeacherListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dishesImage = Utils.findRequiredViewAsType(source, R.id.dishes_image, "field 'dishesImage'", ImageView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.teacherPhoneTv = Utils.findRequiredViewAsType(source, R.id.teacher_phone_tv, "field 'teacherPhoneTv'", TextView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.allocateClassBtn = Utils.findRequiredViewAsType(source, R.id.allocate_class_btn, "field 'allocateClassBtn'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
    // swipMenu is the row's swipe container; the adapter hands it to the delete callback.
    target.swipMenu = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipMenu'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the view fields means a repeated unbind hits the check above
    // rather than nulling the holder twice.
    this.target = null;

    target.dishesImage = null;
    target.teacherNameTv = null;
    target.teacherPhoneTv = null;
    target.classNameTv = null;
    target.allocateClassBtn = null;
    target.deleteBtn = null;
    target.itemBtn = null;
    target.swipMenu = null;
  }
}
