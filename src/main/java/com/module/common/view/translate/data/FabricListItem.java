/*
 * Describes one page entry of a load response: identifiers, image and blank-image locations, the
 * image size and a content string. Every field has a getter, but content is the only one with a
 * setter, so it is the one value callers can replace after the entry is read.
 */
package com.module.common.view.translate.data;

/*
* ResLodData.java응답의 data 인 FBData 의 fabricList 리스트 항목
* */
public class FabricListItem {

    int webtoonSeq;
    int displayNo;
    int seq;
    String imgUrl;
    String imgPath;
    String blankImgUrl;
    String blankImgPath;
    String imgData;
    String content;
    String regDt;
    String modDt;
    /**
     * The image width and height are ints, so the size holds only whole numbers.
     */
    int imgWidth;
    int imgHeight;

    public String getBlankImgPath() {
        return blankImgPath;
    }

    public String getBlankImgUrl() {
        return blankImgUrl;
    }

    public String getContent() {
        return content;
    }

    public int getDisplayNo() {
        return displayNo;
    }

    public String getImgData() {
        return imgData;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public String getModDt() {
        return modDt;
    }

    public String getRegDt() {
        return regDt;
    }

    public int getSeq() {
        return seq;
    }

    public int getWebtoonSeq() {
        return webtoonSeq;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
