/*
 * Connects ClassNewsFragment's frefreshLayout field to the view with id frefresh_layout, and
 * clears it again when unbound. The constructor does the lookup on the given root view, and unbind
 * must then be called exactly once, since a second call throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

public class ClassNewsFragment_ViewBinding implements Unbinder {
  private ClassNewsFragment target;

  @UiThread
  public ClassNewsFragment_ViewBinding(ClassNewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view with that id is missing or is not an
    // FRefreshLayout; the quoted field name appears in that error message.
    target.frefreshLayout = Utils.findRequiredViewAsType(source, R.id.frefresh_layout, "field 'frefreshLayout'", FRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNewsFragment target = this.target;
    // Clearing target marks the binding as used up, so any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frefreshLayout = null;
  }
}
