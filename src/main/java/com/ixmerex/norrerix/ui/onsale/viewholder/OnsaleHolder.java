/*
 * Wraps a list row view for a RecyclerView and adds nothing beyond the base holder.
 */
package com.ixmerex.norrerix.ui.onsale.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OnsaleHolder extends RecyclerView.ViewHolder {
    public OnsaleHolder(View itemView) {
        super(itemView);
    }
}
