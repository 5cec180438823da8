/*
 * Holds the reply for one shop good's details: a code, a message and a DataBean with the fields
 * the edit screen reads. Every field is private and has only a getter, so callers can only read an
 * instance, and its values must be put in by whatever builds it from the reply.
 */
package com.seldator.cxj.merchant.workManager.shop.bean;

/**
 * One shop good as the edit screen loads it; dates are "yyyy-MM-dd HH:mm:ss", attention and
 * content are HTML.
 */
public class ShopDetailInfo {
    private int code;
    private String msg;
    /**
     * Stays null unless it is filled, so check it before reading the good's fields.
     */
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
        private String name;
        /**
         * A boxed Double, so it can be null, and unboxing a null into a double throws
         * NullPointerException.
         */
        private Double realPrice;
        private String unit;
        /**
         * The dates and times are kept as text, so comparing them needs parsing with the same
         * pattern first.
         */
        private String upDate;
        private String downDate;
        private String startTime;
        private String endTime;
        private String intro;
        private String attention;
        private String content;
        /** "1" to "5": lodging, tickets, food, entertainment, specialties. */
        private String subType;
        /** "0" hidden, "1" or "2" shown. */
        private String status;
        /** "1" refundable, "0" not. */
        private String returnStatus;
        /** Image keys joined by "-". */
        private String masterImg;
        private String icon;

        public String getName() {
            return name;
        }

        public Double getRealPrice() {
            return realPrice;
        }

        public String getUnit() {
            return unit;
        }

        public String getUpDate() {
            return upDate;
        }

        public String getDownDate() {
            return downDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIntro() {
            return intro;
        }

        public String getAttention() {
            return attention;
        }

        public String getContent() {
            return content;
        }

        public String getSubType() {
            return subType;
        }

        public String getStatus() {
            return status;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public String getMasterImg() {
            return masterImg;
        }

        public String getIcon() {
            return icon;
        }
    }
}
