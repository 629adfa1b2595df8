/*
 * Shows an update prompt sized to 80% of the screen width, with the bean's text rendered as HTML
 * and two buttons. The left button only dismisses. The right one starts DownloadService with the
 * bean's note value under the "url" extra, then dismisses. All setup runs from the constructor, so
 * the bean must be given at construction.
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.service.DownloadService;

/**
 * 更新提示dialog
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private UpdateVersionBean updateVersionBean;

    public UpdateDialog(@NonNull Context context, UpdateVersionBean updateVersionBean) {
        super(context, R.style.dialog);
        this.context = context;
        this.updateVersionBean = updateVersionBean;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_update);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For a 1080-pixel-wide screen this is (int) 864.0, so the dialog is 864 pixels wide.
        lp.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        window.setAttributes(lp);
        // With no bean the content text keeps its layout value and neither button gets a click
        // listener.
        if (updateVersionBean == null) return;
        TextView text = findViewById(R.id.tv_content);
        text.setText(Html.fromHtml(EmptyUtil.checkString(updateVersionBean.getShowTxt())));
        findViewById(R.id.tv_dialog_left).setOnClickListener(this);
        findViewById(R.id.tv_dialog_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_left:
                this.dismiss();
                break;
            case R.id.tv_dialog_right:
                Intent intent = new Intent(context, DownloadService.class);
                intent.putExtra("url", updateVersionBean.getNote());
                // The download is handed to a service so it does not depend on the dialog, which
                // is dismissed right after.
                context.startService(intent);
                this.dismiss();
                break;
        }
    }
}
