/*
 * Holds one event's data: product code and type, title, thumbnail and wid, openYn and
 * participationYn as Strings, and piece and coinCount as ints.
 */
package com.module.common.http.resdata;

public class ResScratchEventInfo {

    private String productCode;

    private String title;
    private String thumbnail;
    private String wid;
    private String productType;
    /**
     * openYn and participationYn are Strings, not booleans, so any test on them is a text
     * comparison made by the caller. piece and coinCount arrive as ints and need no parsing.
     */
    private String openYn;
    private int piece;
    private String participationYn;
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public String getOpenYn() {
        return openYn;
    }

    public String getParticipationYn() {
        return participationYn;
    }

    public int getPiece() {
        return piece;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductType() {
        return productType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }



}
