/*
 * Shows one product's detail page. initView asks the presenter for the product whose id comes in
 * the "id" intent extra, and loadCommodityDetail later fills the prices, the header image pager,
 * the intro and a lower detail/evaluate pager from the returned bean. The spec pop-up reports the
 * chosen spec and quantity back through a listener into mProListBean and mCount. Both add-to-cart
 * and buy-now read those two fields, so nothing is sent until a spec has been picked. The radio
 * group and the lower pager follow each other's page, and the image pager keeps an "n/total"
 * counter current.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.ui.commodity.adapter.ImageAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityContract;
import com.ixmerex.norrerix.ui.commodity.fragment.CommodityDetailFragment;
import com.ixmerex.norrerix.ui.commodity.fragment.CommodityEvaluateFragment;
import com.ixmerex.norrerix.ui.commodity.fragment.CommodityImgFragment;
import com.ixmerex.norrerix.ui.commodity.model.CommodityModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CommodityPresenter;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.util.ShareUtil;
import com.ixmerex.norrerix.view.dialog.CommodityPopWindow;
import com.ixmerex.norrerix.view.slidedetails.SlideDetailsLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情activity
 */

public class CommodityActivity extends BaseActivity<CommodityModel, CommodityPresenter> implements CommodityContract.View, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rl_head_image_content)
    RelativeLayout rlHeadImageContent;
    @BindView(R.id.vp_commodity_img)
    ViewPager vpCommodityImg;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_commodity_img_sum)
    TextView tvCommodityImgSum;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_reality_price)
    TextView tvRealityPrice;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.rl_select_standard)
    RelativeLayout rlSelectStandard;
    @BindView(R.id.tv_select_standard)
    TextView tvSelectStandard;
    @BindView(R.id.tv_commodity_intro)
    TextView tvCommodityIntro;
    @BindView(R.id.rg_indicator)
    RadioGroup rgIndicator;
    @BindView(R.id.vp_behind)
    ViewPager vpBehindContent;
    @BindView(R.id.sdl_commodity_content)
    SlideDetailsLayout sdlCommodityContent;
    @BindView(R.id.tv_price_tag)
    TextView tvPriceTag;
    @BindView(R.id.tv_jifun)
    TextView tvJifun;
    /**
     * Obtained through getInstance in initView and dismissed in onDestroy; spec selection, count
     * and the pop-up's own buy and cart buttons all reach this activity through the listener set
     * in showSpecDialog.
     */
    private CommodityPopWindow mCommodityPopWindow;
    private boolean isCollect;
    /**
     * Number of header images, used as the counter's denominator; it stays 0 until a detail with a
     * non-empty image list has loaded.
     */
    private int imgSize;
    /**
     * Quantity reported by the spec pop-up, starting at 1; it is sent as a string both to the cart
     * request and to OrderActivity.
     */
    private int mCount = 1;
    /**
     * Spec chosen in the pop-up. Null means no spec is picked yet, which sends add-to-cart and
     * buy-now back to the pop-up or to a "please select" toast.
     */
    private NativeCommodityBean.ProListBean mProListBean = null;
    /**
     * Set by loadCommodityDetail; while it is null, collect taps and the spec pop-up are ignored.
     */
    private NativeCommodityBean mCommodityBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
    }

    @Override
    public void initView() {
        // The view is attached before the request because the result only arrives through this
        // view's callbacks.
        presenter.attachView(model, this);
        presenter.getCommodityDetail(getIntent().getStringExtra("id"));
        // The detail button is checked before the listener is registered, so this initial check
        // does not reach onCheckedChanged.
        rgIndicator.check(R.id.rb_detail);
        rgIndicator.setOnCheckedChangeListener(this);

        // Sliding to the lower detail panel is blocked until loadCommodityDetail enables it again,
        // once its pager has content.
        sdlCommodityContent.setEnabled(false);

        setBack();
        setTitle(getString(R.string.commodity_detail));
        setRight(R.mipmap.ic_details_bt_share);

        mCommodityPopWindow = CommodityPopWindow.getInstance();

        // Giving both the header container and the image pager the screen width as their height
        // makes the image area square.
        rlHeadImageContent.getLayoutParams().height = ScreenUtil.getScreenWidth(this);
        vpCommodityImg.getLayoutParams().height = ScreenUtil.getScreenWidth(this);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @OnClick({R.id.tv_collect, R.id.rl_select_standard, R.id.tv_shopping_cart, R.id.rl_title_back, R.id.iv_title_right, R.id.btn_add_shopping_cart, R.id.btn_now_buy, R.id.tv_customer_service})
    public void onClick(View v) {
        switch (v.getId()) {
            // The collect view's selected state holds whether the product is collected: a selected
            // view sends a delete, an unselected one an add. Nothing happens before the detail has
            // loaded.
            case R.id.tv_collect:
                if (mCommodityBean != null) {
                    if (tvCollect.isSelected()) {
                        presenter.deleteCollect(mCommodityBean.getId());
                    } else {
                        presenter.addCollect(mCommodityBean.getId());
                    }
                }
                break;
            case R.id.rl_select_standard:
                showSpecDialog();
                break;
            case R.id.tv_shopping_cart:
                startActivity(new Intent(this, DoubleShoppingCartActivity.class));
                break;
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.iv_title_right:
                ShareUtil.shareApp(this, null);
                break;
            case R.id.btn_add_shopping_cart:
                addToShoppingCart();
                break;
            case R.id.btn_now_buy:
                // true lets this button open the spec pop-up when no spec has been chosen yet.
                orderNow(true);
                break;
            default:
                break;
        }
    }

    /**
     * With a chosen spec, sends its id and the count to the cart. Without one, it opens the
     * pop-up. If the pop-up is already showing, the tap came from the pop-up's own button, so only
     * the please-select toast is shown.
     */
    private void addToShoppingCart() {
        if (mProListBean != null) {
            presenter.updateShoppingCart(mProListBean.getId(), String.valueOf(mCount));
        } else {
            if (mCommodityPopWindow.isShow()) {
                ToastUtil.showCenterSingleMsg(R.string.please_select_standard);
            } else {
                showSpecDialog();
            }
        }
    }

    /**
     * Returns early before the detail loads or while the pop-up is showing, so repeated taps don't
     * reopen it. The listener is set again on each show and copies the count and the spec into
     * this activity's fields.
     */
    private void showSpecDialog() {
        if (mCommodityBean == null || mCommodityPopWindow.isShow()) {
            return;
        }
        mCommodityPopWindow.showPop(this, tvCommodityImgSum, mCommodityBean);
        mCommodityPopWindow.setOnSelectChangedListener(new CommodityPopWindow.OnSelectChangedListener() {
            @Override
            public void countChanged(int count) {
                mCount = count;
            }

            @Override
            public void specChanged(NativeCommodityBean.ProListBean proListBean) {
                mProListBean = proListBean;
            }

            @Override
            public void buyNow() {
                // false makes a buy tap inside the open pop-up, with no spec chosen, show a toast
                // instead of trying to open the pop-up again.
                orderNow(false);
            }

            @Override
            public void addToShoppingCart() {
                // The qualified call reaches the activity's method rather than this listener
                // method of the same name, which would call itself.
                CommodityActivity.this.addToShoppingCart();
            }
        });
    }

    /**
     * 立即购买
     *
     * @param showPop 是否显示选择规格的弹窗
     */
    private void orderNow(boolean showPop) {
        // Logged-out users go to the login screen first. A logged-in user with a chosen spec
        // starts OrderActivity with type "order_now", the spec id under "product_bean" and the
        // count as a string.
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (mProListBean != null) {
                Intent orderIntent = new Intent(this, OrderActivity.class);
                orderIntent.putExtra("order_type", "order_now");
                orderIntent.putExtra("product_bean", mProListBean.getId());
                orderIntent.putExtra("product_count", String.valueOf(mCount));
                startActivity(orderIntent);
            } else {
                if (showPop) {
                    showSpecDialog();
                } else {
                    ToastUtil.showCenterSingleMsg(R.string.please_select_standard);
                }
            }
        }
    }

    @Override
    public void loadCommodityDetail(NativeCommodityBean bean) {
        // Stored first, which makes the collect and spec actions usable from here on.
        mCommodityBean = bean;
        tvCommodityName.setText(EmptyUtil.checkString(bean.getProductName()));
        // The formatted prices and the sales count are appended after whatever text the layout
        // already gives these views.
        tvOriginalPrice.append(EmptyUtil.checkString("" + MathUtil.twoDecimalPlacesToString(bean.getMarketPrice())));
        // Strike-through is added to the paint's existing flags.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvRealityPrice.append(EmptyUtil.checkString("" + MathUtil.twoDecimalPlacesToString(bean.getMinSalePrice())));
        tvSalesVolume.append(EmptyUtil.checkString("" + bean.getSaleCounts()));

        // The price tag is made visible only for a non-empty name; otherwise it keeps its layout
        // visibility.
        if (!EmptyUtil.isEmpty(bean.getPriceName())) {
            tvPriceTag.setText(bean.getPriceName());
            tvPriceTag.setVisibility(View.VISIBLE);
        }
        // Points are shown only when the minimum is above zero; zero or less hides the view.
        if (bean.getMinSaleJifun() > 0) {
            tvJifun.setVisibility(View.VISIBLE);
            tvJifun.setText(getString(R.string.need_jifun_color_format, bean.getMinSaleJifun() + ""));
        } else {
            tvJifun.setVisibility(View.GONE);
        }
        NativeCommodityBean.DescBean descBean = bean.getDescBean();
        if (descBean != null) {
            tvCommodityIntro.setText(EmptyUtil.checkString(descBean.getIntroduce()));
            if (!EmptyUtil.isEmpty(descBean.getImgList())) {
                imgSize = descBean.getImgList().size();
                tvCommodityImgSum.setText("1" + "/" + imgSize);//设置商品首张图片数/商品图片总数
                initCommodityImgViewPager(descBean.getImgList());
                // Keeps every image page alive once created. With 4 images the limit is 3, so all
                // four pages stay attached. With one image the limit is 0, which ViewPager treats
                // as its minimum of 1.
                vpCommodityImg.setOffscreenPageLimit(imgSize - 1);
            }
            // The lower pager is built whenever a description exists, even if it has no images.
            initCommodityDetailViewPager(descBean.getMobileDescription());

        }
        tvCollect.setSelected(bean.isCollect());
        sdlCommodityContent.setEnabled(true);
    }

    @Override
    public void loadUpdateShoppingCart(CommonBean bean) {
        ToastUtil.showCenterSingleMsg(R.string.add_shopping_cart_succeed);
    }

    @Override
    public void loadDeleteResult(CommonBean bean, boolean isAdd) {
        // isAdd tells whether the finished request was an add, so the view becomes selected after
        // an add and unselected after a delete.
        tvCollect.setSelected(isAdd);
    }

    /**
     * 商品图片ViewPager适配
     */
    private void initCommodityImgViewPager(List<String> urls) {
        // Makes one CommodityImgFragment per URL, passing it under "imgUrl" after
        // EmptyUtil.checkString. Registering this activity as page listener drives the counter in
        // onPageSelected.
        List<Fragment> commodityImgFragmentList = new ArrayList<>();
        CommodityImgFragment commodityImgFragment;
        Bundle bundle;
        for (int i = 0; i < urls.size(); i++) {
            commodityImgFragment = new CommodityImgFragment();
            bundle = new Bundle();
            bundle.putString("imgUrl", EmptyUtil.checkString(urls.get(i)));
            commodityImgFragment.setArguments(bundle);
            commodityImgFragmentList.add(commodityImgFragment);
        }
        vpCommodityImg.setAdapter(new ImageAdapter(getSupportFragmentManager(), commodityImgFragmentList));
        vpCommodityImg.addOnPageChangeListener(this);
    }

    /**
     * 商品详情里(产品介绍)ViewPager适配
     */
    private void initCommodityDetailViewPager(String mobileDescription) {
        // Builds a fixed two-page pager: page 0 is the detail fragment, which gets the mobile
        // description under "h5Content", and page 1 is the evaluate fragment. The page listener
        // moves the radio group to the page the user swiped to.
        List<Fragment> commodityDetailFragmentList = new ArrayList<>();
        Fragment commodityDetailFragment;
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("h5Content", EmptyUtil.checkString(mobileDescription));
        commodityDetailFragment = new CommodityDetailFragment();
        commodityDetailFragment.setArguments(bundle);
        commodityDetailFragmentList.add(commodityDetailFragment);
        commodityDetailFragmentList.add(new CommodityEvaluateFragment());
        vpBehindContent.setAdapter(new ImageAdapter(getSupportFragmentManager(), commodityDetailFragmentList));
        vpBehindContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    rgIndicator.check(R.id.rb_detail);
                } else {
                    rgIndicator.check(R.id.rb_evaluate);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        //监听用户有没有切换商品图片，用来设置当前商品图片数/商品图片总数
        tvCommodityImgSum.setText(position + 1 + "/" + imgSize);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the two radio buttons to pages 0 and 1 of the lower pager.
        switch (checkedId) {
            case R.id.rb_detail:
                vpBehindContent.setCurrentItem(0);
                break;
            // Page 1 is the evaluate fragment after the detail fragment.
            case R.id.rb_evaluate:
                vpBehindContent.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The pop-up is dismissed before the activity is torn down, so it is not left showing over
        // a finished window.
        mCommodityPopWindow.dismiss();
        super.onDestroy();
    }
}
