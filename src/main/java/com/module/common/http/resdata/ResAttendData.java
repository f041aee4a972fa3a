/*
 * Wraps an attendance event reply: a result string, its message, and the nested event object
 * returned by getAttend_evt.
 */
package com.module.common.http.resdata;

public class ResAttendData {
    ResAttend_evt attend_evt;
    String result;
    String result_msg;

    public ResAttend_evt getAttend_evt() {
        return this.attend_evt;
    }

    public String getResult() {
        return this.result;
    }

    public String getResult_msg() {
        return this.result_msg;
    }
}
