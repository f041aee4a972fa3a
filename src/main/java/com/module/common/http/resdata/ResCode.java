package com.module.common.http.resdata;

/**
 * A code and its display name, such as a genre, a serial day or a question type.
 */
public class ResCode {

    String code;

    String name;

    public ResCode() {
    }

    public ResCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
