/*
 * Groups three single-method dialog callbacks (dismiss, select by position, submit); the outer
 * interface declares no methods.
 */
package com.example.feng.mylovelookbaby.support.other;

public interface OnDialogSelectListener {
    //取消监听
    interface OnDissmissListener {
        void onDismissListener();
    }

    //选中监听
    interface OnSelectListener {
        void onSelectListener(int postion);
    }

    interface OnSubmitListener {
        void onSubmitListener();
    }


}
