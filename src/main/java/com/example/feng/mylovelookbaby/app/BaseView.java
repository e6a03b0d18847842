package com.example.feng.mylovelookbaby.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Operations a presenter may call on its screen. detachVeiw keeps its spelling, since
 * implementations override it by that name.
 */
public interface BaseView {

	/**
	 *  绑定view
	 */
	public Context attachView();

	/**
	 * 获取Tag
	 */
	public String getViewTag();

	/**
	 * 详解：释放资源
	 */
	public void detachVeiw();

	/**
	 * 详解：隐藏键盘
	 * @param view
	 */
	public void hideKeyboard(View view);

	/**
	 * 展示ProgressBar
	 */
	public void showProgress(String str);

	/**
	 * 更新ProgressBar
	 */
	public void updateProgress(String str);


	/**
	 * 隐藏ProgressBar
	 */
	public void stopProgress();

	/**
	 * 显示SnackBar
	 *
	 * @param msg 要显示的字符串
	 */
	public void showSnackBar(String msg);

	/**
	 * 显示SnackBar
	 *
	 * @param msg 要显示的字符串ID
	 */
	public void showSnackBar(int msg);

	/**
	 * 显示Toast
	 *
	 * @param resId 要显示的字符串ID
	 */
	public void showShortToast(int resId);


	/**
	 * 显示Toast
	 *
	 * @param msg 要显示的字符串
	 */
	public void showShortToast(String msg);

	/**
	 * 登录时间过期
	 */
	public void loginOutTime();

	/**
	 * 打开Activity
	 *
	 * @param intent activity跳转参数
	 */
	public void openActivity(Intent intent);

	/**
	 * 关闭Activity
	 */
	public void finishActivity();
}
