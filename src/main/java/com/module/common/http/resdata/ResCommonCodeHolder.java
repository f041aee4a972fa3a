/*
 * Wraps one ResCommonCode with a label string, and only the code has a getter.
 */
package com.module.common.http.resdata;

public class ResCommonCodeHolder {

    ResCommonCode commonCode;

    String label;

    public ResCommonCode getCommonCode() {
        return commonCode;
    }
}
