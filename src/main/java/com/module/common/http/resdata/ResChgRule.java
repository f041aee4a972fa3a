/*
 * Reads conversion ratios from the nested rule item, whose PointToCoin and PointToCash strings
 * hold two numbers joined by a dash. Each getter splits its string on "-" and parses one side to
 * long, returning 0 when that side is missing or not a number.
 */
package com.module.common.http.resdata;

public class ResChgRule {
    ResChgRuleItem cInfo;
    String resultCode;
    String resultMessage;

    /**
     * Returns the right side: "100-1" gives 1, while "100" gives 0 because parts[1] does not
     * exist. The split runs before the try, so only indexing and parsing errors turn into 0.
     */
    public long getCOIN() {
        long value;
        String[] parts = this.cInfo.getPointToCoin().split("-");
        try {
            value = Long.parseLong(parts[1]);
        } catch (Exception unused) {
            value = 0;
        }
        return value;
    }

    /**
     * Returns the left side: "100-1" gives 100, and "abc-1" gives 0.
     */
    public long getCOIN_POINT() {
        long value;
        String[] parts = this.cInfo.getPointToCoin().split("-");
        try {
            value = Long.parseLong(parts[0]);
        } catch (Exception unused) {
            value = 0;
        }
        return value;
    }

    /**
     * The left side must parse first, so "x-5" gives 0 even though the right side is a number.
     */
    public long getDOLLAR() {
        long value;
        String[] parts = this.cInfo.getPointToCash().split("-");
        try {
            Long.parseLong(parts[0]);
            value = Long.parseLong(parts[1]);
        } catch (Exception unused) {
            value = 0;
        }
        return value;
    }

    /**
     * value is assigned as soon as the left side parses, and any exception from the later parse is
     * swallowed, so "100-1" still returns 100.
     */
    public long getDOL_POINT() {
        long value = 0;
        String[] parts = this.cInfo.getPointToCash().split("-");
        try {
            value = Long.parseLong(parts[0]);
            Long.parseLong(parts[10]);
        } catch (Exception unused) {
        }
        return value;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public ResChgRuleItem getcInfo() {
        return this.cInfo;
    }
}
