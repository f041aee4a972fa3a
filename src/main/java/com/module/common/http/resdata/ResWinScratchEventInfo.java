/*
 * Holds eight private strings for a scratch event entry: an id, a timestamp, a coin count, a
 * piece, a title, a product type and two Yn values. Nothing here is parsed, so callers must
 * convert timestamp and coinCount themselves before any arithmetic or date use.
 */
package com.module.common.http.resdata;

public class ResWinScratchEventInfo {


    private String wid;

    private String timestamp;

    private String coinCount;

    private String piece;

    private String title;

    private String productType;

    private String participationYn;

    private String openYn;

    public String getCoinCount() {
        return coinCount;
    }

    public String getOpenYn() {
        return openYn;
    }

    public String getParticipationYn() {
        return participationYn;
    }

    public String getPiece() {
        return piece;
    }

    public String getProductType() {
        return productType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }
}
