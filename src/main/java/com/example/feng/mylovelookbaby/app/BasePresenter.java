/*
 * Presenter contract with a single data-initialization entry point.
 */
package com.example.feng.mylovelookbaby.app;

public interface BasePresenter {

	/**
	 * 初始化数据的方法
	 */
	public void initData();

}
