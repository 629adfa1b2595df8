/*
 * Shows the cart as one flat list of rows of two kinds, shop headers and product rows, and turns
 * taps on their select and count buttons into local flag changes or ActionListener calls. During
 * binding, convert stores each row's bean as the tag of its clickable views. The shared click
 * listeners read that bean back from the tag, so a row must be bound before its taps can be
 * handled. The isEdit flag switches both the icon shown and what a select tap does: in edit mode
 * taps flip delete flags in place and redraw, otherwise check changes go to the listener.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.ShoppingCartListBean;

import java.util.List;

public class ShoppingCartAdapter extends
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Header rows use type 0 and product rows type 1; an item of any other type falls to convert's
     * default branch and gets no data bound.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * True while the cart is in delete-selection mode; convert and both click listeners read it,
     * and setEdit is the only place it is assigned.
     */
    private boolean isEdit;

    /**
     * Each view type is registered with its own layout. The click handlers call the listener
     * without a null check, so a null listener throws on the first tap outside edit mode or on the
     * first count change.
     */
    public ShoppingCartAdapter(List<MultiItemEntity> data,
                               ActionListener actionListener) {
        super(data);
        this.actionListener = actionListener;
        addItemType(TYPE_LEVEL_0, R.layout.item_shopping_cart_head);
        addItemType(TYPE_LEVEL_1, R.layout.item_shopping_cart);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Type-0 items are cast to ShoppingCartListBean, so a header item of another class
                // throws ClassCastException here.
                ShoppingCartListBean shoppingCartListBean = (ShoppingCartListBean) item;
                helper.setText(R.id.tv_shopping_name,
                        shoppingCartListBean.getShopName());
                ImageView cbShop = helper.getView(R.id.cb_shopping_cart);
                // Keeping the bean as the view's tag lets headOnClickListener find which shop was
                // tapped without a position lookup.
                cbShop.setTag(shoppingCartListBean);
                // In edit mode the header shows selected if either its own delete flag or
                // isSubDelete is set. Outside edit mode both isCheck and isSubChecked must hold,
                // so a checked shop with isSubChecked false shows unselected.
                if (isEdit) {
                    if (shoppingCartListBean.isDelete()
                            || shoppingCartListBean.isSubDelete()) {
                        cbShop.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                    } else {
                        cbShop.setImageResource(R.mipmap.ic_shoppingcart_payment);
                    }
                } else {
                    if (shoppingCartListBean.isCheck()
                            && shoppingCartListBean.isSubChecked()) {
                        cbShop.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                    } else {
                        cbShop.setImageResource(R.mipmap.ic_shoppingcart_payment);
                    }
                }
                cbShop.setOnClickListener(headOnClickListener);
                break;
            case TYPE_LEVEL_1:
                ShoppingCartListBean.CartProductsBean cartProductsBean = (ShoppingCartListBean.CartProductsBean) item;

                ImageLoader.load(helper.getView(R.id.iv_commodity_img), EmptyUtil.checkString(cartProductsBean.getImagePath()));
                helper.setText(R.id.tv_commodity_info, EmptyUtil.checkString(cartProductsBean.getProductName()));
                helper.setText(R.id.tv_commodity_info_detail, EmptyUtil.checkString(cartProductsBean.getSpecsStr()));
                helper.setText(R.id.pop_commodity_count, String.valueOf(cartProductsBean.getCartNum ()));

                TextView tvPrice = helper.getView(R.id.tv_commodity_price);
                // A price of exactly 0 hides the view. Otherwise setText first replaces any text
                // left over from a recycled row, and append then adds the yuan1 string filled with
                // the price as formatted by MathUtil.
                double price = cartProductsBean.getMinSalePrice();
                if (price == 0) {
                    tvPrice.setVisibility(View.GONE);
                } else {
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(R.string.yuan2);
                    tvPrice.append(mContext.getString(R.string.yuan1,MathUtil.twoDecimalPlacesToString (price)));
                }


                TextView tvJiFun = helper.getView(R.id.tv_commodity_jifun);
                // Points follow the same rule: 0 hides the view, and any other value is appended
                // after the integral_s label.
                int jifun = cartProductsBean.getMinSaleJifun();
                if (jifun == 0) {
                    tvJiFun.setVisibility(View.GONE);
                } else {
                    tvJiFun.setVisibility(View.VISIBLE);
                    tvJiFun.setText(R.string.integral_s);
                    tvJiFun.append(String.valueOf( cartProductsBean.getMinSaleJifun ()));
                }

                ImageView cbCommodity = helper.getView(R.id.cb_commodity_select);
                cbCommodity.setTag(cartProductsBean);
                ImageView ivMinus = helper.getView(R.id.pop_commodity_minus);
                // The product icon follows isDelete in edit mode and isCheck otherwise, so the two
                // selections are stored apart, and leaving edit mode shows the check state again.
                if (isEdit) {
                    if (cartProductsBean.isDelete()) {
                        cbCommodity.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                    } else {
                        cbCommodity.setImageResource(R.mipmap.ic_shoppingcart_payment);
                    }
                } else {
                    if (cartProductsBean.isCheck()) {
                        cbCommodity.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                    } else {
                        cbCommodity.setImageResource(R.mipmap.ic_shoppingcart_payment);
                    }
                }
                cbCommodity.setOnClickListener(onClickListener);
                // Minus and add carry the same bean tag as the select icon, so one shared listener
                // can act on the row and tell the buttons apart by view id.
                ivMinus.setTag(cartProductsBean);
                ivMinus.setOnClickListener(onClickListener);

                ImageView ivAdd = helper.getView(R.id.pop_commodity_add);
                ivAdd.setTag(cartProductsBean);
                ivAdd.setOnClickListener(onClickListener);
                break;
            default:
                break;
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Redraws every row so that icons and tap behaviour both switch mode at once.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    private View.OnClickListener headOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShoppingCartListBean shoppingCartListBean = (ShoppingCartListBean) v
                    .getTag();
            switch (v.getId()) {
                case R.id.cb_shopping_cart:
                    if (isEdit) {
                        // Each product is given the opposite of the shop's current delete flag
                        // before the shop flag itself flips. If the shop flipped first, the
                        // products would get its old value. For example, when the shop is false,
                        // all products become true and then the shop becomes true, overwriting any
                        // mixed product flags.
                        List<ShoppingCartListBean.CartProductsBean> cartProductsBeanList = shoppingCartListBean
                                .getCartProducts();
                        for (ShoppingCartListBean.CartProductsBean cartProductsBean : cartProductsBeanList) {
                            cartProductsBean
                                    .setDelete(!shoppingCartListBean.isDelete());
                        }
                        shoppingCartListBean.setDelete(!shoppingCartListBean
                                .isDelete());
                        notifyDataSetChanged();
                    } else {
                        // Outside edit mode the adapter changes no flag itself; the listener
                        // decides what a shop tap does.
                        actionListener.onShopCheckListener(shoppingCartListBean);
                    }
                    break;
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShoppingCartListBean.CartProductsBean cartProductsBean = (ShoppingCartListBean.CartProductsBean) v
                    .getTag();
            switch (v.getId()) {
                case R.id.pop_commodity_add:
                    // Add asks for +1 only while the count is below 200, and minus asks for -1
                    // only while it is above 1. So at 199 add is sent, at 200 it is ignored, and
                    // at 1 minus is ignored. The adapter never changes cartNum; the shown count
                    // changes only after the listener updates the bean and redraws.
                    if (cartProductsBean.getCartNum() < 200) {
                        actionListener.onEditListener(cartProductsBean, 1);
                    }
                    break;
                case R.id.pop_commodity_minus:
                    if (cartProductsBean.getCartNum() > 1) {
                        actionListener.onEditListener(cartProductsBean, -1);
                    }
                    break;
                case R.id.cb_commodity_select:
                    // In edit mode only this product's delete flag flips before the list redraws;
                    // its shop header's flags are left as they are.
                    if (isEdit) {
                        cartProductsBean.setDelete(!cartProductsBean.isDelete());
                        notifyDataSetChanged();
                    } else {
                        actionListener.onCheckListener(cartProductsBean);
                    }
                    break;
            }
        }
    };

    /**
     * Reads the product bean from the button's tag and stores the checked state as 1 or 0, without
     * redrawing.
     */
    private CompoundButton.OnCheckedChangeListener commodityListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ShoppingCartListBean.CartProductsBean cartProductsBean = (ShoppingCartListBean.CartProductsBean) buttonView
                    .getTag();
            cartProductsBean.setIscheck(isChecked?1:0);

        }
    };

    /**
     * Sets the shop and every product in it to the same ischeck value, 1 or 0, then redraws; an
     * empty product list changes only the shop.
     */
    private CompoundButton.OnCheckedChangeListener shopListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ShoppingCartListBean shoppingCartListBean = (ShoppingCartListBean) buttonView
                    .getTag();
            shoppingCartListBean.setIscheck(isChecked?1:0);
            List<ShoppingCartListBean.CartProductsBean> cartProductsBeanList = shoppingCartListBean.getCartProducts();
            for (ShoppingCartListBean.CartProductsBean cartProductsBean : cartProductsBeanList) {
                cartProductsBean.setIscheck(isChecked?1:0);
            }
            notifyDataSetChanged();
        }
    };

    /**
     * Receives every action the adapter does not handle itself; it is set once in the constructor.
     */
    private ActionListener actionListener;

    /**
     * onEditListener gets a count delta of +1 or -1 and fires in either mode. onCheckListener and
     * onShopCheckListener fire only outside edit mode, for a product or shop select tap.
     */
    public interface ActionListener {

        void onEditListener(
                ShoppingCartListBean.CartProductsBean commodityBean, int num);

        void onCheckListener(
                ShoppingCartListBean.CartProductsBean commodityBean);

        void onShopCheckListener(ShoppingCartListBean shoppingCartListBean);
    }

}
