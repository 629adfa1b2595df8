/*
 * Declares MVP roles for a paged collect list. The presenter takes only a refresh flag where the
 * model takes pageIndex and pageSize, so the presenter must supply the page numbers itself. Its
 * results go to loadCollectList or addCollectList.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface CollectContract {

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getCollect(int pageIndex, int pageSize);

        public abstract Observable<CommonBean> delete(String collectIds);
    }

    interface View extends BaseView, IListView {

        void loadCollectList(List<CollectListBean> collectList);

        void addCollectList(List<CollectListBean> collectList);

        void loadDeleteResult();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCollectList(boolean refresh);

        /**
         * Takes the beans themselves, while the model's delete takes all ids in one string, so the
         * presenter builds that string.
         */
        public abstract void delete(List<CollectListBean> collectList);
    }

}
