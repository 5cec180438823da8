/*
 * Holds a result with an int code, a message and one DataBean describing a device's state:
 * position, speed, battery percentage, mileage, several on/off flags, connection host and port,
 * and record dates. Everything is plain storage with getters and setters and no validation or
 * conversion. Both classes implement Serializable, so the whole result can be serialized in one
 * piece.
 */
package com.seldator.cxj.merchant.ui.station.data;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so it must be checked before reading device values.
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

    public static class DataBean implements Serializable {

        /**
         * Boolean fields read through is-prefixed getters, the JavaBeans form for booleans, and
         * default to false when never set.
         */
        private boolean powerStatus;
        /**
         * Identifiers are kept as strings, so no numeric range limits apply to them.
         */
        private String id;
        private String imei;
        /**
         * Date fields are raw strings; nothing here parses or checks their format.
         */
        private String createDate;
        /**
         * An unset int reads as 0, the same as a real zero mileage.
         */
        private int totalMileage;
        private String remarks;
        private String updateDate;
        /**
         * Plain int with no range check, so values outside 0 to 100 are stored as given.
         */
        private int socPercentage;
        private String blueAddress;
        /**
         * timeLock and timeRun are ints with no unit stated here; they are stored as given.
         */
        private int timeLock;
        /**
         * host is a String kept apart from port; nothing here joins or validates them.
         */
        private String host;
        /**
         * Port is a String, so numeric use needs a conversion outside this class.
         */
        private String port;
        private int gearsStatus;
        private String isBinding;
        private boolean chargeStatus;
        /**
         * Stored as given; 0 is also its unset default.
         */
        private int errorCode;
        private boolean epbStatus;
        /**
         * Latitude and longitude are separate doubles; the class does not check they lie in valid
         * ranges or belong to the same reading.
         */
        private double latitude;
        private int limitSpeed;
        /**
         * Each status flag is independent; nothing keeps the flags consistent with one another.
         */
        private boolean forcelockStatus;
        /**
         * speed is a double while limitSpeed is an int, so comparing them widens the int.
         */
        private double speed;
        private String uccic;
        /**
         * Angle kept as a whole-number int with no range wrap.
         */
        private int direAngle;
        private boolean orderStatus;
        private int timeRun;
        private double longitude;
        private boolean motorbrakeStatus;
        /**
         * online is an int rather than a boolean, so it can hold more than two values.
         */
        private int online;
        /**
         * Flags such as delFlag and isBinding are strings; nothing here turns them into booleans.
         */
        private String delFlag;

        public boolean isPowerStatus() {
            return powerStatus;
        }

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getTotalMileage() {
            return totalMileage;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public int getSocPercentage() {
            return socPercentage;
        }

        public String getBlueAddress() {
            return blueAddress;
        }

        public int getTimeLock() {
            return timeLock;
        }

        public String getHost() {
            return host;
        }

        public String getPort() {
            return port;
        }

        public int getGearsStatus() {
            return gearsStatus;
        }

        public String getIsBinding() {
            return isBinding;
        }

        public boolean isChargeStatus() {
            return chargeStatus;
        }

        public int getErrorCode() {
            return errorCode;
        }


        public boolean isEpbStatus() {
            return epbStatus;
        }

        public double getLatitude() {
            return latitude;
        }

        public int getLimitSpeed() {
            return limitSpeed;
        }

        public boolean isForcelockStatus() {
            return forcelockStatus;
        }

        public double getSpeed() {
            return speed;
        }

        public String getUccic() {
            return uccic;
        }

        public int getDireAngle() {
            return direAngle;
        }

        public boolean isOrderStatus() {
            return orderStatus;
        }

        public int getTimeRun() {
            return timeRun;
        }

        public double getLongitude() {
            return longitude;
        }

        public boolean isMotorbrakeStatus() {
            return motorbrakeStatus;
        }

        public int getOnline() {
            return online;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setPowerStatus(boolean powerStatus) {
            this.powerStatus = powerStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setTotalMileage(int totalMileage) {
            this.totalMileage = totalMileage;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setSocPercentage(int socPercentage) {
            this.socPercentage = socPercentage;
        }

        public void setBlueAddress(String blueAddress) {
            this.blueAddress = blueAddress;
        }

        public void setTimeLock(int timeLock) {
            this.timeLock = timeLock;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setGearsStatus(int gearsStatus) {
            this.gearsStatus = gearsStatus;
        }

        public void setIsBinding(String isBinding) {
            this.isBinding = isBinding;
        }

        public void setChargeStatus(boolean chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }


        public void setEpbStatus(boolean epbStatus) {
            this.epbStatus = epbStatus;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLimitSpeed(int limitSpeed) {
            this.limitSpeed = limitSpeed;
        }

        public void setForcelockStatus(boolean forcelockStatus) {
            this.forcelockStatus = forcelockStatus;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public void setUccic(String uccic) {
            this.uccic = uccic;
        }

        public void setDireAngle(int direAngle) {
            this.direAngle = direAngle;
        }

        public void setOrderStatus(boolean orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setTimeRun(int timeRun) {
            this.timeRun = timeRun;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setMotorbrakeStatus(boolean motorbrakeStatus) {
            this.motorbrakeStatus = motorbrakeStatus;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }
    }
}
