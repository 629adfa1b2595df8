/*
 * Binds each keyword string in the list to an item_search_word row, setting it as the text of
 * search_word.
 */
package com.ixmerex.norrerix.ui.searchcoupon.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;

import java.util.List;

/**
 * One chip per keyword, for the hot word and history lists.
 */
public class SearchCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchCouponAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_word, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.search_word, item);
    }
}
