/*
 * Edits a shipping address, either a new one or one passed in as the "address" extra, and sends it
 * through InputAddressPresenter. initView sets up the title and fills the form from that extra. A
 * non-empty id taken from the extra makes the finish button call updateAddress; otherwise it calls
 * addAddress. Province and city arrive as an AreaBean on the EventBus, handled by chooseSuccess,
 * after the area field opens ProvinceActivity. The presenter reports back through showLoading,
 * dismissLoading and addSuccess, and addSuccess closes the screen.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.AreaBean;
import com.ixmerex.norrerix.ui.commodity.contract.InputAddressContract;
import com.ixmerex.norrerix.ui.commodity.model.InputAddressModel;
import com.ixmerex.norrerix.ui.commodity.presenter.InputAddressPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加或修改地址
 */
public class InputAddressActivity extends BaseActivity<InputAddressModel, InputAddressPresenter> implements InputAddressContract.View {
    @BindView(R.id.input_receiver)
    EditText etName;
    @BindView(R.id.input_phone_number)
    EditText etPhone;
    @BindView(R.id.choose_area)
    TextView tvArea;
    @BindView(R.id.input_shipping_address)
    EditText etAddress;
    @BindView(R.id.address_checkbox_default)
    CheckBox cbDefault;

    /**
     * Fixed to "china" and sent unchanged with every add or update.
     */
    private String mCountry = "china";
    /**
     * mProvince and mCity come from the "address" extra or from chooseSuccess, whichever ran last;
     * mUpdateId comes only from the extra and decides add versus update.
     */
    private String mProvince;
    private String mCity;
    private String mUpdateId;

    @Override
    public void initView() {
        super.initView();
        initTitle();
        getAddress();
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle(getString(R.string.edit_receive_address));
        setRightText(getString(R.string.finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order: name, phone, address text, then province. The first
                // empty one shows its toast and stops the tap, so only one message appears at a
                // time. City is not checked.
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String shipAddress = etAddress.getText().toString();
                if (EmptyUtil.isEmpty(name)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_receiver);
                    return;
                }
                if (EmptyUtil.isEmpty(phone)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_phone_number);
                    return;
                }
                if (EmptyUtil.isEmpty(shipAddress)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_shipping_address);
                    return;
                }
                if (EmptyUtil.isEmpty(mProvince)) {
                    ToastUtil.showCenterSingleMsg(R.string.choose_area);
                    return;
                }
                // The default flag is sent as the string "1" or "0", not as a boolean.
                String isDefault = cbDefault.isChecked() ? "1" : "0";
                if (EmptyUtil.isEmpty(mUpdateId)) {//若update id不为空，则执行修改，否则添加
                    presenter.addAddress(name, mCountry, mProvince, mCity, null, shipAddress, phone, isDefault);
                } else {
                    presenter.updateAddress(mUpdateId, name, mCountry, mProvince, mCity, null, shipAddress, phone, isDefault);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_address);
        // The presenter has to be attached before any finish tap reaches presenter.addAddress or
        // updateAddress.
        presenter.attachView(model, this);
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
    public void addSuccess() {
        finish();
    }

    /**
     * 获取地址信息
     */
    private void getAddress() {
        // Without an "address" extra the form stays blank and mUpdateId stays null, so finish
        // adds. With one, the checkbox is ticked only when isDefault is 1, and the area text joins
        // province and city with no separator, so province "A" and city "B" show as "AB".
        Intent intent = getIntent();
        AddressBean addressBean = (AddressBean) intent.getSerializableExtra("address");
        if (addressBean != null) {
            etName.setText(addressBean.getShipTo());
            etPhone.setText(addressBean.getPhone());
            etAddress.setText(addressBean.getAddr());
            int isDefault = addressBean.getIsDefault();
            cbDefault.setChecked(isDefault == 1);
            mProvince = addressBean.getProvince();
            mCity = addressBean.getCity();
            mUpdateId = addressBean.getId();
            tvArea.setText(mProvince + mCity);

        }
    }

    /**
     * Runs on the main thread because it writes to views. It overwrites any province and city
     * taken from the extra and switches the area text to the subheading colour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSuccess(AreaBean areaBean) {
        mProvince = areaBean.getAreaName();
        mCity = areaBean.getCityName();
        tvArea.setText(mProvince + mCity);
        tvArea.setTextColor(getResources().getColor(R.color.subheading_text));

    }

    /**
     * Opens ProvinceActivity with no extras; the result comes back only through chooseSuccess.
     */
    @OnClick({R.id.choose_area,})
    public void clickEvent(View view) {
        Intent intent = new Intent(this, ProvinceActivity.class);
        startActivity(intent);
    }

    /**
     * Lets KeyboardUtil look at every touch against the three input fields first, then dispatches
     * normally so the touch still reaches its view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        KeyboardUtil.hideKeyboard(ev, etName, etAddress, etPhone);
        return super.dispatchTouchEvent(ev);
    }
}
