/*
 * Shows one image from a URL passed in the arguments under "imgUrl", with a progress bar until
 * loading ends. initView attaches the model and this view to the presenter. lazyLoad then asks the
 * presenter to load the URL into the ImageView, and dismissLoading swaps the progress bar for the
 * image.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.base.AppBaseFragment;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.commodity.contract.CommdityImgContract;
import com.ixmerex.norrerix.ui.commodity.model.CommodityImgModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CommodityImgPresenter;

public class CommodityImgFragment extends AppBaseFragment<CommodityImgModel, CommodityImgPresenter> implements CommdityImgContract.View {

    @BindView(R.id.pb_img_loading)
    ProgressBar pbImgLoading;
    @BindView(R.id.iv_commodity_img)
    ImageView ivCommodityImg;

    public CommodityImgFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commodity_img, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

    }

    /**
     * Does nothing, so the progress bar's starting visibility comes from the inflated layout.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void lazyLoad() {
        // Needs an arguments Bundle with an "imgUrl" entry; with no Bundle set, getArguments()
        // returns null and this line throws.
        String imgUrl = getArguments().getString("imgUrl");
        presenter.loadImg(ivCommodityImg, imgUrl);
    }

    @Override
    public void dismissLoading() {
        pbImgLoading.setVisibility(View.GONE);
        ivCommodityImg.setVisibility(View.VISIBLE);
    }
}
