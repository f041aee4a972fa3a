/*
 * Pairs a status string with an int count.
 */
package com.module.common.http.resdata;

import com.google.gson.annotations.SerializedName;

public class ResTransMyListStatusListItem {

    String status;

    /**
     * Gson reads the JSON key "count(seq)" into count, because that key is not a legal Java
     * identifier.
     */
    @SerializedName("count(seq)")
    int count;

    public int getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }
}
