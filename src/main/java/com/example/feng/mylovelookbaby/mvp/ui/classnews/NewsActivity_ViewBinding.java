/*
 * Connects NewsActivity's layout to its fields. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set. The back, camera, school news and
 * class news buttons all send their taps to one method, onViewClicked(View), passing the tapped
 * view. unbind nulls every field and detaches every listener, and it throws if called a second
 * time.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.viewpager.MyViewPager;

/**
 * Binds NewsActivity's 10 view fields and the clicks of 4 views and clears them on unbind.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners. The activity's
   * typed fields are nulled before them.
   */
  private View backBtnView;
  private View cameraBtnView;
  private View schoolNewsBtnView;
  private View classNewsBtnView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // The decor view is the window's top view, so every view of the content set earlier can be
    // found from it. Calling this before the content is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View. That one lookup then serves the typed field, the
    // saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this same method. The view passed in is the only thing that
        // tells the taps apart.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'cameraBtn' and method 'onViewClicked'");
    target.cameraBtn = Utils.castView(view, R.id.camera_btn, "field 'cameraBtn'", ImageView.class);
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and the text are bound as fields only and get no listener. Only the LinearLayout
    // button receives taps.
    target.schoolNewsImage = Utils.findRequiredViewAsType(source, R.id.school_news_image, "field 'schoolNewsImage'", ImageView.class);
    target.schoolNewsTv = Utils.findRequiredViewAsType(source, R.id.school_news_tv, "field 'schoolNewsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_news_btn, "field 'schoolNewsBtn' and method 'onViewClicked'");
    target.schoolNewsBtn = Utils.castView(view, R.id.school_news_btn, "field 'schoolNewsBtn'", LinearLayout.class);
    schoolNewsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classNewsImage = Utils.findRequiredViewAsType(source, R.id.class_news_image, "field 'classNewsImage'", ImageView.class);
    target.classNewsTv = Utils.findRequiredViewAsType(source, R.id.class_news_tv, "field 'classNewsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_news_btn, "field 'classNewsBtn' and method 'onViewClicked'");
    target.classNewsBtn = Utils.castView(view, R.id.class_news_btn, "field 'classNewsBtn'", LinearLayout.class);
    classNewsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // A second call fails here. Clearing this.target first drops the binding's hold on the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.cameraBtn = null;
    target.schoolNewsImage = null;
    target.schoolNewsTv = null;
    target.schoolNewsBtn = null;
    target.classNewsImage = null;
    target.classNewsTv = null;
    target.classNewsBtn = null;
    target.viewPager = null;

    // Detaching the listeners keeps the views, which may outlive this binding, from calling back
    // into the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    schoolNewsBtnView.setOnClickListener(null);
    schoolNewsBtnView = null;
    classNewsBtnView.setOnClickListener(null);
    classNewsBtnView = null;
  }
}
