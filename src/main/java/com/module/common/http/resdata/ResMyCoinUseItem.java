/*
 * Holds one coin-use row: the episode and work titles, bundle, episode number, regdate and
 * coinCount, all as Strings. getCoin turns coinCount into a number.
 */
package com.module.common.http.resdata;

public class ResMyCoinUseItem {
    String eTitle;// 에피소드 제목
    String coinCount;// 사용코인
    String episodesBundle;// 에피소드 묶음
    String episodesCount;// 에피소드 번호
    String regdate;// 획득일자

    String wTitle;// 작품제목

    /**
     * Parses the same way as ResMyCoinChareItem.getCoin. For example, "30" yields 30, while null,
     * blank or non-numeric text yields 0 because the exception is swallowed.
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

    public String getEpisodesBundle() {
        return episodesBundle;
    }

    public String getEpisodesCount() {
        return episodesCount;
    }

    public String getRegdate() {
        return regdate;
    }

    public String geteTitle() {
        return eTitle;
    }

    public String getwTitle() {
        return wTitle;
    }
}
