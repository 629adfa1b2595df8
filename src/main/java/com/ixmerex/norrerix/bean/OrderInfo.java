package com.ixmerex.norrerix.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The part of an order to be placed that belongs to one shop: its goods, the coupons it can use,
 * totals and freight. Serializable because the whole list travels as the "shopping_list" extra.
 */
public class OrderInfo implements Serializable {

    private String shopId;
    private String shopName;
    /**
     * Declared as ArrayList, which is itself Serializable. clist is only a List, so serializing
     * relies on the list object actually stored being serializable.
     */
    private ArrayList<GlistBean> glist;
    private List<ClistBean> clist;
    /**
     * Totals as received; no method here recomputes them from glist.
     */
    private double tolPrice;
    private int tolJifen;
    /**
     * Unlike the totals, freight has a setter, so it can be filled in after the rest is parsed.
     */
    private double freight;
    /**
     * The buyer's note to the shop; typed in on the order screen.
     */
    private String beizhu;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public ArrayList<GlistBean> getGlist() {
        return glist;
    }

    public List<ClistBean> getClist() {
        return clist;
    }

    /**
     * Replaces the coupon list as a whole; the list given is kept, not copied.
     */
    public void setClist(List<ClistBean> clist) {
        this.clist = clist;
    }

    public double getTolPrice() {
        return tolPrice;
    }

    public int getTolJifen() {
        return tolJifen;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    /**
     * One coupon the shop's part may use; checked marks the one chosen.
     */
    public static class ClistBean implements Serializable {

        private String id;
        private String titles;
        private double moneys;
        /**
         * False until setChecked. Nothing in this class keeps at most one coupon checked.
         */
        private boolean checked;

        public ClistBean() {
        }

        public String getId() {
            return id;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public double getMoneys() {
            return moneys;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * One product line; pid is the SKU id.
     */
    public static class GlistBean implements Serializable {

        private String pid;
        private String productName;
        private String imagePath;
        private double price;
        private int jifen;
        private int num;
        private String specsStr;

        public String getPid() {
            return pid;
        }

        public String getProductName() {
            return productName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getPrice() {
            return price;
        }

        public int getJifen() {
            return jifen;
        }

        public int getNum() {
            return num;
        }

        public String getSpecsStr() {
            return specsStr;
        }
    }
}
