/*
 * Shows a commodity's spec chooser as a bottom popup over an activity and dims the activity window
 * while it is open. The inflated view and its CommodityPopViewHolder are built once and reused on
 * later showPop calls until dismiss drops the view, so a new bean only takes effect after a
 * dismiss. Choices made in the popup reach the caller through OnSelectChangedListener, which is
 * set on the view holder.
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.view.viewholder.CommodityPopViewHolder;

public class CommodityPopWindow {
	private View view;
	private PopupWindow mPopWindow;
	private CommodityPopViewHolder popViewHolder;

	private CommodityPopWindow() {

	}

	/**
	 * Each call returns a new instance; nothing is shared between callers.
	 */
	public static CommodityPopWindow getInstance() {
		return new CommodityPopWindow();
	}

	public void showPop(final Activity context, View windowView, NativeCommodityBean commodityBean) {
		// Content is filled only when the view is first inflated. A later call with a different
		// bean reuses the old content.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.view_pop_commodity, null);
			popViewHolder = new CommodityPopViewHolder(view);
			popViewHolder.showContent(context, commodityBean);
		}
		mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		mPopWindow.setOutsideTouchable(true);
		// A non-null background drawable, together with outside touch, lets a tap outside the
		// popup dismiss it.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

		backgroundAlpha(context, 0.5f);//0.0-1.0

		mPopWindow.showAtLocation(windowView, Gravity.BOTTOM, 0, 0);

		mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(context, 1f);
				// Clearing the reference makes isShow report false after any kind of dismissal.
				mPopWindow = null;
			}
		});
	}

	public void backgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		context.getWindow().setAttributes(lp);

	}

	public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
		// popViewHolder exists only after the first showPop, and a showPop after dismiss creates a
		// new one, so the listener must be set again after each such showPop.
		popViewHolder.setOnSelectChangedListener(onSelectChangedListener);
	}

	public boolean isShow() {
		return mPopWindow != null && mPopWindow.isShowing();
	}

	public void dismiss() {
		if (mPopWindow != null) {
			mPopWindow.dismiss();
		}
		// Dropping the view makes the next showPop inflate and fill it again.
		view = null;
	}

	public static interface OnSelectChangedListener {
		void specChanged(NativeCommodityBean.ProListBean proListBean);

		void countChanged(int count);

		void addToShoppingCart();

		void buyNow();
	}

}
