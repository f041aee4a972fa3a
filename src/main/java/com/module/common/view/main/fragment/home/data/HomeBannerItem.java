package com.module.common.view.main.fragment.home.data;

/**
 * Nothing in this class assigns the fields, so every getter returns null until they are filled
 * from outside.
 */
public class HomeBannerItem {
    private String wid;     // 작품 아이디
    private String content; // 추가적으로 로드할 컨텐츠 아이디 또는 URL
    private String thumbnail;   // 썸네일 URL
    private String link;        // WEB링크 URL
    private String kind;        // 매칭시킬 케이스 ex) 웹링크, 작품, 이벤트, 공지 등

    public String getContent() { return this.content; }
    public String getKind() { return this.kind; }
    public String getLink() {
        return this.link;
    }
    public String getThumbnail() {
        return this.thumbnail;
    }
    public String getWid() {
        return this.wid;
    }
}
