/*
 * Result codes the server sends in result_code, written in hex. MyCallback maps each to its own
 * message; JsonCallback accepts only RESULT_SUCCESS and singles out RESULT_FAIL.
 */
package com.example.feng.mylovelookbaby.support.http;

public class ResponseCode {
    public static final int RESULT_SUCCESS = 0x0000;// 成功
    public static final int RESULT_FAIL = 0x0001;// 失败

    public static final int RESULT_ACCOUNT_EXIST = 0x0065;// 账号已经存在
    public static final int RESULT_ACCOUNT_NOT_EXIST = 0x0066;// 账号不存在
    public static final int RESULT_ACCOUNT_FREEZE = 0x0067;// 账号无效被冻结
    public static final int RESULT_ACCOUNT_OR_PW_ERROR = 0x0068;// 用户名或密码错误
    public static final int RESULT_VALIDATE_CODE_ERROR = 0x0069;// 验证码错误
    public static final int RESULT_VALIDATE_PHONE_ERROR = 0x006A;// 手机号码有误，
    public static final int RESULT_VALIDATE_TIME_ERROR = 0X012D;//时间设置有误
}
