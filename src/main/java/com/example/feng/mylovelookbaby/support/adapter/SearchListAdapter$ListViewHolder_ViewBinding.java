/*
 * Binds the name and phone text views of a SearchListAdapter row holder to its fields and clears
 * them again on unbind.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class SearchListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.ListViewHolder target;

  @UiThread
  public SearchListAdapter$ListViewHolder_ViewBinding(SearchListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view is not a TextView.
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.parentPhoneTv = Utils.findRequiredViewAsType(source, R.id.parent_phone_tv, "field 'parentPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.ListViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentNameTv = null;
    target.parentPhoneTv = null;
  }
}
