/*
 * A label paired with a value, both text with getters only.
 */
package com.module.common.http.resdata;

public class ResCommonCode {

    String label;

    String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
