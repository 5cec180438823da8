/*
 * Mirrors a response envelope of code, msg and data, where data is a nested DataBean holding a
 * vehicle's identifiers, counters, status flags and coordinates. Every accessor is a plain getter
 * or setter with no conversion. So unset String and DataBean fields come back as null, unlike this
 * package's other beans, which return "" for null strings. Unset numbers read 0 and unset booleans
 * read false.
 */
package com.seldator.cxj.merchant.workManager.data;

import java.io.Serializable;

/**
 * 车辆定位信息实体
 */
public class LocationInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * getData() returns null if data was never set, so callers check it before reading any
     * DataBean field.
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is a static nested class, so it can be created on its own without an enclosing
     * LocationInfo.
     */
    public static class DataBean {

        /**
         * The identifier fields, port included, are kept as Strings and stored exactly as given;
         * none is parsed or checked.
         */
        private String id;
        private String uccic;
        private String imei;
        private String host;
        private String port;
        private String remarks;
        private String delFlag;
        private String updateDate;
        /**
         * Numeric readings use int except speed, which is a double, so speed keeps fractions while
         * mileage, angle and percentage stay whole numbers.
         */
        private int timeLock;
        private int timeRun;
        private String isBinding;
        private int totalMileage;
        private double speed;
        private int direAngle;
        private int limitSpeed;
        private int online;
        private int errorCode;
        private int socPercentage;
        private int gearsStatus;
        /**
         * The status flags are primitive booleans, so a flag that was never set reads false, the
         * same as an explicit false.
         */
        private boolean motorbrakeStatus;
        private boolean orderStatus;
        private boolean powerStatus;
        private boolean forcelockStatus;
        private boolean epbStatus;
        private boolean chargeStatus;
        /**
         * The coordinates are doubles that default to 0.0, so a record never given a position
         * reads as 0.0, 0.0 rather than null.
         */
        private double latitude;
        private double longitude;
        private String createDate;
        private String blueAddress;

        /**
         * Getters return the stored values unchanged, and the String getters may return null.
         */
        public String getId() {
            return id;
        }

        public String getUccic() {
            return uccic;
        }

        public String getImei() {
            return imei;
        }

        public String getHost() {
            return host;
        }

        public String getPort() {
            return port;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public int getTimeLock() {
            return timeLock;
        }

        public int getTimeRun() {
            return timeRun;
        }

        /**
         * isBinding is a String, not a boolean, so its getter uses the get prefix and returns the
         * raw text.
         */
        public String getIsBinding() {
            return isBinding;
        }

        public int getTotalMileage() {
            return totalMileage;
        }

        public double getSpeed() {
            return speed;
        }

        public int getDireAngle() {
            return direAngle;
        }

        public int getLimitSpeed() {
            return limitSpeed;
        }

        public int getOnline() {
            return online;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getSocPercentage() {
            return socPercentage;
        }

        public int getGearsStatus() {
            return gearsStatus;
        }

        /**
         * The boolean getters use the is prefix, as JavaBeans naming expects for boolean
         * properties.
         */
        public boolean isMotorbrakeStatus() {
            return motorbrakeStatus;
        }

        public boolean isOrderStatus() {
            return orderStatus;
        }

        public boolean isPowerStatus() {
            return powerStatus;
        }

        public boolean isForcelockStatus() {
            return forcelockStatus;
        }

        public boolean isEpbStatus() {
            return epbStatus;
        }

        public boolean isChargeStatus() {
            return chargeStatus;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getBlueAddress() {
            return blueAddress;
        }

        /**
         * Setters assign without validation, so no range is enforced here; for example,
         * setSocPercentage accepts a value above 100 or below 0.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setUccic(String uccic) {
            this.uccic = uccic;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setTimeLock(int timeLock) {
            this.timeLock = timeLock;
        }

        public void setTimeRun(int timeRun) {
            this.timeRun = timeRun;
        }

        public void setIsBinding(String isBinding) {
            this.isBinding = isBinding;
        }

        public void setTotalMileage(int totalMileage) {
            this.totalMileage = totalMileage;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public void setDireAngle(int direAngle) {
            this.direAngle = direAngle;
        }

        public void setLimitSpeed(int limitSpeed) {
            this.limitSpeed = limitSpeed;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setSocPercentage(int socPercentage) {
            this.socPercentage = socPercentage;
        }

        public void setGearsStatus(int gearsStatus) {
            this.gearsStatus = gearsStatus;
        }

        public void setMotorbrakeStatus(boolean motorbrakeStatus) {
            this.motorbrakeStatus = motorbrakeStatus;
        }

        public void setOrderStatus(boolean orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPowerStatus(boolean powerStatus) {
            this.powerStatus = powerStatus;
        }

        public void setForcelockStatus(boolean forcelockStatus) {
            this.forcelockStatus = forcelockStatus;
        }

        public void setEpbStatus(boolean epbStatus) {
            this.epbStatus = epbStatus;
        }

        public void setChargeStatus(boolean chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setBlueAddress(String blueAddress) {
            this.blueAddress = blueAddress;
        }
    }
}
