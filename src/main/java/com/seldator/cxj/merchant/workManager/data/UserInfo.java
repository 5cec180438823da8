/*
 * Models the reply of UserInfoPresenter.login, which the view receives through onLoginSuccess.
 * Besides the code and message, DataBean holds the token and the master's account, role, scenic
 * and master ids, all as strings, plus the area's position.
 */
package com.seldator.cxj.merchant.workManager.data;

/**
 * Login reply: the session token and what the app keeps of the station master.
 */
public class UserInfo {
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
         * The session token; the other presenters' calls take a token string as their first
         * argument.
         */
        private String token;
        private String scenicName;
        private String auth;
        private String isOpen;
        private String username;
        private String role;
        private String scenicId;
        private String masterId;
        /** Latitude first, then longitude. */
        private Double[] latLon;

        public String getToken() {
            return token;
        }

        public String getScenicName() {
            return scenicName;
        }

        public String getAuth() {
            return auth;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getUsername() {
            return username;
        }

        public String getRole() {
            return role;
        }

        public String getScenicId() {
            return scenicId;
        }

        public String getMasterId() {
            return masterId;
        }

        public Double[] getLatLon() {
            return latLon;
        }
    }
}
