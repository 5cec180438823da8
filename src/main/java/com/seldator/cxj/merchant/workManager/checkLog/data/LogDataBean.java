/*
 * Holds one page of the operation log: rows that name the user, the time, the action and a remark,
 * plus a flag for more pages. No code here writes the fields, so missing values stay null or
 * false.
 */
package com.seldator.cxj.merchant.workManager.checkLog.data;

import java.util.List;

/**
 * One page of the operation log: who did what, when, with a remark.
 */
public class LogDataBean {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A reply without this flag reads false, which ends paging as if on the last page.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String username;
            private String createDate;
            private String remarks;
            private String operation;

            public String getUsername() {
                return username;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getOperation() {
                return operation;
            }
        }
    }
}
