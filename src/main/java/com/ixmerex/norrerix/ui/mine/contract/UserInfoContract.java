/*
 * Declares the roles for the profile screen: uploading a new head image, saving a head image value
 * for the user, and loading user info. The presenter takes a file path while the model takes a
 * File, and the upload returns its own UploadHeadImgResult type.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UploadHeadImgResult;
import com.ixmerex.norrerix.bean.UserInfoBean;

import java.io.File;

import rx.Observable;

public interface UserInfoContract {
    interface View extends BaseView {
        void loadUpDateHeadResult(CommonBean commonBean);
        void loadUserInfo(UserInfoBean userInfoBean);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<UploadHeadImgResult> uploadImage(File file);
        public abstract Observable<CommonBean> updateHead(String headImg);
        public abstract Observable<CommonBean> getUserInfo();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void uploadImage(String filePath);
        public abstract void upDateHead(String headImg);
        public abstract void getUserInfo();
    }
}
