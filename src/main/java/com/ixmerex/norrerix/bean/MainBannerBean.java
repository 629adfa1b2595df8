package com.ixmerex.norrerix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Banner reply, parsed by Retrofit directly; it is also the first row (item type 0) of the home
 * list.
 */
public class MainBannerBean implements MultiItemEntity {

    private List<RedataBean> redata;

    public List<RedataBean> getRedata() {
        return redata;
    }

    @Override
    public int getItemType() {
        // Always 0, so a MainItemBean row must be given some other type to get a different layout.
        return 0;
    }

    /**
     * One banner: its image and the click target handed to IntentUtil.
     */
    public static class RedataBean {

        private String bannersImg;
        private String clickType;
        private String clickUrl;
        /**
         * clickType, clickUrl and clickParameter form one click target and go to IntentUtil
         * together.
         */
        private String clickParameter;
        private String showTitle;

        public String getBannersImg() {
            return bannersImg;
        }

        public String getClickType() {
            return clickType;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String getClickParameter() {
            return clickParameter;
        }

        public String getShowTitle() {
            return showTitle;
        }
    }
}
