/*
 * Shows a game list in which each row, built from item_game_list, displays the layout image of one
 * LayoutBean.
 */
package com.ixmerex.norrerix.ui.game.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.LayoutBean;

import java.util.List;

public class GameListAdapter extends BaseQuickAdapter<LayoutBean, BaseViewHolder> {

    public GameListAdapter(@Nullable List<LayoutBean> data) {
        super(R.layout.item_game_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LayoutBean item) {
        ImageView imageView = helper.getView(R.id.iv_content_img);
        ImageLoader.load(imageView, EmptyUtil.checkString(item.getLayoutImg()));
    }
}
