/*
 * Binds each BrandListBean to a row of item_brand_view: the title and introduce text go to the two
 * text views, and the list image URL goes to ImageLoader for the image view. The list passed to
 * the constructor becomes the BaseQuickAdapter's backing data.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.BrandListBean;

import java.util.List;

public class MainBrandsFragmentAdapter extends BaseQuickAdapter<BrandListBean, BaseViewHolder> {

    public MainBrandsFragmentAdapter(List<BrandListBean> data) {
        super(R.layout.item_brand_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListBean item) {
        helper.setText(R.id.tv_brand_title, EmptyUtil.checkString(item.getTitles()));
        helper.setText(R.id.tv_brand_msg, EmptyUtil.checkString(item.getIntroduce()));
        ImageView ivImg = helper.getView(R.id.iv_brand_img);
        ImageLoader.load(ivImg, EmptyUtil.checkString(item.getListImg()));
    }
}
