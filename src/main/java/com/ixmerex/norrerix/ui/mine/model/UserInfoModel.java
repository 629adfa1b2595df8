package com.ixmerex.norrerix.ui.mine.model;

import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UploadHeadImgResult;
import com.ixmerex.norrerix.common.ApiConstant;
import com.ixmerex.norrerix.ui.mine.contract.UserInfoContract;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

public class UserInfoModel extends UserInfoContract.Model {

    /**
     * The image upload service, which is not part of appapi.
     */
    interface UploadService {
        @Multipart
        @POST("upload")
        Observable<UploadHeadImgResult> uploadImage(@Part MultipartBody.Part file);
    }

    /**
     * Posts the file as the multipart part "file". The path is the one of
     * ApiConstant.ACTION_UPLOAD_URL; the host is the server setting in BaseConstant, which stands
     * for the image host as well.
     */
    @Override
    public Observable<UploadHeadImgResult> uploadImage(File file) {
        // encodedPath begins with "/", which substring(1) drops, e.g. "/a/b" becomes "a/b".
        String path = HttpUrl.parse(ApiConstant.ACTION_UPLOAD_URL).encodedPath().substring(1);
        // A separate Retrofit is built on each upload because this host is not the one apiService
        // uses.
        UploadService service = new Retrofit.Builder()
                .baseUrl(BaseConstant.getUrl(path))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(UploadService.class);
        // The part is always labelled image/png, whatever the file holds.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        // The upload endpoint receives the part name "file" and the file's own name.
        return service.uploadImage(MultipartBody.Part.createFormData("file", file.getName(), body));
    }

    @Override
    public Observable<CommonBean> updateHead(String headImg) {
        return apiService.updateHead("rest_user_updateHead", headImg);
    }

    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getByAction("rest_user_token");
    }
}
