package com.module.common.http.resdata;

public class ResProductItem {

    String productCode;// store product id
    String coinCount;// coins granted
    /**
     * Bonus free tickets; an absent value reads 0.
     */
    int piece;

    public String getProductCode() {
        return productCode;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public int getPiece() {
        return piece;
    }
}
