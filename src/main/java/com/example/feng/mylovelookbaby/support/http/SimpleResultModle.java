/*
 * Gson target with only result_code and result_desc, used by JsonCallback for Void payloads;
 * toResultModle copies both into a ResultModle without data.
 */
package com.example.feng.mylovelookbaby.support.http;

import java.io.Serializable;

public class SimpleResultModle implements Serializable {
    public int result_code;
    public String result_desc;

    public ResultModle toResultModle() {
        ResultModle lzyResponse = new ResultModle();
        lzyResponse.result_code = result_code;
        lzyResponse.result_desc = result_desc;
        return lzyResponse;
    }
}
