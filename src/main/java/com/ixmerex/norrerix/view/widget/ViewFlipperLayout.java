/*
 * Fills a ViewFlipper with one page per adapter item: setting an adapter clears the current
 * children and builds every item view anew, in adapter order.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

public class ViewFlipperLayout extends ViewFlipper {
	private BaseAdapter baseAdapter;
	private View convertView;

	public ViewFlipperLayout(Context context) {
		super(context);

	}

	public ViewFlipperLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBaseAdapter(BaseAdapter baseAdapter) {
		this.baseAdapter = baseAdapter;
		initView();
	}

	private void initView(){
		if (baseAdapter == null) {
			throw new NullPointerException("this adapter must be not null");
		}
		int count = baseAdapter.getCount();
		// Clearing first keeps a second setBaseAdapter call from stacking pages, and since the
		// adapter is not observed, later data changes need another call.
		this.removeAllViews();
		for (int i = 0; i < count; i++) {
			convertView = baseAdapter.getView(i, null, this);
			this.addView(convertView, i);
		}

	}

}
