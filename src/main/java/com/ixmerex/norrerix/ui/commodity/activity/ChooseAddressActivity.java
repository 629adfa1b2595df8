/*
 * Shows the user's receiving addresses and returns the one tapped to whoever listens on the
 * EventBus, then closes. The same screen also opens the address input screen to add or edit an
 * entry, and has a bulk mode for checking and deleting addresses. The presenter is attached in
 * initView and asked for the list on every onStart; it answers through showAddressList, the
 * loading callbacks and deleteSuccess. The title-right view's tag records whether bulk mode is on,
 * and both the finish click and deleteSuccess restore the normal layout.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.ui.commodity.adapter.ChooseAddressAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.ChooseAddressContract;
import com.ixmerex.norrerix.ui.commodity.model.ChooseAddressModel;
import com.ixmerex.norrerix.ui.commodity.presenter.ChooseAddressPresenter;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地址
 */

public class ChooseAddressActivity extends BaseActivity<ChooseAddressModel, ChooseAddressPresenter>
        implements ChooseAddressContract.View{


    @BindView(R.id.choose_address_rv)
    RecyclerView mRecyclerView;
    private TextView tvTitleRight;
    private ChooseAddressAdapter mAdapter;
    /**
     * Starts empty and is replaced wholesale by showAddressList; adapter positions index into this
     * list, so it must hold the same beans the adapter was last given.
     */
    private List<AddressBean> mAddressList = new ArrayList<>();
    @BindView(R.id.choose_address_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.choose_address_delete)
    TextView tvDelete;
    @BindView(R.id.choose_address_add)
    TextView tvAdd;
    @BindView(R.id.choose_address_edit_layout)
    LinearLayout mLinearLayout;
    /**
     * Read from the starting intent; getStringExtra gives null when the caller set no "addressId".
     * It is passed both to the adapter and to the delete request.
     */
    private String mAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        initView();
    }

    @Override
    public void initView() {
        presenter.attachView(model,this);
        initTitle();
        initRecyclerView();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAddressId = getIntent().getStringExtra("addressId");
        mAdapter = new ChooseAddressAdapter(this, mAddressId);
        // The adapter reports whether the row was the current choice, and the input screen
        // receives that as "editChoose" along with the bean itself.
        mAdapter.setOnEditClickListener(new ChooseAddressAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(boolean currentChosen, int position) {
                Intent intent = new Intent(ChooseAddressActivity.this, InputAddressActivity.class);
                // The position comes from the adapter, so it is only valid while mAddressList is
                // the list last passed to setData.
                intent.putExtra("address", mAddressList.get(position));
                intent.putExtra("editChoose",currentChosen);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new ChooseAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                chooseAddress(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this,1));
    }

    private void initTitle() {
        setTitle(getString(R.string.receive_address));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitleRight = findViewById(R.id.tv_title_right);
        // The tag is the mode flag; it stores the string resource id as an Integer, which the
        // equals check at the click compares against the autoboxed R.string.edit.
        tvTitleRight.setTag(R.string.edit);
        tvTitleRight.setText(R.string.edit);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering bulk mode shows the bottom bar and hides the add button; leaving
                // reverses that.
                if (tvTitleRight.getTag().equals(R.string.edit)) {
                    tvTitleRight.setText(R.string.finish);
                    tvTitleRight.setTag(R.string.finish);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                    mAdapter.setEditAll(true);
                }else {
                    tvTitleRight.setText(R.string.edit);
                    tvTitleRight.setTag(R.string.edit);
                    mLinearLayout.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.VISIBLE);
                    // Clears every checked flag on leaving, so the next bulk session starts with
                    // nothing selected.
                    for (AddressBean addressBean : mAddressList) {
                        addressBean.setChecked(false);
                    }
                    mAdapter.setEditAll(false);
                }
            }
        });
    }


    @Override
    public void showAddressList(List<AddressBean> listResultBean) {
        // Swapping the reference keeps later position lookups in step with what the adapter now
        // shows.
        mAddressList = listResultBean;
        mAdapter.setData(mAddressList);
    }


    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    /**
     * Posts the bean on the default EventBus before finishing, so a subscriber on the previous
     * screen receives it as the chosen address.
     */
    private void chooseAddress(int position) {
        AddressBean addressBean = mAddressList.get(position);
        EventBus.getDefault().post(addressBean);
        finish();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void deleteSuccess() {
        tvTitleRight.setText(R.string.edit);
        tvTitleRight.setTag(R.string.edit);
        mAdapter.setEditAll(false);
        mLinearLayout.setVisibility(View.GONE);
        tvAdd.setVisibility(View.VISIBLE);
    }

    //获取地址列表
    @Override
    protected void onStart() {
        // onStart also runs when returning from the input screen, so added or edited addresses are
        // reloaded without extra wiring.
        super.onStart();
        presenter.getAddressList(true);
    }

    @OnClick({R.id.choose_address_choose_all,R.id.choose_address_delete,R.id.choose_address_add})
    public void clickEvent(View view){
        switch (view.getId()){
            case R.id.choose_address_add:
                Intent addAddress = new Intent(this,InputAddressActivity.class);
                startActivity(addAddress);
                break;
            case R.id.choose_address_choose_all:
                // Only sets flags to true; it never clears them, and the adapter is redrawn in
                // full to show the new checks.
                for(AddressBean bean:mAddressList){
                    bean.setChecked(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.choose_address_delete:
                // Hands the presenter the whole list with its checked flags, plus mAddressId.
                presenter.deleteAddress(mAddressId,mAddressList);
                break;
        }
    }
}
