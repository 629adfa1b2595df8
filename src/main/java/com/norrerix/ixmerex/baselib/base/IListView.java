package com.norrerix.ixmerex.baselib.base;

/**
 * Desc        :  列表控制处理
 */
public interface IListView {
    /**
     * 列表无数据视图
     * @param isShowtv 是否设置无数据的文本显示
     * */
   public void noData(boolean isShowtv);

    /**
     * try again
     * */
   public void loadMoreFail();

    /**
     * hint no more data
     * */
   public void loadMoreEnd();

    /**
     * complete
     * */
   public void loadMoreComplete();

}
