/*
 * Pages refund records: hasNextPage and a list of ListData entries, each with a name, a merchant
 * number, the amounts paid and refunded, the buy date and who made the refund.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of refunded orders (getTourCarOrderRefund).
 */
public class VisitRefundRecordInfo {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean hasNextPage;
        /**
         * Stays null unless it is filled, and iterating a null list throws, so check it first.
         */
        private List<ListData> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListData> getList() {
            return list;
        }

        public static class ListData {
            private String name;
            private String merchantNumber;
            private BigDecimal totalMoney;
            /**
             * BigDecimal amounts that may be null. Compare them with compareTo, not equals,
             * because 5.0 and 5.00 differ in scale.
             */
            private BigDecimal refundMoney;
            private String buyDate;
            private String refundBy;

            public String getName() {
                return name;
            }

            public String getMerchantNumber() {
                return merchantNumber;
            }

            public BigDecimal getTotalMoney() {
                return totalMoney;
            }

            public BigDecimal getRefundMoney() {
                return refundMoney;
            }

            public String getBuyDate() {
                return buyDate;
            }

            public String getRefundBy() {
                return refundBy;
            }
        }
    }
}
