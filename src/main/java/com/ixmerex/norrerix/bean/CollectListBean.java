/*
 * Holds one favourite as parsed from a reply; all fields except delete have only getters, so they
 * are set solely by parsing, while delete is flipped locally through setDelete.
 */
package com.ixmerex.norrerix.bean;

/**
 * One favourite product. A categoryId of "jifun1000000001" marks a points product.
 */
public class CollectListBean {

    private String id;
    private String imagePath;
    private String categoryId;
    private int minSaleJifun;
    private String productName;
    /**
     * A double money price held beside the int minSaleJifun; the row carries both, and categoryId
     * tells whether it is a points product.
     */
    private double minSalePrice;
    private String shopName;
    private int saleCounts;
    /**
     * Local edit-mode mark for deletion; not sent by the server.
     */
    private boolean delete;

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getMinSaleJifun() {
        return minSaleJifun;
    }

    public String getProductName() {
        return productName;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    /**
     * NativeCommodityListBean inherits this flag, so catalogue rows are marked for deletion in
     * edit mode the same way.
     */
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
