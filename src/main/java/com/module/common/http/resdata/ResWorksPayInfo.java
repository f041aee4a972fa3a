/*
 * Holds one string and four ints read only through getters. An int that was never set reads 0, and
 * bundleYn stays null.
 */
package com.module.common.http.resdata;

public class ResWorksPayInfo {

    String bundleYn;

    int freeticketCount;

    int discount;

    int minimumEpisodesCount;

    int ownCount;

    public String getBundleYn() {
        return bundleYn;
    }

    public int getDiscount() {
        return discount;
    }

    public int getFreeticketCount() {
        return freeticketCount;
    }

    public int getMinimumEpisodesCount() {
        return minimumEpisodesCount;
    }

    public int getOwnCount() {
        return ownCount;
    }
}
