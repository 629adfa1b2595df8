/*
 * Shows the shopping cart as shop groups with their products. A bottom bar either totals the
 * checked products for checkout or, in edit mode, offers select-all and delete. onResume asks the
 * presenter for the cart, then loadShoppingCartList fills the adapter and countPrice recomputes
 * the totals and the select-all state. Checking a product or a shop, or changing a quantity, goes
 * from the adapter callbacks to the presenter, whose results come back through loadCheckCommodity
 * and loadCheckCommodityOfShopResult and trigger a recount. A ShoppingCartEvent handled on the
 * main thread switches between the checkout bar and the delete bar.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.ShoppingCartListBean;
import com.ixmerex.norrerix.event.ShoppingCartEvent;
import com.ixmerex.norrerix.ui.commodity.activity.NativeCommodityListActivity;
import com.ixmerex.norrerix.ui.commodity.activity.OrderActivity;
import com.ixmerex.norrerix.ui.commodity.adapter.ShoppingCartAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.ShoppingCartContract;
import com.ixmerex.norrerix.ui.commodity.model.ShoppingCartModel;
import com.ixmerex.norrerix.ui.commodity.presenter.ShoppingCartPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车界面
 */
public class ShoppingCartFragment extends BaseFragment<ShoppingCartModel, ShoppingCartPresenter> implements ShoppingCartContract.View, ShoppingCartAdapter.ActionListener {
    @BindView(R.id.rv_shopping_cart)
    RecyclerView recyclerView;
    @BindView(R.id.rl_sum_content)
    RelativeLayout rlSumContent;
    @BindView(R.id.rl_settlement_action)
    RelativeLayout rlSettlementAction;
    @BindView(R.id.rl_delete_action)
    RelativeLayout rlDeleteAction;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottomContent;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.iv_delete_all_select)
    ImageView ivDeleteAllSelect;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_sum_integral)
    TextView tvSumIntegral;
    @BindView(R.id.tv_settlement_count)
    TextView tvSettlementCount;

    private ShoppingCartAdapter shoppingCartAdapter;
    //全选标记
    private boolean isAllChoose;
    //全选标记
    private boolean isAllDelete;

    /**
     * Shown by loadBlankPage when the cart is empty, and its button click goes to onClick.
     */
    BlankView blankView;

    public ShoppingCartFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_cart, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty and passes this fragment as the ActionListener for check and quantity
        // callbacks.
        shoppingCartAdapter = new ShoppingCartAdapter(new ArrayList<MultiItemEntity>(), this);
        recyclerView.setAdapter(shoppingCartAdapter);

        blankView = new BlankView(activity);
        blankView.setRes(0, R.mipmap.ic_shoppcart_blank, 0);
        // Sends the blank view button's clicks to onClick as well.
        blankView.getButton().setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Reloads the cart each time the fragment resumes, so changes made on other screens
        // appear.
        presenter.getShoppingCartList();
        super.onResume();
    }

    @OnClick({R.id.iv_all_select, R.id.iv_delete_all_select, R.id.rl_settlement_action, R.id.tv_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_buy://跳转到商品列表
                startActivity(new Intent(activity, NativeCommodityListActivity.class));
                break;
            case R.id.iv_all_select://全选
                // isAllChoose comes from the last countPrice run: 0 is sent when every product is
                // checked, to uncheck them all, and 1 otherwise, to check them all.
                presenter.allChoose(isAllChoose ? 0 : 1);
                break;
            case R.id.iv_delete_all_select://全选
                // The icon is picked from the flag's value before allDelete flips it, so it shows
                // the new state; for example, true now gives the unselected icon, and the flag
                // then becomes false.
                if (isAllDelete) {
                    ivDeleteAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
                } else {
                    ivDeleteAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
                }
                allDelete();
                break;
            case R.id.rl_settlement_action://点击结算
                startActivity(new Intent(activity, OrderActivity.class));
                break;
            case R.id.tv_delete://点击删除
                // Passes the whole list, including the delete flags that allDelete sets on each
                // group and product.
                presenter.delete(shoppingCartAdapter.getData());
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadShoppingCartList(List<MultiItemEntity> list) {
        // The bar is only ever shown here; loadBlankPage is what hides it for an empty cart.
        if (!list.isEmpty()) {//有购物车数据则显示底部结算栏
            llBottomContent.setVisibility(View.VISIBLE);
        }
        shoppingCartAdapter.setNewData(list);
        // Expands every shop group so its products appear as rows beneath it.
        shoppingCartAdapter.expandAll();
        countPrice(list);
    }


    /**
     * 合计价格计算
     *
     */
    private void countPrice(List<MultiItemEntity> list) {
        //总价
        double sum = 0d;
        //总积分
        int sumIntegral = 0;
        //选中商品数量
        int count = 0;
        //此项用于监听子项回调，通过 isAllChoose 判断是否要更改全选栏状态
        isAllChoose = true;
        // Products are counted through each shop group's getCartProducts, so any entity that is
        // not a ShoppingCartListBean is skipped.
        for (MultiItemEntity entity : list) {
            if (entity instanceof ShoppingCartListBean) {
                ShoppingCartListBean shoppingCartBean = (ShoppingCartListBean) entity;
                List<ShoppingCartListBean.CartProductsBean> cartProductsBeanList = shoppingCartBean.getCartProducts();

                for (ShoppingCartListBean.CartProductsBean cartProductsBean : cartProductsBeanList) {
                    // Example: two checked products, priced 12.5 with quantity 2 and 3.1 with
                    // quantity 1, and worth 10 and 5 points each, give sum 25.0 + 3.1 = 28.1,
                    // sumIntegral 10×2 + 5×1 = 25 and count 2. count counts product lines, not
                    // units. BigDecimal keeps each addition exact before the result is converted
                    // back to double.
                    if (cartProductsBean.isCheck()) {//判断是否选中
                        //单个商品金额加入总金额：商品数量 * 商品单价
                        sum = BigDecimal.valueOf(sum)
                                .add(BigDecimal.valueOf(cartProductsBean.getMinSalePrice())
                                        .multiply(BigDecimal.valueOf(cartProductsBean.getCartNum()))).doubleValue();
                        //单个商品积分：
                        sumIntegral += cartProductsBean.getMinSaleJifun() * cartProductsBean.getCartNum();//此处本地计算简单的乘法即可
                        //选中商品数量加1
                        count++;
                    } else {
                        // One unchecked product clears the select-all flag; with no products at
                        // all the flag stays true and the select-all icon shows as selected.
                        if (isAllChoose) {
                            isAllChoose = false;
                        }
                    }
                }
            }
        }
        if (isAllChoose) {
            ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment_select);
        } else {
            ivAllSelect.setImageResource(R.mipmap.ic_shoppingcart_payment);
        }
        // String.valueOf prints the double as it is, for example 28.1, or 28.0 for a whole-number
        // sum.
        tvSum.setText(getString(R.string.yuan1, String.valueOf(sum)));
        tvSumIntegral.setText(String.valueOf(sumIntegral));
        tvSettlementCount.setText("(" + count + ")");
        //如果商品一个都没有选中，按钮的样式改为不可点击的效果
        if (count > 0) {
            rlSettlementAction.setBackgroundResource(R.drawable.btn_red);
        } else {
            rlSettlementAction.setBackgroundResource(R.color.light_gray);
        }
        // With nothing checked, the checkout button is both greyed out and disabled, so
        // OrderActivity cannot be opened from it.
        rlSettlementAction.setEnabled(count > 0);
    }

    /**
     * 操作删除商品界面全选方法
     */
    private void allDelete() {
        // Flips the delete-all flag and copies it to every shop group and to each of that group's
        // products, then redraws the list.
        isAllDelete = !isAllDelete;
        List<MultiItemEntity> list = shoppingCartAdapter.getData();
        for (MultiItemEntity entity : list) {
            if (entity instanceof ShoppingCartListBean) {
                ShoppingCartListBean shoppingCartBean = (ShoppingCartListBean) entity;
                shoppingCartBean.setDelete(isAllDelete);
                List<ShoppingCartListBean.CartProductsBean> cartProductsBeanList = shoppingCartBean.getCartProducts();

                for (ShoppingCartListBean.CartProductsBean cartProductsBean : cartProductsBeanList) {
                    cartProductsBean.setDelete(isAllDelete);
                }
            }
        }
        // A full redraw is needed because every row's delete mark may have changed.
        shoppingCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadCheckCommodityOfShopResult(CommonBean bean, ShoppingCartListBean shoppingCartListBean) {
        // Redraws and recounts from the adapter's current data, so the totals follow the check
        // flags now held there.
        shoppingCartAdapter.notifyDataSetChanged();
        countPrice(shoppingCartAdapter.getData());
    }

    @Override
    public void loadCheckCommodity(CommonBean bean, ShoppingCartListBean.CartProductsBean cartProductsBean) {
        shoppingCartAdapter.notifyDataSetChanged();
        countPrice(shoppingCartAdapter.getData());
    }

    @Override
    public void loadBlankPage() {
        // The adapter shows blankView only while its data is empty; the bottom bar is hidden along
        // with it.
        shoppingCartAdapter.setEmptyView(blankView);
        llBottomContent.setVisibility(View.GONE);
    }

    /**
     * 不同的适配器，中间的商品项目为同一个项目，故采用同一个回调方法
     *
     * @param cartProductsBean
     * @param num              所修改的商品当前数量
     */
    @Override
    public void onEditListener(ShoppingCartListBean.CartProductsBean cartProductsBean, int num) {
        // The new quantity goes to the presenter as a string, while onCheckListener sends an empty
        // string in its place.
        showLoadingDialog();
        presenter.checkCommodity(cartProductsBean, String.valueOf(num));
    }

    @Override
    public void onCheckListener(ShoppingCartListBean.CartProductsBean cartProductsBean) {
        showLoadingDialog();
        presenter.checkCommodity(cartProductsBean, "");
    }


    @Override
    public void onShopCheckListener(ShoppingCartListBean shoppingCartListBean) {
        showLoadingDialog();
        // Shows the loading dialog, then hands the whole shop group to the presenter.
        presenter.checkCommodityOfShop(shoppingCartListBean);
    }

    /**
     * 点击编辑按钮的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditListener(ShoppingCartEvent event) {
        // Skips any event that arrives before initView has created the adapter.
        if (shoppingCartAdapter != null) {
            if (event.isEdit) {
                rlSumContent.setVisibility(View.GONE);
                rlDeleteAction.setVisibility(View.VISIBLE);
            } else {
                rlDeleteAction.setVisibility(View.GONE);
                rlSumContent.setVisibility(View.VISIBLE);
            }
            // Passes the edit state on to the adapter as well.
            shoppingCartAdapter.setEdit(event.isEdit);
        }

    }
}
