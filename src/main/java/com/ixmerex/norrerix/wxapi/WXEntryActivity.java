package com.ixmerex.norrerix.wxapi;

import android.content.Intent;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.weixin.callback.WXCallbackActivity;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.commodity.activity.PayResultActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful pay response opens the result screen; a failed or cancelled one shows
        // its message below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, PayResultActivity.class);
            startActivity(intent);
            finish();
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String tips = getString(R.string.net_error);
            // Shows the response's error text, or the network error string when that text is
            // empty, and closes this empty callback screen.
            ToastUtil.showCenterSingleMsg(EmptyUtil.checkString(resp.errStr, tips));
            finish();
        } else {
            // Login and share responses go to the sharing SDK's own handler, which closes this
            // screen.
            super.onResp(resp);
        }
    }

}
