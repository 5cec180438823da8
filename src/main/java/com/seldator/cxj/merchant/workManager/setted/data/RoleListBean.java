/*
 * Rows implement Serializable while the outer classes do not, so a single role row, not the page,
 * can be written out; the page carries no next-page flag.
 */
package com.seldator.cxj.merchant.workManager.setted.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of roles: code, msg and the rows, each with its comma list of permission codes.
 */
public class RoleListBean {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * A boxed Long, so it is null when the reply leaves it out, unlike AccountListBean's
             * primitive long id.
             */
            private Long id;
            private String roleName;
            /**
             * Kept as one string; splitting the comma list into codes is left to callers.
             */
            private String auth;

            public Long getId() {
                return id;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getAuth() {
                return auth;
            }
        }
    }
}
