/*
 * Read-only group of seven strings, with count and day values also kept as text, so callers must
 * parse them before doing arithmetic.
 */
package com.module.common.http.resdata;

public class ResSharechkItem {

    /**
     * A String rather than an int, so a value such as "3" needs Integer.parseInt before it can be
     * compared.
     */
    String fisIssueCount;

    String fisLimitedDays;

    String fisReadingDays;

    /**
     * A String here, while ResTrepImageListInfo declares a cdata of type int.
     */
    String cdata;

    String nextDate;

    String freechargeIfSareYn;

    String freeticketCount;

    public String getCdata() {
        return cdata;
    }

    public String getFisIssueCount() {
        return fisIssueCount;
    }

    public String getFisLimitedDays() {
        return fisLimitedDays;
    }

    public String getFisReadingDays() {
        return fisReadingDays;
    }

    public String getFreechargeIfSareYn() {
        return freechargeIfSareYn;
    }

    public String getFreeticketCount() {
        return freeticketCount;
    }

    public String getNextDate() {
        return nextDate;
    }
}
