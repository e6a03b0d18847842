/*
 * Builds and shows prompt dialogs through the uilibrary PromptDialog that each ShowDialogUtil
 * instance holds for its Activity, and turns button taps into calls on the caller's
 * OnDialogSelectListener callbacks. The constructor creates the dialog once, and every show method
 * reuses it, creating a new one only if the field is null. The two-button methods style a pair of
 * buttons the same way and pass them to showWarnAlert. The list method builds an action sheet with
 * a cancel entry followed by one button per string. A listener may be null, in which case its tap
 * does nothing.
 */
package com.example.feng.mylovelookbaby.support.utils;

import android.app.Activity;
import android.graphics.Color;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.uilibrary.dialog.PromptButton;
import com.example.uilibrary.dialog.PromptButtonListener;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

/**
 * 展示dialog
 */
public class ShowDialogUtil {
    /**
     * Gives the dialog its context and supplies the resources for the second button's text color.
     */
    private Activity activity;
    private PromptDialog promptDialog;

    /**
     * The dialog is created here, so activity must be non-null and able to host a dialog.
     */
    public ShowDialogUtil(Activity activity) {
        this.activity =activity;
        promptDialog =new PromptDialog(activity);
    }

    /**
     * 确定和取消操作
     */
    public void showDialog(String content,final OnDialogSelectListener.OnDissmissListener onDissmissListener,final OnDialogSelectListener.OnSubmitListener onSubmitListener){
        // Any exception while building or showing the dialog is logged and swallowed, so the
        // caller gets no sign that nothing appeared.
        try {
            if(promptDialog==null){
                promptDialog=new PromptDialog(activity);
            }
            // The confirm button calls onSubmitListener only when one was given.
            PromptButton bt1=new PromptButton("确定", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    if (onSubmitListener!=null){
                        onSubmitListener.onSubmitListener();
                    }
                }
            });
            bt1.setTextColor(Color.parseColor("#DAA520"));
            bt1.setTextSize(12);
            bt1.setFocusBacColor(Color.parseColor("#FAFAD2"));
            PromptButton bt2=new PromptButton("取消", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    if(onDissmissListener!=null){
                        onDissmissListener.onDismissListener();
                    }
                }
            });
            bt2.setTextColor(activity.getResources().getColor(R.color.text_show));
            bt2.setTextSize(12);
            bt2.setFocusBacColor(Color.parseColor("#FAFAD2"));
            // The cancel button is passed before the confirm button, and showWarnAlert places
            // them.
            promptDialog.showWarnAlert(content,bt2,bt1);
        }catch (Exception e){
            LogUtil.e("ShowDialogUtil.java","showDialog(行数：35)-->>[content, onDismissListener, onSubmitListener]"+e);
        }
    }
    /**
     * Same look as the confirm/cancel dialog, but the 删除 button reports through onSubmitListener
     * and the 修改 button through onDissmissListener, so callers must handle the modify action in
     * the dismiss callback.
     */
    public void showDeleteOrUpdateDialog(String content,final OnDialogSelectListener.OnDissmissListener onDissmissListener,final OnDialogSelectListener.OnSubmitListener onSubmitListener){
        try {
            if(promptDialog==null){
                promptDialog=new PromptDialog(activity);
            }
            PromptButton bt1=new PromptButton("删除", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    if (onSubmitListener!=null){
                        onSubmitListener.onSubmitListener();
                    }
                }
            });
            bt1.setTextColor(Color.parseColor("#DAA520"));
            bt1.setTextSize(12);
            bt1.setFocusBacColor(Color.parseColor("#FAFAD2"));
            PromptButton bt2=new PromptButton("修改", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    if(onDissmissListener!=null){
                        onDissmissListener.onDismissListener();
                    }
                }
            });
            bt2.setTextColor(activity.getResources().getColor(R.color.text_show));
            bt2.setTextSize(12);
            bt2.setFocusBacColor(Color.parseColor("#FAFAD2"));
            promptDialog.showWarnAlert(content,bt2,bt1);
        }catch (Exception e){
            LogUtil.e("ShowDialogUtil.java","showDialog(行数：35)-->>[content, onDismissListener, onSubmitListener]"+e);
        }
    }

    /**
     *
     * @param title             标题
     * @param contentList       选择条目列表
     * @param onDissmissListener    取消操作listener
     * @param onSelectListener      选中操作的listener
     */
    public void showDialog(String title, List<String> contentList, final OnDialogSelectListener.OnDissmissListener onDissmissListener, final OnDialogSelectListener.OnSelectListener onSelectListener){
        // contentList is read outside any try, so a null list throws NullPointerException; an
        // empty list shows nothing and calls no listener.
        int size = contentList.size();
        if(size>0){
            if(null==promptDialog){
                promptDialog=new PromptDialog(activity);
            }
            PromptButton cancle=new PromptButton("取消", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton button) {
                    if (onDissmissListener!=null){
                        onDissmissListener.onDismissListener();
                    }
                }
            });
            cancle.setTextColor(Color.parseColor("#0076ff"));
            // One slot more than the list: index 0 holds cancel and the items fill indices 1 to
            // size.
            PromptButton[] promptButtons = new PromptButton[size+1];
            promptButtons[0]=cancle;
            for (int i=1;i<size+1;i++){
                // Copied into a final local so the anonymous listener can capture it. Indices are
                // 1-based: for ["A","B"] the array holds 3 buttons, and tapping B passes 2.
                final int finalI = i;
                promptButtons[i] = new PromptButton(contentList.get(i-1), new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        if (onSelectListener!=null){
                            onSelectListener.onSelectListener(finalI);
                        }
                    }
                });
            }
            promptDialog.showAlertSheet(MyCommonUtil.getTextString(title),true, promptButtons);

        }
    }

    /**
     * Gives callers the same dialog instance that these methods show.
     */
    public PromptDialog getPromptDialog(){
        return promptDialog;
    }

    public Activity getActivity() {
        return activity;
    }
}
