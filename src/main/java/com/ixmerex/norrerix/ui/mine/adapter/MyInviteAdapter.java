/*
 * Lists invited users with their name, a reward label built from status and points, and an avatar.
 * Status 1 loads the avatar through Glide in grayscale, with the default icon as placeholder and
 * error image. Every other status goes through ImageLoader with its circle config.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.net.image.transformation.GrayscaleTransformation;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.MyInviteBean;

import java.util.List;

public class MyInviteAdapter extends BaseQuickAdapter<MyInviteBean, BaseViewHolder> {

    public MyInviteAdapter(@Nullable List<MyInviteBean> data) {
        super(R.layout.item_my_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteBean item) {
        helper.setText(R.id.name, item.getSharpUser())
                .setText(R.id.state, getReward(item));

        // Status 1 is the same status that getReward turns into the 预送 label, so only those
        // avatars are desaturated.
        if (item.getStatus() == 1) {
            // DiskCacheStrategy.SOURCE caches the downloaded source data, so the grayscale
            // transformation can be reapplied without fetching the image again.
            Glide.with(mContext)
                    .load(EmptyUtil.checkString(item.getSharpUserHead()))
                    .error(R.mipmap.icon_default)
                    .placeholder(R.mipmap.icon_default)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .priority(Priority.HIGH)
                    .bitmapTransform(new GrayscaleTransformation(mContext))
                    .into((ImageView) helper.getView(R.id.iv));

        } else {
            ImageLoader.load(((ImageView) helper.getView(R.id.iv)), EmptyUtil.checkString(item.getSharpUserHead()), ImageLoader.circleConfig);
        }
    }

    /**
     * Maps status to the label: 1 gives 预送 plus the points plus 积分, 2 gives 已送 plus the points
     * plus 积分, and 3 gives 作废. Any other status returns an empty string. For example, status 2
     * with getGetJifun() of 20 gives "已送20积分".
     */
    private String getReward(MyInviteBean item) {
        String s = "";
        switch (item.getStatus()) {
            case 1:
                s = "预送" + item.getGetJifun() + "积分";
                break;
            case 2:
                s = "已送" + item.getGetJifun() + "积分";
                break;
            case 3:
                s = "作废";
                break;
        }

        return s;
    }
}
