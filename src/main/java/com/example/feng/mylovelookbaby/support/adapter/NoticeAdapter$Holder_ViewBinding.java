/*
 * Looks up the title, content, time and delete views of a NoticeAdapter.Holder by id and stores
 * them in its fields. ButterKnife.bind finds this class by the holder's class name with
 * _ViewBinding appended. unbind sets them back to null.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class NoticeAdapter$Holder_ViewBinding implements Unbinder {
  private NoticeAdapter.Holder target;

  @UiThread
  public NoticeAdapter$Holder_ViewBinding(NoticeAdapter.Holder target, View source) {
    this.target = target;

    target.noticeTitleTv = Utils.findRequiredViewAsType(source, R.id.notice_title_tv, "field 'noticeTitleTv'", TextView.class);
    target.noticeContentTv = Utils.findRequiredViewAsType(source, R.id.notice_content_tv, "field 'noticeContentTv'", TextView.class);
    target.noticeTimeTv = Utils.findRequiredViewAsType(source, R.id.notice_time_tv, "field 'noticeTimeTv'", TextView.class);
    // The delete view is looked up as a TextView; a missing id or another type throws, naming the
    // field.
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.Holder target = this.target;
    // unbind works once; the next call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTitleTv = null;
    target.noticeContentTv = null;
    target.noticeTimeTv = null;
    target.deleteBtn = null;
  }
}
