/*
 * Wraps the country list reply: result code and message, the list of CountryData entries from
 * getnList, and a total count that is kept as a string rather than a number.
 */
package com.module.common.http.resdata;

import com.module.common.view.user.CountryData;

import java.util.ArrayList;

public class ResCountryList {
    ArrayList<CountryData> nList;
    String resultCode;
    String resultMessage;
    String totalCount;

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public String getTotalCount() {
        return this.totalCount;
    }

    public ArrayList<CountryData> getnList() {
        return this.nList;
    }
}
