/*
 * Fills the six view fields of a school news holder from its item view and clears them again on
 * unbind. The constructor looks up each view by id under source and checks it against the field's
 * type. A layout that lacks one of these ids, or holds a different view type there, therefore
 * fails at bind time rather than on first use. unbind may run once per construction; a second call
 * throws.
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
import com.example.uilibrary.ninergridview.NineGridView;

/**
 * Binds SchoolNewsHolder fields to views in item_school_news by id.
 */
public class SchoolNewsAdapter$SchoolNewsHolder_ViewBinding implements Unbinder {
  private SchoolNewsAdapter.SchoolNewsHolder target;

  @UiThread
  public SchoolNewsAdapter$SchoolNewsHolder_ViewBinding(SchoolNewsAdapter.SchoolNewsHolder target, View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'nineGrid'", NineGridView.class);
    target.tvDelNews = Utils.findRequiredViewAsType(source, R.id.tv_del_news, "field 'tvDelNews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolNewsAdapter.SchoolNewsHolder target = this.target;
    // target is nulled before the fields, so this check is what makes a repeated unbind throw an
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.nameTv = null;
    target.createTimeTv = null;
    target.contentTv = null;
    target.nineGrid = null;
    target.tvDelNews = null;
  }
}
