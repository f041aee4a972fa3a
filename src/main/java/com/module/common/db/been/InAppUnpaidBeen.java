package com.module.common.db.been;

/**
 * One stored in-app purchase request the server has not confirmed yet. reqBody is the request
 * body as stored, encrypted.
 */
public class InAppUnpaidBeen {
    String token ;
    String reqBody ;

    public String getToken() {
        return token;
    }

    public String getReqBody() {
        return reqBody;
    }
}
