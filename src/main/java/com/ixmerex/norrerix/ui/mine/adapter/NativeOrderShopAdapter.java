/*
 * Renders one card per order: shop name, total piece count with order money, points paid, a nested
 * list of the order's goods, and status-dependent text and buttons. Button taps go to the
 * AllInOneListener the host set, if any, along with that row's order. The nested goods list is
 * rebuilt on each bind from the order's items.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeOrderBean;

import java.util.List;

public class NativeOrderShopAdapter extends BaseQuickAdapter<NativeOrderBean, BaseViewHolder> {

    public NativeOrderShopAdapter(@Nullable List<NativeOrderBean> data) {
        super(R.layout.item_native_order_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NativeOrderBean item) {
        // Sums getBuyNum over the order's items, so items with 2 and 3 pieces give "5". getItems()
        // is iterated without a null check, so each order must carry a list; an empty one gives 0.
        int count = 0;

        for (NativeOrderBean.ItemsBean itemsBean : item.getItems()) {
            count += itemsBean.getBuyNum();
        }

        helper.setText(R.id.native_order_shop, item.getShopName())
                .setText(R.id.native_order_count_and_price,
                        mContext.getString(R.string.sum_commodity_and_sum_price, String.valueOf(count), String.valueOf(item.getOrderMoney())))
                .setText(R.id.native_order_jifun, mContext.getString(R.string.sum_jifun, String.valueOf(item.getJifunpayMoney())));

        // A new LayoutManager and NativeOrderCommodityAdapter are set on every bind, so a recycled
        // card shows only the current order's goods.
        RecyclerView recyclerView = helper.getView(R.id.native_order_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        NativeOrderCommodityAdapter nativeOrderCommodityAdapter = new NativeOrderCommodityAdapter(item.getItems());
        recyclerView.setAdapter(nativeOrderCommodityAdapter);
        // Freezing the inner list's layout makes it ignore touch and scroll events, so gestures on
        // the goods lines don't compete with the outer list.
        recyclerView.setLayoutFrozen(true);

        switchState(helper, item);
    }

    /**
     * orderStatus 1 hides the state text and shows the cancel and pay buttons. 2, 4 and 5 show
     * only a state text. 3 shows the shipped text together with the logistics and confirm-receipt
     * buttons. Any other value changes nothing, so a recycled row keeps whatever the previous bind
     * set.
     */
    private void switchState(BaseViewHolder helper, NativeOrderBean item) {
        TextView tvState = helper.getView(R.id.native_order_state);
        TextView tvLeft = helper.getView(R.id.native_order_left_btn);
        TextView tvRight = helper.getView(R.id.native_order_right_btn);

        switch (item.getOrderStatus()) {
            case 1://待付款
                tvState.setVisibility(View.GONE);
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setText(R.string.cancel_order);
                tvRight.setText(R.string.go_to_pay);


                // Click listeners are attached only in cases 1 and 3. In every other case both
                // buttons are hidden, so listeners left from a recycled row cannot be tapped.
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // allInOneListener is read at tap time, not bind time, so setting it after
                        // binding still works; while it is null, taps do nothing.
                        if (allInOneListener != null)
                            allInOneListener.cancelOrder(item);
                    }
                });

                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null)
                            allInOneListener.goToPay(item);
                    }
                });
                break;

            case 2://待发货
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.wait_post);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;

            case 3://待收货
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.already_post);
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setText(R.string.check_Logistical);
                tvRight.setText(R.string.confirm_receive);

                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null)
                            allInOneListener.checkLogistics(item);
                    }
                });

                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (allInOneListener != null)
                            allInOneListener.confirmReceive(item);
                    }
                });
                break;

            case 4://已关闭
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.already_close);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;

            case 5://已完成
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(R.string.already_finish);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One optional callback that receives all four order actions, each with the order of the
     * tapped card.
     */
    private AllInOneListener allInOneListener;

    public void setAllInOneListener(AllInOneListener allInOneListener) {
        this.allInOneListener = allInOneListener;
    }

    public interface AllInOneListener {
        void cancelOrder(NativeOrderBean order);

        void goToPay(NativeOrderBean order);

        void checkLogistics(NativeOrderBean order);

        void confirmReceive(NativeOrderBean order);

    }
}
