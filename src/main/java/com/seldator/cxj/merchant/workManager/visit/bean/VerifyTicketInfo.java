package com.seldator.cxj.merchant.workManager.visit.bean;

/**
 * A scanned ticket (getVerifyTicket): code 1 valid, 0 not usable (msg says why), 2 unknown.
 */
public class VerifyTicketInfo {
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

    /** Ticket type, line, boarding stop, riders, uses and uses left (-1 unlimited). */
    public static class DataBean {
        private String name;
        private String lineName;
        private String siteName;
        private Integer userNum;
        private Integer verifyTime;
        private Integer verifyLeft;

        public String getName() {
            return name;
        }

        public String getLineName() {
            return lineName;
        }

        public String getSiteName() {
            return siteName;
        }

        public Integer getUserNum() {
            return userNum;
        }

        public Integer getVerifyTime() {
            return verifyTime;
        }

        public Integer getVerifyLeft() {
            return verifyLeft;
        }
    }
}
