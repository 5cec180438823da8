/*
 * Models a response made of a numeric code, a message and one nested data object describing an
 * item: an icon, a name, a scenic name, start and lose dates kept as strings, and a user count.
 * The accessors only read and write these fields.
 */
package com.seldator.cxj.merchant.workManager.shop.bean;

public class ShopVerifyInfoBean {

    /**
     * Primitive int, so a code that was never set reads as 0 rather than null.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private String goodsIcon;
        private String loseDate;
        private String name;
        private String scenicName;
        private String startDate;
        /**
         * Boxed Integer, so it stays null when never set; unboxing it into an int in that case
         * throws NullPointerException.
         */
        private Integer userNum;

        public String getGoodsIcon() {
            // Maps a null icon to an empty string, unlike the other string getters here, which
            // return null as is.
            return goodsIcon == null?"":goodsIcon;
        }

        public void setGoodsIcon(String goodsIcon) {
            this.goodsIcon = goodsIcon;
        }

        public String getLoseDate() {
            return loseDate;
        }

        public void setLoseDate(String loseDate) {
            this.loseDate = loseDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScenicName() {
            return scenicName;
        }

        public void setScenicName(String scenicName) {
            this.scenicName = scenicName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public Integer getUserNum() {
            return userNum;
        }

        public void setUserNum(Integer userNum) {
            this.userNum = userNum;
        }
    }
}
