/*
 * Binds each earn-money entry to a row that shows a picture, a title and a view count. The picture
 * height depends only on the screen width, so it is worked out once in the constructor and reused
 * in every convert call.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.EarnMoneyBean;

import java.util.List;

public class EarnMoneyAdapter extends BaseQuickAdapter<EarnMoneyBean, BaseViewHolder> {
    private int mImageHeight;

    public EarnMoneyAdapter(Context context, @Nullable List<EarnMoneyBean> data) {
        super(R.layout.item_earn_money, data);
        // The height is the screen width divided by 2.4. For example, a 1080 px wide screen gives
        // 450 px.
        mImageHeight = (int) (ScreenUtil.getScreenWidth(context) / 2.4f);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarnMoneyBean item) {
        ImageView iv = helper.getView(R.id.iv);
        iv.getLayoutParams().height = mImageHeight;
        // An item equal by equals to the first list element gets no top gap, and every other row
        // gets 12 dp above it. The cast requires the image's parent to be a LinearLayout.
        if (item.equals(mData.get(0))) {
            ((LinearLayout.LayoutParams) iv.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            (((LinearLayout.LayoutParams) iv.getLayoutParams())).setMargins(0, ScreenUtil.dp2px(mContext,
                    12), 0, 0);
        }
        ImageLoader.load(iv, item.getNewsImg());
        // Adding the empty string turns the count into a String, so it is shown as text and not
        // taken as a resource id.
        helper.setText(R.id.title, item.getTitles())
                .setText(R.id.watch, item.getClickNum() + "");
    }
}
