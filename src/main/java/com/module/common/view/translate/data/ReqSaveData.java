/*
 * Pairs a page seq with the FBContens to save for it; the constructor takes seq first and keeps
 * the given contents reference without copying it.
 */
package com.module.common.view.translate.data;

public class ReqSaveData {

    FBContens fbContens;
    int seq;

    public FBContens getFbContens() {
        return fbContens;
    }

    public int getSeq() {
        return seq;
    }

    public void setFbContens(FBContens fbContens) {
        this.fbContens = fbContens;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public ReqSaveData(int seq, FBContens fbContens) {
        this.seq = seq;
        this.fbContens = fbContens;
    }
}
