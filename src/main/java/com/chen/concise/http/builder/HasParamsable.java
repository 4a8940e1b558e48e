/*
 * Builder contract for setting request parameters, either as a whole map or one key-value pair.
 */
package com.chen.concise.http.builder;

import java.util.Map;

public interface HasParamsable {
    BaseRequestBuilder params(Map<String, String> params);

    BaseRequestBuilder addParams(String key, String val);
}
