/*
 * Hosts the app's bottom-tab screen: a radio group picks one of five fragments, which
 * switchFragment creates on first use, tags by class name and shows while hiding the rest,
 * restyling the shared title bar for each tab. initView attaches the presenter, requests version
 * info and the page URL, selects the first tab before registering the checked-change listener, and
 * builds the fragment map through initFragment, which reuses tagged fragments after recreation.
 * Version info either opens an update dialog or leads to an ad request. Touches are forwarded to
 * registered keyboard-hiding listeners, Back moves the task to the background, and a
 * download-complete event launches a package installer intent.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.BuildConfig;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AdBean;
import com.ixmerex.norrerix.bean.SplashBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.event.DownloadCompleteEvent;
import com.ixmerex.norrerix.event.HideKeyboardListener;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.commodity.activity.CouponListActivity;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.game.activity.GameListActivity;
import com.ixmerex.norrerix.ui.main.contract.MainContract;
import com.ixmerex.norrerix.ui.main.fragment.EarnMoneyFragment;
import com.ixmerex.norrerix.ui.main.fragment.NativeCommodityListFragment;
import com.ixmerex.norrerix.ui.main.fragment.SearchMainFragment;
import com.ixmerex.norrerix.ui.main.fragment.SpecialOfferFragment;
import com.ixmerex.norrerix.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.norrerix.ui.main.model.MainModel;
import com.ixmerex.norrerix.ui.main.presenter.MainPresenter;
import com.ixmerex.norrerix.ui.mine.fragment.MineFragment;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.util.StatusBarUtil;
import com.ixmerex.norrerix.view.dialog.AdDialog;
import com.ixmerex.norrerix.view.dialog.UpdateDialog;
import com.ixmerex.norrerix.view.widget.TitleChoiceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainModel, MainPresenter> implements MainContract.View, RadioGroup.OnCheckedChangeListener, RefreshFinishedListener {
    /**
     * Section ids passed to SpecialOfferFragment: the left title choice selects
     * SPECIAL_OFFER_9_ID, the right one SPECIAL_OFFER_20_ID, and a newly created special-offer
     * fragment starts on SPECIAL_OFFER_9_ID.
     */
    public static final String SPECIAL_OFFER_9_ID = "top9k9_layout_proclass";
    public static final String SPECIAL_OFFER_20_ID = "top20k_layout_proclass";

    /**
     * Each fully qualified class name serves as the fragmentList key, the fragment manager tag and
     * the fragmentIndex value, so a restored fragment can be found again with findFragmentByTag.
     */
    public static final String FRAGMENT_INDEX_0 = SearchMainFragment.class.getName();
    public static final String FRAGMENT_INDEX_1 = SpecialOfferFragment.class.getName();
    public static final String FRAGMENT_INDEX_2 = NativeCommodityListFragment.class.getName();
    public static final String FRAGMENT_INDEX_3 = EarnMoneyFragment.class.getName();
    public static final String FRAGMENT_INDEX_4 = MineFragment.class.getName();

    @BindView(R.id.rg_bottom_btn)
    public RadioGroup radioGroup;
    @BindView(R.id.view_title_rl)
    public View title;
    @BindView(R.id.iv_title_content)
    ImageView ivTitleContent;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tcv_title_choice)
    TitleChoiceView titleChoiceView;

    /**
     * Key of the tab currently shown; initView sets it before initFragment reads it, and
     * switchFragment ignores any request equal to it.
     */
    private String fragmentIndex;
    /**
     * Fragments created or restored so far, keyed by tag; a tab already in here is shown rather
     * than added again.
     */
    private HashMap<String, Fragment> fragmentList;
    /**
     * Read by switchFragment only when returning to tab 0: it is the title background's alpha, and
     * values below 120 select the orange back and right icons, 120 or more the white ones.
     */
    public int alpha;

    /**
     * Kept from onCreate so initFragment can tell a fresh start (null) from a recreation where the
     * fragment manager may already hold tagged fragments.
     */
    Bundle savedInstanceState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // Attached before the two requests below are made.
        presenter.attachView(model, this);
        presenter.getVersionsInfo();
        presenter.getPageUrl();
        fragmentIndex = FRAGMENT_INDEX_0;
        // Checked before the listener is registered, so onCheckedChanged does not fire here; the
        // first tab's fragment is added by initFragment instead.
        radioGroup.check(R.id.rb_choice);
        radioGroup.setOnCheckedChangeListener(this);
        // Top padding equal to the status bar height keeps the title content below the status bar.
        title.setPadding(0, ScreenUtil.getStatusHeight(this), 0, 0);
        tvTitleRight.setText(R.string.tips_coupon);
        initFragment();

        titleChoiceView.setTitleCheckChangeListener(new TitleChoiceView.TitleCheckChangeListener() {
            @Override
            public void onLeftChecked() {
                // The special-offer fragment is in the map only after its tab was opened or
                // restored, so before that a title choice does nothing.
                if (fragmentList.containsKey(FRAGMENT_INDEX_1)) {
                    ((SpecialOfferFragment)fragmentList.get(FRAGMENT_INDEX_1)).changeFragment(SPECIAL_OFFER_9_ID);
                }
            }

            @Override
            public void onRightChecked() {
                if (fragmentList.containsKey(FRAGMENT_INDEX_1)) {
                    ((SpecialOfferFragment)fragmentList.get(FRAGMENT_INDEX_1)).changeFragment(SPECIAL_OFFER_20_ID);
                }
            }
        });
    }

    private void initFragment() {
        fragmentList = new HashMap<>();
        // After recreation the manager already holds previously added fragments under their tags,
        // and reusing them avoids a second instance in the container; only tab 0 is created when
        // missing, the others are left for switchFragment to create on demand.
        if (savedInstanceState != null) {

            Fragment searchMainFragment =  getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_0);
            if (searchMainFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_0, searchMainFragment);
            } else {
                fragmentList.put(FRAGMENT_INDEX_0, new SearchMainFragment());
            }

            Fragment specialOfferFragment =  getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_1);
            if (specialOfferFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_1, specialOfferFragment);
            }

            Fragment commodityListFragment =  getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_2);
            if (commodityListFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_2, commodityListFragment);
            }

            Fragment earnMoneyFragment =  getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_3);
            if (earnMoneyFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_3, earnMoneyFragment);
            }

            Fragment mineFragment =  getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_4);
            if (mineFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_4, mineFragment);
            }

        } else {
            // Fresh start: only the first tab's fragment exists until another tab is chosen.
            fragmentList.put(FRAGMENT_INDEX_0,new SearchMainFragment());
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Tagged like the fragments added in switchFragment; a restored one is already added.
        if (!fragmentList.get(fragmentIndex).isAdded()) {
            fragmentTransaction.add(R.id.fl_main_content, fragmentList.get(fragmentIndex), fragmentIndex);
        }
        fragmentTransaction.commit();
    }

    @OnClick({R.id.rl_title_back, R.id.iv_title_right, R.id.tv_title_right})
    public void onClick(View v) {
        // On tab 2 the title's back area opens search and the right icon the coupon list; on other
        // tabs they open the game list through LoginUtil.checkLogin and the shopping cart.
        switch (v.getId()) {
            case R.id.rl_title_back:
                if (fragmentIndex.equals(FRAGMENT_INDEX_2)) {
                    Intent toSearch = new Intent(this, SearchActivity.class);
                    startActivity(toSearch);
                } else {
                    Intent intent = new Intent(this, GameListActivity.class);
                    LoginUtil.checkLogin(this, intent);
                }
                break;
            case R.id.iv_title_right:
                Intent toRightPage;
                if (fragmentIndex.equals(FRAGMENT_INDEX_2)) {
                     toRightPage = new Intent(this, CouponListActivity.class);
                } else {
                    toRightPage = new Intent(this, DoubleShoppingCartActivity.class);
                }
                startActivity(toRightPage);
                break;
            case R.id.tv_title_right:
                Intent toWeb = new Intent(this, H5Activity.class);
                // The FAQ address is built by BaseConstant.getUrl from a relative path and passed
                // under the h5_url extra.
                toWeb.putExtra("h5_url", BaseConstant.getUrl("m/faq"));
                startActivity(toWeb);
                break;
        }
    }

    /**
     * Does nothing when index is the current tab. Otherwise one committed transaction hides every
     * fragment the manager holds, the title widgets are set for the target tab, and a second
     * transaction adds a newly created fragment under its tag or shows the existing one. Example:
     * the first move from tab 0 to tab 2 hides SearchMainFragment, shows the coupon icon and the
     * search back icon, then adds a new NativeCommodityListFragment tagged FRAGMENT_INDEX_2.
     */
    public void switchFragment(String index) {
        if (!index.equals(fragmentIndex)) {

            //隐藏所有fragment
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Hides every fragment the manager holds, so the previous tab needs no lookup in
            // fragmentList.
            List<Fragment> list = getSupportFragmentManager().getFragments();
            for (Fragment showFragment : list) {
                fragmentTransaction.hide(showFragment);
            }
            fragmentTransaction.commit();


            fragmentTransaction = fragmentManager.beginTransaction();

            // Tab 2's icons match the tab-2 branches of onClick: coupon on the right, search on
            // the back area.
            if (index.equals(FRAGMENT_INDEX_2)) {
                ivTitleRight.setVisibility(View.VISIBLE);
                ivTitleRight.setImageResource(R.mipmap.ic_sales_coupon);
                setBack(R.mipmap.ic_home_search);
            } else {
                ivTitleRight.setVisibility(View.GONE);
                setBackGone();
            }

            // Tab 1 swaps the title image for the two-way title choice that drives the
            // special-offer fragment.
            if (index.equals(FRAGMENT_INDEX_1)) {
                ivTitleContent.setVisibility(View.GONE);
                titleChoiceView.setVisibility(View.VISIBLE);
            } else {
                ivTitleContent.setVisibility(View.VISIBLE);
                titleChoiceView.setVisibility(View.GONE);
            }



            // First visit to a tab: its fragment is created here and added with its key as tag, so
            // initFragment can find it after recreation.
            if (!fragmentList.containsKey(index)) {
                if (index.equals(FRAGMENT_INDEX_0)) {
                    fragmentList.put(index, new SearchMainFragment());
                } else if (index.equals(FRAGMENT_INDEX_1)) {
                    fragmentList.put(index, SpecialOfferFragment.newInstance(SPECIAL_OFFER_9_ID));
                } else if (index.equals(FRAGMENT_INDEX_2)) {
                    fragmentList.put(index, new NativeCommodityListFragment());
                } else if (index.equals(FRAGMENT_INDEX_3)) {
                    fragmentList.put(index, new EarnMoneyFragment());
                } else if (index.equals(FRAGMENT_INDEX_4)) {
                    fragmentList.put(index, new MineFragment());
                }

                fragmentTransaction.add(R.id.fl_main_content, fragmentList.get(index), index);
            } else {
                fragmentTransaction.show(fragmentList.get(index));
            }

            //展示标题颜色
            fragmentIndex = index;
            // Tabs other than 0 get an opaque title colour; tab 0 uses the current alpha, so with
            // alpha 60 the title is mostly transparent, with orange icons and
            // changeStatusBar(activity, true), while alpha 200 gives white icons and false.
            if (!fragmentIndex.equals(FRAGMENT_INDEX_0)) {
                title.setBackgroundColor(Color.argb(255, 255, 66, 0));
                StatusBarUtil.changeStatusBar(activity, false);
            } else {
                title.setBackgroundColor(Color.argb(alpha, 255, 66, 0));
                if (alpha < 120) {
                    setBack(R.mipmap.ic_game_orange);
                    setRight(R.mipmap.ic_shppingcart_orange);
                    StatusBarUtil.changeStatusBar(activity, true);
                } else {
                    StatusBarUtil.changeStatusBar(activity, false);
                    setBack(R.mipmap.ic_game_white);
                    setRight(R.mipmap.ic_shppingcart_white);
                }
            }
            fragmentTransaction.commit();
        }

    }

    @Override
    public void loginSucceed(LoginSucceedEvent event) {
        super.loginSucceed(event);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps each bottom button to its tab key; an unlisted id does nothing.
        switch (checkedId) {
            case R.id.rb_choice:
                switchFragment(FRAGMENT_INDEX_0);
                break;
            case R.id.rb_news:
                switchFragment(FRAGMENT_INDEX_1);
                break;
            case R.id.rb_search_coupon:
                switchFragment(FRAGMENT_INDEX_2);
                break;
            case R.id.rb_discount:
                switchFragment(FRAGMENT_INDEX_3);
                break;
            case R.id.rb_me:
                switchFragment(FRAGMENT_INDEX_4);
                break;
        }
    }


    /**
     * Listeners added through addHideKeyboardListener; each one receives every touch dispatched to
     * this activity.
     */
    public List<HideKeyboardListener> hideKeyboardListenerList = new ArrayList<>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Forwarding happens before super.dispatchTouchEvent, and no listener result is used, so
        // listeners cannot stop normal dispatch.
        for(HideKeyboardListener hideKeyboardListener : hideKeyboardListenerList)
        {
            hideKeyboardListener.dispatchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 把需要点击空白隐藏键盘的监听传入
     * @param listener
     */
    public void addHideKeyboardListener(HideKeyboardListener listener){
        hideKeyboardListenerList.add(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the task to the background instead of finishing this activity, so the tabs
        // and their state stay alive; with false the move happens only if this activity is the
        // task's root.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Delivered on the main thread by EventBus: opens a view intent for the downloaded file's URI
     * with the APK MIME type, in a new task and with URI read and write grants; any exception is
     * only printed, so a failed launch leaves the screen running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadComplete(DownloadCompleteEvent event) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(event.getPath(), "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Required by the view contract; this screen shows no loading indicator.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loadVersionInfo(UpdateVersionBean updateVersionBean) {
        // A version number above the installed version code shows the update dialog. Otherwise ad
        // data is requested, so the ad dialog only appears when no update is offered.
        if (updateVersionBean.getVersionMun() > BuildConfig.VERSION_CODE) {
            UpdateDialog updateDialog = new UpdateDialog(this, updateVersionBean);
            updateDialog.show();
        } else {
            presenter.getAdData();
        }
    }

    @Override
    public void showAdDialog(AdBean bean) {
        AdDialog dialog = new AdDialog(this, bean);
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        toPage(intent);
    }

    /**
     * Only index 2 has an effect: checking its radio button fires onCheckedChanged and so
     * switchFragment(FRAGMENT_INDEX_2); a missing extra defaults to 0 and changes nothing.
     */
    private void toPage(Intent intent) {
        int index = intent.getIntExtra("index", 0);
        if (index == 2) {
            radioGroup.check(R.id.rb_search_coupon);
        }

    }

    /**
     * The page URL result is received but not used on this screen.
     */
    @Override
    public void loadPageUrl(SplashBean splashBean) {

    }

    @Override
    public void onRefreshFinishedListener() {
        // initFragment always puts the tab 0 fragment, so after initView this forwards the
        // refresh-finished callback to SearchMainFragment.
        if (fragmentList.containsKey(FRAGMENT_INDEX_0)) {
            SearchMainFragment searchMainFragment = (SearchMainFragment)fragmentList.get(FRAGMENT_INDEX_0);
           searchMainFragment.onRefreshFinishedListener();
        }
    }
}
