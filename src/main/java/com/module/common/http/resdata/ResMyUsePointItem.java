package com.module.common.http.resdata;

public class ResMyUsePointItem {

    /**
     * A primitive double, so an absent value reads 0.0; the two status fields stay Strings.
     */
    double pointFloat;
    String regdate;

    // pStatus: 남아있는 포인트 (화살표 왼쪽 금액)
    // uStatus: 사용한 포인트 (화살표 오른쪽 금액)
    String pStatus;
    String uStatus;

    public double getPointFloat() {
        return pointFloat;
    }

    public String getRegdate() {
        return regdate;
    }

    public String getpStatus() {
        return pStatus;
    }

    public String getuStatus() {
        return uStatus;
    }
}
