/*
 * Runs a prize wheel screen: it shows the remaining spins and points, turns the wheel to the prize
 * code the presenter delivers, and then shows the result in a dialog. Spin counts are fetched
 * again on every resume, while the winners' ticker is loaded once in initView. gameChance holds
 * the latest game info and is shared by the click handler, gameAction and endAnimation, so a spin
 * depends on gameAction storing its result before the wheel's animation-end callback reads it.
 */
package com.ixmerex.norrerix.ui.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.GameInfoBean;
import com.ixmerex.norrerix.bean.WheelRankBean;
import com.ixmerex.norrerix.ui.commodity.activity.CouponListActivity;
import com.ixmerex.norrerix.ui.game.adapter.WheelRankScrollAdapter;
import com.ixmerex.norrerix.ui.game.constact.WheelContract;
import com.ixmerex.norrerix.ui.game.model.WheelModel;
import com.ixmerex.norrerix.ui.game.presenter.WheelPresenter;
import com.ixmerex.norrerix.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.norrerix.view.dialog.CommonDialog;
import com.ixmerex.norrerix.view.widget.ViewFlipperLayout;
import com.ixmerex.norrerix.view.widget.wheel.LuckPanLayout;

import java.util.List;

public class WheelActivity extends BaseActivity<WheelModel, WheelPresenter> implements LuckPanLayout.AnimationEndListener, WheelContract.View {
    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckPanLayout;
    @BindView(R.id.tv_wheel_chance_tips)
    TextView tvWheelTips;
    @BindView(R.id.go)
    ImageView ivStart;
    @BindView(R.id.vf_winning_rank)
    ViewFlipperLayout vfRank;

    private CommonDialog commonDialog;
    private CommonDialog gameInfo;
    private GameInfoBean gameChance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel);
    }

    @Override
    public void initView() {
        // The presenter must be attached before getRankList, which reports back through this view.
        presenter.attachView(model, this);
        luckPanLayout.setAnimationEndListener(this);
        setBack();
        presenter.getRankList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView refreshes the counts after returning from other
        // screens, such as the coupon list opened from the chance dialog.
        presenter.getGameInfo(true);
    }

    @OnClick({R.id.go, R.id.rl_title_back, R.id.iv_my_prize, R.id.iv_games})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.go:
                // gameChance stays null until game info has arrived, so a tap before that only
                // shows a network error toast.
                if (gameChance == null) {
                    ToastUtil.showCenterSingleMsg(R.string.net_error);
                    return;
                }
                // With spins left, the presenter is asked for a spin with false; with none, the
                // insufficient-chance dialog is shown instead.
                if (gameChance.getNums() > 0) {
                    presenter.getGameInfo(false);
                } else {
                    showChanceDialog();
                }
                break;
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.iv_my_prize:
                Intent intent = new Intent(this, PrizeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_games:
                Intent toGameList = new Intent(this, GameListActivity.class);
                startActivity(toGameList);
                break;

        }
    }

    private void showGameInfoDialog(String prizeName, int prizeCode) {
        String msg;
        // Prize codes 4 and 9 show the prize name on its own; every other code wraps the name in
        // the winning_tips text.
        if (prizeCode == 4 || prizeCode == 9) {
            msg = EmptyUtil.checkString(prizeName);
        } else {
            msg = getString(R.string.winning_tips, EmptyUtil.checkString(prizeName));
        }
        // The dialog is built once; later results only replace its text through setTitle.
        if (gameInfo == null) {
            gameInfo = new CommonDialog();
            gameInfo.createDialog(this, msg, null);
            gameInfo.setRightButtonText(R.string.i_know);
            gameInfo.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialogRightListener(View view) {
                    gameInfo.dismiss();
                }

                @Override
                public void onCommonDialogLeftListener(View view) {
                    gameInfo.dismiss();
                }
            });
            gameInfo.getBtnLife().setVisibility(View.GONE);
        } else {
            gameInfo.setTitle(msg);
        }
        gameInfo.show();
    }

    //game chance is not enough
    private void showChanceDialog() {
        // Created lazily and reused; its right button closes it and opens CouponListActivity, and
        // its left button only closes it.
        if (commonDialog == null) {
            commonDialog = new CommonDialog();
            commonDialog.createDialog(this, getString(R.string.insufficient_chance), null);
            commonDialog.setRightButtonText(R.string.integral_chance);
            commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialogRightListener(View view) {
                    commonDialog.dismiss();
                    Intent intent = new Intent(activity, CouponListActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCommonDialogLeftListener(View view) {
                    commonDialog.dismiss();
                }
            });
        }
        commonDialog.show();
    }

    @Override
    public void endAnimation(int position) {
        // Reads gameChance, which gameAction has already replaced with this spin's result, so the
        // dialog and tips show the new prize and counts.
        showGameInfoDialog(gameChance.getPrizeName(), gameChance.getPrizeCode());
        setChanceTips(gameChance);
    }

    @Override
    public void showLoading(@Nullable String text) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadInfo(GameInfoBean gameInfoBean) {
        gameChance = gameInfoBean;
        setChanceTips(gameInfoBean);
    }

    private void setChanceTips(GameInfoBean gameInfoBean) {
        String times = String.valueOf(gameInfoBean.getNums());
        String coins = String.valueOf(gameInfoBean.getJifun());
        Spannable spannable = new SpannableString(getString(R.string.wheel_chance_tips, coins, times));
        // The 20 dp span enlarges only the spin count and is placed by offset, which assumes the
        // formatted text has exactly eight characters plus the points string before the count.
        // With coins "120" and times "3", the span covers index 11 to 12.
        spannable.setSpan(new AbsoluteSizeSpan(20, true), 8 + coins.length(), 8 + coins.length() + times.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWheelTips.setText(spannable);
    }

    @Override
    public void gameAction(GameInfoBean gameInfoBean) {
        // The check uses the count stored before this result arrived, and gameChance is
        // overwritten either way; with no spins left on the old info, the wheel does not turn but
        // the new info is still kept.
        if (gameChance.getNums() > 0) {
            luckPanLayout.rotate(gameInfoBean.getPrizeCode(), 2000);
        }
        gameChance = gameInfoBean;
    }

    @Override
    public void loadRankList(List<WheelRankBean> rankListBeanList) {
        // A new adapter is built for each list delivered, replacing whatever the ticker showed
        // before.
        vfRank.setBaseAdapter(new WheelRankScrollAdapter(this, rankListBeanList));
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener drops the wheel's reference back to this activity before it is
        // destroyed.
        luckPanLayout.setAnimationEndListener(null);
        super.onDestroy();
    }
}
