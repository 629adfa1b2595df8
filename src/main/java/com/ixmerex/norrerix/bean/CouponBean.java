/*
 * Plain data holder for a coupon record, with one getter/setter pair per field and no logic. It
 * has the same descriptive and money fields as CouponDetailBean, plus id, the timestamps, mark,
 * systemName, deleteFlag, userId and orderId, while CouponDetailBean has payId in their place.
 */
package com.ixmerex.norrerix.bean;

public class CouponBean {

    private String id;
    private long createTime;
    private long updateTime;
    private String mark;
    private String systemName;
    private int deleteFlag;
    private String titles;
    private String introduce;
    private String content;
    /**
     * buyMoney, moneys and useMo are doubles, so binary rounding applies: 0.1 + 0.2 gives
     * 0.30000000000000004, and sums should be rounded before they are shown or compared.
     */
    private double buyMoney;
    /**
     * buyJifun and jifun are ints; a fractional JSON value such as 1.5 makes Gson's integer
     * parsing fail rather than truncate.
     */
    private int buyJifun;
    private double moneys;
    private int jifun;
    private double useMo;
    /**
     * noJson and yesJson are Object, so their content keeps its JSON shape (string, map, list or
     * Double under Gson) and is never parsed further here.
     */
    private Object noJson;
    private Object yesJson;
    private int types;
    private Object typeName;
    private Object shopId;
    /**
     * canuseTime is a long and reads 0 when absent; no unit is applied or checked here.
     */
    private long canuseTime;
    /**
     * status and types are plain ints with no range check; any value the server sends is stored as
     * given.
     */
    private int status;
    private String userId;
    /**
     * orderId is Object while userId is String; a numeric orderId arrives as a Double under Gson
     * defaults, so 123 would print as 123.0.
     */
    private Object orderId;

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

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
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

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public int getBuyJifun() {
        return buyJifun;
    }

    public void setBuyJifun(int buyJifun) {
        this.buyJifun = buyJifun;
    }

    public double getMoneys() {
        return moneys;
    }

    public void setMoneys(double moneys) {
        this.moneys = moneys;
    }

    public int getJifun() {
        return jifun;
    }

    public void setJifun(int jifun) {
        this.jifun = jifun;
    }

    public double getUseMo() {
        return useMo;
    }

    public void setUseMo(double useMo) {
        this.useMo = useMo;
    }

    public Object getNoJson() {
        return noJson;
    }

    public void setNoJson(Object noJson) {
        this.noJson = noJson;
    }

    public Object getYesJson() {
        return yesJson;
    }

    public void setYesJson(Object yesJson) {
        this.yesJson = yesJson;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public Object getTypeName() {
        return typeName;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public Object getShopId() {
        return shopId;
    }

    public void setShopId(Object shopId) {
        this.shopId = shopId;
    }

    public long getCanuseTime() {
        return canuseTime;
    }

    public void setCanuseTime(long canuseTime) {
        this.canuseTime = canuseTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }
}
