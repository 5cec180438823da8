/*
 * Carries one page of today's goods verifications as ListBean entries, with hasNextPage for paging
 * and a separate total.
 */
package com.seldator.cxj.merchant.workManager.shop.bean;

import java.util.List;

/**
 * One page of today's goods verifications, with today's total.
 */
public class ShopRecordBean {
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
         * total is kept apart from list, so list.size() counts only this page. A second page can
         * make list.size() smaller than total.
         */
        private int total;
        private List<ListBean> list;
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
            private String goodsName;
            private String orderNum;
            private String verifyDate;

            public String getGoodsName() {
                return goodsName;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getVerifyDate() {
                return verifyDate;
            }
        }
    }
}
