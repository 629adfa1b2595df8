/*
 * Holds a record's fields as private values behind getters and setters that store and return
 * exactly what they are given, with no checks or derived values. Most fields are Strings that stay
 * null until set, while createTime, updateTime, deleteFlag and sort start at 0. The image and
 * message fields come in numbered sets that are independent of one another, so setting one never
 * fills or clears another. Unlike CouponListBean it does not implement Serializable.
 */
package com.ixmerex.norrerix.bean;

public class LayoutBean {

    private String id;
    private long createTime;
    private long updateTime;
    private String mark;
    private String systemName;
    /**
     * An int that starts at 0; this class never interprets it, so the meaning of each value lives
     * in the code that writes and reads it.
     */
    private int deleteFlag;
    private String title;
    private String layoutArea;
    private String layoutGroup;
    private String layoutFrame;
    /**
     * layoutImg, layoutImg2, layoutImg4 and layoutImg3 are declared in that order, not numeric
     * order; each has its own getter and setter, so declaration order has no effect on how they
     * are read.
     */
    private String layoutImg;
    private String layoutImg2;
    private String layoutImg4;
    private String layoutImg3;
    private String showTitle;
    /**
     * showMsg through showMsg4 are separate Strings; an unset one reads as null, not as an empty
     * string.
     */
    private String showMsg;
    private String showMsg2;
    private String showMsg3;
    private String showMsg4;
    private String clickUrl;
    /**
     * clickType and clickParameter are Strings, so comparisons against them must use equals;
     * nothing here restricts them to a fixed set of values.
     */
    private String clickType;
    private String clickParameter;
    /**
     * A plain int with default 0; nothing in this class uses it to order anything.
     */
    private int sort;
    private String adminName;

    /**
     * Leaves every field at its default and keeps a public no-argument way to create the bean even
     * if other constructors are added later.
     */
    public LayoutBean() {
    }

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

    /**
     * Returns layoutImg4, which sits between layoutImg2 and layoutImg3 in this class; choose the
     * getter by its number, not its position.
     */
    public String getLayoutImg4() {
        return layoutImg4;
    }

    public void setLayoutImg4(String layoutImg4) {
        this.layoutImg4 = layoutImg4;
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

    public String getShowMsg2() {
        return showMsg2;
    }

    public void setShowMsg2(String showMsg2) {
        this.showMsg2 = showMsg2;
    }

    public String getShowMsg3() {
        return showMsg3;
    }

    public void setShowMsg3(String showMsg3) {
        this.showMsg3 = showMsg3;
    }

    public String getShowMsg4() {
        return showMsg4;
    }

    public void setShowMsg4(String showMsg4) {
        this.showMsg4 = showMsg4;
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
