/*
 * Holds a raw body and a form map; the request classes send the body when it is non-null, else the
 * map.
 */
package com.module.common.http;

import java.util.HashMap;

public class HttpParams {
    protected String body;
    protected HashMap<String,String> params;

    public HttpParams(String body, HashMap<String,String> params){
        this.body = body;
        this.params = params;
    }

    public String getBody() {
        return body;
    }

    public HashMap<String,String> getParams() {
        return params;
    }
}
