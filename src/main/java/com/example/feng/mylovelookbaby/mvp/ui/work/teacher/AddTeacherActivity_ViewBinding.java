/*
 * Connects AddTeacherActivity's layout views to its fields. Taps on six of them (back, submit, the
 * head image and the birthday, sex and education rows) go to one onViewClicked(View), which
 * receives the tapped view and must branch on its id. The text and edit fields are only looked up.
 * Each lookup throws if its id is absent or the view is not of the expected class, so a layout
 * change that drops or retypes one of these ids fails as soon as the activity binds. unbind
 * reverses all of it and may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds AddTeacherActivity's 12 view fields and the clicks of 6 views and clears them on unbind.
 */
public class AddTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone, and a second
   * unbind throws.
   */
  private AddTeacherActivity target;

  /**
   * One reference per clickable view, held only so unbind can detach the listeners; each is nulled
   * with its listener.
   */
  private View backBtnView;
  private View submitBtnView;
  private View teacherHeadImageView;
  private View birthdayBtnView;
  private View sexBtnView;
  private View educationBtnView;

  @UiThread
  public AddTeacherActivity_ViewBinding(AddTeacherActivity target) {
    // Searching from the decor view covers the whole window, so the ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeacherActivity_ViewBinding(final AddTeacherActivity target, View source) {
    this.target = target;

    View view;
    // The plain View is fetched first so the same object both receives the listener and, after
    // castView checks that it is an ImageView, fills the field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Each listener captures target and passes the tapped view through, so a new clickable view
    // also needs a matching id case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is both a field, so the activity can show the picture, and a click target.
    view = Utils.findRequiredView(source, R.id.teacher_head_image, "field 'teacherHeadImage' and method 'onViewClicked'");
    target.teacherHeadImage = Utils.castView(view, R.id.teacher_head_image, "field 'teacherHeadImage'", ImageView.class);
    teacherHeadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields are bound for reading and writing text only; no listener is attached to them
    // here.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    // The birthday, sex and education rows are LinearLayouts that act as buttons, while the
    // matching TextViews show the chosen value.
    view = Utils.findRequiredView(source, R.id.birthday_btn, "field 'birthdayBtn' and method 'onViewClicked'");
    target.birthdayBtn = Utils.castView(view, R.id.birthday_btn, "field 'birthdayBtn'", LinearLayout.class);
    birthdayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_btn, "field 'sexBtn' and method 'onViewClicked'");
    target.sexBtn = Utils.castView(view, R.id.sex_btn, "field 'sexBtn'", LinearLayout.class);
    sexBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'educationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.education_btn, "field 'educationBtn' and method 'onViewClicked'");
    target.educationBtn = Utils.castView(view, R.id.education_btn, "field 'educationBtn'", LinearLayout.class);
    educationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeacherActivity target = this.target;
    // unbind is single-use; this check throws IllegalStateException on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind.
    target.backBtn = null;
    target.titleTv = null;
    target.submitBtn = null;
    target.teacherHeadImage = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.birthdayTv = null;
    target.birthdayBtn = null;
    target.sexTv = null;
    target.sexBtn = null;
    target.educationTv = null;
    target.educationBtn = null;

    // Listeners are cleared before the references are dropped, because each listener holds target
    // and the views could otherwise still call onViewClicked.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    teacherHeadImageView.setOnClickListener(null);
    teacherHeadImageView = null;
    birthdayBtnView.setOnClickListener(null);
    birthdayBtnView = null;
    sexBtnView.setOnClickListener(null);
    sexBtnView = null;
    educationBtnView.setOnClickListener(null);
    educationBtnView = null;
  }
}
