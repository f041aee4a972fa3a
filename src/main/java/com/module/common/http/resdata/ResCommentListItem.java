/*
 * Holds one comment: its own id and the ids of its work and episode, the text, the author's uid,
 * nickname and profile image, SNS link fields, the registration date, the title, and like and
 * reply counters. likeCount and likeYn are strings and replyCount is an int. These three are the
 * only fields with setters, so they are the values callers can update on an existing entry.
 */
package com.module.common.http.resdata;

public class ResCommentListItem {
    String commentUnino;
    String content;
    String episodesUnino;
    String likeCount;
    String likeYn;
    String nickname;
    String profile;
    String regdate;
    String sid;
    String snsProfileLink;
    String snsType;
    String snsYn;
    String title;
    String uid;
    String wid;
    /**
     * Starts at 0, so an entry that never gets a reply count reads as no replies rather than
     * failing.
     */
    int replyCount = 0;

    public String getCommentUnino() {
        return this.commentUnino;
    }

    public String getContent() {
        return this.content;
    }

    public String getEpisodesUnino() {
        return this.episodesUnino;
    }

    public String getLikeCount() {
        return this.likeCount;
    }

    public String getLikeYn() {
        return this.likeYn;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getProfile() {
        return this.profile;
    }

    public String getRegdate() {
        return this.regdate;
    }

    public int getReplyCount() {
        return this.replyCount;
    }

    public String getSid() {
        return this.sid;
    }

    public String getSnsProfileLink() {
        return this.snsProfileLink;
    }

    public String getSnsType() {
        return this.snsType;
    }

    public String getSnsYn() {
        return this.snsYn;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUid() {
        return this.uid;
    }

    public String getWid() {
        return this.wid;
    }

    /**
     * Takes the count as a string and does no parsing or checking, so any text is accepted.
     */
    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeYn(String likeYn) {
        this.likeYn = likeYn;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * Builds a single-line dump of every field in quotes, except replyCount, which is printed
     * bare. Null fields show as 'null'.
     */
    @Override
    public String toString() {
        return "ResReplyListItem{wid='" + this.wid + "', episodesUnino='" + this.episodesUnino + "', commentUnino='" + this.commentUnino + "', likeYn='" + this.likeYn + "', likeCount='" + this.likeCount + "', content='" + this.content + "', uid='" + this.uid + "', nickname='" + this.nickname + "', regdate='" + this.regdate + "', profile='" + this.profile + "', sid='" + this.sid + "', snsYn='" + this.snsYn + "', snsType='" + this.snsType + "', snsProfileLink='" + this.snsProfileLink + "', title='" + this.title + "', replyCount=" + this.replyCount + '}';
    }
}
