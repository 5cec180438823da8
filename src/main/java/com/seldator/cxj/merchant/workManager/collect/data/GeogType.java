/*
 * Describes the point types offered in the type grid. Only the nested DataBean carries state; the
 * outer class has no fields. Each entry pairs an id and a name with two int image references, one
 * for the selected cell and one for the unselected cell.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

/**
 * The point types offered in the type grid, each with its selected and unselected icon.
 */
public class GeogType {

    /**
     * Unlike the reply wrappers, this type has setters, so its entries can be filled in code.
     */
    public static class DataBean {
        private int id;
        private String name;
        private int selectImg;
        private int unSelectImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSelectImg() {
            return selectImg;
        }

        public void setSelectImg(int selectImg) {
            this.selectImg = selectImg;
        }

        public int getUnSelectImg() {
            return unSelectImg;
        }

        public void setUnSelectImg(int unSelectImg) {
            this.unSelectImg = unSelectImg;
        }
    }
}
