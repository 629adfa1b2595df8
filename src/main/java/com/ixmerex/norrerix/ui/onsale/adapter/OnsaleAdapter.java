/*
 * Fills each grid cell from item_onsale with one on-sale product. The product picture is loaded by
 * URL, the title is set directly, and the sold count and price are formatted through string
 * resources. A platform badge is added beside the sales text.
 */
package com.ixmerex.norrerix.ui.onsale.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OnsaleBean;

import java.util.List;

public class OnsaleAdapter extends BaseQuickAdapter<OnsaleBean, BaseViewHolder> {

    public OnsaleAdapter(@Nullable List<OnsaleBean> data) {
        super(R.layout.item_onsale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnsaleBean item) {
        ImageLoader.load((ImageView) helper.getView(R.id.onsale_iv), item.getPict_url());
        // Text values are formatted through the application context, so they do not depend on the
        // holder's own context.
        helper.setText(R.id.onsale_name, item.getTitle())
                .setText(R.id.onsale_volume, NorreRixApp.appContext.getString(R.string.have_sale, item.getVolume()))
                .setText(R.id.onsale_price, NorreRixApp.appContext.getString(R.string.price_with_unit, item.getLast_price()));
        TextView tvVolume = helper.getView(R.id.onsale_volume);
        // Only a user_type of 0 selects the first badge; every other value gets the second badge.
        // The badge is drawn at the right end of the volume text.
        tvVolume.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                item.getUser_type()==0?R.mipmap.home_img_taobao:R.mipmap.home_img_tianmao, 0);
    }
}
