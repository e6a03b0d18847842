package com.example.feng.mylovelookbaby.support.rxbus;

/**
 * Description:    RxBus传递整的常量(弄单独一个类,也能方便看清所有通过RxBus传递的数据)
 */

public class RxConstants {

    /**
     * 已加载全部评论
     */
    public static final int LOADED_ALL_COMMENT_CODE = 1000;

    /**已加载全部评论时的提示信息*/
    public  static  final String LOADED_ALL_COMMENT_MSG = "我是有底线的QAQ";

    /**
     * 接收视频id
     */
    public static final int ACCEPT_VIDEO_DATAID = 0;

    /**
     * 加载数据成功
     */
    public static final int LOADED_DATA_CODE = 1002;

    /**
     * 加载视频还是图片
     */
    public static final int LOADED_VIDEO_PIC_CODE = 1003;

    /**
     * 被返回键掉
     */
    public static final int BACK_PRESSED_CODE = 1004;

    /**
     * 被返回键掉
     */
    public static final String BACK_PRESSED_DATA = "backPressed";
}
