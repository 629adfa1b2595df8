/*
 * Declares an MVP trio whose model and view add nothing to their bases; the model uses raw
 * BaseModel with no ApiService type, and the presenter only loads an image path into an ImageView.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import android.widget.ImageView;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

public interface CommdityImgContract {

    abstract class Model extends BaseModel {
    }

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void loadImg(ImageView imageView, String imgPath);

    }

}
