/*
 * Shows an about screen with the app version and two rows that open web pages in H5Activity, while
 * the back row closes the screen. The version label is filled in initView, and every click is
 * routed through one handler keyed on the view id.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.SystemUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;

/**
 * @Description:关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.about_us));
        // append keeps the label's layout text and adds "V" plus the local version name, so a
        // version name of 1.2.0 adds "V1.2.0".
        tvVersion.append("V" + SystemUtil.getLocalVersionName(this));
    }


    @OnClick({ R.id.rl_title_back,R.id.rl_about_us,R.id.rl_user_agreement})
    void OnClick(View view) {
        Intent toAboutUs;
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_about_us:
                toAboutUs = new Intent(this, H5Activity.class);
                // Both rows pass a full URL under the "h5_url" extra, which BaseConstant.getUrl
                // builds from a relative path; the two rows differ only in that path.
                toAboutUs.putExtra("h5_url",BaseConstant.getUrl("m/infor/gzt_company_about"));
                startActivity(toAboutUs);
                break;
            case R.id.rl_user_agreement:
                toAboutUs = new Intent(this, H5Activity.class);
                toAboutUs.putExtra("h5_url",BaseConstant.getUrl("m/infor/gzt_deal_user"));
                startActivity(toAboutUs);
                break;
        }
    }
}
