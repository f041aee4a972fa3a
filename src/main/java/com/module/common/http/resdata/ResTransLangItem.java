/*
 * Describes one language entry with four private strings and getters only. ResTransLangList and
 * ResTrepImageListInfo hold lists of these entries.
 */
package com.module.common.http.resdata;

public class ResTransLangItem {

    private String name;

    private String code;

    private String originalLanguage;

    private String serviceCountry;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public String getServiceCountry() {
        return serviceCountry;
    }
}
