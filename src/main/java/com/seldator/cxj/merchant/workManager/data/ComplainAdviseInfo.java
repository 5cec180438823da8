/*
 * Serializable holder for a complaint or suggestion's content, title, processed flag and type
 * code. The content and title getters return "" instead of null.
 */
package com.seldator.cxj.merchant.workManager.data;

import java.io.Serializable;

public class ComplainAdviseInfo implements Serializable {

    /**
     * process :  是否处理
     * title : 投诉建议标题
     */
    private String content;
    private boolean process;
    private String title;
    /**
     * type is a bare int code with no range check, so an unset type reads 0.
     */
    private int type;


    public String getContent() {
        return content==null?"":content;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public int getType() {
        return type ;
    }


    public boolean isProcess() {
        return process;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProcess(boolean process) {
        this.process = process;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
