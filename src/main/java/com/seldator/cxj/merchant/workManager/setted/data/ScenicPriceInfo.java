/*
 * Holds a price-list response: an int code, a message and a list of Data entries. Each entry
 * describes one pricing setup, with amounts as BigDecimal, durations as long, ids as int or String
 * and the is* values as String. There is no logic beyond getters and setters, so every check and
 * conversion falls to the callers.
 */
package com.seldator.cxj.merchant.workManager.setted.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ScenicPriceInfo implements Serializable {

    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is static, so it can be built without an enclosing ScenicPriceInfo, and serializing it
     * writes only its own fields, unlike the inner Data of AllDeviceLocationInfo.
     */
    public static class Data implements Serializable{

        private String attention;
        private String billingType;
        /**
         * The long and int fields default to 0 on a new instance, so unlike the BigDecimal and
         * String fields they cannot show a missing value as null.
         */
        private long bufferTime;
        private String createDate;
        private String delFlag;
        /**
         * Money fields use BigDecimal, which is immutable, so sharing the reference between getter
         * and setter callers is harmless; compare amounts with compareTo, since equals also checks
         * scale and treats 2.0 and 2.00 as different.
         */
        private BigDecimal deposit;
        private String describe;
        private long freeTime;
        private int holidayTemplateId;
        private int id;
        /**
         * The is* fields are Strings rather than booleans, so code must test their text; this
         * class does no conversion.
         */
        private String isAttention;
        private String isBlueBeacon;
        private String isCeiling;
        private String isConfirmReturn;
        private String isFailReturn;
        private String name;
        private BigDecimal oncePrice;
        /**
         * scenicId is a String while id and holidayTemplateId are int, so ids of these kinds
         * cannot be compared directly.
         */
        private String scenicId;
        private BigDecimal startPrice;
        private long startTime;
        private BigDecimal unitPrice;
        private long unitTime;
        private String updateDate;

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getBillingType() {
            return billingType;
        }

        public void setBillingType(String billingType) {
            this.billingType = billingType;
        }

        public long getBufferTime() {
            return bufferTime;
        }

        public void setBufferTime(long bufferTime) {
            this.bufferTime = bufferTime;
        }

        /**
         * Dates are kept as raw text with no format check; callers that parse createDate or
         * updateDate must handle null and malformed values.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public BigDecimal getDeposit() {
            return deposit;
        }

        public void setDeposit(BigDecimal deposit) {
            this.deposit = deposit;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public long getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(long freeTime) {
            this.freeTime = freeTime;
        }

        public int getHolidayTemplateId() {
            return holidayTemplateId;
        }

        public void setHolidayTemplateId(int holidayTemplateId) {
            this.holidayTemplateId = holidayTemplateId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public String getIsBlueBeacon() {
            return isBlueBeacon;
        }

        public void setIsBlueBeacon(String isBlueBeacon) {
            this.isBlueBeacon = isBlueBeacon;
        }

        public String getIsCeiling() {
            return isCeiling;
        }

        public void setIsCeiling(String isCeiling) {
            this.isCeiling = isCeiling;
        }

        public String getIsConfirmReturn() {
            return isConfirmReturn;
        }

        public void setIsConfirmReturn(String isConfirmReturn) {
            this.isConfirmReturn = isConfirmReturn;
        }

        public String getIsFailReturn() {
            return isFailReturn;
        }

        public void setIsFailReturn(String isFailReturn) {
            this.isFailReturn = isFailReturn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BigDecimal getOncePrice() {
            return oncePrice;
        }

        public void setOncePrice(BigDecimal oncePrice) {
            this.oncePrice = oncePrice;
        }

        public String getScenicId() {
            return scenicId;
        }

        public void setScenicId(String scenicId) {
            this.scenicId = scenicId;
        }

        /**
         * startPrice, like the other BigDecimal fields, may be null, so arithmetic on it needs a
         * null check first.
         */
        public BigDecimal getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(BigDecimal startPrice) {
            this.startPrice = startPrice;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public BigDecimal getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * Returned unchanged; this class does not fix the unit of unitTime or how it relates to
         * unitPrice, startTime and freeTime, so any fee arithmetic must follow whatever produced
         * the data.
         */
        public long getUnitTime() {
            return unitTime;
        }

        public void setUnitTime(long unitTime) {
            this.unitTime = unitTime;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
