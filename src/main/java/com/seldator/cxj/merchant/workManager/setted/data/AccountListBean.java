package com.seldator.cxj.merchant.workManager.setted.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the team's accounts: code, msg and the page with its rows and whether another page
 * follows.
 */
public class AccountListBean {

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
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** One account; isDisable is "1" when the account is disabled, "0" otherwise. */
        public static class ListBean implements Serializable {
            private long id;
            private String username;
            private String realName;
            private String roleName;
            private String isDisable;

            public long getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getRealName() {
                return realName;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getIsDisable() {
                return isDisable;
            }
        }
    }
}
