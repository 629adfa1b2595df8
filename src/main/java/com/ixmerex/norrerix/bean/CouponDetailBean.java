/*
 * Plain data holder for one coupon's details, with the same value fields as CouponBean but keyed
 * by payId instead of id, and without timestamps, userId or orderId. It has no logic, and when it
 * is filled by field name anything missing stays null or 0.
 */
package com.ixmerex.norrerix.bean;

public class CouponDetailBean {

    /**
     * payId is the only identifier here; there is no id field, so a JSON id key is ignored when
     * parsed.
     */
    private String payId;
    private String titles;
    private String introduce;
    private String content;
    /**
     * The money values are doubles, so compare them with a tolerance or after rounding, not with
     * ==.
     */
    private double buyMoney;
    private int buyJifun;
    private double moneys;
    private int jifun;
    private double useMo;
    /**
     * noJson and yesJson keep whatever JSON shape arrives, as in CouponBean; cast them only after
     * checking the runtime type.
     */
    private Object noJson;
    private Object yesJson;
    private int types;
    /**
     * typeName and shopId are Object, so numbers come through as Doubles under Gson defaults.
     */
    private Object typeName;
    private Object shopId;
    /**
     * canuseTime is a long, and 0 is both its default and a value the server could send.
     */
    private long canuseTime;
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
}
