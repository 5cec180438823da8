/*
 * Carries a response for one order record: an integer code, a message and a nested DataBean with
 * the order's ids, site, plate, names, start and end times, statuses, money amounts and a list of
 * refunds. The message is read through getMsg, which returns an empty string for null, and the
 * order through getDataBean, which returns null when unset. Inside the DataBean most string
 * getters turn null into an empty string while the boxed number getters pass null through, and
 * getRefundList hands back an empty list rather than null.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordDetailInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * Read and written through getDataBean and setDataBean, not getData, so the accessor names
     * differ from the field name.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getDataBean() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDataBean(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        /**
         * The order time and the amounts use boxed Long and Double, so an unset value stays null,
         * and assigning it to a long or double variable throws NullPointerException on unboxing.
         */
        private Long orderWhenLong;
        private String siteId;
        private String licensePlate;
        private String orderId;
        private String orderNumber;
        private String name;
        /**
         * startTime and endTime have no null-to-empty mapping, unlike most other strings in this
         * record.
         */
        private String startTime;
        private String endTime;
        private String returnName;
        private String orderStatus;
        private Double travelMoney;
        private Double totalMoney;
        private Double deposit;
        private Double lockCarMoney;
        private Double rechargeMoney;
        private Double arrearageMoney;
        private String arrearageStatus;
        private Double refundMoney;
        private String payStatus;
        private Double startingMoney;
        private List<RefundBean> refundList;


        /**
         * When refundList is null this returns a new empty ArrayList on each call, so items added
         * to it are not kept by the bean; use setRefundList to store a list.
         */
        public List<RefundBean> getRefundList() {
            return refundList == null ? new ArrayList<>() : refundList;
        }

        public Double getArrearageMoney() {
            return arrearageMoney;
        }

        public String getArrearageStatus() {
            return arrearageStatus == null ? "" : arrearageStatus;
        }

        public Double getDeposit() {
            return deposit;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLicensePlate() {
            return licensePlate == null ? "" : licensePlate;
        }

        public Double getLockCarMoney() {
            return lockCarMoney;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getOrderNumber() {
            return orderNumber == null ? "" : orderNumber;
        }

        public String getOrderStatus() {
            return orderStatus == null ? "" : orderStatus;
        }

        public Long getOrderWhenLong() {
            return orderWhenLong;
        }

        public String getPayStatus() {
            return payStatus == null ? "" : payStatus;
        }

        public Double getRechargeMoney() {
            return rechargeMoney;
        }

        public Double getRefundMoney() {
            return refundMoney;
        }

        public String getReturnName() {
            return returnName == null ? "" : returnName;
        }

        public String getSiteId() {
            return siteId == null ? "" : siteId;
        }

        public String getStartTime() {
            return startTime;
        }

        public Double getStartingMoney() {
            return startingMoney;
        }

        public Double getTotalMoney() {
            return totalMoney;
        }

        public Double getTravelMoney() {
            return travelMoney;
        }

        public void setArrearageMoney(Double arrearageMoney) {
            this.arrearageMoney = arrearageMoney;
        }

        public void setArrearageStatus(String arrearageStatus) {
            this.arrearageStatus = arrearageStatus;
        }

        /**
         * Takes a primitive double that is autoboxed, so this setter cannot reset deposit to null,
         * and passing a null Double to it throws NullPointerException while unboxing.
         */
        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public void setLockCarMoney(Double lockCarMoney) {
            this.lockCarMoney = lockCarMoney;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Takes a boxed Long, so passing null clears the order time and getOrderWhenLong then
         * returns null.
         */
        public void setOrderWhenLong(Long orderWhenLong) {
            this.orderWhenLong = orderWhenLong;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setRechargeMoney(Double rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public void setRefundList(List<RefundBean> refundList) {
            this.refundList = refundList;
        }

        public void setRefundMoney(Double refundMoney) {
            this.refundMoney = refundMoney;
        }

        public void setReturnName(String returnName) {
            this.returnName = returnName;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStartingMoney(Double startingMoney) {
            this.startingMoney = startingMoney;
        }

        public void setTotalMoney(Double totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Same primitive parameter as setDeposit, so travelMoney can be set to a number here but
         * not cleared back to null.
         */
        public void setTravelMoney(double travelMoney) {
            this.travelMoney = travelMoney;
        }

        /**
         * One refund entry: an id and a status that read as empty strings when null, and an amount
         * that stays null until set.
         */
        public static class RefundBean implements Serializable {

            private String id;
            /**
             * Boxed, so a refund with no amount reads as null rather than zero.
             */
            private Double refundMoneys;
            private String refundStatus;

            public String getId() {
                return id == null ? "" : id;
            }

            public Double getRefundMoneys() {
                return refundMoneys;
            }

            public String getRefundStatus() {
                return refundStatus == null ? "" : refundStatus;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRefundMoneys(Double refundMoneys) {
                this.refundMoneys = refundMoneys;
            }

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }
        }
    }
}
