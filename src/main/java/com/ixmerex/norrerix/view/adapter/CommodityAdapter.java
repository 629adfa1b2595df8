/*
 * Lists a commodity's spec groups, one row per group, each showing the group name above a wrapping
 * nested list of that group's options. Every bind builds a fresh CommoditySpecAdapter for the
 * row's group index, so the checked and enabled flags are read from the NativeCommodityBean and
 * not kept in the adapters. When an option changes, the nested adapter reports the matching
 * product. This adapter forwards it to its own listener and then rebinds every row, so all groups
 * redraw their states.
 */
package com.ixmerex.norrerix.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.view.viewholder.CommodityPopViewHolder;
import com.ixmerex.norrerix.view.viewholder.CommodityViewHolder;

import java.util.List;

/**
 * @C 商品展示
 */
public class CommodityAdapter extends RecyclerView.Adapter<CommodityViewHolder> {
	private final Context mContext;
	private final NativeCommodityBean mCommodityBean;
	/**
	 * Spec groups of the bean, read once in the constructor. Its size is the row count, and each
	 * index is also passed to the nested adapter as its group index.
	 */
	private List<NativeCommodityBean.DescBean.SpecListBean> mSpecList;
	private CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener;

	public CommodityAdapter(Context context, NativeCommodityBean commodityBean) {
		mContext = context;
		this.mCommodityBean = commodityBean;
		this.mSpecList = commodityBean.getDescBean().getSpecList();
	}

	@Override
	public CommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_commodity, parent, false);
		return new CommodityViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CommodityViewHolder holder, int position) {
		NativeCommodityBean.DescBean.SpecListBean specListBean = mSpecList.get(position);

		holder.tvSpec.setText(specListBean.getName());

		// A new row-direction flex layout per bind lets option chips wrap onto further lines,
		// starting from the left.
		FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
		layoutManager.setFlexDirection(FlexDirection.ROW);
		layoutManager.setJustifyContent(JustifyContent.FLEX_START);

		holder.recyclerView.setLayoutManager(layoutManager);
		CommoditySpecAdapter commoditySpecAdapter = new CommoditySpecAdapter(mContext, mCommodityBean, position);
		// initCheckable runs before the listener below is attached, so this first pass recomputes
		// the enabled flags without reporting anything upward.
		commoditySpecAdapter.initCheckable();
		commoditySpecAdapter.setOnSpecChangedListener(new CommodityPopViewHolder.OnSpecChangedListener() {
			@Override
			public void onSpecChanged(NativeCommodityBean.ProListBean specBean) {
				// The nested adapter passes null when the current selection matches no product.
				// Null is not forwarded, but the rebind below still runs.
				if (onSpecChangedListener != null && specBean != null) {
					onSpecChangedListener.onSpecChanged(specBean);
				}
				// Rebinding all rows recreates every nested adapter, so groups other than the
				// clicked one pick up the enabled flags just recomputed.
				notifyDataSetChanged();
			}
		});
		holder.recyclerView.setAdapter(commoditySpecAdapter);
	}

	@Override
	public int getItemCount() {
		return mSpecList.size();
	}

	public void setOnSpecChangedListener(CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener) {
		this.onSpecChangedListener = onSpecChangedListener;
	}
}
