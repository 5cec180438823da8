/*
 * Models one page of the suggestion list that FeedBackPresenter.fetchSuggests fetches and
 * FeedBackObserver hands to its view. The outer class carries the status code and message,
 * DataBean holds the rows and the paging flag, and ListBean is one request with its author, dates,
 * images and reply. No field has a setter or an initialiser, so each keeps its Java default (null,
 * 0 or false) until the parsed reply fills it.
 */
package com.seldator.cxj.merchant.workManager.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of visitors' help requests and suggestions.
 */
public class FeedBackInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * False both on the last page and when the reply leaves the flag out.
         */
        private boolean hasNextPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        /** Passed between screens inside an Intent, hence Serializable. */
        public static class ListBean implements Serializable {
            /**
             * An int, the same type as the id that ignoreSuggest and replySuggest take.
             */
            private int id;
            private String content;
            private String realName;
            private String phone;
            private String createDate;
            private String sugDate;
            /** Comma-separated image keys. */
            private String imgUrls;
            private String replyContent;
            private String replyImgUrls;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getRealName() {
                return realName;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getSugDate() {
                return sugDate;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public String getReplyImgUrls() {
                return replyImgUrls;
            }
        }
    }
}
