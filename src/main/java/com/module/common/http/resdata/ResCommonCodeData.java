/*
 * Holds a single code_nm text value, exposed only through its getter.
 */
package com.module.common.http.resdata;

public class ResCommonCodeData {

    String code_nm;

    public String getCode_nm() {
        return code_nm;
    }
}
