/*
 * Connects a NewsListAdapter.ListViewHolder to its two text views and later clears them. The
 * constructor looks up both by id and fails if either is missing or is not a TextView. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class NewsListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ListViewHolder target;

  @UiThread
  public NewsListAdapter$ListViewHolder_ViewBinding(NewsListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.gradeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_name_tv, "field 'gradeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameTv = null;
    target.gradeNameTv = null;
  }
}
