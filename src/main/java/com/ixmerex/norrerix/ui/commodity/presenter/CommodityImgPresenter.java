/*
 * Loads an image from a URL into an ImageView with the loader's default settings. It closes the
 * view's loading indicator whether the load succeeds or fails, and it does not open that indicator
 * itself.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.net.image.listener.LoaderListener;
import com.ixmerex.norrerix.ui.commodity.contract.CommdityImgContract;

public class CommodityImgPresenter extends CommdityImgContract.Presenter {
    @Override
    public void loadImg(ImageView imageView, String url) {
        ImageLoader.load(imageView, url, ImageLoader.defaultConfig, new LoaderListener() {
            @Override
            public void onSuccess(Bitmap resource) {
                view.dismissLoading();
            }

            @Override
            public void onError(Exception e) {
                view.dismissLoading();
            }
        });
    }
}
