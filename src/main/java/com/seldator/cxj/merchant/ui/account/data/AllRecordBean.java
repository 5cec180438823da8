/*
 * Holds one page of verification records: a status code and message, then the rows and a flag for
 * more pages. Unlike the goods page, it has no total count. The fields are only read here, so
 * anything the reply leaves out stays 0, null or false.
 */
package com.seldator.cxj.merchant.ui.account.data;

import java.util.List;

/**
 * One page of verification records; sub_status "0" is not withdrawn, "1" withdrawn.
 */
public class AllRecordBean {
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
        private boolean hasNextPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public static class ListBean {
            private String goods_name;
            /**
             * This is text, so compare it with "0" or "1" using equals; a missing value is null,
             * not "0".
             */
            private String sub_status;
            private double total_money;
            private String create_date;

            public String getGoods_name() {
                return goods_name;
            }

            public String getSub_status() {
                return sub_status;
            }

            public double getTotal_money() {
                return total_money;
            }

            public String getCreate_date() {
                return create_date;
            }
        }
    }
}
