package com.example.feng.mylovelookbaby.support.permission;

/**
 * 权限申请结果 回调
 */
public interface OnPermissionCallback {

    /**
     * 授权成功
     *
     * @param permission 权限
     */
    void onRequestAllow(String permission);

    /**
     * 授权失败
     *
     * @param permission 权限
     */
    void onRequestRefuse(String permission);

    /**
     * 授权失败并不再询问
     *
     * @param permission 权限
     */
    void onRequestNoAsk(String permission);

}
