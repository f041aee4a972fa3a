/*
 * Response envelope of a load call: success, errorNo and message report the outcome, and data
 * carries the FBData page list; every field is read through getters only.
 */
package com.module.common.view.translate.data;

public class ResLodData {

    String login;
    boolean success;
    FBData data;
    int displayNo;
    int errorNo;
    String message;

    public FBData getData() {
        return data;
    }

    public int getDisplayNo() {
        return displayNo;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public String getLogin() {
        return login;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
