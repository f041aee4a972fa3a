/*
 * Holds one profile: account, image URL, message, nickname, profile, rank, status and pointFloat.
 * Unlike the double pointFloat in the point row classes, this one is a String, so a caller must
 * parse it before doing arithmetic.
 */
package com.module.common.http.resdata;

public class ResMyTransInfoItem {

    String account;// 이메일
    String accountImageUrl;// 작가 이미지
    String message;// 작가소개
    String nickname;// 닉네임
    String pointFloat;// 포인트
    String profile;//소속
    String rank;// 이미지 랭크
    String status;// 작가 가입 상태


    public String getAccount() {
        return account;
    }

    public String getAccountImageUrl() {
        return accountImageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPointFloat() {
        return pointFloat;
    }

    public String getProfile() {
        return profile;
    }


    public String getRank() {
        return rank;
    }

    public String getStatus() {
        return status;
    }
}
