/*
 * One question the user sent to customer service, with its title, content, status, answer and
 * regdate, all text with getters only.
 */
package com.module.common.http.resdata;

public class ResMyServiceQustionItem {

    String title;
    String content;
    /**
     * "A" once answered.
     */
    String status;
    String answer;
    String regdate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getAnswer() {
        return answer;
    }

    public String getRegdate() {
        return regdate;
    }
}
