/*
 * Attaches the presenter, builds the empty-state view and an empty list, then loads the invitees
 * once. The share button hands a listener to ShareUtil. Only onResult, a finished share, reaches
 * the presenter, and it carries the platform; start, error and cancel do nothing. showLoading and
 * dismissLoading map to the base activity's loading dialog.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.MyInviteBean;
import com.ixmerex.norrerix.ui.mine.adapter.MyInviteAdapter;
import com.ixmerex.norrerix.ui.mine.contract.MyInviteContract;
import com.ixmerex.norrerix.ui.mine.model.MyInviteModel;
import com.ixmerex.norrerix.ui.mine.presenter.MyInvitePresenter;
import com.ixmerex.norrerix.util.ShareUtil;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * The users the signed-in user invited, with the points each invitation brings, and a button that
 * shares the invitation; a completed share is reported to the server.
 */
public class MyInviteActivity extends BaseActivity<MyInviteModel, MyInvitePresenter> implements MyInviteContract.View {

    @BindView(R.id.rv_my_invite)
    RecyclerView recyclerView;

    private MyInviteAdapter mAdapter;
    /**
     * Built once in initView and attached to the adapter only when a list comes back empty.
     */
    private BlankView mBlankView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // The value setBack returns is not kept; back taps reach onClick through rl_title_back
        // instead.
        setBack();
        setTitle(getString(R.string.my_invite));

        mBlankView = new BlankView(this);
        mBlankView.setRes(R.string.no_invite, R.mipmap.ic_no_data, 0);
        mBlankView.getButton().setVisibility(View.GONE);

        // null data: the list stays empty until showList runs.
        mAdapter = new MyInviteAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);

        presenter.getData();
    }

    /**
     * Butter Knife routes both views here, and the switch chooses the action by view id.
     */
    @OnClick({R.id.rl_title_back, R.id.btn_invite_share})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.btn_invite_share:
                ShareUtil.shareApp(this, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Only a completed share is reported, with the platform passed to the
                        // presenter as text.
                        presenter.shareSuccess(platform.toString());
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                });
                break;
        }
    }

    @Override
    public void showList(List<MyInviteBean> list) {
        // The data is set first, so an empty or null list also clears earlier rows before the
        // blank view goes on. Once attached, the empty view stays on the adapter and shows again
        // whenever the data is empty.
        mAdapter.setNewData(list);
        if (EmptyUtil.isEmpty(list)) {
            mAdapter.setEmptyView(mBlankView);
        }
    }

    @Override
    public void showLoading(String hintText) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
