/*
 * Binds article rows for the search results list: each row shows the item's image, its title and
 * two counts.
 */
package com.ixmerex.norrerix.ui.newsearch.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NewsflashBean;

import java.util.List;

public class PaperAdapter extends BaseQuickAdapter<NewsflashBean, BaseViewHolder> {


    public PaperAdapter(@Nullable List<NewsflashBean> data) {
        // Rows inflate item_paper; a null list is passed by the article list page, which fills it
        // later.
        super(R.layout.item_paper, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewsflashBean item) {
        // Runs for each bound row; the image comes from getNewsImg and is loaded into the view
        // with id iv.
        ImageLoader.load((ImageView) helper.getView(R.id.iv), item.getNewsImg());
        // Appending "" turns each count into text before it is set on the watch and thumb_up
        // views.
        helper.setText(R.id.title, item.getTitles())
                .setText(R.id.watch, item.getClickNum() + "")
                .setText(R.id.thumb_up, item.getPraiseNum() + "");
    }
}
