/*
 * Holds one row with amount, coinCount, kind and regdate as Strings. getCoin gives coinCount back
 * as a number.
 */
package com.module.common.http.resdata;

public class ResMyCoinChareItem {

    String amount;// 결제금액
    String coinCount;// 결제코인
    String kind;// 획득경로
    String regdate;// 획득일자

    public String getAmount() {
        return amount;
    }

    /**
     * Parses coinCount as a long. For example, "120" gives 120, while null, "12a" or any value
     * past Long.MAX_VALUE throws, and the catch leaves the result at 0.
     */
    public long getCoin() {
        long v = 0;
        try {
            v = Long.parseLong(coinCount);
        } catch (Exception e) {

        }

        return v;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public String getKind() {
        return kind;
    }

    public String getRegdate() {
        return regdate;
    }
}
