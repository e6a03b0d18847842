/*
 * Looks up the fragment's views in the root view it is given, stores them in the fragment's fields
 * and sends taps on the get button to onViewClicked. unbind may run only once. After it, the four
 * fields are null and the button no longer calls back into the fragment.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.viewpager.MyViewPager;

/**
 * Binds ClassNewsPageFragment's 4 view fields and the click of 1 view and clears them on unbind.
 */
public class ClassNewsPageFragment_ViewBinding implements Unbinder {
  private ClassNewsPageFragment target;

  /**
   * Kept apart from target.getBtn so unbind can still detach the listener after that field is
   * nulled.
   */
  private View getBtnView;

  @UiThread
  public ClassNewsPageFragment_ViewBinding(final ClassNewsPageFragment target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. If the layout lacks the id, the lookup throws, naming the field and the method.
    view = Utils.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onViewClicked'");
    target.getBtn = Utils.castView(view, R.id.get_btn, "field 'getBtn'", TextView.class);
    getBtnView = view;
    // The debouncing listener ignores a repeated tap that comes before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view is routed here, so the handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNewsPageFragment target = this.target;
    // A second unbind fails here. The reference is cleared first, so the binding stops holding the
    // fragment even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.getBtn = null;
    target.tabTitle = null;
    target.viewPager = null;

    getBtnView.setOnClickListener(null);
    getBtnView = null;
  }
}
