/*
 * Runs the personal-information screen. It fetches the profile on start and fills the avatar,
 * nick, account and level views. Changing the avatar goes popup, then camera (after a permission
 * check) or album, then a crop under request code 32, then presenter.uploadImage, and
 * loadUpDateHeadResult fetches the profile again. Editing the nick runs ModificationNickActivity
 * for a result and refetches on success. Logout clears both LoginUtil and Alibc login and returns
 * to MainActivity.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.norrerix.ixmerex.baselib.utils.SDCardUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UserInfoBean;
import com.ixmerex.norrerix.common.CommonConstant;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.contract.UserInfoContract;
import com.ixmerex.norrerix.ui.mine.model.UserInfoModel;
import com.ixmerex.norrerix.ui.mine.presenter.UserInfoPresenter;
import com.ixmerex.norrerix.util.CameraUtil;
import com.ixmerex.norrerix.util.ImageUtil;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.util.ProviderUtil;
import com.ixmerex.norrerix.view.dialog.CommonDialog;

import java.io.File;

public class UserInfoActivity extends BaseActivity<UserInfoModel, UserInfoPresenter> implements UserInfoContract.View, View.OnClickListener {
    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.tv_current_user)
    TextView tvAccount;

    @BindView(R.id.tv_level)
    TextView tvLevel;

    /**
     * The user's own nick, empty when there is none; tvNick shows a tip in its place then.
     */
    private String nick = "";
    /**
     * Created lazily on the first exit tap and reused afterwards, together with its listener.
     */
    private CommonDialog commonDialog;
    /**
     * Non-null only while the avatar popup is showing; onDismiss sets it back to null.
     */
    private PopupWindow mPopWindow;
    /**
     * Holds the camera output path, and after a finished crop it holds the cropped file's path.
     */
    private String mTempPhotoPath;
    /**
     * Matched in onRequestPermissionsResult to tell this request from others.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        setTitle(getString(R.string.personal_information));
        setBack();

        // The same call refreshes the profile after a nick change or an avatar upload.
        presenter.getUserInfo();
    }

    @Override
    @OnClick({R.id.rl_title_back, R.id.rl_head, R.id.rl_nick, R.id.btn_exit_user, R.id.rl_modification_password
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_head:
                showPop();
                break;
            case R.id.rl_nick:
                Intent toNick = new Intent(activity, ModificationNickActivity.class);
                // Passes the stored nick, which may be empty, and never the tip text shown in
                // tvNick.
                toNick.putExtra("nick", nick);
                // Only a result of MODIFICATION_NICK_SUCCEED for this code triggers a refetch in
                // onActivityResult.
                startActivityForResult(toNick, AppConstant.TO_NICK_ACTIVITY);
                break;
            case R.id.rl_modification_password:
                Intent toModificationPassword = new Intent(activity, ModificationPasswordActivity.class);
                startActivity(toModificationPassword);
                break;

            case R.id.pop_headimg_tv_camera:
                // The camera opens now if both permissions are held; otherwise it opens from
                // onRequestPermissionsResult.
                getCameraPermission();
                dismissPop();
                break;

            case R.id.pop_headimg_tv_album:
                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 8 is matched in onActivityResult, which sends the picked image to
                // cropping.
                startActivityForResult(albumIntent, 8);
                dismissPop();
                break;

            case R.id.pop_headimg_tv_cancel:
                dismissPop();
                break;
            case R.id.btn_exit_user:
                showExitDialog();
                break;

        }
    }

    private void showExitDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog();
            commonDialog.createDialog(activity, getString(R.string.exit_user_tips), null);
            commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialogRightListener(View view) {
                    commonDialog.dismiss();
                    // The dialog is closed first because logout finishes this activity.
                    logout();
                }

                @Override
                public void onCommonDialogLeftListener(View view) {
                    commonDialog.dismiss();
                }
            });
        }
        commonDialog.show();
    }

    private void logout(){
        // The app's own login state is cleared whether or not an Alibc session exists.
        LoginUtil.logout();
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()){
            // Both callbacks are empty, so navigation below runs without waiting for the Alibc
            // logout result.
            alibcLogin.logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult) {

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }

        Intent intent = new Intent(activity, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task has the activities
        // above it removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadUserInfo(UserInfoBean bean) {
        ImageLoader.load(ivHead, EmptyUtil.checkString(bean.getHeadImg()), ImageLoader.circleConfig);
        // The one-argument form keeps the stored nick free of the tip, while the two-argument form
        // on the next line shows the tip as the fallback text.
        nick = EmptyUtil.checkString(bean.getNick());
        tvNick.setText(EmptyUtil.checkString(bean.getNick(), getString(R.string.click_nick_tips)));
        tvAccount.setText(EmptyUtil.checkString(bean.getAccount()));
        tvLevel.setText(EmptyUtil.checkString(bean.getUserLevel()));
    }

    @Override
    public void loadUpDateHeadResult(CommonBean bean) {
        // The result bean is not read; the profile is fetched again so the new avatar comes from
        // the server data.
        presenter.getUserInfo();
    }

    /**
     * 显示popWindow
     */
    private void showPop() {
        // Any open popup is closed first so two popups never stack.
        dismissPop();
        View bottomView = LayoutInflater.from(this).inflate(R.layout.pop_headimg, null);
        bottomView.findViewById(R.id.pop_headimg_tv_camera).setOnClickListener(this);
        bottomView.findViewById(R.id.pop_headimg_tv_album).setOnClickListener(this);
        bottomView.findViewById(R.id.pop_headimg_tv_cancel).setOnClickListener(this);
        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        mPopWindow = new PopupWindow(bottomView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // An empty bitmap drawable gives the popup a background, which lets setOutsideTouchable
        // dismiss it on touches outside.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWindow.setOutsideTouchable(true);
        // Dims the window to 0.5 while the popup shows; onDismiss restores 1.
        backgroundAlpha(this, 0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
                // Clearing the field keeps dismissPop a no-op after the popup has already closed.
                mPopWindow = null;
            }
        });
        // tvLevel serves only as the anchor for the window token; the popup sits at the screen
        // bottom with no offset.
        mPopWindow.showAtLocation(tvLevel, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭popWindow
     */
    private void dismissPop() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    /**
     * 用于手机是否授权访问相机
     */
    private void getCameraPermission() {
        // Both storage write and camera access are needed; if either is missing, both are
        // requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            toCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
        }
    }

    /**
     * 打开相机
     */
    public void toCamera() {
        // A fixed file name, so each photo overwrites the last temporary one.
        mTempPhotoPath = SDCardUtil.getSDCardPath() + "ImageDir/yitoubei_camera_temp.png";
        // Request code 16 is matched in onActivityResult to start the crop.
        CameraUtil.takePhoto(this, mTempPhotoPath, 16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //裁剪图片路径
        String headCachePath = ImageUtil.getCachePath(this) + "/yitoubei_headimagecrop.png";
        // The nick result is checked first; cancelled image results and unknown codes fall through
        // every branch and are ignored.
        if (requestCode == AppConstant.TO_NICK_ACTIVITY && resultCode == CommonConstant.MODIFICATION_NICK_SUCCEED) {
            presenter.getUserInfo();
        } else {
            //拍照完成
            if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
                // The camera file is wrapped through the FileProvider before cropping. It uses the
                // same path as toCamera, which a recreated screen no longer holds in the field.
                if (mTempPhotoPath == null) {
                    mTempPhotoPath = SDCardUtil.getSDCardPath() + "ImageDir/yitoubei_camera_temp.png";
                }
                Uri photoUri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), new File(mTempPhotoPath));
                ImageUtil.crop(this, photoUri, headCachePath);
                //返回图库
            } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
                // The album picker returns the chosen image's content Uri in the result data.
                Uri selectedImage = data.getData();
                ImageUtil.crop(this, selectedImage, headCachePath);
                //返回裁剪完成
            } else if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
                // The path is taken from a file Uri built on the crop target, and the literal path
                // is used as a fallback if it comes back null.
                Uri iconUri = Uri.fromFile(new File(headCachePath));
                mTempPhotoPath = iconUri.getPath();
                if (mTempPhotoPath == null) {
                    mTempPhotoPath = ImageUtil.getCachePath(this) + "/yitoubei_headimagecrop.png";
                }
                LogUtil.i("getView", iconUri.toString());
                // After the upload, loadUpDateHeadResult refetches the profile so the new avatar
                // shows.
                presenter.uploadImage(mTempPhotoPath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // Both results are checked: WRITE_EXTERNAL_STORAGE and CAMERA, in the order of the
            // request array.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                toCamera();
            } else {
                // The denial message is a fixed English text, not a string resource.
                Toast.makeText(this, "CAMERA PERMISSION DENIED", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
