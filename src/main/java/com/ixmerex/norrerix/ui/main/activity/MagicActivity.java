/*
 * Picks one fragment and title from the "clickUrl" intent extra by matching it against fixed
 * "native:" strings, then places that fragment in R.id.magic_fragment. The "param" extra is passed
 * to several of the fragments. For the coupon and special-price types, an "extra" value of "brand"
 * selects brand variants built from the title, introduce, img and content extras. Types that set
 * no fragment leave the container empty. Activity results go to the default handling and also to
 * UMShareAPI.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.fragment.JifunFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleContentFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleTitleFragment;

public class MagicActivity extends BaseActivity {

    private String type;
    private MainItemBean.DataBean mBean;
    /**
     * Values compared with the clickUrl extra in initFragment; the invitation type is matched by
     * an inline literal instead.
     */
    private String top9k9 = "native:TOP9k9";
    private String top20 = "native:TOP20";
    private String tbkCouponLst = "native:TbkCouponLst";
    private String top9k9List = "native:TbTop9k9List";
    private String top20List = "native:TbTop20kList";
    private String myProShow = "native:MyProShow";//商品详情
    private String myProList = "native:MyProList";//优选
    private String myJiFunProList = "native:MyJiFunProList";//积分商城
    private String tbkProList = "native:TbkProList";//淘宝系列
    private String specialPrice = "native:SpecialPrice";//特惠专区
    private String param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic);
        // initFragment calls equals on this value, so the "clickUrl" extra must be present.
        type = getIntent().getStringExtra("clickUrl");
        param = getIntent().getStringExtra("param");
        initTitle();

        initFragment();
    }


    private void initTitle() {

        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initFragment() {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Stays null for types that match no branch or reach an empty branch; then nothing is
        // committed.
        Fragment fragment = null;


        Intent intent = getIntent();

        if (type.equals(top9k9)) {//9.9
            setTitle(getString(R.string.nine_nine));
            fragment = OnsaleTitleFragment.newInstance("top9k9_layout_proclass");

        } else if (type.equals(top20)) {//TOP20
            setTitle(getString(R.string.twenty_top));
            fragment = OnsaleTitleFragment.newInstance("top20k_layout_proclass");

        } else if (type.equals(tbkCouponLst)) {//优惠券
            // For the coupon type the "extra" string must be present, because equals is called on
            // it.
            if (intent.getStringExtra("extra").equals("brand")) {
                setTitle(intent.getStringExtra("title"));
                fragment = MainCommodityFragment.brandInstance(null, "search_ticket", null, param, intent.getStringExtra("introduce"), intent.getStringExtra("img"), intent.getStringExtra("content"));
            } else {
                setTitle(getString(R.string.coupon));
                fragment = MainCommodityFragment.newInstance(null, "search_ticket", null, param);
            }
        } else if (type.equals(top9k9List)) {//9.9 列表
            // The list variant opens the same fragment and title as the plain 9.9 type; the TOP20
            // list below does the same for TOP20.
            setTitle(getString(R.string.nine_nine));
            fragment = OnsaleTitleFragment.newInstance("top9k9_layout_proclass");

        } else if (type.equals(top20List)) {//20 列表
            setTitle(getString(R.string.twenty_top));
            fragment = OnsaleTitleFragment.newInstance("top20k_layout_proclass");

        } else if (type.equals(myProShow) || type.equals(myProList)) {//优选
        } else if (type.equals(myJiFunProList)) {//积分商城
            fragment = new JifunFragment();
        } else if (type.equals("native:Invitation")) {//邀请好友
            // Invitation shows the same fragment as the points-mall type.
            fragment = new JifunFragment();
        } else if (type.equals(tbkProList)) {//淘宝系列
        } else if (type.equals(specialPrice)) {//特惠专区
            if (intent.getStringExtra("extra").equals("brand")) {
                setTitle(intent.getStringExtra("title"));
                // The brand variant passes param together with AppConstant.SPECIAL_PRICE_ID
                // through EmptyUtil.checkString, plus the brand extras.
                fragment = OnsaleContentFragment.brandInstance(EmptyUtil.checkString(param,AppConstant.SPECIAL_PRICE_ID), intent.getStringExtra("introduce"), intent.getStringExtra("img"), intent.getStringExtra("content"));
            } else {
                setTitle(EmptyUtil.checkString(intent.getStringExtra("title"),getString(R.string.special_price)));
                // Reads the "param" extra again, the same value held in the param field. The title
                // goes through EmptyUtil.checkString with the special_price string.
                fragment = OnsaleContentFragment.newInstance(EmptyUtil.checkString(intent.getStringExtra("param"),AppConstant.SPECIAL_PRICE_ID), false);
            }
        }
        if (fragment != null) {
            fragmentTransaction.replace(R.id.magic_fragment, fragment);
            fragmentTransaction.commit();
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to the share SDK after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
