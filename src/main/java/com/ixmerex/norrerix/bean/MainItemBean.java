package com.ixmerex.norrerix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Layout or news reply, parsed by Retrofit directly; the home list uses it as one row whose type
 * is set after parsing.
 */
public class MainItemBean implements MultiItemEntity {

    private List<DataBean> redata;
    /**
     * Not a server key; set by the model to place the row.
     */
    private int itemType;

    public List<DataBean> getRedata() {
        return redata;
    }

    @Override
    public int getItemType() {
        // Defaults to 0, the banner type. A row added without setItemType would be laid out as a
        // banner.
        return itemType;
    }

    /**
     * Returns this, so the call can sit inside a list add.
     */
    public MainItemBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * One layout or news entry with its click target.
     */
    public static class DataBean {

        private String layoutImg;
        private String layoutImg2;
        private String showTitle;
        private String showMsg;
        private String showMsg2;
        /**
         * clickType, clickUrl and clickParameter form one click target and are read together.
         */
        private String clickType;
        private String clickUrl;
        private String clickParameter;
        /**
         * newsUrl and title serve news entries; the show and layout fields serve layout entries.
         */
        private String newsUrl;
        private String title;
        /**
         * "hot", "new" or "free".
         */
        private String tag;

        public String getLayoutImg() {
            return layoutImg;
        }

        public String getLayoutImg2() {
            return layoutImg2;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public String getShowMsg2() {
            return showMsg2;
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

        public String getNewsUrl() {
            return newsUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }
    }
}
