/*
 * Keeps the shopping cart screen in step with the server. getShoppingCartList and allChoose both
 * receive a full cart and pass it to loadList, which prepares each shop entry and hands the list
 * to the view or shows a blank page. checkCommodityOfShop and checkCommodity change check state or
 * quantity on the server, and only after success mirror the change in the local beans before
 * telling the view. delete gathers the ids of products marked for deletion, sends them, and
 * rebuilds the list from the cart the server returns.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.ShoppingCartListBean;
import com.ixmerex.norrerix.ui.commodity.contract.ShoppingCartContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter {

    @Override
    public void getShoppingCartList() {
        view.showLoading(null);
        addSubscription(model.getShoppingCartList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                loadList(model);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Turns a cart response into view data. A failed result, a missing redata and a null list all
     * give an empty list plus the blank page. A non-null list, even an empty one, gets initData
     * called on each shop entry and is shown without the blank page.
     */
    private void loadList(CommonBean model) {
        if (model != null && model.isSucceed() && model.getRedata() != null) {
            List<ShoppingCartListBean> shoppingCartListBeanList = model.getListResultBean(new TypeToken<List<ShoppingCartListBean>>() {});
            if (shoppingCartListBeanList == null) {
                view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
                view.loadBlankPage();
            } else {
                int size = shoppingCartListBeanList.size();
                for (int i=0;i<size;i++){
                    shoppingCartListBeanList.get(i).initData();
                }
                List<MultiItemEntity> multiItemEntities = new ArrayList<>();
                multiItemEntities.addAll(shoppingCartListBeanList);
                view.loadShoppingCartList(multiItemEntities);
            }

        } else {
            view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
            view.loadBlankPage();
        }
    }

    @Override
    public void checkCommodityOfShop(ShoppingCartListBean shoppingCartListBean) {
        // Sends the opposite of the shop's shown state (checked only when it and all its products
        // are): 0 if checked, 1 if not. Local state changes only after the server succeeds.
        final int checked = shoppingCartListBean.isCheck() && shoppingCartListBean.isSubChecked() ? 0 : 1;
        addSubscription(model.checkCommodityOfShop(shoppingCartListBean.getId(), checked), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    List<ShoppingCartListBean.CartProductsBean> cartProductsBeanList = shoppingCartListBean.getCartProducts();
                    // Every product in the shop is set to the value that was sent.
                    shoppingCartListBean.setIscheck(checked);
                    for (ShoppingCartListBean.CartProductsBean cartProductsBean:cartProductsBeanList){
                        cartProductsBean.setIscheck(checked);
                    }
                    // The view receives the same bean that was just updated, not a fresh copy from
                    // the server.
                    view.loadCheckCommodityOfShopResult(model, shoppingCartListBean);
                } else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void checkCommodity(ShoppingCartListBean.CartProductsBean cartProductsBean, String num) {

        // With a num this is a quantity change, and the current check flag is sent unchanged
        // alongside num. Without one it is a check toggle: 0 is sent if the product is shown
        // checked, 1 if not, and num is passed as it came.
        int check = cartProductsBean.getIscheck();
        if (TextUtils.isEmpty(num)){
            check = cartProductsBean.isCheck()?0:1;
        }
        addSubscription(model.checkCommodity(cartProductsBean.getId(), String.valueOf(check), num), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    // The local count is adjusted by num only after success, and num must parse as
                    // an integer or Integer.valueOf throws. Example: cartNum 3 and num "2" give 5.
                    if (!EmptyUtil.isEmpty(num)){
                        int count = Integer.valueOf(num);
                        cartProductsBean.setCartNum(cartProductsBean.getCartNum() + count);
                    }else {
                        // Recomputed from isCheck before the flag changes, so it matches the value
                        // sent as check.
                        cartProductsBean.setIscheck(cartProductsBean.isCheck()?0:1);
                    }
                    view.loadCheckCommodity(model, cartProductsBean);
                } else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void allChoose(int choose) {
        // The reply is handled as a whole cart, so the list is rebuilt through loadList instead of
        // local flags being flipped.
        view.showLoading(null);
        addSubscription(model.allChoose(choose), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                loadList(model);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void delete(List<MultiItemEntity> list) {
        StringBuilder sb = new StringBuilder();
        // Only shop entries are scanned; other MultiItemEntity types in the list are skipped, and
        // within each shop only products whose isDelete is true are collected.
        for (MultiItemEntity entity : list) {
            if (entity instanceof ShoppingCartListBean) {
                ShoppingCartListBean shoppingCartBean = (ShoppingCartListBean) entity;
                List<ShoppingCartListBean.CartProductsBean> cartProductsBeanList = shoppingCartBean.getCartProducts();
                for (ShoppingCartListBean.CartProductsBean productsBean : cartProductsBeanList) {
                    if (productsBean.isDelete()) {
                        sb.append(productsBean.getId()).append(",");
                    }
                }
            }
        }
        // drop the trailing comma
        if (sb.length() > 0) {
            // Example: products 7 and 9 marked give "7,9," and then "7,9". With none marked the
            // builder stays empty, and an empty id string is still sent.
            sb.delete(sb.length() - 1, sb.length());
        }

        view.showLoading(null);
        addSubscription(model.delete(sb.toString()), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The reply gets the same handling loadList gives a cart response, including the
                // blank page for a null list.
                if (model !=null && model.isSucceed() && model.getRedata() != null) {
                    List<ShoppingCartListBean> shoppingCartListBeanList = model.getListResultBean(new TypeToken<List<ShoppingCartListBean>>() {});
                    if (shoppingCartListBeanList == null) {
                        view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
                        view.loadBlankPage();
                    } else {
                        int size = shoppingCartListBeanList.size();
                        for (int i=0;i<size;i++){
                            shoppingCartListBeanList.get(i).initData();
                        }
                        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
                        multiItemEntities.addAll(shoppingCartListBeanList);
                        view.loadShoppingCartList(multiItemEntities);
                    }

                } else {
                    view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
                    view.loadBlankPage();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
