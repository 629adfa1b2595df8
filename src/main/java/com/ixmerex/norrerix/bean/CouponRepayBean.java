/*
 * Holds a payId plus a set of fields that mostly mirrors CouponListBean, behind getters and
 * setters that store and return exactly what they are given. Unlike CouponListBean it has no id,
 * createTime, updateTime, sellerTime, mark, systemName, deleteFlag, quantity or saleCounts, and
 * introduce and content are typed Object instead of String. It does not implement Serializable, so
 * writing it with ObjectOutputStream throws NotSerializableException.
 */
package com.ixmerex.norrerix.bean;

public class CouponRepayBean {

    /**
     * payId is the only field not found in CouponListBean; it stays null until set.
     */
    private String payId;
    private String titles;
    /**
     * Declared Object, so a String, another object or null all fit; check the runtime type before
     * casting.
     */
    private Object introduce;
    private Object content;
    private double buyMoney;
    private int buyJifun;
    private double moneys;
    private int jifun;
    private double useMo;
    private Object noJson;
    private Object yesJson;
    private int types;
    private Object typeName;
    private Object shopId;
    /**
     * canuseTime starts at 0, so an unset value reads the same as an explicit 0.
     */
    private long canuseTime;
    /**
     * status is an int defaulting to 0, and no check here limits which values may be stored.
     */
    private int status;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public Object getIntroduce() {
        return introduce;
    }

    public void setIntroduce(Object introduce) {
        this.introduce = introduce;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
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
}
