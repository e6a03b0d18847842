package com.example.feng.mylovelookbaby.support.http;

import java.io.Serializable;

/**
 * The reply envelope of the JSON API: a result code, its description and the data.
 */
public class ResultModle<T> implements Serializable {

    public int result_code;//结果码 0成功
    public String result_desc;//结果描述
    /**
     * T is erased at runtime, so a parser needs the full generic type to build result_data.
     */
    public T result_data;//结果数据

    /**
     * The paging of a list reply, sent as "pageResult" next to the data.
     */
    public static class PageResult implements Serializable {

        /**
         * There is no setter, so this stays 0 unless a JSON parser fills it by reflection.
         */
        private int totalPage;//总页数

        public int getTotalPage() {
            return totalPage;
        }
    }
}
