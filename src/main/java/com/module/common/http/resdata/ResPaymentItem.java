/*
 * Holds nid and a list of ResCommonCode values kept under payment_type, each read through its own
 * getter.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResPaymentItem {

    String nid;// 계산서 아이디

    ArrayList<ResCommonCode> payment_type;// 결제 종류

    public String getNid() {
        return nid;
    }

    public ArrayList<ResCommonCode> getPayment_type() {
        return payment_type;
    }
}
