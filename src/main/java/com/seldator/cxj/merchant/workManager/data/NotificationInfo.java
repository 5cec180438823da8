/*
 * Plain holder of one notification row with title, content and time, all strings; unlike the reply
 * models it has setters, so it can be filled field by field.
 */
package com.seldator.cxj.merchant.workManager.data;

/**
 * One entry of the notification manager's list.
 */
public class NotificationInfo {
    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
