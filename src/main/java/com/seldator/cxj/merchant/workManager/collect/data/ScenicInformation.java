/*
 * Holds one page of the scenic-area list: each row has an int id, a name, and create and update
 * times as text, plus a flag for further pages. A status code and message wrap it. No code here
 * writes the fields, so absent ones stay 0, null or false.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

import java.util.List;

/**
 * One page of the scenic-area list.
 */
public class ScenicInformation {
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
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * This is a primitive int, so a row without an id reads 0.
             */
            private int id;
            private String name;
            private String createDate;
            private String updateDate;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }
        }
    }
}
