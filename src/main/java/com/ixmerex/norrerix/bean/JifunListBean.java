/*
 * Read-only holder of one points-shop row: every field has only a getter, so values come from the
 * parsed reply. Unlike CollectListBean it carries marketPrice instead of minSalePrice.
 */
package com.ixmerex.norrerix.bean;

/**
 * One product of the points shop.
 */
public class JifunListBean {

    private String id;
    private String productName;
    private int minSaleJifun;
    private double marketPrice;
    private int saleCounts;
    private String imagePath;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public int getMinSaleJifun() {
        return minSaleJifun;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public String getImagePath() {
        return imagePath;
    }
}
