/*
 * Pairs loaded FBContens with its seq; only getters read them back.
 */
package com.module.common.view.translate.data;

public class ResLoadFBContens {

    FBContens content;
    int seq;

    public FBContens getContent() {
        return content;
    }

    public int getSeq() {
        return seq;
    }
}
