/*
 * Response envelope whose redata is a list of layout entries, and which can itself be placed in a
 * multi-type list of the BaseRecyclerViewAdapterHelper library. Gson fills recode, remsg and
 * redata from the keys of the same names, and isSucceed reports whether recode is exactly "200".
 * Each DataBean repeats most of AdBean's fields, with layoutImg2 typed String rather than Object.
 */
package com.ixmerex.norrerix.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommodityListTitleBean implements MultiItemEntity{

    private String recode;
    private String remsg;
    /**
     * Null when the response has no redata key, so check it before iterating.
     */
    private List<DataBean> redata;

    /**
     * A multi-type adapter uses this number to pick the item layout; it is 5 for every instance,
     * so it must not collide with another item type's number in the same adapter.
     */
    @Override
    public int getItemType() {
        return 5;
    }

    /**
     * TextUtils.equals is null-safe, so a missing recode gives false rather than an exception. The
     * match is exact text: "200" passes, while "0200" or " 200" fails.
     */
    public boolean isSucceed() {
        return TextUtils.equals(recode,"200");
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public void setRemsg(String remsg) {
        this.remsg = remsg;
    }

    public List<DataBean> getRedata() {
        return redata;
    }

    public void setRedata(List<DataBean> redata) {
        this.redata = redata;
    }

    /**
     * One entry of redata. It has no fields for layoutImg4 or showMsg2 to showMsg4, so those keys,
     * if sent, are dropped during parsing.
     */
    public static class DataBean {

        private String id;
        /**
         * The long timestamps default to 0 when absent.
         */
        private long createTime;
        private long updateTime;
        private String systemName;
        private String mark;
        /**
         * deleteFlag is an int here, so an absent key and a sent 0 both read as 0.
         */
        private int deleteFlag;
        private String title;
        private String layoutArea;
        private String layoutGroup;
        private String layoutFrame;
        private String layoutImg;
        /**
         * A String here, while AdBean keeps layoutImg2 as Object; a JSON object or array under
         * this key makes Gson parsing fail.
         */
        private String layoutImg2;
        private String layoutImg3;
        private String showTitle;
        private String showMsg;
        private String clickUrl;
        private String clickType;
        private String clickParameter;
        /**
         * sort is stored only; the redata list keeps whatever order the JSON had.
         */
        private int sort;
        private String adminName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLayoutArea() {
            return layoutArea;
        }

        public void setLayoutArea(String layoutArea) {
            this.layoutArea = layoutArea;
        }

        public String getLayoutGroup() {
            return layoutGroup;
        }

        public void setLayoutGroup(String layoutGroup) {
            this.layoutGroup = layoutGroup;
        }

        public String getLayoutFrame() {
            return layoutFrame;
        }

        public void setLayoutFrame(String layoutFrame) {
            this.layoutFrame = layoutFrame;
        }

        public String getLayoutImg() {
            return layoutImg;
        }

        public void setLayoutImg(String layoutImg) {
            this.layoutImg = layoutImg;
        }

        public String getLayoutImg2() {
            return layoutImg2;
        }

        public void setLayoutImg2(String layoutImg2) {
            this.layoutImg2 = layoutImg2;
        }

        public String getLayoutImg3() {
            return layoutImg3;
        }

        public void setLayoutImg3(String layoutImg3) {
            this.layoutImg3 = layoutImg3;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public void setShowMsg(String showMsg) {
            this.showMsg = showMsg;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getClickType() {
            return clickType;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public String getClickParameter() {
            return clickParameter;
        }

        public void setClickParameter(String clickParameter) {
            this.clickParameter = clickParameter;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }
    }
}
