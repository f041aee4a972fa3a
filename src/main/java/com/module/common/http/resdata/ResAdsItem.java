/*
 * Holds one ad reward item's settings as plain values: the coin amount, the daily maximum and
 * minimum view counts with their remaining counts, and the open, participation, piece and product
 * type strings. No method here assigns a field, so every getter returns what was set from outside,
 * or the default null or 0.
 */
package com.module.common.http.resdata;

public class ResAdsItem {
    int coinCount;
    int maximumDailyCount;
    int minimumViewCount;
    String openYn;
    String participationYn;
    String piece;
    String productType;
    int remainMaximumDailyCount;
    int remainMinimumViewCount;

    public int getCoinCount() {
        return this.coinCount;
    }

    public int getMaximumDailyCount() {
        return this.maximumDailyCount;
    }

    public int getMinimumViewCount() {
        return this.minimumViewCount;
    }

    public String getOpenYn() {
        return this.openYn;
    }

    public String getParticipationYn() {
        return this.participationYn;
    }

    public String getPiece() {
        return this.piece;
    }

    public String getProductType() {
        return this.productType;
    }

    public int getRemainMaximumDailyCount() {
        return this.remainMaximumDailyCount;
    }

    public int getRemainMinimumViewCount() {
        return this.remainMinimumViewCount;
    }
}
