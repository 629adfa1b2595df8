/*
 * Plain data holder for one ad or layout entry, with a private field and a getter/setter pair per
 * value and no logic. When Gson builds it, as CommonBean.getResultBean does for whatever class it
 * is given, fields are matched to JSON keys by exact name, so a renamed field is silently left
 * unset. Keys missing from the JSON leave the String and Object fields null and the int and long
 * fields at 0.
 */
package com.ixmerex.norrerix.bean;

public class AdBean {

    private String id;
    /**
     * createTime and updateTime are longs, so whole numbers too large for an int still fit; a
     * missing value reads as 0, not null.
     */
    private long createTime;
    private long updateTime;
    private String systemName;
    private String mark;
    /**
     * An int, so callers cannot tell a missing deleteFlag from a sent 0.
     */
    private int deleteFlag;
    private String title;
    private String layoutArea;
    private String layoutGroup;
    private String layoutFrame;
    private String layoutImg;
    /**
     * Typed Object, unlike the other image fields: Gson stores a JSON string here as a String, but
     * an object as a map, an array as a list and a number as a Double, so readers must check the
     * type.
     */
    private Object layoutImg2;
    /**
     * layoutImg4 is declared before layoutImg3; field order has no effect on JSON mapping, only
     * the names count.
     */
    private String layoutImg4;
    private String layoutImg3;
    private String showTitle;
    private String showMsg;
    private String showMsg2;
    private String showMsg3;
    private String showMsg4;
    /**
     * clickUrl, clickType and clickParameter are kept as separate Strings; nothing here checks
     * that they agree with each other.
     */
    private String clickUrl;
    private String clickType;
    private String clickParameter;
    /**
     * sort is only stored; the class itself never orders anything.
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

    /**
     * Returns the raw Object; cast only after checking its runtime type.
     */
    public Object getLayoutImg2() {
        return layoutImg2;
    }

    public void setLayoutImg2(Object layoutImg2) {
        this.layoutImg2 = layoutImg2;
    }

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
