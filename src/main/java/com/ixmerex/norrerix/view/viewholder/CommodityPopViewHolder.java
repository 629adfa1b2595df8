/*
 * Fills and drives a product options popup. showContent reads the purchase limit, marks every spec
 * option enabled, wires a CommodityAdapter into the RecyclerView and shows the first product. When
 * the adapter reports a spec change, showDetail refreshes the image, price, price name and points,
 * and the change is passed on to the popup's OnSelectChangedListener. The quantity lives here, is
 * kept between 1 and the limit by the plus and minus buttons, and each change is reported to the
 * listener. Cart and buy clicks are only forwarded, so without a listener they are dropped.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.view.adapter.CommodityAdapter;
import com.ixmerex.norrerix.view.dialog.CommodityPopWindow;

import java.util.List;

public class CommodityPopViewHolder {
    @BindView(R.id.pop_commodity_iv)
    ImageView imageView;
    @BindView(R.id.pop_commodity_price)
    TextView tvPrice;
    @BindView(R.id.pop_commodity_price_name)
    TextView tvPriceName;
    @BindView(R.id.pop_commodity_jifun)
    TextView tvJifun;
    @BindView(R.id.pop_commodity_rv)
    RecyclerView recyclerView;
    @BindView(R.id.pop_commodity_minus)
    ImageView ivMinus;
    @BindView(R.id.pop_commodity_count)
    TextView tvCount;
    @BindView(R.id.pop_commodity_add)
    ImageView ivAdd;
    @BindView(R.id.pop_commodity_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.pop_commodity_buy)
    TextView tvBuy;

    private CommodityAdapter mAdatper;
    /**
     * Selected quantity; it starts at 1, onClick keeps it within 1..mMaxCount, and neither
     * showContent nor a spec change resets it.
     */
    private int mCount = 1;
    /**
     * Purchase limit; it stays 99 until showContent overwrites it with the product's can-buy
     * quantity.
     */
    private int mMaxCount = 99;
    private CommodityPopWindow.OnSelectChangedListener onSelectChangedListener;

    public CommodityPopViewHolder(View view) {
        // Binds the annotated fields and the @OnClick handler to views inside the given view; they
        // are null until this runs.
        ButterKnife.bind(this, view);
    }

    public void showContent(Context context, NativeCommodityBean nativeCommodityBean) {
        // Read before the spec and product checks, so the limit applies even when the product has
        // no specs or products.
        mMaxCount = nativeCommodityBean.getDescBean().getCanbuyQuantity();//最大可购买数量

        List<NativeCommodityBean.DescBean.SpecListBean> specList =
                nativeCommodityBean.getDescBean().getSpecList();
        // Without specs no adapter is made and the list stays empty, but the first product is
        // still shown below.
        if (!EmptyUtil.isEmpty(specList)) {
            for (int j = 0; j < specList.size(); j++) {
                NativeCommodityBean.DescBean.SpecListBean specListBean = specList.get(j);
                List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> specs = specListBean.getSpec();
                // Every option is enabled each time content is shown, which clears any earlier
                // disabled state on these beans.
                for (NativeCommodityBean.DescBean.SpecListBean.SpecBean spec : specs) {
                    spec.setEnable(true);
                }
            }

            mAdatper = new CommodityAdapter(context, nativeCommodityBean);
            mAdatper.setOnSpecChangedListener(new OnSpecChangedListener() {
                @Override
                public void onSpecChanged(NativeCommodityBean.ProListBean proListBean) {
                    showDetail(proListBean);
                    if (null != onSelectChangedListener) {
                        onSelectChangedListener.specChanged(proListBean);
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(mAdatper);
        }
        List<NativeCommodityBean.ProListBean> proList = nativeCommodityBean.getProList();
        // With no products the detail views keep whatever they showed before.
        if (EmptyUtil.isEmpty(proList)) return;
        // The first product is the default shown before the user picks a spec.
        NativeCommodityBean.ProListBean proListBean = proList.get(0);
        showDetail(proListBean);
    }

    private void showDetail(NativeCommodityBean.ProListBean proListBean) {
        ImageLoader.load(imageView, proListBean.getImagePath(), ImageLoader.defaultConfig, null);
        // The price is the product's minimum sale price, formatted with a string resource through
        // the app-wide context.
        tvPrice.setText(NorreRixApp.appContext.getString(R.string.commodity_price_format, String.valueOf(proListBean.getMinSalePrice())));
        // The price name shows only when the product has one; an empty name hides it.
        if (!EmptyUtil.isEmpty(proListBean.getPriceName())) {
            tvPriceName.setVisibility(View.VISIBLE);
            tvPriceName.setText(proListBean.getPriceName());
        } else {
            tvPriceName.setVisibility(View.GONE);
        }

        // The points line shows only for a positive value; zero or less hides it.
        if (proListBean.getMinSaleJifun() > 0) {
            tvJifun.setVisibility(View.VISIBLE);
            tvJifun.setText(NorreRixApp.appContext.getString(R.string.need_jifun_format, String.valueOf(proListBean.getMinSaleJifun())));
        } else {
            tvJifun.setVisibility(View.GONE);
        }

        // The count is shown again on every detail refresh, so it stays visible after a spec
        // switch.
        tvCount.setText(String.valueOf(mCount));
    }

    @OnClick({R.id.pop_commodity_minus, R.id.pop_commodity_add, R.id.pop_commodity_shopping_cart, R.id.pop_commodity_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_commodity_minus:
                // Minus stops at 1: with mCount at 1 the click does nothing and no change is
                // reported.
                if (mCount > 1) {
                    mCount--;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                }
                break;
            case R.id.pop_commodity_add:
                // Plus stops at the limit: with mMaxCount 3 and mCount 3 the click shows a toast
                // naming 3 instead of counting up, and with a limit of 0 or less every click shows
                // the toast.
                if (mCount < mMaxCount) {
                    mCount++;
                    tvCount.setText(String.valueOf(mCount));
                    onCountChanged();
                } else {
                    ToastUtil.showCenterSingleMsg("该商品限购" + mMaxCount + "件");
                }
                break;
            case R.id.pop_commodity_shopping_cart:
                if (null != onSelectChangedListener) {
                    onSelectChangedListener.addToShoppingCart();
                }
                break;
            case R.id.pop_commodity_buy:
                if (null != onSelectChangedListener) {
                    onSelectChangedListener.buyNow();
                }
                break;
        }
    }

    /**
     * Called only after mCount has changed, so the listener always receives the new value.
     */
    private void onCountChanged() {
        if (null != onSelectChangedListener) {
            onSelectChangedListener.countChanged(mCount);
        }
    }

    /**
     * Callback through which CommodityAdapter reports the product picked by a spec selection.
     */
    public interface OnSpecChangedListener {
        void onSpecChanged(NativeCommodityBean.ProListBean proListBean);
    }

    public void setOnSelectChangedListener(CommodityPopWindow.OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }
}
