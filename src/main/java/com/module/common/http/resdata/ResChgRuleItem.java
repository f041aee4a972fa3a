/*
 * Holds the conversion rule settings as strings: per-day, per-conversion and minimum limits, a
 * maximum coin value, a last-modified stamp, and ratio strings for turning points into coin or
 * cash. Three getters parse their field to long and fall back to 0. The rest return the raw
 * string, and ResChgRule splits the two ratio strings.
 */
package com.module.common.http.resdata;

public class ResChgRuleItem {
    String DayPointToCash;
    String DayPointToCoin;
    String LastModified;
    String MaxCoin;
    String MinimumPointToCash;
    String MinimumPointToCoin;
    String OncePointToCash;
    String OncePointToCoin;
    String PointToCash;
    String PointToCoin;

    public String getDayPointToCash() {
        return this.DayPointToCash;
    }

    public String getDayPointToCoin() {
        return this.DayPointToCoin;
    }

    public String getLastModified() {
        return this.LastModified;
    }

    /**
     * Long.parseLong throws NumberFormatException for null, empty or non-numeric text such as
     * "1,000", and each of those yields 0. The two minimum getters below work the same way.
     */
    public long getMaxCoin() {
        long value;
        try {
            value = Long.parseLong(this.MaxCoin);
        } catch (Exception unused) {
            value = 0;
        }
        return value;
    }

    public long getMinimumPointToCash() {
        long value;
        try {
            value = Long.parseLong(this.MinimumPointToCash);
        } catch (Exception unused) {
            value = 0;
        }
        return value;
    }

    public long getMinimumPointToCoin() {
        long value;
        try {
            value = Long.parseLong(this.MinimumPointToCoin);
        } catch (Exception unused) {
            value = 0;
        }
        return value;
    }

    public String getOncePointToCash() {
        return this.OncePointToCash;
    }

    public String getOncePointToCoin() {
        return this.OncePointToCoin;
    }

    public String getPointToCash() {
        return this.PointToCash;
    }

    public String getPointToCoin() {
        return this.PointToCoin;
    }
}
