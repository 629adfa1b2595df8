/*
 * Builds a two-button alert dialog once and lets callers reuse it; later createDialog calls only
 * update the title and message. The title and message are spread over three text views depending
 * on which of them are present, and button taps are forwarded to a CommonDialogListener. show,
 * dismiss, setTitle and the button-text setters assume createDialog has already run.
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;

/**
 * 通用对话框
 */
public class CommonDialog implements View.OnClickListener {

	public void createDialog(Context mContext, String tvSubject, @NonNull String tvContent) {

		// On reuse the context argument is ignored and only the texts change.
		if (alertDialog != null) {
			text(tvSubject, tvContent);

		} else {
			View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);

			//标题，内容赋值
			tvTitle = rootView.findViewById(R.id.view_dialog_common_title);
			tvMsg = rootView.findViewById(R.id.view_dialog_common_message);
			tvSingleMeg = rootView.findViewById(R.id.view_dialog_common_message1);

			text(tvSubject, tvContent);

			//左边按钮赋值
			btnLife = rootView.findViewById(R.id.view_dialog_common_left);

			// Both buttons route to onClick below, and neither closes the dialog by itself.
			btnLife.setOnClickListener(this);


			//右边按钮赋值
			btnRight = rootView.findViewById(R.id.view_dialog_common_right);

			btnRight.setOnClickListener(this);


			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

			// The content is 60% of the screen width, for example 648 pixels on a 1080-pixel
			// screen.
			rootView.setLayoutParams(new LinearLayoutCompat.LayoutParams((int) (ScreenUtil.getScreenWidth(mContext) * 0.6), LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

			builder.setCancelable(true);//可以用“返回键”取消

			builder.setView(rootView);

			alertDialog = builder.create();
		}
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	/**
	 * With a title and a message, the title and tvMsg are shown. A message alone goes to
	 * tvSingleMeg with the title hidden. A title alone hides both message views, and with neither
	 * all three are hidden. TextUtils.isEmpty treats null and empty text alike.
	 */
	private void text(String tvSubject, String tvContent) {
		if (TextUtils.isEmpty(tvSubject)) {
			tvTitle.setVisibility(View.GONE);
		} else {
			tvSingleMeg.setVisibility(View.GONE);
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(tvSubject);
		}

		if (TextUtils.isEmpty(tvContent)) {
			tvMsg.setVisibility(View.GONE);
			tvSingleMeg.setVisibility(View.GONE);
		} else {
			if (!TextUtils.isEmpty(tvSubject)) {
				tvMsg.setVisibility(View.VISIBLE);
				tvSingleMeg.setVisibility(View.GONE);
				tvMsg.setText(tvContent);
			} else {
				tvMsg.setVisibility(View.GONE);
				tvSingleMeg.setVisibility(View.VISIBLE);
				tvSingleMeg.setText(tvContent);
			}
		}
	}

	public void setRightButtonText(int resId) {
		btnRight.setText(resId);
	}

	public void setLeftButtonText(int resId) {
		btnLife.setText(resId);
	}

	/**
	 * 展示
	 */
	public void show() {
		alertDialog.show();
	}

	/**
	 * 关闭
	 */
	public void dismiss() {
		alertDialog.dismiss();
	}


	@Override
	public void onClick(View v) {
		// Taps only reach the listener; with none set nothing happens, and the dialog stays open
		// until dismiss is called.
		switch (v.getId()) {
			case R.id.view_dialog_common_left: {
				if (commonDialogListener != null) {
					commonDialogListener.onCommonDialogLeftListener(v);
				}
			}
			break;

			case R.id.view_dialog_common_right: {
				if (commonDialogListener != null) {
					commonDialogListener.onCommonDialogRightListener(v);
				}
			}
			break;
			default:
				break;
		}
	}

	/**
	 * 自定义监听器
	 */
	public interface CommonDialogListener {
		void onCommonDialogLeftListener(View view);//左边按钮事件

		void onCommonDialogRightListener(View view);//右边按钮事件
	}

	public CommonDialogListener getCommonDialogListener() {
		return commonDialogListener;
	}

	public void setCommonDialogListener(CommonDialogListener commonDialogListener) {
		this.commonDialogListener = commonDialogListener;
	}

	/**
	 * 对话框
	 */
	private AlertDialog alertDialog;

	/**
	 * 标题
	 */
	private TextView tvTitle;

	/**
	 * 内容
	 */
	private TextView tvMsg;

	private TextView tvSingleMeg; //单独显示一段文字
	/**
	 * 左边按钮
	 */
	private Button btnLife;

	public Button getBtnRight() {
		return btnRight;
	}

	/**
	 * A button set here is not given this class as its click listener.
	 */
	public void setBtnRight(Button btnRight) {
		this.btnRight = btnRight;
	}

	public Button getBtnLife() {
		return btnLife;
	}

	/**
	 * As with the right button, a replacement here is not wired to onClick.
	 */
	public void setBtnLife(Button btnLife) {
		this.btnLife = btnLife;
	}

	/**
	 * 右边按钮
	 */
	private Button btnRight;

	/**
	 * 自定义监听器
	 */
	private CommonDialogListener commonDialogListener;
}
