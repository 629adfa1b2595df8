/*
 * Holds one spec group row for a RecyclerView, a label for the spec name and a nested RecyclerView
 * for its options, both bound by ButterKnife in the constructor.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class CommodityViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.spec_list_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.spec_name)
    public TextView tvSpec;

    public CommodityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
