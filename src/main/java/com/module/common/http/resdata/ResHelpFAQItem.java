/*
 * Holds one FAQ entry's title and content, plus a list of ResCode values kept under kind.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResHelpFAQItem {

    String content;
    private ArrayList<ResCode> kind;
    String title;

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this item.
     */
    public ArrayList<ResCode> getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }
}
