/*
 * Holds one point row: kind and regdate as Strings, and the point amount as a double.
 */
package com.module.common.http.resdata;

public class ResMyPointItem {


    String kind;
    double pointFloat;
    String regdate;

    public String getKind() {
        return kind;
    }

    public double getPointFloat() {
        return pointFloat;
    }

    public String getRegdate() {
        return regdate;
    }
}
