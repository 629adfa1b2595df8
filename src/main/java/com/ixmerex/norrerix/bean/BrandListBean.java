/*
 * Plain data holder for one brand or topic list entry: private fields, one getter/setter pair
 * each, and no logic. Field names must match the incoming JSON keys exactly, including the
 * spelling of topocGroup, because mapping goes by name; a renamed field stays null or 0 with no
 * error.
 */
package com.ixmerex.norrerix.bean;

public class BrandListBean {

    private String id;
    private long createTime;
    private long updateTime;
    /**
     * mark and deleteFlag are typed Object here, where AdBean uses String and int; whatever JSON
     * type arrives is kept as is (a Double for numbers under Gson's defaults), so compare them
     * with care.
     */
    private Object mark;
    private String systemName;
    private Object deleteFlag;
    private String titles;
    private String introduce;
    private String content;
    private String listImg;
    private String contentImg;
    private String clickType;
    private String clickParameter;
    /**
     * sort is only stored; any ordering happens in the caller.
     */
    private int sort;
    private String showTag;
    /**
     * clickNum, shareNum and praiseNum are ints; absent keys read as 0, and a value above
     * Integer.MAX_VALUE makes Gson parsing fail.
     */
    private int clickNum;
    private int shareNum;
    private int praiseNum;
    private String topicClass;
    /**
     * Spelled topocGroup, and the getter and setter use the same spelling, so renaming one side
     * breaks either the JSON match or its callers.
     */
    private String topocGroup;
    private String showClass;
    /**
     * showIndex is an int, so a missing value and an explicit 0 look the same.
     */
    private int showIndex;
    private String addAdmin;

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

    public Object getMark() {
        return mark;
    }

    public void setMark(Object mark) {
        this.mark = mark;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    /**
     * Returns Object; callers must not assume an Integer or a Boolean.
     */
    public Object getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Object deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getListImg() {
        return listImg;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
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

    public String getShowTag() {
        return showTag;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getTopicClass() {
        return topicClass;
    }

    public void setTopicClass(String topicClass) {
        this.topicClass = topicClass;
    }

    public String getTopocGroup() {
        return topocGroup;
    }

    public void setTopocGroup(String topocGroup) {
        this.topocGroup = topocGroup;
    }

    public String getShowClass() {
        return showClass;
    }

    public void setShowClass(String showClass) {
        this.showClass = showClass;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public String getAddAdmin() {
        return addAdmin;
    }

    public void setAddAdmin(String addAdmin) {
        this.addAdmin = addAdmin;
    }
}
