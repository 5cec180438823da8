/*
 * Carries one page of shop goods: a list of ListBean entries, and hasNextPage, which says whether
 * another page can be asked for.
 */
package com.seldator.cxj.merchant.workManager.shop.bean;

import java.util.List;

/**
 * One page of the scenic's shop goods.
 */
public class ShopManagerInfo {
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
        private List<ListBean> list;
        /**
         * False marks this page as the last one, so paging stops here.
         */
        private boolean hasNextPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public static class ListBean {
            private String id;
            private String name;
            /**
             * A boxed Double that may be null, and it is named with an underscore unlike the other
             * fields.
             */
            private Double real_price;
            /** Image keys joined by "-". */
            private String icon;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Double getReal_price() {
                return real_price;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
