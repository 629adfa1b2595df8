/*
 * Holds one record's fields as private values behind getters and setters that store and return
 * exactly what they are given. No setter checks ranges, nulls or consistency, so a reader always
 * gets the last value written. The class implements Serializable, so an instance can go through
 * Java object serialization as long as whatever sits in its Object-typed fields is serializable
 * too. Primitive fields start at zero until set, and String and Object fields start at null.
 */
package com.ixmerex.norrerix.bean;

import java.io.Serializable;

public class CouponListBean implements Serializable {

    /**
     * Kept as a String, so two ids must be compared with equals rather than by reference.
     */
    private String id;
    /**
     * The long time fields here and below (createTime, updateTime, canuseTime, sellerTime) start
     * at 0, so an unset value reads the same as an explicit 0.
     */
    private long createTime;
    private long updateTime;
    private String mark;
    private String systemName;
    /**
     * An int that starts at 0; this class never reads it, so the meaning of each value lives in
     * the code that sets and checks it.
     */
    private int deleteFlag;
    private String titles;
    private String introduce;
    private String content;
    /**
     * buyMoney, moneys and useMo are doubles, so decimal fractions are held in binary floating
     * point; compare them with a tolerance rather than with ==.
     */
    private double buyMoney;
    private int buyJifun;
    private double moneys;
    private int jifun;
    private double useMo;
    /**
     * noJson, yesJson, typeName and shopId are declared as Object, so they accept any value, null
     * included; a reader must check the runtime type before casting, or the cast throws
     * ClassCastException.
     */
    private Object noJson;
    private Object yesJson;
    /**
     * types is an int while typeName is an Object, so the two are set separately and nothing here
     * keeps them in step.
     */
    private int types;
    private Object typeName;
    private Object shopId;
    /**
     * quantity and saleCounts are independent ints; any int, negative or zero, is stored as given.
     */
    private int quantity;
    private int saleCounts;
    private long canuseTime;
    private long sellerTime;
    private int status;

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

    /**
     * Returns the stored reference itself, so changes made through a mutable returned object are
     * seen by this bean too.
     */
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public void setSaleCounts(int saleCounts) {
        this.saleCounts = saleCounts;
    }

    public long getCanuseTime() {
        return canuseTime;
    }

    public void setCanuseTime(long canuseTime) {
        this.canuseTime = canuseTime;
    }

    public long getSellerTime() {
        return sellerTime;
    }

    public void setSellerTime(long sellerTime) {
        this.sellerTime = sellerTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
