package com.module.common.http.resdata;

/**
 * The work block (wInfo) of a translation list: its title and the user's translation status for
 * it, such as NOT TRANSLATED, SAVE, REQUEST, APPROVED or REJECT.
 */
public class ResTransMyListItem {

    String status;

    String title;

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
