/*
 * Butter Knife binding that looks up frefresh_layout in the given view and assigns it to the
 * fragment's frefreshLayout field. findRequiredViewAsType throws if the view is missing or is not
 * an FRefreshLayout, and unbind clears the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class SchoolNewsFragment_ViewBinding implements Unbinder {
  private SchoolNewsFragment target;

  @UiThread
  public SchoolNewsFragment_ViewBinding(SchoolNewsFragment target, View source) {
    this.target = target;

    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}
