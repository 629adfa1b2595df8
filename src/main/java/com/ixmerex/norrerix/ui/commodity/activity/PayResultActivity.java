/*
 * Shows the payment-success screen, whose second button changes depending on whether the launch
 * intent carries a non-empty "coupon" extra. With a coupon, the button is relabelled and opens the
 * coupon list; without one, it opens the user's orders. The first button returns to the main
 * screen. Both buttons close this activity.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.btn_examine_order)
    Button button;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.pay_succeed));
        // The same extra is read again in onClick, so the label and the destination always agree.
        String coupon = getIntent().getStringExtra("coupon");
        if (!EmptyUtil.isEmpty(coupon)){
            button.setText("查看优惠券");
        }
    }

    @OnClick({R.id.btn_back_main, R.id.btn_examine_order})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_main:
                Intent toMain = new Intent(activity, MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task
                // instead of stacking a new copy over them.
                toMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(toMain);
                finish();
                break;

            case R.id.btn_examine_order:
                String coupon = getIntent().getStringExtra("coupon");
                if (EmptyUtil.isEmpty(coupon)){
                    Intent toOrder = new Intent(activity, MyOrderActivity.class);
                    startActivity(toOrder);
                } else {
                    Intent intent=new Intent(activity, CouponActivity.class);
                    startActivity(intent);
                }

                // This screen closes after either destination opens, so Back skips it.
                finish();
                break;

            default:
        }
    }
}
