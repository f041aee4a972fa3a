/*
 * One notice with its title, content and regdate, all text exposed only through getters.
 */
package com.module.common.http.resdata;

public class ResNoticeItem {

    String title;
    String content;
    String regdate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRegdate() {
        return regdate;
    }
}
