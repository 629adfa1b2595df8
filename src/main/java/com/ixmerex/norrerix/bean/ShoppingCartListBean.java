package com.ixmerex.norrerix.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One shop of the cart (header row, item type 0) with its products as expandable sub items
 * (item type 1). ischeck is the server's 1/0 purchase check; delete marks are local to edit mode.
 */
public class ShoppingCartListBean extends AbstractExpandableItem<ShoppingCartListBean.CartProductsBean>
        implements MultiItemEntity {

    private String id;
    private String shopName;
    private int ischeck;
    private boolean delete;
    private List<CartProductsBean> cartProducts;

    /**
     * Makes the parsed products the sub items, so expandAll shows them under the shop.
     */
    public void initData() {
        // Call once per parsed shop; nothing here skips products that were already added. A null
        // cartProducts throws.
        for (CartProductsBean product : cartProducts) {
            addSubItem(product);
        }
    }

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Only 1 counts as checked; any other value, including the default 0, reads as unchecked.
     */
    public boolean isCheck() {
        return ischeck == 1;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    /**
     * True when every product of the shop is checked.
     */
    public boolean isSubChecked() {
        // An empty product list returns true here, and the same list gives false in isSubDelete.
        for (CartProductsBean product : cartProducts) {
            if (!product.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when any product of the shop is marked for deletion.
     */
    public boolean isSubDelete() {
        for (CartProductsBean product : cartProducts) {
            if (product.isDelete()) {
                return true;
            }
        }
        return false;
    }

    public List<CartProductsBean> getCartProducts() {
        return cartProducts;
    }

    @Override
    public int getItemType() {
        // 0 is the shop header type. It must differ from the product's 1 so the adapter can tell
        // the rows apart.
        return 0;
    }

    /**
     * One product in the cart; id is the SKU id.
     */
    public static class CartProductsBean implements MultiItemEntity {

        private String id;
        private String imagePath;
        private String productName;
        private String specsStr;
        /**
         * Only cartNum, ischeck and delete have setters; the other fields stay as parsed.
         */
        private int cartNum;
        private double minSalePrice;
        private int minSaleJifun;
        private int ischeck;
        private boolean delete;

        public String getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecsStr() {
            return specsStr;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }

        public double getMinSalePrice() {
            return minSalePrice;
        }

        public int getMinSaleJifun() {
            return minSaleJifun;
        }

        public int getIscheck() {
            return ischeck;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        /**
         * Same rule as the shop: only 1 counts as checked.
         */
        public boolean isCheck() {
            return ischeck == 1;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        @Override
        public int getItemType() {
            // 1 is the product row type, matching the sub items added by initData.
            return 1;
        }
    }
}
