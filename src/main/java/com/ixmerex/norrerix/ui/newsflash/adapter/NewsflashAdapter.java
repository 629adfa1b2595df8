/*
 * Binds each news item to one row: title, intro, click count and praise count as text, plus the
 * news image loaded into the row's image view, while BaseQuickAdapter handles the list and the
 * view holders.
 */
package com.ixmerex.norrerix.ui.newsflash.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NewsflashBean;

import java.util.List;

public class NewsflashAdapter extends BaseQuickAdapter<NewsflashBean,BaseViewHolder> {
    public NewsflashAdapter(@LayoutRes int layoutResId, @Nullable List<NewsflashBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsflashBean item) {
        // Counts are ints turned into text with String.valueOf, so 120 clicks shows as "120".
        helper.setText(R.id.newsflash_name,item.getTitles())
                .setText(R.id.newsflash_description,item.getIntroduce())
                .setText(R.id.newsflash_look,String.valueOf(item.getClickNum()))
                .setText(R.id.newsflash_parse,String.valueOf(item.getPraiseNum()));

        ImageLoader.load((ImageView) helper.getView(R.id.newsflash_iv),item.getNewsImg());

    }

}
