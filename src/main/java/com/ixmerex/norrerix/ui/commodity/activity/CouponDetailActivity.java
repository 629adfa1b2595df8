/*
 * Shows a coupon's purchase details and starts paying for it. The coupon comes as a CouponListBean
 * in the "bean" extra. showData copies its id and title into fields and appends prices, points,
 * content and expiry to the labels. Tapping buy sends the stored id to the presenter when the user
 * is logged in, and opens the login screen otherwise. The presenter's goToPay opens
 * PaymentActivity with the returned order, the points value and the saved title.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CouponDetailBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponDetailContract;
import com.ixmerex.norrerix.ui.commodity.model.CouponDetailModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CouponDetailPresenter;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.util.LoginUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponDetailActivity extends BaseActivity<CouponDetailModel, CouponDetailPresenter> implements CouponDetailContract.View{
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.buy_jifun)
    TextView buy_jifun;
    @BindView(R.id.buy_moneys)
    TextView buy_moneys;
    @BindView(R.id.moneys)
    TextView moneys;
    @BindView(R.id.jifun)
    TextView jifun;
    @BindView(R.id.buy_moneys_fuck)
    TextView buyMoenys;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time)
    TextView tvTime;

    /**
     * Coupon id taken from the intent in showData and sent with the buy request.
     */
    private String mId;
    /**
     * Coupon title taken from the intent and forwarded to PaymentActivity as "title".
     */
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
    }

    @Override
    public void initView() {
        initHeader();
        initTitle();
        // showData reads the coupon from the intent rather than from its argument, so it runs here
        // with null before the presenter is attached.
        showData(null);
        presenter.attachView(model,this);
    }

    private void initTitle() {
        setTitle("支付信息");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initHeader() {
        Drawable drawable = iv.getDrawable();
        // Scales the drawable's aspect ratio to the full screen width. For example, a 750x300
        // drawable on a 1080-pixel screen gives 0.4 × 1080 = 432. The float cast keeps the ratio
        // fractional; integer division would give 0.
        int height = (int) (((float) drawable.getMinimumHeight() / drawable.getMinimumWidth()) * ScreenUtil.getScreenWidth(this));
        iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @OnClick(R.id.buy)
    public void clickEvent(View view) {
        if (LoginUtil.isLogin()){
            presenter.getData(mId);
        }else {
            startActivity(new Intent(this, LoginActivity.class));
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
    public void showData(CouponDetailBean detailBean) {
        CouponListBean bean = (CouponListBean) getIntent().getSerializableExtra("bean");
        mId = bean.getId();
        mTitle = bean.getTitles();
        // Values are appended after the labels' existing layout text.
        buyMoenys.append(bean.getBuyMoney() + "元");
        moneys.append(bean.getMoneys() + "元");
        jifun.append(bean.getJifun() + "积分");
        content.append(EmptyUtil.checkString(bean.getContent()));
        // getCanuseTime is used as milliseconds since the epoch, the unit that Date(long) expects.
        tvTime.append(getTime(bean.getCanuseTime()));

        buy_moneys.setText("￥"+bean.getBuyMoney());
        buy_jifun.setText(bean.getBuyJifun() + "积分");
    }

    private String getTime(long canuseTime) {
        // Formats with the device's default time zone and wraps the "yyyy-MM-dd HH:mm" text in the
        // "使用期限：…前" sentence.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = simpleDateFormat.format(new Date(canuseTime));
        return "使用期限：" + time + "前";
    }

    @Override
    public void goToPay(OrderToPayBean bean,int jifun) {
        // The payment screen gets the order under "orderToPayBean", the points under "jifen" and
        // the coupon title under "title".
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean",bean);
        intent.putExtra("jifen",jifun);
        intent.putExtra("title",mTitle);
        startActivity(intent);
    }
}
