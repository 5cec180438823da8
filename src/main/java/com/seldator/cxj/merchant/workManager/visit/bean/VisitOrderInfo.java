/*
 * Pages the orders that match an order number: hasNextPage and a list of ListInfo entries. Each
 * entry holds the money as BigDecimal, the line and ticket names, the rider count and the two use
 * counts.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of tour-car orders found by order number (getTourCarOrderInfo).
 */
public class VisitOrderInfo {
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
        private List<ListInfo> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListInfo> getList() {
            return list;
        }

        /** An order; verifyTime/verifyLeft -1 means unlimited. */
        public static class ListInfo implements Serializable {
            private Long id;
            private String orderNum;
            private String merchantNumber;
            private BigDecimal totalMoney;
            /**
             * refundMoney is kept apart from totalMoney. Subtracting needs both to be non-null;
             * for example, 30.00 subtract 10.00 gives 20.00.
             */
            private BigDecimal refundMoney;
            private String lineName;
            private String ticketName;
            private int userNum;
            private String buyDate;
            /**
             * Primitive ints, so test for -1 before any arithmetic such as verifyTime -
             * verifyLeft, or the result is wrong.
             */
            private int verifyTime;
            private int verifyLeft;

            public Long getId() {
                return id;
            }

            public String getOrderNum() {
                return orderNum;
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

            public String getLineName() {
                return lineName;
            }

            public String getTicketName() {
                return ticketName;
            }

            public int getUserNum() {
                return userNum;
            }

            public String getBuyDate() {
                return buyDate;
            }

            public int getVerifyTime() {
                return verifyTime;
            }

            public int getVerifyLeft() {
                return verifyLeft;
            }
        }
    }
}
