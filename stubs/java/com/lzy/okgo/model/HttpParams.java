// Stand-in for the OkGo library (com.lzy.okgo): a set of text parameters.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    private final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // Nothing here reads these; unlike the library, no request takes an HttpParams.
        urlParamsMap.put(key, value);
    }
}
