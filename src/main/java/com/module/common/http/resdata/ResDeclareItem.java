package com.module.common.http.resdata;

/**
 * A report reason. select is the screen's own checked state and never comes from the server.
 */
public class ResDeclareItem {
    String code;
    String name;
    boolean select;

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
