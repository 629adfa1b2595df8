/*
 * Lists the goods of an order, each row with name, image, quantity, spec text, a unit price shown
 * only when positive and a points cost shown only when positive. The points label is re-anchored
 * inside its RelativeLayout depending on whether the price label is showing. Spec text that wraps
 * past one line is collapsed to a single line after layout, with an arrow that toggles between
 * full and one-line display; the arrow's ImageView tag holds "down" or "up" to remember which
 * state it is in.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.viewholder.CommodityListHolder;

import java.util.List;

public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListHolder> {
    private Context mContext;
    /**
     * The caller's list, held by reference; a null list gives zero rows.
     */
    private List<OrderInfo.GlistBean> mData;

    public CommodityListAdapter(Activity activity, List<OrderInfo.GlistBean> data) {
        mContext = activity;
        mData = data;
    }

    @Override
    public CommodityListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_commodity, parent, false);
        return new CommodityListHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommodityListHolder holder, int position) {
        OrderInfo.GlistBean glistBean = mData.get(position);
        holder.llCommodity.setVisibility(View.VISIBLE);
        holder.tvCommodityDescription.setText(glistBean.getProductName());
        ImageLoader.load(holder.ivCommodity, glistBean.getImagePath());

        // A zero or negative price hides the unit price label entirely.
        if (glistBean.getPrice() > 0) {
            final String price  = MathUtil.twoDecimalPlacesToString(glistBean.getPrice());
            holder.tvCommodityUnitPrice.setVisibility(View.VISIBLE);
            holder.tvCommodityUnitPrice.setText(mContext.getString(R.string.commodity_price_format, price));
        } else {
            holder.tvCommodityUnitPrice.setVisibility(View.GONE);
        }

        if (glistBean.getJifen() > 0) {
            holder.tvCommodityJifun.setVisibility(View.VISIBLE);
            holder.tvCommodityJifun.setText(mContext.getString(R.string.need_jifun_format, String.valueOf(glistBean.getJifen())));
            // Each bind clears the other rule, so a recycled holder carries only one of ABOVE and
            // ALIGN_PARENT_BOTTOM.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tvCommodityJifun.getLayoutParams();
            // Price visibility was set just above for this row, so with a price the points label
            // sits above the price label, and without one it drops to the parent's bottom.
            if (holder.tvCommodityUnitPrice.getVisibility() == View.VISIBLE) {
                // Adding a rule with 0 as its subject removes it, so a recycled holder never keeps
                // both rules at once.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.order_commodity_unit_price);
            } else {
                layoutParams.addRule(RelativeLayout.ABOVE, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        } else {
            holder.tvCommodityJifun.setVisibility(View.GONE);
        }

        // The quantity is passed as the format argument of x_count.
        holder.tvCommodityCount.setText(mContext.getString(R.string.x_count, glistBean.getNum()));
        holder.tvCommoditySpec.setText(glistBean.getSpecsStr());
        // A recycled holder may be collapsed with its arrow showing; each bind starts expanded.
        holder.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
        holder.ivCommodityDown.setVisibility(View.GONE);

        // Line count is only known after layout, so the check runs in a global layout listener
        // that removes itself after its first call.
        holder.tvCommoditySpec.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only specs wrapping past one line collapse; a one-line spec leaves the arrow
                // hidden and the click listener from any earlier bind in place.
                if (holder.tvCommoditySpec.getLineCount() > 1) {
                    holder.tvCommoditySpec.setMaxLines(1);
                    holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_down));
                    holder.ivCommodityDown.setVisibility(View.VISIBLE);
                    // The tag records the arrow's current direction; "down" means the text is
                    // collapsed.
                    holder.ivCommodityDown.setTag("down");
                    holder.rlCommodityDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // From "down" a tap shows the up arrow and all lines; from "up" it
                            // returns to one line and the down arrow.
                            if (holder.ivCommodityDown.getTag().equals("down")) {
                                holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_up));
                                holder.ivCommodityDown.setTag("up");
                                holder.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
                            } else {
                                holder.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_down));
                                holder.ivCommodityDown.setTag("down");
                                holder.tvCommoditySpec.setMaxLines(1);
                            }
                        }
                    });
                }
                // Removing the listener here keeps later layout passes from collapsing the text
                // again after the user expands it.
                holder.tvCommoditySpec.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
