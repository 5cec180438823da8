/*
 * Holds one page of consignment goods as the reply gives it: a status code and message, then a
 * data block with the total count, a flag for further pages, and the rows of that page. No code
 * here writes the fields, so each one stays at its default (0, null or false) unless the reply
 * fills it.
 */
package com.seldator.cxj.merchant.ui.account.data;

import java.util.List;

/**
 * One page of the goods the merchant sells on consignment, with their total count.
 */
public class AgentGoodsBean {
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
        private int total;
        private List<ListBean> list;
        /**
         * A reply that leaves this flag out reads false, the same as being on the last page.
         */
        private boolean hasNextPage;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public static class ListBean {
            private String name;
            private double real_price;
            private String start_time;
            private String end_time;

            public String getName() {
                return name;
            }

            public double getReal_price() {
                return real_price;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
