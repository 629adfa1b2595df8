/*
 * Shows an advertisement image in a dialog sized to 80% of the screen in each direction. Tapping
 * the image opens the target described by the AdBean through IntentUtil and closes the dialog.
 * Tapping the close icon only closes it.
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.AdBean;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.util.IntentUtil;

public class AdDialog extends Dialog {
	@BindView(R.id.ad_iv)
	ImageView imageView;
	@BindView(R.id.ad_close)
	ImageView ivClose;
	private Context context;
	private final AdBean mAdBean;

	public AdDialog(@NonNull Context context, AdBean adBean) {
		super(context, R.style.dialog);
		this.context = context;
		this.mAdBean = adBean;
		// Layout, view binding and the image load all happen in the constructor, so the dialog is
		// ready when show is called.
		initView();
	}

	private void initView() {
		setContentView(R.layout.dialog_ad);
		ButterKnife.bind(this);
		Window window = getWindow();
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		// For example, a 1080 by 1920 screen gives an 864 by 1536 window; the int cast drops any
		// fraction.
		p.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);    // 宽度设置为屏幕的0.8
		p.height = (int) (ScreenUtil.getScreenHeight(context) * 0.8);   // 高度设置为屏幕的0.8
		window.setAttributes(p);     //设置生效
		Glide.with(context).load(mAdBean.getLayoutImg()).into(imageView);
	}

	@OnClick({R.id.ad_close, R.id.ad_iv})
	public void clickEvent(View view) {
		switch (view.getId()) {
			case R.id.ad_close:
				dismiss();
				break;
			case R.id.ad_iv:
				// The bean's click type, url, parameter and title describe the page to open; the
				// dialog is dismissed after navigating.
				IntentUtil.intentToPage(context, new IntentBean.Builder(mAdBean.getClickType())
						.setClickUrl(mAdBean.getClickUrl())
						.setParam(mAdBean.getClickParameter())
						.setTitle(mAdBean.getShowTitle())
						.build());
				dismiss();
				break;
			default:
				break;

		}
	}
}
