/*
 * Pages verified tickets: a total, hasNextPage, and ListBean entries with the order number, ticket
 * name and verify date.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.util.List;

/**
 * One page of verified tickets (getVerifyRecord).
 */
public class VisitTicketRecord {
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
        /**
         * total is counted apart from list, so list.size() gives only this page's count.
         */
        private int total;
        private boolean hasNextPage;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderNum;
            private String ticketName;
            /**
             * Kept as text, so sorting it as text matches time order only when every value uses
             * the same fixed-width pattern.
             */
            private String verifyDate;

            public String getOrderNum() {
                return orderNum;
            }

            public String getTicketName() {
                return ticketName;
            }

            public String getVerifyDate() {
                return verifyDate;
            }
        }
    }
}
