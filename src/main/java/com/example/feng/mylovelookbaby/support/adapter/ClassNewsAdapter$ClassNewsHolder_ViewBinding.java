/*
 * Binds the news row holder's views: the constructor finds each required view in the row's root by
 * its id and stores it in the matching holder field, and unbind later clears those same fields.
 * The constructor has to run before the holder's setData reads any of these fields. unbind may run
 * only once for each binding, because a second call throws.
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
import com.example.uilibrary.expandview.ExpandListView;
import com.example.uilibrary.ninergridview.NineGridView;

public class ClassNewsAdapter$ClassNewsHolder_ViewBinding implements Unbinder {
  private ClassNewsAdapter.ClassNewsHolder target;

  /**
   * Each lookup requires the view to exist with the given type, so a missing or mismatched view
   * makes the bind fail here instead of showing up later as a null field in setData.
   */
  @UiThread
  public ClassNewsAdapter$ClassNewsHolder_ViewBinding(ClassNewsAdapter.ClassNewsHolder target, View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'nineGrid'", NineGridView.class);
    target.pointNumberTv = Utils.findRequiredViewAsType(source, R.id.point_number_tv, "field 'pointNumberTv'", TextView.class);
    target.pointBtn = Utils.findRequiredViewAsType(source, R.id.point_btn, "field 'pointBtn'", ImageView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", ImageView.class);
    target.pointPersonTv = Utils.findRequiredViewAsType(source, R.id.point_person_tv, "field 'pointPersonTv'", TextView.class);
    target.pointLabel = Utils.findRequiredViewAsType(source, R.id.point_label, "field 'pointLabel'", ImageView.class);
    target.pointPersonLayout = Utils.findRequiredViewAsType(source, R.id.point_person_layout, "field 'pointPersonLayout'", LinearLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ExpandListView.class);
    target.tv_del_news = Utils.findRequiredViewAsType(source, R.id.tv_del_news, "field 'tv_del_news'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before resetting the views, so this binding
    // counts as cleared once the reset starts.
    ClassNewsAdapter.ClassNewsHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null here, which drops the holder's
    // references to the row's views.
    target.headImage = null;
    target.nameTv = null;
    target.createTimeTv = null;
    target.contentTv = null;
    target.nineGrid = null;
    target.pointNumberTv = null;
    target.pointBtn = null;
    target.commentBtn = null;
    target.pointPersonTv = null;
    target.pointLabel = null;
    target.pointPersonLayout = null;
    target.commentList = null;
    target.tv_del_news = null;
  }
}
