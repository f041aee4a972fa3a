/*
 * Holds eight ANDROID_-prefixed strings for a system notice, including two Yn values, two version
 * strings, a title, content and a from/to date pair, all read through getters. The getters keep
 * the same upper-case prefix, so any name-based mapping has to use those exact names.
 */
package com.module.common.http.resdata;

public class ResSystemNotice {

    String ANDROID_OpenYn;

    String ANDROID_Version;

    String ANDROID_Title;

    String ANDROID_MandatoryUpdateYn;

    String ANDROID_Content;

    String ANDROID_AppVersion;

    String ANDROID_FromDate;

    String ANDROID_ToDate;

    /**
     * AppVersion and Version are separate plain strings, and nothing here parses or compares them.
     */
    public String getANDROID_AppVersion() {
        return ANDROID_AppVersion;
    }

    public String getANDROID_Content() {
        return ANDROID_Content;
    }

    public String getANDROID_FromDate() {
        return ANDROID_FromDate;
    }

    public String getANDROID_MandatoryUpdateYn() {
        return ANDROID_MandatoryUpdateYn;
    }

    public String getANDROID_OpenYn() {
        return ANDROID_OpenYn;
    }

    public String getANDROID_Title() {
        return ANDROID_Title;
    }

    public String getANDROID_ToDate() {
        return ANDROID_ToDate;
    }

    public String getANDROID_Version() {
        return ANDROID_Version;
    }
}
