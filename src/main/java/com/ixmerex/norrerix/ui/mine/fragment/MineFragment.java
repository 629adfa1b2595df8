/*
 * Runs the account tab: it shows a logged-in or logged-out header, fills the nick, head image and
 * integral from the presenter, and opens the other account screens. Each onResume rechecks the
 * login state and, when logged in, asks the presenter for user info and integral, whose results
 * arrive in loadUserInfo and loadIntegral. A single click handler routes the entries by view id,
 * sending two of them through LoginUtil.checkLogin.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.IntegralBean;
import com.ixmerex.norrerix.bean.UserInfoBean;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.commodity.activity.CollectActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CouponActivity;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.JifunActivity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.mine.activity.JifunRecordActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyInviteActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;
import com.ixmerex.norrerix.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.norrerix.ui.mine.activity.SettingActivity;
import com.ixmerex.norrerix.ui.mine.activity.UserInfoActivity;
import com.ixmerex.norrerix.ui.mine.contract.MineContract;
import com.ixmerex.norrerix.ui.mine.model.MineModel;
import com.ixmerex.norrerix.ui.mine.presenter.MinePresenter;
import com.ixmerex.norrerix.util.LoginUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineModel, MinePresenter> implements MineContract.View {

    @BindView(R.id.sv_mine_content)
    ScrollView svMineContent;
    @BindView(R.id.ll_logged)
    LinearLayout llLogged;
    @BindView(R.id.rl_no_logged)
    RelativeLayout rlNoLogged;
    @BindView(R.id.iv_user_head_img)
    ImageView ivUserHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.mine_login_layout)
    LinearLayout loginLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // The cast requires the scroll view's parent in fragment_mine to be a LinearLayout, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) svMineContent.getLayoutParams();
        // Pushes the content below the status bar plus 46 dp; with a 72 px status bar at density
        // 3, the top margin is 72 + 138 = 210 px.
        layoutParams.setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);
    }

    /**
     * Chooses between the two header sections; only the logged-in branch fetches data, so a
     * logged-out user triggers no requests.
     */
    private void initLoggedView() {
        if (LoginUtil.isLogin()) {
            rlNoLogged.setVisibility(View.GONE);
            llLogged.setVisibility(View.VISIBLE);
            // Resets to the default icon so an earlier image is not shown until loadUserInfo sets
            // the fetched one.
            ivUserHead.setImageResource(R.mipmap.icon_default);
            presenter.getUserInfo();
            presenter.getIntegral();
        } else {
            rlNoLogged.setVisibility(View.VISIBLE);
            llLogged.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Called before super.onResume on every resume, so returning from LoginActivity,
        // UserInfoActivity or any other screen refreshes the header and refetches both values.
        initLoggedView();
        super.onResume();
    }

    @Override
    public void showLoading(String tag) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Runs on the main thread when EventBus posts LoginSucceedEvent; the body is empty, so the
     * header is refreshed only through onResume.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {

    }

    /**
     * Each bound view id is routed by the switch below; entries other than rl_integral and
     * rl_mine_collect start their activity without checking login.
     */
    @OnClick({R.id.ll_logged, R.id.rl_integral, R.id.mine_free_coupon, R.id.mine_integration_record,
            R.id.mine_integration_exchange, R.id.mine_my_share, R.id.mine_login,
            R.id.mine_my_order, R.id.mine_wallet, R.id.mine_setting, R.id.mine_sign, R.id.rl_mine_collect, R.id.mine_win_record})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.mine_login:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.mine_my_order:
                //我的订单
                Intent toOrder = new Intent(activity, MyOrderActivity.class);
                startActivity(toOrder);
                break;
            // This entry starts DoubleShoppingCartActivity; the JifunRecordActivity screen is
            // opened from rl_integral.
            case R.id.mine_integration_record:
                Intent toShoppingCart = new Intent(activity, DoubleShoppingCartActivity.class);
                startActivity(toShoppingCart);
                break;
            case R.id.mine_free_coupon:
                //优惠券
                Intent toCoupon = new Intent(activity, CouponActivity.class);
                startActivity(toCoupon);
                break;
            case R.id.mine_my_share:
                Intent intent = new Intent(activity, MyInviteActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_integration_exchange:
                Intent toJifun = new Intent(activity, JifunActivity.class);
                startActivity(toJifun);
                break;
            case R.id.mine_sign:
                Intent magicIntent = new Intent(activity, MagicActivity.class);
                // The extra key clickUrl must match the key MagicActivity reads; the value is
                // passed as a fixed string.
                magicIntent.putExtra("clickUrl", "native:MyJiFunProList");
                startActivity(magicIntent);
                break;
            case R.id.mine_setting:
                //设置
                Intent toSetting = new Intent(activity, SettingActivity.class);
                startActivity(toSetting);
                break;
            // ll_logged is visible only while logged in, per initLoggedView, so this branch runs
            // only for a logged-in user.
            case R.id.ll_logged:
                //登陆了
                Intent toUserInfo = new Intent(activity, UserInfoActivity.class);
                startActivity(toUserInfo);
                break;
            case R.id.rl_integral:
                Intent toJifunRecord = new Intent(activity, JifunRecordActivity.class);
                // Hands the intent to LoginUtil.checkLogin instead of starting it, as for the
                // collect entry below.
                LoginUtil.checkLogin(activity, toJifunRecord);
                break;
            case R.id.rl_mine_collect:
                LoginUtil.checkLogin(activity, new Intent(activity, CollectActivity.class));
                break;
            case R.id.mine_win_record:
                Intent intentPrize = new Intent(activity, PrizeRecordActivity.class);
                startActivity(intentPrize);
                break;
            default:

                break;
        }
    }

    /**
     * 阿里百川登录
     */
    public void login() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(activity, "登录失败 ", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void loadUserInfo(UserInfoBean bean) {
        // The account, itself run through checkString, is the second argument for the nick check,
        // so it is the text checkString can return in place of the nick.
        tvNick.setText(EmptyUtil.checkString(bean.getNick(), EmptyUtil.checkString(bean.getAccount())));
        // Loads the head URL into the avatar with the circle config, replacing the default icon
        // set in initLoggedView.
        ImageLoader.load(ivUserHead, EmptyUtil.checkString(bean.getHeadImg()), ImageLoader.circleConfig);
    }

    @Override
    public void loadIntegral(IntegralBean bean) {
        // getString formats R.string.integral with the checked jifun value as its single argument.
        tvIntegral.setText(getString(R.string.integral, EmptyUtil.checkString(bean.getJifun())));
    }

}
