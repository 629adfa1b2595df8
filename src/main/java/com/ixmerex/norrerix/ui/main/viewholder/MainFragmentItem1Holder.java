/*
 * RecyclerView row holder with no bound child views; the constructor only passes the row to the
 * base class and to ButterKnife.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class MainFragmentItem1Holder extends RecyclerView.ViewHolder {
    public View itemView;

    public MainFragmentItem1Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
